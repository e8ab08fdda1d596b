package unnamed;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class HudPresetsModulesTest {
	static Minecraft mc;

	static Object[] drawn(String text) {
		for (Object[] d : mc.fontRendererObj.drawn) {
			if (d[0].equals(text)) return d;
		}
		return null;
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) mc.runFrame();
	}

	static Setting hud(String name) {
		return TestGame.module("HUD").getSetting(name);
	}

	static void chat(String... lines) {
		for (String line : lines) mc.player.sendChatMessage(line);
	}

	@Test
	public void theHudDrawsTheLogoAndTheEnabledModulesByWidthSlidingInAndOut() throws Exception {
		mc = TestGame.start();
		frames(30);
		chat(".toggle Fly", ".toggle Scaffold");
		Module scaffold = TestGame.module("Scaffold");
		mc.runFrame();
		assertEquals(2, scaffold.getStage());
		frames(40);
		List<Object[]> d = mc.fontRendererObj.drawn;
		assertArrayEquals(new Object[] {"Atmosphere", 2F, 2F, new Color(100, 100, 255).getRGB()}, d.get(0));
		// HUD§7 Classic (58 wide), Scaffold (44), Fly (16): right aligned with the left border
		assertEquals("HUD§7 Classic", TestGame.module("HUD").getDisplayName());
		assertArrayEquals(new Object[] {"HUD§7 Classic", 369F, 1F}, new Object[] {d.get(1)[0], d.get(1)[1], d.get(1)[2]});
		assertArrayEquals(new Object[] {"Scaffold", 383F, 11F}, new Object[] {d.get(2)[0], d.get(2)[1], d.get(2)[2]});
		assertArrayEquals(new Object[] {"Fly", 411F, 21F}, new Object[] {d.get(3)[0], d.get(3)[1], d.get(3)[2]});
		assertEquals(4, d.size());
		chat(".toggle Scaffold");
		mc.runFrame();
		assertEquals(42, scaffold.getStage());
		frames(25);
		assertNull(drawn("Scaffold"));
		assertEquals(11F, drawn("Fly")[2]);
		chat(".toggle HUD");
		assertEquals("Minecraft 1.8.8", Display.getTitle());
		frames(1);
		assertTrue(mc.fontRendererObj.drawn.isEmpty());
		chat(".toggle HUD");
		assertEquals("Atmosphere b1", Display.getTitle());
	}

	@Test
	public void theColourModesBordersThemesAndFonts() throws Exception {
		mc = TestGame.start();
		chat(".toggle Scaffold", ".toggle Sprint");
		frames(40);
		hud("Color").setStringValue("Category");
		hud("Border").setStringValue("Right");
		mc.runFrame();
		assertArrayEquals(new Object[] {"Scaffold", 381F, 11F, -1513454}, drawn("Scaffold"));
		assertEquals(-11559169, drawn("Sprint")[3]);
		hud("Color").setStringValue("Custom");
		hud("Red").setSliderValue(10);
		hud("Green").setSliderValue(20);
		hud("Blue").setSliderValue(30);
		hud("Border").setStringValue("None");
		mc.runFrame();
		assertArrayEquals(new Object[] {"Scaffold", 383F, 11F, new Color(10, 20, 30).getRGB()}, drawn("Scaffold"));
		assertEquals(new Color(10, 20, 30).getRGB(), drawn("Atmosphere")[3]);
		for (String mode : new String[] {"Rainbow", "OldRainbow"}) {
			hud("Color").setStringValue(mode);
			mc.runFrame();
			Color c = new Color((Integer) drawn("Scaffold")[3]);
			float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
			assertEquals(mode.equals("Rainbow") ? 0.55F : 1F, hsb[1], 0.02F);
		}
		hud("MCFont").setChecked(false);
		frames(40);
		int quads = GL11.quadCount;
		mc.runFrame();
		assertEquals(quads + "Atmosphere".length() + "HUD Classic".length() + "Scaffold".length() + "Sprint".length(), GL11.quadCount);
		assertNull(drawn("Atmosphere"));
		assertNull(drawn("Scaffold"));
		assertEquals(Fonts.bodyFont.getStringWidth("Scaffold") + 2, TestGame.module("Scaffold").getStage());
		hud("Theme").setStringValue("Virtue");
		mc.runFrame();
		assertArrayEquals(new Object[] {"Atmosphere §7b1", 2F, 2F, -1}, drawn("Atmosphere §7b1"));
		assertEquals(-1, drawn("Scaffold")[3]);
		assertEquals("HUD§7 Virtue", TestGame.module("HUD").getDisplayName());
		hud("Theme").setStringValue("E_xTrM");
		hud("MCFont").setChecked(true);
		mc.runFrame();
		assertNotNull(drawn("tmosphere"));
		assertEquals(new Color(115, 0, 255).getRGB(), drawn("Sprint")[3]);
		hud("Theme").setStringValue("Exhibobo");
		mc.runFrame();
		assertEquals(-11559169, drawn("Sprint")[3]);
		hud("Theme").setStringValue("Classic");
		hud("AnimSlide").setChecked(false);
		chat(".toggle Fly");
		mc.runFrame();
		assertEquals(411F, drawn("Fly")[1]);
		hud("AnimSlide").setChecked(true);
		hud("Color").setStringValue("Custom");
		hud("Border").setStringValue("Left");
		hud("Red").setSliderValue(100);
		hud("Green").setSliderValue(100);
		hud("Blue").setSliderValue(255);
	}

	@Test
	public void aPresetLeavesOnlyRenderModulesOnAndAppliesItsSettings() throws Exception {
		mc = TestGame.start();
		chat(".toggle Scaffold", ".toggle Fly", ".toggle ESP", ".toggle Rinaorc");
		assertEquals("Timer", TestGame.module("Scaffold").getSetting("TowerMode").getStringValue());
		chat(".bind NCP P");
		mc.pressKey(Keyboard.getKeyIndex("P"), '\0');
		for (Module m : Atmosphere.instance.manager.moduleManager.getModules()) {
			assertEquals(m.getName(), m.getName().equals("HUD") || m.getName().equals("ESP"), m.isEnabled());
		}
		assertEquals("NCP", TestGame.module("Scaffold").getSetting("TowerMode").getStringValue());
		assertTrue(TestGame.module("Scaffold").getSetting("Tower").bool());
		assertTrue(TestGame.chat().contains("§7[§9Atmosphere§7] Setting §9TowerMode§7 set to §9NCP"));
		chat(".toggle Hypixel");
		assertEquals("Hypixel", TestGame.module("Criticals").getMode());
		for (String name : new String[] {"BRWServ", "Unicraft"}) {
			TestGame.chat().clear();
			chat(".toggle " + name);
			assertTrue(TestGame.chat().get(0).contains("Setting"));
		}
		assertEquals(80, TestGame.module("ChestStealer").getSetting("Delay").getSliderValue(), 0);
		chat(".bind NCP none");
	}

	@Test
	public void everyModuleTogglesByCommandAndKeyAndNoSlowdownKeepsSpeed() throws Exception {
		mc = TestGame.start();
		for (Module m : Atmosphere.instance.manager.moduleManager.getModules()) {
			if (m.getCategory() == Category.Config || m.getCategory() == Category.Gui || m instanceof HudModule) continue;
			chat(".toggle " + m.getName());
			mc.runFrame();
			assertTrue(m.getName(), m.isEnabled() && drawn(m.getDisplayName()) != null);
			chat(".bind " + m.getName() + " K");
			mc.pressKey(Keyboard.getKeyIndex("K"), '\0');
			chat(".bind " + m.getName() + " none");
			assertFalse(m.getName(), m.isEnabled());
		}
		mc.gameSettings.keyBindForward.pressed = true;
		mc.player.itemInUseCount = 100;
		mc.runTick();
		assertEquals(0.196F, mc.player.moveForward, 0.001F);
		chat(".toggle NoSlowdown");
		mc.runTick();
		assertEquals(0.98F, mc.player.moveForward, 0.001F);
		mc.gameSettings.keyBindForward.pressed = false;
	}
}
