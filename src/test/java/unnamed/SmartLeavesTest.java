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
		Minecraft.getMinecraft().getModelManager().models.put(new ModelResourceLocation(type + "_leaves", "normal"), model);
		return model;
	}

	@Test
	public void withFaceCullingTheGamesLeavesCubesGiveWayToOnesWithReversedFaces() throws Exception {
		Minecraft mc = TestGame.start();
		for (String type : new String[] { "acacia", "birch", "dark_oak", "jungle", "oak", "spruce" }) {
			BakedModel leaves = mc.getModelManager().getModel(new ModelResourceLocation(type + "_leaves", "normal"));
			BakedModel cube = SmartLeavesModel.selectCulledModel(leaves);
			assertTrue(leaves.getGeneralQuads().isEmpty() && cube.getGeneralQuads().isEmpty());
			for (EnumFacing face : VALUES) {
				assertEquals(1, leaves.getQuads(face).size());
				assertSame(leaves.getQuads(face).get(0), cube.getQuads(face).get(0));
				assertEquals(face, cube.getQuads(face).get(1).getFace());
				// the copy's four corners in reverse order, the original's left as they were
				int[] data = leaves.getQuads(face).get(0).getVertexData(), back = cube.getQuads(face).get(1).getVertexData();
				for (int i = 0; i < 28; i++) {
					assertEquals(data[(3 - i / 7) * 7 + i % 7], back[i]);
				}
			}
			Platform.faceCulling = false;
			assertSame(leaves, SmartLeavesModel.selectCulledModel(leaves));
			Platform.faceCulling = true;
		}
	}

	@Test
	public void leavesThatAreNotACubeOrWhoseFilesAreMissingKeepTheirModel() throws Exception {
		TestGame.start();
		BakedModel[] kept = { leaves("birch", DOWN, UP, NORTH, SOUTH, WEST), leaves("spruce", DOWN, UP, NORTH, SOUTH, WEST, WEST),
				leaves("acacia", VALUES), leaves("dark_oak", VALUES) };
		IResource model = Platform.resources.remove(new ResourceLocation("models/block/acacia_leaves.json"));
		IResource blockstate = Platform.resources.remove(new ResourceLocation("blockstates/dark_oak_leaves.json"));
		SmartLeavesModel.init();
		for (int i = 0; i < 4; i++) {
			assertSame(kept[i], SmartLeavesModel.selectCulledModel(kept[i]));
			assertEquals(i == 0 ? 5 : 6, kept[i].getGeneralQuads().size());
		}
		Platform.resources.put(new ResourceLocation("models/block/acacia_leaves.json"), model);
		Platform.resources.put(new ResourceLocation("blockstates/dark_oak_leaves.json"), blockstate);
		Minecraft.getMinecraft().getModelManager().onResourceManagerReload();
	}
}
