package unnamed;

import java.awt.Color;

public class MainMenuScreen extends GuiScreen {
	private int fadeAlpha = -50;

	@Override
	public void initGui() {
		super.initGui();
		buttonList.clear();

		int i = 48;

		buttonList.add(new FadingButton(1, width / 2 - 100, height / 4 + i, I18n.format("menu.singleplayer")));
		buttonList.add(new FadingButton(2, width / 2 - 100, height / 4 + 24 + i, I18n.format("menu.multiplayer")));
		buttonList.add(new FadingButton(69, width / 2 - 100, height / 4 + 48 + i, "Alt Manager"));
		buttonList.add(new FadingButton(0, width / 2 - 100, height / 4 + 72 + 12 + i, 98, 20, I18n.format("menu.options")));
		buttonList.add(new FadingButton(4, width / 2 + 2, height / 4 + 72 + 12 + i, 98, 20, I18n.format("menu.quit")));

		if (Atmosphere.instance.panic) {
			mc.displayGuiScreen(new PanicScreen());
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		GuiHelper g = GuiFactory.createGuiHelper();
		drawDefaultBackground();
		Gui.drawRect(0, 0, g.getScaledWidth(), g.getScaledHeight(), 0xFF0A0A0A);

		int color = new Color(100, 100, 255).getRGB();

		int alpha = fadeAlpha;
		if (alpha < 2)
			alpha = 2;
		int titleColor = color + (alpha << 24);

		Fonts.titleFont.drawString(Atmosphere.instance.name, g.getScaledWidth() / 2 - (Fonts.titleFont.getStringWidth(Atmosphere.instance.name) / 2.0F) - 0,
				height / 4 - 40, titleColor);
		fadeAlpha += 5;
		if (fadeAlpha > 255) {
			fadeAlpha = 255;
		}

		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		if (button.id == 69) {
			mc.displayGuiScreen(new LoginScreen(this));
		}
		if (button.id == 0) {
			this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
		}

		if (button.id == 5) {
			this.mc.displayGuiScreen(new LanguageScreen(this, this.mc.gameSettings, this.mc.getLanguageManager()));
		}

		if (button.id == 1) {
			this.mc.displayGuiScreen(new SelectWorldScreen(this));
		}

		if (button.id == 2) {
			this.mc.displayGuiScreen(new MultiplayerScreen(this));
		}

		if (button.id == 4) {
			this.mc.shutdown();
		}

		if (button.id == 11) {
			this.mc.launchIntegratedServer("Demo_World", "Demo_World", DemoWorldServer.demoWorldSettings);
		}

		if (button.id == 12) {
			WorldInfo worldInfo = this.mc.getSaveLoader().getWorldInfo("Demo_World");
			if (worldInfo != null) {
				ConfirmScreen confirmScreen = SelectWorldScreen.createDeleteDialog(this, worldInfo.getWorldName(), 12);
				this.mc.displayGuiScreen(confirmScreen);
			}
		}

		super.actionPerformed(button);
	}
}
