package unnamed;

/**
 * A menu button whose background fades in while the mouse is over it and out again after.
 */
public class FadingButton extends GuiButton {
	private int fade;

	public FadingButton(int id, int x, int y, String text) {
		super(id, x, y, text);
	}

	public FadingButton(int id, int x, int y, int width, int height, String text) {
		super(id, x, y, width, height, text);
	}

	@Override
	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		if (!this.visible) {
			return;
		}
		boolean hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
		this.fade = Math.max(0, Math.min(120, this.fade + (hovered ? 20 : -20)));
		Gui.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, (this.fade << 24) | 0x646464);
		mc.fontRendererObj.drawStringWithShadow(this.displayString, this.xPosition + this.width / 2 - mc.fontRendererObj.getStringWidth(this.displayString) / 2, this.yPosition + (this.height - 8) / 2, this.enabled ? 0xFFFFFF : 0xA0A0A0);
	}
}
