package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class ClickGuiTest {
	@Test
	public void aBoundKeyOpensTheClickGuiWithAFramePerVisibleCategory() throws Exception {
		Minecraft mc = TestGame.start();
		Module clickGui = TestGame.module("ClickGui");
		assertEquals(Category.Gui, clickGui.getCategory());
		mc.player.sendChatMessage(".bind ClickGui RSHIFT");
		mc.pressKey(Keyboard.KEY_RSHIFT, '\0');
		assertSame(Atmosphere.instance.manager.clickGui, mc.currentScreen);
		assertFalse(clickGui.isToggled());
		mc.runFrame();
		// 427 scaled pixels across, 8 frames of 53 side by side, 20 to 40 from the top
		int i = 0;
		for (Category category : Category.values()) {
			if (category.isVisible()) {
				mc.clickMouse(53 * i++ + 26, 30, 0);
				assertEquals(category, ClickGuiScreen.selectedPanel.category);
			}
		}
		assertEquals(8, i);
		mc.clickMouse(26, 30, 1);
		assertEquals(Category.Config, ClickGuiScreen.selectedPanel.category);
		mc.pressKey(Keyboard.KEY_ESCAPE, '\0');
		assertNull(mc.currentScreen);
	}

	@Test
	public void clicksToggleModulesExpandSettingsAndEditThem() throws Exception {
		Minecraft mc = TestGame.start();
		SettingsManager settings = Atmosphere.instance.manager.settingManager;
		TestGame.module("ClickGui").toggle();
		mc.runFrame();
		mc.clickMouse(185, 30, 0);
		CategoryFrame render = ClickGuiScreen.selectedPanel;
		assertEquals(Category.Render, render.category);
		mc.runFrame();

		// HUD is the fifth row (y 111), its name 12..34 and its box 39..50
		Module hud = TestGame.module("HUD");
		mc.clickMouse(20, 114, 0);
		assertFalse(hud.isToggled());
		mc.clickMouse(20, 114, 1);
		assertFalse(hud.isToggled());
		mc.clickMouse(20, 114, 0);
		assertTrue(hud.isToggled());
		assertNull(render.expandedModule);

		// Cape (row 2) has no settings: its box does nothing
		mc.clickMouse(50, 70, 0);
		assertNull(render.expandedModule);
		mc.clickMouse(44, 115, 0);
		assertSame(hud, render.expandedModule.module);
		assertTrue(hud.isToggled());
		mc.runFrame();

		// HUD's settings from x 223: Theme, MCFont, ..., Red at y 141
		Setting mcFont = settings.get("HUD MCFont");
		mc.clickMouse(240, 72, 0);
		assertFalse(mcFont.bool());
		mc.clickMouse(240, 72, 1);
		assertFalse(mcFont.bool());
		mc.clickMouse(240, 72, 0);
		assertTrue(mcFont.bool());

		Setting red = settings.get("HUD Red");
		mc.clickMouse(273, 148, 0);
		mc.runFrame();
		assertEquals(128, red.getSliderValue(), 0);
		mc.mouseX = 500;
		mc.runFrame();
		assertEquals(255, red.getSliderValue(), 0);
		mc.mouseX = 100;
		mc.runFrame();
		assertEquals(0, red.getSliderValue(), 0);
		mc.releaseMouse(250, 148, 0);
		mc.runFrame();
		assertEquals(0, red.getSliderValue(), 0);

		Setting theme = settings.get("HUD Theme");
		String[] next = { "E_xTrM", "Virtue", "ETB", "Exhibobo", "Classic" };
		for (String option : next) {
			mc.clickMouse(250, 58, 0);
			assertEquals(option, theme.getStringValue());
		}

		// a second click on the box collapses it; the rows no longer take clicks
		mc.clickMouse(44, 115, 0);
		assertNull(render.expandedModule);
		mc.clickMouse(240, 72, 0);
		assertTrue(mcFont.bool());

		// a slider that is not integer-only keeps fractions: Scaffold's Expand (0..5), row 3
		mc.clickMouse(238, 30, 0);
		mc.runFrame();
		mc.clickMouse(69, 70, 0);
		mc.runFrame();
		Setting expand = settings.get("Scaffold Expand");
		mc.clickMouse(260, 88, 0);
		mc.runFrame();
		mc.releaseMouse(260, 88, 0);
		assertEquals(1.85, expand.getSliderValue(), 1e-9);
	}
}
