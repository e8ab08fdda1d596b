package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ClientUtilsTest {
	@Test
	public void anglesAndMotionFollowThePlayer() throws Exception {
		Minecraft mc = TestGame.start();
		float[] angles = AngleUtil.getAnglesToPoint(-9.5, 0.5, 75.2);
		assertEquals(90, angles[0], 1e-3);
		assertEquals(-45, angles[1], 1e-3);
		mc.player.rotationYaw = 30;
		assertEquals(105, AngleUtil.getYawTo(-0.5, -0.5), 1e-3);
		assertEquals(-90, AngleUtil.normalizeAngle(270), 0);
		assertEquals(20, AngleUtil.getAngleDifference(350, 10), 0);
		mc.player.rotationYaw = 0;
		mc.gameSettings.keyBindLeft.pressed = true;
		mc.runTick();
		MotionUtil.setSpeed(0.3);
		assertEquals(0.3, mc.player.motionX, 1e-6);
		assertEquals(0, mc.player.motionZ, 1e-6);
		mc.gameSettings.keyBindBack.pressed = true;
		mc.runTick();
		MotionUtil.setSpeed(0.3);
		mc.gameSettings.keyBindLeft.pressed = mc.gameSettings.keyBindBack.pressed = false;
		assertEquals(0.2121, mc.player.motionX, 1e-4);
		assertEquals(-0.2121, mc.player.motionZ, 1e-4);
	}

	@Test
	public void itemsAreFoundCountedMovedAndUsed() throws Exception {
		Minecraft mc = TestGame.start();
		InventoryPlayer inventory = mc.player.inventory;
		inventory.mainInventory[20] = new ItemStack(Items.APPLE, 7);
		inventory.mainInventory[5] = new ItemStack(Items.APPLE, 5);
		inventory.currentItem = 4;
		inventory.armorInventory[0] = new ItemStack(Items.COAL, 3);
		assertEquals(0, InventoryUtil.countItems(Items.COAL));
		assertEquals(-1, InventoryUtil.findSlot(Items.COAL));
		inventory.mainInventory[0] = new ItemStack(Items.COAL, 2);
		InventoryUtil.quickMoveFromInventory(Items.COAL);
		assertEquals(0, InventoryUtil.findSlot(Items.COAL));
		inventory.mainInventory[0] = null;
		assertEquals(5, InventoryUtil.findSlot(Items.APPLE));
		assertEquals(12, InventoryUtil.countItems(Items.APPLE));
		assertEquals(-1, InventoryUtil.findSlot(Items.BOW));
		assertEquals(20, InventoryUtil.getItem(Item.getIdFromItem(Items.APPLE)));
		// the held bow is none of the preferred items, and an apple is
		inventory.mainInventory[4] = new ItemStack(Items.BOW, 1);
		int[] preferred = { Item.getIdFromItem(Items.COAL), Item.getIdFromItem(Items.APPLE), Item.getIdFromItem(Items.BOW) };
		assertTrue(InventoryUtil.hasPreferredItemSlot(4, Arrays.copyOf(preferred, 2)));
		assertFalse(InventoryUtil.hasPreferredItemSlot(4, new int[] { Item.getIdFromItem(Items.BOW), preferred[1] }));
		inventory.mainInventory[4] = null;
		InventoryUtil.quickMoveFromInventory(Items.APPLE);
		assertNull(inventory.mainInventory[20]);
		assertEquals(0, InventoryUtil.findSlot(Items.APPLE));
		InventoryUtil.useItemFromHotbar(Items.APPLE);
		List<Packet> sent = TestGame.sent();
		assertEquals(0, ((HeldSlotPacket) sent.get(sent.size() - 37)).slot);
		assertEquals(PlayerAction.RELEASE_USE_ITEM, ((PlayerActionPacket) sent.get(sent.size() - 2)).action);
		assertEquals(4, ((HeldSlotPacket) sent.get(sent.size() - 1)).slot);
	}

	@Test
	public void friendsAndOptionLists() throws Exception {
		TestGame.start();
		StringMap friends = Atmosphere.instance.manager.friends;
		friends.replace("Alice", "a");
		assertFalse(friends.contains("Alice"));
		friends.put("Alice", "a");
		friends.replace("Alice", "b");
		assertEquals("b", friends.get("Alice"));
		friends.remove("Alice");
		assertFalse(friends.contains("Alice"));
		assertEquals(Arrays.asList("Packet", "Hypixel"), Atmosphere.instance.manager.settings.get("Criticals Mode").getOptions());
	}
}
