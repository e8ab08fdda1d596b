package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ChestStealerTest {
	private static ChestStealerModule stealer(boolean close) {
		ChestStealerModule stealer = (ChestStealerModule) TestGame.module("ChestStealer");
		stealer.getSetting("Close").setChecked(close);
		stealer.setState(true);
		stealer.delayTimer.setTime(0);
		return stealer;
	}

	@Test
	public void takesOneStackPerDelayThenClosesTheChest() throws Exception {
		Minecraft mc = TestGame.start();
		BlockPos pos = new BlockPos(2, 64, 0);
		mc.world.setBlockState(pos, Blocks.CHEST.getDefaultState());
		TileEntityContainer chest = (TileEntityContainer) mc.world.getTileEntity(pos);
		chest.setInventorySlotContents(0, new ItemStack(Items.COAL, 5));
		chest.setInventorySlotContents(26, new ItemStack(Items.APPLE, 1));
		mc.playerController.onPlayerRightClick(mc.player, mc.world, null, pos, EnumFacing.UP, null);
		ChestStealerModule stealer = stealer(true);
		mc.runTick();
		mc.runTick();
		assertNull(chest.getStackInSlot(0));
		assertNotNull(chest.getStackInSlot(26));
		assertEquals(Items.COAL, mc.player.inventory.mainInventory[9].getItem());
		stealer.delayTimer.setTime(0);
		mc.runTick();
		assertNull(chest.getStackInSlot(26));
		int windowId = mc.player.openContainer.windowId;
		mc.runTick();
		assertNull(mc.currentScreen);
		assertSame(mc.player.inventoryContainer, mc.player.openContainer);
		assertEquals(windowId, ((CloseWindowPacket) TestGame.sent().get(TestGame.sent().size() - 2)).windowId);
	}

	@Test
	public void emptiesADoubleChestToItsLastSlotAndKeepsItOpenWithCloseOff() throws Exception {
		Minecraft mc = TestGame.start();
		BasicInventory chest = new BasicInventory(54);
		chest.setInventorySlotContents(53, new ItemStack(Items.COAL, 1));
		mc.player.displayGUIChest(chest);
		stealer(false);
		mc.runTick();
		mc.runTick();
		assertNull(chest.getStackInSlot(53));
		assertTrue(mc.currentScreen instanceof ChestScreen);
	}
}
