package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SmartLeavesTest {
	static BakedModel leaves(String type, EnumFacing... faces) {
		List<BakedQuad> quads = new ArrayList<BakedQuad>();
		for (EnumFacing face : faces) {
			quads.add(new BakedQuad(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, -1, face, null));
		}
		BakedModel model = new BakedModel(quads);
		Platform.modelManager.models.put(new ModelResourceLocation(type + "_leaves", "normal"), model);
		return model;
	}

	@Test
	public void withFaceCullingALeavesCubeGivesWayToOneWithReversedFaces() throws Exception {
		TestGame.start();
		Platform.modelManager = new ModelManager();
		BakedModel oak = leaves("oak", EnumFacing.VALUES);
		SmartLeavesModel.init();
		BakedModel cube = SmartLeavesModel.selectCulledModel(oak);
		assertTrue(oak.getGeneralQuads().isEmpty() && cube.getGeneralQuads().isEmpty());
		for (EnumFacing face : EnumFacing.VALUES) {
			assertEquals(1, oak.getQuads(face).size());
			assertSame(oak.getQuads(face).get(0), cube.getQuads(face).get(0));
			assertEquals(face, cube.getQuads(face).get(1).getFace());
			assertArrayEquals(new int[] { 6, 7, 4, 5, 2, 3, 0, 1 }, cube.getQuads(face).get(1).getVertexData());
		}
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, oak.getQuads(EnumFacing.UP).get(0).getVertexData());
		Platform.faceCulling = false;
		assertSame(oak, SmartLeavesModel.selectCulledModel(oak));
		Platform.faceCulling = true;
	}

	@Test
	public void leavesThatAreNotACubeOrThatAPackDefinesKeepTheirModel() throws Exception {
		TestGame.start();
		Platform.modelManager = new ModelManager();
		EnumFacing[] five = { EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST };
		BakedModel birch = leaves("birch", five), spruce = leaves("spruce", EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.WEST), jungle = leaves("jungle"),
				acacia = leaves("acacia", EnumFacing.VALUES);
		jungle.getQuads(EnumFacing.UP).addAll(birch.getGeneralQuads());
		Platform.packResources.put(new ResourceLocation("models/block/acacia_leaves.json"), () -> null);
		SmartLeavesModel.init();
		for (BakedModel model : new BakedModel[] { birch, spruce, jungle, acacia, Platform.modelManager.getDefaultModel() }) {
			assertSame(model, SmartLeavesModel.selectCulledModel(model));
		}
		assertEquals(6, acacia.getGeneralQuads().size());
	}
}
