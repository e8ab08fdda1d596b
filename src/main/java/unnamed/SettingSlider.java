/*
 * Horizontal slider for a numeric setting. The bar is filled in proportion to the value's position
 * between min and max and labelled with the name and the value to two decimals. A left press
 * inside the bar starts dragging, and any release stops it. While dragging, each render converts
 * the mouse x into a value, clamps it to the range and stores it.
 */
package unnamed;

public class SettingSlider extends SettingComponent {

    public boolean dragging;

    public SettingSlider(int x, int y, Setting setting, ModuleButton moduleButton) {
        super(x, y, setting, moduleButton);
    }

    @Override
    public void render(int mX, int mY, float pt) {
        this.width = 100;

        // Fraction capped at 1; min 0, max 10, value 2.5 gives 0.25, so 25 of the 100 px are
        // filled.
        double sliderWidth = Math.min((this.setting.getSliderValue() - this.setting.getMin()) / (this.setting.getMax() - this.setting.getMin()), 1);
        // Rounds to two decimals, e.g. 3.14159 becomes 3.14.
        double value = Math.round(this.setting.getSliderValue() * 100) / 100.0D;
        String s = this.setting.getName() + " " + value;
        Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0xAA000000);
        Gui.drawRect(this.x, this.y, this.x + this.width * sliderWidth, this.y + this.height, ColorUtil.getColor().getRGB());

        if (this.dragging) {
            Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0x50FFFFFF);
        }

        Fonts.defaultFont.drawString(s, this.x + this.width / 2 - Fonts.defaultFont.getStringWidth(s) / 2, this.y + this.height / 2 - Fonts.defaultFont.fontHeight / 2, -1);

        if (this.dragging) {
            // Example: mouse 50 px into the 100 px bar with range 0–10 gives 5.0; positions beyond
            // the bar's ends are clamped below.
            double v = this.setting.getMin() + ((double) (mX - this.x) / this.width * (this.setting.getMax() - this.setting.getMin()));
            if (v > this.setting.getMax()) {
                v = this.setting.getMax();
            } else if (v < this.setting.getMin()) {
                v = this.setting.getMin();
            }
            this.setting.setSliderValue(v);
        }
        // Layout runs after drawing, so a position change shows up on the next frame.
        super.render(mX, mY, pt);
    }

    @Override
    public void mouseClicked(int mX, int mY, int b) {
        // The press area covers y+2 to y+13, inside the 14 px bar.
        if (b == 0 && this.isInBounds(this.x, this.y + 2, this.x + this.width, this.y + 13, mX, mY)) {
            this.dragging = true;
        }

        super.mouseClicked(mX, mY, b);
    }

    @Override
    public void mouseReleased(int x, int y, int m) {
        this.dragging = false;

        super.mouseReleased(x, y, m);
    }
}
