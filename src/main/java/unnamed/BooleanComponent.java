package unnamed;

/**
 * A check box: a left click on the row toggles the setting.
 */
public class BooleanComponent extends SettingComponent {

	public BooleanComponent(int x, int y, Setting setting, ModuleButton moduleButton) {
		super(x, y, setting, moduleButton);
	}

	@Override
	public void render(int mX, int mY, float pt) {
		this.width = Fonts.defaultFont.getStringWidth(this.name) + 16;
		RenderUtil.getInstance().drawBorderedRectFlipped(this.x, this.y + 2, this.x + 10, this.y + 12, 0xFF0C0C0C, this.setting.bool() ? ColorUtil.getColor().getRGB() : 0xFF0A0A0A);
		Fonts.defaultFont.drawString(this.name, this.x + 14, this.y + 3, 0xFFFFFF);
		super.render(mX, mY, pt);
	}

	@Override
	public void mouseClicked(int mX, int mY, int b) {
		if (b == 0 && this.isHovering(mX, mY)) {
			this.setting.setChecked(!this.setting.bool());
		}
		super.mouseClicked(mX, mY, b);
	}
}
