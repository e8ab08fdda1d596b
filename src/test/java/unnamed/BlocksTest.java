package unnamed;

import static org.junit.Assert.*;
import static unnamed.EnumFacing.*;

import org.junit.Test;

public class BlocksTest {
	static int power(BlockPos pos) {
		return TestGame.mc.world.getBlockState(pos).getMetadata();
	}

	static float ticks(int n) {
		for (int i = 0; i < n; i++) {
			TestGame.mc.runTick();
		}
		java.util.List<PositionedSound> sounds = TestGame.mc.getSoundHandler().played;
		return sounds.get(sounds.size() - 1).pitch;
	}

	@Test
	public void platesOresAndTheNamedBlockWorkWhereThePlayerUsesThem() throws Exception {
		Minecraft mc = TestGame.start();
		WorldServer w = mc.world;
		BlockPos plate = new BlockPos(2, 64, 0), box = plate.east(), ore = new BlockPos(-2, 64, 0);
		Block block = Blocks.STONE_PRESSURE_PLATE;
		// a plate goes on solid ground only, not over air beside a block
		ItemStack plates = new ItemStack(block, 2);
		assertFalse(mc.playerController.onPlayerRightClick(mc.player, w, plates, plate.up(), EAST, null));
		assertTrue(mc.playerController.onPlayerRightClick(mc.player, w, plates, plate.down(), UP, null));
		assertSame(block, w.getBlockState(plate).getBlock());
		mc.playerController.onPlayerRightClick(mc.player, w, new ItemStack(Blocks.CHEST, 1).setStackDisplayName("Loot"), box.down(), UP, null);
		assertEquals("Loot", ((TileEntityContainer) w.getTileEntity(box)).getName());
		mc.playerController.onPlayerRightClick(mc.player, w, null, box, UP, null);
		assertTrue(mc.player.openContainer instanceof ContainerChest);
		assertEquals(1, (int) mc.player.stats.get(StatList.CHEST_OPENED));

		mc.player.setPosition(2.5, 64, 0.5);
		assertEquals(0.6F, ticks(1), 0);
		assertArrayEquals(new Object[] { box, Blocks.CHEST, 1, 0 }, w.blockEvents.get(0));
		assertTrue(w.getTileEntity(box).dirty);
		block.setBlockBoundsBasedOnState(w, plate);
		assertEquals(0.03125, block.maxY, 0);
		assertEquals(0.6F, ticks(40), 0);
		mc.player.setPosition(0.5, 64, 0.5);
		ticks(18);
		assertEquals(15, power(plate));
		assertEquals(0.5F, ticks(1), 0);
		assertEquals(0, power(plate));
		block.setBlockBoundsBasedOnState(w, plate);
		assertEquals(0.0625, block.maxY, 0);

		w.setBlockState(ore, Blocks.COAL_ORE.getDefaultState());
		w.destroyBlock(ore, true);
		assertEquals(4, w.loadedEntityList.size());
		assertSame(Items.COAL, ((ItemEntity) w.loadedEntityList.get(3)).getInventory().getStackInSlot(10).getItem());
	}

	@Test
	public void glassHidesFacesBetweenEqualStatesAndIceBetweenIce() throws Exception {
		World w = TestGame.start().world;
		BlockPos a = new BlockPos(0, 70, 0), s = a.south(), ice = new BlockPos(5, 70, 5);
		BlockPos[] at = { a, a.east(), a.west(), s, s.up(), s.down(), ice, ice.up(), ice.west() };
		Block[] blocks = { Blocks.GLASS, Blocks.GLASS, Blocks.STONE, Blocks.STAINED_GLASS, Blocks.STAINED_GLASS, Blocks.STAINED_GLASS, Blocks.ICE, Blocks.ICE, Blocks.STONE };
		for (int i = 0; i < 9; i++) {
			w.setBlockState(at[i], blocks[i].getStateFromMeta(i == 4 ? 2 : 0));
		}
		assertArrayEquals(new boolean[] { false, true, true, true, true, false, true, false, false }, new boolean[] { w.isFaceShown(a, EAST),
				w.isFaceShown(a, UP), w.isFaceShown(a, WEST), w.isFaceShown(a, SOUTH), w.isFaceShown(s, UP),
				w.isFaceShown(s, DOWN), w.isFaceShown(ice, EAST), w.isFaceShown(ice, UP), w.isFaceShown(ice, WEST) });
	}

	@Test
	public void anUnnamedStackKeepsTheNameAndTheScanFindsChestsUnderOpenSky() throws Exception {
		Minecraft mc = TestGame.start();
		WorldServer w = mc.world;
		BlockPos a = new BlockPos(4, 64, 4), b = new BlockPos(6, 64, 6);
		for (BlockPos pos : new BlockPos[] { a, a.up(), b }) {
			w.placeBlock(pos, Blocks.CHEST.getDefaultState(), mc.player, new ItemStack(Blocks.CHEST, 1));
		}
		w.setBlockState(b.add(0, 3, 0), Blocks.STONE.getDefaultState());
		assertEquals("container.chest", ((TileEntityContainer) w.getTileEntity(a)).getName());
		w.blockEvents.clear();
		BlockNamedTileEntity.scheduleColumnCheck(w, a.add(0, 10, 0));
		BlockNamedTileEntity.scheduleColumnCheck(w, b.add(0, 10, 0));
		for (int i = 0; i < 200 && w.blockEvents.size() < 2; i++) {
			Thread.sleep(5);
			mc.runTick();
		}
		Thread.sleep(20);
		mc.runTick();
		assertEquals(2, w.blockEvents.size());
		assertArrayEquals(new Object[] { a.up(), a }, new Object[] { w.blockEvents.get(0)[0], w.blockEvents.get(1)[0] });
	}
}
