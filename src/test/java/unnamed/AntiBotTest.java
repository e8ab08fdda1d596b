package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

public class AntiBotTest {
	private static GameProfile profile(String name) {
		return new GameProfile(GameProfile.offlineId(name), name);
	}

	private static AntiBotModule antiBot() {
		AntiBotModule antiBot = (AntiBotModule) TestGame.module("AntiBot");
		antiBot.getSetting("Invisible").setChecked(false);
		antiBot.getSetting("Info").setChecked(true);
		antiBot.getSetting("Remove").setChecked(false);
		antiBot.setState(true);
		return antiBot;
	}

	/** A player in the world at x whose display name is shown. */
	private static EntityPlayer player(Minecraft mc, String name, double x, boolean inTab, final String shown) {
		if (inTab) {
			mc.getNetHandler().addPlayerInfo(profile(name));
		}
		EntityPlayer player = new AbstractClientPlayer(mc.world, profile(name)) {
			@Override
			public ChatComponent getDisplayName() {
				return new ChatComponent(shown);
			}
		};
		mc.world.spawnEntityInWorld(player);
		player.setPosition(x, 64.0, 0.5);
		return player;
	}

	@Test
	public void flagsANearPlayerNotInTheTabListAndCancelsSpawnsNearAndAbove() throws Exception {
		Minecraft mc = TestGame.start();
		antiBot();
		mc.getNetHandler().receivePacket(new SpawnPlayerPacket(profile("Bot"), 3.5, 64.0, 2.5));
		mc.getNetHandler().receivePacket(new SpawnPlayerPacket(profile("Above"), 2.5, 65.5, -1.5));
		mc.getNetHandler().receivePacket(new SpawnPlayerPacket(profile("Far"), 20.5, 70.0, -1.5));
		player(mc, "Friend", -2.5, true, "Friend");
		mc.runTick();
		assertEquals(Arrays.asList(ChatColor.RED + "(AntiBot) " + ChatColor.GRAY + "Removed a bot"), TestGame.chat());
		assertEquals(Arrays.asList(mc.world.getPlayerEntityByName("Bot")), AntiBotModule.getBotList());
		assertNull(mc.world.getPlayerEntityByName("Above"));
		assertEquals(4, mc.world.playerEntities.size());
	}

	@Test
	public void theMarkInvisibleRemoveAndTheOneSecondClear() throws Exception {
		Minecraft mc = TestGame.start();
		AntiBotModule antiBot = antiBot();
		EntityPlayer marked = player(mc, "Npc", 2.5, true, "Npc§r");
		EntityPlayer ghost = player(mc, "Ghost", -2.5, true, "Ghost");
		ghost.setFlag(5, true);
		EntityPlayer far = player(mc, "Far", 12.5, false, "Far");
		mc.runTick();
		assertEquals(Arrays.asList(marked), AntiBotModule.getBotList());
		antiBot.getSetting("Invisible").setChecked(true);
		mc.runTick();
		assertEquals(Arrays.asList(marked, ghost), AntiBotModule.getBotList());
		assertEquals(2, TestGame.chat().size());
		Field timer = AntiBotModule.class.getDeclaredField("timer");
		timer.setAccessible(true);
		((DelayTimer) timer.get(antiBot)).setTime(0);
		mc.runTick();
		assertTrue(AntiBotModule.getBotList().isEmpty());
		antiBot.getSetting("Info").setChecked(false);
		antiBot.getSetting("Remove").setChecked(true);
		mc.runTick();
		assertEquals(Arrays.asList(mc.player, far), mc.world.playerEntities);
		assertEquals(2, TestGame.chat().size());
	}
}
