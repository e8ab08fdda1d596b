package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class ChatCommandsTest {
	private static String last() {
		List<String> chat = TestGame.chat();
		return chat.get(chat.size() - 1).replaceAll("§.", "");
	}

	private static void type(String line) {
		TestGame.mc.player.sendChatMessage(line);
	}

	@Test
	public void separatorLinesRunCommandsAndOtherLinesGoToTheServer() throws Exception {
		TestGame.start();
		type(".help");
		assertEquals(5, TestGame.chat().size());
		assertEquals("[Atmosphere] help - Gives help about commands", TestGame.chat().get(0).replaceAll("§.", ""));
		type("hello there");
		assertEquals("hello there", ((ChatPacket) TestGame.sent().get(TestGame.sent().size() - 1)).message);
		type(".nope");
		assertEquals("[Atmosphere] Invalid command. Type \".help\" for help.", last());
	}

	@Test
	public void helpNamesACommandByNameOrAliasAndRejectsOthers() throws Exception {
		TestGame.start();
		type(".hlp toggle");
		List<String> chat = TestGame.chat();
		assertEquals(3, chat.size());
		assertTrue(chat.get(1).contains(".toggle <Module>"));
		assertTrue(last().contains("t,tgl"));
		type(".aide nope");
		assertEquals("[Atmosphere] The command nope doesn't exist.", last());
		type(".help toggle bind");
		assertTrue(last().startsWith("[Atmosphere] Too many arguments."));
	}

	@Test
	public void toggleAndBindFindModulesByName() throws Exception {
		TestGame.start();
		Module scaffold = TestGame.module("Scaffold");
		type(".toggle Scaffold");
		assertTrue(scaffold.isEnabled());
		type(".tgl Scaffold");
		assertFalse(scaffold.isEnabled());
		type(".toggle Nothing");
		assertEquals("[Atmosphere] Error. ", last());
		type(".bind Scaffold R");
		assertEquals(19, scaffold.getKey());
		assertEquals("[Atmosphere] Scaffold has been binded to R", last());
		type(".keybind Scaffold none");
		assertEquals(0, scaffold.getKey());
		type(".bind Scaffold f");
		assertEquals(33, scaffold.getKey());
		type(".bind Nothing R");
		assertEquals("[Atmosphere] Error. Module \"Nothing\" doesn't exist.", last());
		type(".bind Scaffold");
		assertTrue(last().startsWith("[Atmosphere] Error. Usage: \".bind"));
	}

	@Test
	public void clipsMoveThePlayerAndTheServerHearsTheNewPlace() throws Exception {
		Minecraft mc = TestGame.start();
		type(".vclip 3");
		assertEquals("[Atmosphere] Teleported you 3 blocks up", last());
		assertEquals(67.0, mc.player.posY, 1e-9);
		mc.runTick();
		PlayerPacket packet = (PlayerPacket) TestGame.sent().get(TestGame.sent().size() - 1);
		assertTrue(packet.moving);
		assertEquals(67.0, packet.y, 0.1);
		type(".hc -2");
		assertEquals("[Atmosphere] Teleported you 2.0 blocks backwards", last());
		packet = (PlayerPacket) TestGame.sent().get(TestGame.sent().size() - 1);
		assertEquals(mc.player.posZ, packet.z, 1e-9);
		assertEquals(-2.0, mc.player.posZ - mc.player.prevPosZ, 0.1);
		type(".up x");
		assertEquals("[Atmosphere] Error. Please provide a correct integer value.", last());
		type(".hclip");
		assertTrue(last().startsWith("[Atmosphere] Error. Usage: \".hclip"));
	}

	@Test
	public void panicSendsCommandsToTheServerAndSilencesKeyBinds() throws Exception {
		Minecraft mc = TestGame.start();
		type(".bind Sprint F");
		type(".panic");
		assertTrue(Atmosphere.instance.panic);
		type(".toggle Sprint");
		assertEquals(".toggle Sprint", ((ChatPacket) TestGame.sent().get(TestGame.sent().size() - 1)).message);
		mc.pressKey(33, 'f');
		assertFalse(TestGame.module("Sprint").isEnabled());
		type(".PANIC");
		assertFalse(Atmosphere.instance.panic);
		mc.pressKey(33, 'f');
		assertTrue(TestGame.module("Sprint").isEnabled());
	}

	@Test
	public void aKeyPressTogglesEveryModuleBoundToIt() throws Exception {
		Minecraft mc = TestGame.start();
		type(".bind Fly G");
		type(".bind Speed G");
		mc.pressKey(34, 'g');
		assertTrue(TestGame.module("Fly").isEnabled());
		assertTrue(TestGame.module("Speed").isEnabled());
		assertFalse(TestGame.module("Sprint").isEnabled());
		mc.pressKey(34, 'g');
		assertFalse(TestGame.module("Fly").isEnabled());
	}
}
