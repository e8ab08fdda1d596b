package unnamed;

import static org.junit.Assert.*;
import static unnamed.EnumFacing.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ScaffoldTest {
	private static final BlockPos UNDER = new BlockPos(0, 63, 0);
	private static ScaffoldModule scaffold;

	private static Minecraft start() throws Exception {
		Minecraft mc = TestGame.start();
		mc.gameSettings.keyBindJump.pressed = false;
		mc.player.inventory.hotbar[2] = new ItemStack(Blocks.DIRT, 64);
		mc.player.inventory.hotbar[5] = new ItemStack(Blocks.CHEST, 1);
		scaffold = (ScaffoldModule) TestGame.module("Scaffold");
		scaffold.getSetting("Silent").setChecked(true);
		scaffold.getSetting("Tower").setChecked(false);
		scaffold.setState(true);
		return mc;
	}

	/** Runs a tick with the player over UNDER, made air; gives the last block use sent, or null. */
	private static HeldItemPacket place(Minecraft mc) {
		mc.world.setBlockToAir(UNDER);
		mc.player.setPosition(0.5, 64.0, 0.5);
		mc.player.motionY = 0;
		return tick(mc);
	}

	private static HeldItemPacket tick(Minecraft mc) {
		TestGame.sent().clear();
		mc.runTick();
		List<HeldItemPacket> uses = sent(HeldItemPacket.class);
		return uses.isEmpty() ? null : uses.get(uses.size() - 1);
	}

	private static <T> List<T> sent(Class<T> kind) {
		List<T> packets = new ArrayList<T>();
		for (Packet packet : TestGame.sent()) {
			if (kind.isInstance(packet)) {
				packets.add(kind.cast(packet));
			}
		}
		return packets;
	}

	@Test
	public void turnsToTheEdgeAndPlacesAHotbarBlockUnderThePlayer() throws Exception {
		Minecraft mc = start();
		HeldItemPacket use = place(mc);
		assertEquals(90.0F, ((PlayerPacket) TestGame.sent().get(0)).yaw, 1e-3F);
		assertEquals(new BlockPos(-1, 63, 0), use.pos);
		assertEquals(EAST, use.facing);
		assertEquals(2, sent(HeldSlotPacket.class).get(0).slot);
		assertEquals(0, sent(HeldSlotPacket.class).get(1).slot);
		assertEquals(Blocks.DIRT, mc.world.getBlockState(UNDER).getBlock());
		assertTrue(mc.player.isSwingInProgress);
		mc.runFrame();
	}

	@Test
	public void searchesBelowThenTheSidesThenTheCornersAndExpandsAhead() throws Exception {
		Minecraft mc = start();
		int[][] order = { { 0, -1, 0 }, { -1, 0, 0 }, { 1, 0, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 1 }, { -1, 0, -1 }, { 1, 0, -1 }, { 1, 0, 1 } };
		EnumFacing[] faces = { UP, EAST, WEST, SOUTH, NORTH, EAST, EAST, WEST, WEST };
		mc.world.setBlockState(UNDER.down(), Blocks.STONE.getDefaultState());
		for (int i = 0; i < order.length; i++) {
			BlockPos pos = UNDER.add(order[i][0], order[i][1], order[i][2]);
			scaffold.getSetting("Corners").setChecked(false);
			HeldItemPacket use = place(mc);
			assertEquals(i < 5, use != null);
			scaffold.getSetting("Corners").setChecked(true);
			use = i < 5 ? use : place(mc);
			assertEquals(pos, use.pos);
			assertEquals(faces[i], use.facing);
			mc.world.setBlockToAir(pos.offset(faces[i]));
			mc.world.setBlockToAir(pos);
		}
		assertNull(place(mc));
		mc.player.setPosition(5.5, 64.0, 5.5);
		mc.world.setBlockToAir(new BlockPos(5, 63, 7));
		mc.runTick();
		assertNull(tick(mc));
		scaffold.getSetting("Expand").setSliderValue(2);
		assertEquals(new BlockPos(4, 63, 7), tick(mc).pos);
		scaffold.getSetting("Expand").setSliderValue(0);
	}

	@Test
	public void silentSkipsSafeBlocksAndWithoutItTheHeldBlockIsUsed() throws Exception {
		Minecraft mc = start();
		mc.player.inventory.hotbar[2] = null;
		assertNull(place(mc));
		assertTrue(sent(HeldSlotPacket.class).isEmpty());
		scaffold.getSetting("Silent").setChecked(false);
		scaffold.getSetting("NoSwing").setChecked(true);
		mc.player.inventory.hotbar[0] = new ItemStack(Blocks.DIRT, 1);
		assertNotNull(place(mc));
		scaffold.getSetting("NoSwing").setChecked(false);
		assertTrue(sent(HeldSlotPacket.class).isEmpty() && !mc.player.isSwingInProgress);
		assertEquals(1, sent(UseItemPacket.class).size());
		assertNull(mc.player.inventory.hotbar[0]);
	}

	@Test
	public void towerNcpLiftsAfterAPlacementAndTimerSpeedsTheGameUp() throws Exception {
		Minecraft mc = start();
		scaffold.getSetting("Tower").setChecked(true);
		scaffold.getSetting("TowerMode").setStringValue("NCP");
		mc.gameSettings.keyBindJump.pressed = true;
		Field field = ScaffoldModule.class.getDeclaredField("towerTimer");
		field.setAccessible(true);
		DelayTimer timer = (DelayTimer) field.get(scaffold);
		timer.reset();
		place(mc);
		assertEquals(0.42, mc.player.motionY, 0);
		timer.setTime(0);
		place(mc);
		assertEquals(-0.28, mc.player.motionY, 0);
		assertEquals(1.0F, mc.timer.timerSpeed, 0);
		scaffold.getSetting("TowerMode").setStringValue("Timer");
		mc.runTick();
		assertEquals(1.5F, mc.timer.timerSpeed, 0);
		scaffold.setState(false);
		assertEquals(1.0F, mc.timer.timerSpeed, 0);
		scaffold.setState(true);
		mc.runTick();
		mc.gameSettings.keyBindJump.pressed = false;
		mc.runTick();
		assertEquals(1.0F, mc.timer.timerSpeed, 0);
	}

	@Test
	public void keepRotationWaitsForAPlacementAndReversedDelaysAreBorne() throws Exception {
		Minecraft mc = start();
		Field field = ScaffoldModule.class.getDeclaredField("rotations");
		field.setAccessible(true);
		field.set(scaffold, null);
		scaffold.getSetting("KeepRotation").setChecked(true);
		mc.player.setPosition(0.5, 64.0, 0.5);
		mc.player.rotationYaw = 10.0F;
		tick(mc);
		assertEquals(10.0F, ((PlayerPacket) TestGame.sent().get(0)).yaw, 1e-3F);
		scaffold.getSetting("MinDelay").setSliderValue(5);
		scaffold.getSetting("MaxDelay").setSliderValue(2);
		mc.world.setBlockState(UNDER.down(), Blocks.STONE.getDefaultState());
		assertNotNull(place(mc));
		mc.player.setPosition(0.5, 64.0, 0.5);
		tick(mc);
		assertFalse(((PlayerPacket) TestGame.sent().get(0)).rotating); // still at the placement's 90
		scaffold.getSetting("KeepRotation").setChecked(false);
		scaffold.getSetting("MinDelay").setSliderValue(0);
		scaffold.getSetting("MaxDelay").setSliderValue(0);
	}
}
