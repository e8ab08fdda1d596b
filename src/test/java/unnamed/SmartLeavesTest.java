package unnamed;

import static org.junit.Assert.*;
import static unnamed.EnumFacing.*;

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
		BakedModel oak = leaves("oak", VALUES);
		SmartLeavesModel.init();
		BakedModel cube = SmartLeavesModel.selectCulledModel(oak);
		assertTrue(oak.getGeneralQuads().isEmpty() && cube.getGeneralQuads().isEmpty());
		for (EnumFacing face : VALUES) {
			assertEquals(1, oak.getQuads(face).size());
			assertSame(oak.getQuads(face).get(0), cube.getQuads(face).get(0));
			assertEquals(face, cube.getQuads(face).get(1).getFace());
			assertArrayEquals(new int[] { 6, 7, 4, 5, 2, 3, 0, 1 }, cube.getQuads(face).get(1).getVertexData());
		}
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, oak.getQuads(UP).get(0).getVertexData());
		Platform.faceCulling = false;
		assertSame(oak, SmartLeavesModel.selectCulledModel(oak));
		Platform.faceCulling = true;
	}

	@Test
	public void leavesThatAreNotACubeOrThatAPackDefinesKeepTheirModel() throws Exception {
		TestGame.start();
		Platform.modelManager = new ModelManager();
		BakedModel[] kept = { leaves("birch", DOWN, UP, NORTH, SOUTH, WEST), leaves("spruce", DOWN, UP, NORTH, SOUTH, WEST, WEST),
				leaves("acacia", VALUES), leaves("dark_oak", VALUES) };
		Platform.packResources.put(new ResourceLocation("models/block/acacia_leaves.json"), () -> null);
		Platform.packResources.put(new ResourceLocation("blockstates/dark_oak_leaves.json"), () -> null);
		SmartLeavesModel.init();
		for (int i = 0; i < 4; i++) {
			assertSame(kept[i], SmartLeavesModel.selectCulledModel(kept[i]));
			assertEquals(i == 0 ? 5 : 6, kept[i].getGeneralQuads().size());
		}
	}
}
