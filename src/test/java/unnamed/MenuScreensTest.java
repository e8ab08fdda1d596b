package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

public class MenuScreensTest {
	private static Minecraft mc;

	private static void type(String text) {
		for (char c : text.toCharArray()) {
			mc.pressKey(0, c);
		}
	}

	private static String status() throws Exception {
		java.lang.reflect.Field field = LoginScreen.class.getDeclaredField("status");
		field.setAccessible(true);
		return (String) field.get(mc.currentScreen);
	}

	/** Shows the main menu, clicks at x, y and says which screen is open then. */
	private static Class<?> clickOnMenu(int x, int y) {
		mc.displayGuiScreen(new MainMenuScreen());
		mc.clickMouse(x, y, 0);
		return mc.currentScreen.getClass();
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndQuitShutsTheGameDown() throws Exception {
		mc = TestGame.start();
		assertEquals(SelectWorldScreen.class, clickOnMenu(150, 115));
		assertEquals(MultiplayerScreen.class, clickOnMenu(150, 140));
		assertEquals(LoginScreen.class, clickOnMenu(150, 165));
		assertEquals(OptionsScreen.class, clickOnMenu(150, 200));
		assertEquals(MainMenuScreen.class, clickOnMenu(10, 10));
		assertTrue(mc.running);
		assertEquals(MainMenuScreen.class, clickOnMenu(250, 200));
		assertFalse(mc.running);
		mc.running = true;
	}

	@Test
	public void inPanicTheMenuIsTheGamesOwnWithoutTheAltManager() throws Exception {
		mc = TestGame.start();
		mc.player.sendChatMessage(".panic");
		assertEquals(PanicScreen.class, clickOnMenu(150, 165));
		for (GuiButton button : mc.currentScreen.buttonList) {
			assertNotEquals("Alt Manager", button.displayString);
		}
		assertEquals(SelectWorldScreen.class, clickOnMenu(150, 115));
		assertEquals(MultiplayerScreen.class, clickOnMenu(150, 140));
		assertEquals(OptionsScreen.class, clickOnMenu(150, 200));
		assertEquals(PanicScreen.class, clickOnMenu(250, 200));
		assertFalse(mc.running);
		mc.running = true;
	}

	@Test
	public void theTitleFadesInFromItsFloorToItsCap() throws Exception {
		mc = TestGame.start();
		mc.displayGuiScreen(new MainMenuScreen());
		int quads = GL11.quadCount;
		mc.runFrame();
		assertEquals(quads + "Atmosphere".length(), GL11.quadCount);
		float floor = GL11.alpha;
		assertTrue(floor < 0.02F);
		for (int frame = 2; frame <= 11; frame++) {
			mc.runFrame();
			assertEquals(floor, GL11.alpha, 0.0F);
		}
		float last = floor;
		for (int frame = 12; frame <= 62; frame++) {
			mc.runFrame();
			assertTrue(GL11.alpha > last);
			last = GL11.alpha;
		}
		for (int frame = 63; frame <= 100; frame++) {
			mc.runFrame();
			assertEquals(last, GL11.alpha, 0.0F);
		}
		assertTrue(last > 0.99F);
	}

	@Test
	public void theAltManagerLogsInWithAPasswordOrOfflineAndRefusesAnUnknownAccount() throws Exception {
		mc = TestGame.start();
		Session before = mc.session;
		assertEquals(LoginScreen.class, clickOnMenu(150, 165));
		type("alice");
		mc.pressKey(Keyboard.KEY_TAB, '\0');
		type("pw");
		mc.pressKey(Keyboard.KEY_RETURN, '\0');
		assertSame(before, mc.session);
		assertTrue(status(), status().contains("Login failed: Invalid credentials"));

		YggdrasilUserAuthentication.addAccount("alice", "pw");
		mc.clickMouse(150, 165, 0);
		assertEquals("alice", mc.session.getUsername());
		assertFalse(mc.session.getToken().isEmpty());
		assertEquals("§aLogged in as alice", status());

		mc.pressKey(Keyboard.KEY_BACK, '\0');
		mc.pressKey(Keyboard.KEY_BACK, '\0');
		mc.clickMouse(150, 110, 0);
		mc.pressKey(Keyboard.KEY_BACK, '\0');
		mc.pressKey(Keyboard.KEY_RETURN, '\0');
		assertEquals("alic", mc.session.getUsername());
		assertEquals("", mc.session.getToken());
		assertEquals("§aLogged in as alic (offline)", status());

		mc.clickMouse(150, 190, 0);
		assertEquals(MainMenuScreen.class, mc.currentScreen.getClass());
	}

	@Test
	public void aDetailClickCyclesItsOwnOptionAndDoneSavesAndGoesBack() throws Exception {
		mc = TestGame.start();
		MainMenuScreen parent = new MainMenuScreen();
		mc.displayGuiScreen(new GuiDetailSettings(parent, mc.gameSettings));
		mc.runFrame();
		int options = 0;
		for (GuiButton button : new ArrayList<GuiButton>(mc.currentScreen.buttonList)) {
			if (button instanceof GuiOptionButton) {
				GameSetting setting = ((GuiOptionButton) button).getSetting();
				String label = button.displayString;
				mc.clickMouse(button.xPosition + 75, button.yPosition + 10, 0);
				assertNotEquals(label, button.displayString);
				assertEquals(mc.gameSettings.getOptionValue(setting), button.displayString);
				options++;
			}
		}
		assertEquals(14, options);
		mc.clickMouse(213, 225, 0);
		assertSame(parent, mc.currentScreen);
		List<String> saved = Files.readAllLines(new java.io.File(mc.mcDataDir, "options.txt").toPath());
		for (GameSetting setting : GameSetting.values()) {
			assertTrue(saved.contains(setting.name().toLowerCase() + ":" + mc.gameSettings.optionValues[setting.ordinal()]));
		}
	}

	@Test
	public void anOptionListRowDrawsAndClicksBothItsButtons() throws Exception {
		mc = TestGame.start();
		GuiDetailSettings screen = new GuiDetailSettings(null, mc.gameSettings);
		mc.displayGuiScreen(screen);
		GuiOptionList list = new GuiOptionList(screen);
		list.draw(0, 0, screen.buttonList);
		assertEquals(7, list.rows.size());
		GuiListEntry row = list.rows.get(6);
		GuiButton vignette = screen.buttonList.get(12), fov = screen.buttonList.get(13);
		String vignetteLabel = vignette.displayString, fovLabel = fov.displayString;
		assertTrue(row.mousePressed(6, 300, 160, 0, 0, 0));
		assertEquals(vignetteLabel, vignette.displayString);
		assertEquals(mc.gameSettings.getOptionValue(GameSetting.DYNAMIC_FOV), fov.displayString);
		assertNotEquals(fovLabel, fov.displayString);
		assertTrue(row.mousePressed(6, 60, 160, 0, 0, 0));
		assertEquals(mc.gameSettings.getOptionValue(GameSetting.VIGNETTE), vignette.displayString);
		assertNotEquals(vignetteLabel, vignette.displayString);
		assertFalse(row.mousePressed(6, 213, 160, 0, 0, 0));
		assertFalse(row.mousePressed(6, 60, 180, 0, 0, 0));
		vignette.yPosition = fov.yPosition = 0;
		row.drawEntry(6, 58, 90, 310, 21, 0, 0, false);
		assertEquals(90, vignette.yPosition);
		assertEquals(90, fov.yPosition);
	}

	@Test
	public void aToggleButtonPopsOnceEachTimeTheMouseComesOverIt() throws Exception {
		mc = TestGame.start();
		GuiScreen screen = new GuiScreen();
		mc.displayGuiScreen(screen);
		ResourceLocation texture = new ResourceLocation("atmosphere/toggle.png");
		screen.buttonList.add(new ToggleButton(0, 10, 10, 50, 20, "Toggle", texture));
		List<PositionedSound> played = mc.getSoundHandler().played;
		played.clear();
		mc.mouseX = 20;
		mc.mouseY = 20;
		mc.runFrame();
		mc.runFrame();
		assertEquals(1, played.size());
		assertEquals(new ResourceLocation("random.pop"), played.get(0).location);
		assertEquals(2.0F, played.get(0).pitch, 0.0F);
		assertEquals(texture, mc.getTextureManager().boundTexture);
		mc.mouseX = 100;
		mc.runFrame();
		mc.runFrame();
		mc.runFrame();
		assertEquals(1, played.size());
		Field lift = ToggleButton.class.getDeclaredField("hoverAnim");
		lift.setAccessible(true);
		assertEquals(0, lift.getInt(screen.buttonList.get(0)));
		mc.mouseX = 30;
		mc.runFrame();
		mc.runFrame();
		assertEquals(2, played.size());
	}
}
