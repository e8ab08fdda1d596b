package unnamed;

/**
 * A combo box: a left click moves the setting to its next option.
 */
public class WideComponent extends SettingComponent {

	public WideComponent(int x, int y, Setting setting, ModuleButton moduleButton) {
		super(x, y, setting, moduleButton);
	}

	@Override
	public void render(int mX, int mY, float pt) {
		String s = this.setting.getName() + ": " + this.setting.getStringValue();
		this.width = Math.max(100, Fonts.defaultFont.getStringWidth(s) + 4);
		Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xAA000000);
		Fonts.defaultFont.drawString(s, this.x + 2, this.y + this.height / 2 - Fonts.defaultFont.fontHeight / 2, -1);
		super.render(mX, mY, pt);
	}

	@Override
	public void mouseClicked(int mX, int mY, int b) {
		if (b == 0 && this.isHovering(mX, mY)) {
			this.setting.setStringValue(this.setting.cycleValue());
		}
		super.mouseClicked(mX, mY, b);
	}
}
