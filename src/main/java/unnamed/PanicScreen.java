package unnamed;

/**
 * The game's own main menu buttons, with nothing of the client, shown while in panic.
 */
public class PanicScreen extends GuiScreen {

	@Override
	public void initGui() {
		this.buttonList.clear();
		int y = this.height / 4 + 48;
		this.buttonList.add(new GuiButton(1, this.width / 2 - 100, y, I18n.format("menu.singleplayer")));
		this.buttonList.add(new GuiButton(2, this.width / 2 - 100, y + 24, I18n.format("menu.multiplayer")));
		this.buttonList.add(new GuiButton(0, this.width / 2 - 100, y + 72 + 12, 98, 20, I18n.format("menu.options")));
		this.buttonList.add(new GuiButton(4, this.width / 2 + 2, y + 72 + 12, 98, 20, I18n.format("menu.quit")));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void actionPerformed(GuiButton button) {
		if (button.id == 0) {
			this.mc.displayGuiScreen(new OptionsScreen(this, this.mc.gameSettings));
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
	}
}
