package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CriticalsTest {
	private static CriticalsModule criticals;

	private static Minecraft onGround(String mode) throws Exception {
		Minecraft mc = TestGame.start();
		criticals = (CriticalsModule) TestGame.module("Criticals");
		criticals.getSetting("Mode").setStringValue(mode);
		criticals.setState(true);
		mc.runTick();
		mc.runTick();
		return mc;
	}

	/** Attacks a creeper; gives the heights of the position packets sent before the attack. */
	private static List<Double> attack(Minecraft mc) {
		EntityCreeper target = new EntityCreeper(mc.world);
		criticals.timer.setTime(0);
		TestGame.sent().clear();
		mc.playerController.attackEntity(mc.player, target);
		List<Double> heights = new ArrayList<Double>();
		for (Packet packet : TestGame.sent()) {
			if (packet instanceof MoveEntityPacket) {
				heights.add(((MoveEntityPacket) packet).y);
			}
		}
		assertTrue(TestGame.sent().get(heights.size()) instanceof AttackPacket);
		return heights;
	}

	@Test
	public void anAttackOnTheGroundSendsThePacketModeOffsets() throws Exception {
		Minecraft mc = onGround("Packet");
		assertEquals(Arrays.asList(64 + 0.05, 64.0, 64 + 0.012511, 64.0), attack(mc));
		assertEquals("Criticals " + ChatColor.GRAY + "Packet", criticals.getDisplayName());
	}

	@Test
	public void hypixelOffsetsAndNoCritOffTheGroundInWaterWithSpeedOrWithin50ms() throws Exception {
		Minecraft mc = onGround("Hypixel");
		assertEquals(Arrays.asList(64 + 0.06142999976873398, 64.0, 64 + 0.012511000037193298, 64.0), attack(mc));
		TestGame.sent().clear();
		mc.playerController.attackEntity(mc.player, mc.player);
		assertEquals(1, TestGame.sent().size());
		mc.player.inWater = true;
		assertTrue(attack(mc).isEmpty());
		mc.player.inWater = false;
		TestGame.module("Speed").setState(true);
		assertTrue(attack(mc).isEmpty());
		TestGame.module("Speed").setState(false);
		mc.player.onGround = false;
		assertTrue(attack(mc).isEmpty());
	}
}
