/*
 * One module entry in a category panel: the module name, coloured when toggled, followed by an
 * expand box showing + or <. The constructor creates one component for each setting the module
 * has, chosen by type, all at the same starting spot. SettingComponent later spreads these
 * components into columns. Both render and mouseClicked first call layoutModules, which
 * repositions every button in the parent frame, so positions follow the current screen size. The
 * expanded entry is stored in the frame's single expandedModule field, so at most one module per
 * frame shows its settings.
 */
package unnamed;

import java.util.ArrayList;

public class ModuleButton {

    public int x;
    public int y;
    public int width;
    public int height;
    public String name;
    public Module module;
    public CategoryFrame frame;
    public ArrayList settings;

    public ModuleButton(int x, int y, Module module, CategoryFrame frame) {
        this.x = x;
        this.y = y;
        this.module = module;
        this.name = module.getName();
        this.frame = frame;
        this.settings = new ArrayList();
        // Width is the text width plus 4; height is fixed at 14.
        this.width = Fonts.defaultFont.getStringWidth(this.name) + 4;
        this.height = 14;

        GuiHelper helper = new GuiHelper(Fonts.minecraft);

        // With no settings list, settings stays empty, which hides the expand box and disables it.
        if (Atmosphere.instance.manager.settingManager.getSettingsOf(this.module) == null) {
            return;
        }

        for (Setting setting : (ArrayList<Setting>) Atmosphere.instance.manager.settingManager.getSettingsOf(this.module)) {
            // The type checks are independent, so a setting that matches several types gets one
            // component for each match.
            if (setting.isCheck()) {
                this.settings.add(new BooleanComponent(helper.getScaledWidth() / 2 + 10, helper.getScaledHeight() / 5 + 3, setting, this));
            }
            if (setting.isSlider()) {
                this.settings.add(new SettingSlider(helper.getScaledWidth() / 2 + 10, helper.getScaledHeight() / 5 + 3, setting, this));
            }
            if (setting.isCombo()) {
                this.settings.add(new WideComponent(helper.getScaledWidth() / 2 + 10, helper.getScaledHeight() / 5 + 3, setting, this));
            }
            if (setting.isSpace()) {
                this.settings.add(new SettingToggle(helper.getScaledWidth() / 2 + 10, helper.getScaledHeight() / 5 + 3, setting, this));
            }
        }
    }

    public void render(int mX, int mY, float pt) {
        GuiHelper helper = new GuiHelper(Fonts.minecraft);

        layoutModules();

        int longestName = 0;

        for (ModuleButton button : (ArrayList<ModuleButton>) this.frame.modules) {
            if (Fonts.defaultFont.getStringWidth(button.module.getName()) > longestName) {
                longestName = Fonts.defaultFont.getStringWidth(button.module.getName());
            }
        }

        longestName += 10;

        Fonts.defaultFont.drawString(this.name, this.x + (this.width / 2 - Fonts.defaultFont.getStringWidth(this.name) / 2), this.y + 1 + 2, this.module.isToggled() ? ColorUtil.getColor().getRGB() : 0xFFFFFF);
        // Box 11 px wide to the right of the name, accent-coloured on hover and dark otherwise;
        // with no settings, both colours are 0.
        RenderUtil.getInstance().drawBorderedRectFlipped(this.x + this.width + 5, this.y - 1 + 2, this.x + this.width + 16, this.y + 10 + 2, this.settings.isEmpty() ? 0 : (this.isInBounds(this.x + this.width + 5, this.y - 1, this.x + this.width + 16, this.y + 10, mX, mY) ? ColorUtil.getColor().getRGB() : 0xFF0C0C0C), this.settings.isEmpty() ? 0 : 0xFF0A0A0A);
        Fonts.defaultFont.drawString(this.settings.isEmpty() ? "" : (this.frame.expandedModule == this ? "<" : "+"), this.x + this.width + 8, this.y + 1 + 2, 0xFFFFFF);

    }

    public void mouseClicked(int mX, int mY, int b) {
        layoutModules();

        // A left click on the name toggles the module, whether or not it has settings.
        if (b == 0 && this.isHovering(mX, mY)) {
            this.module.toggle();
        }

        if (this.settings.isEmpty()) {
            return;
        }

        // Clicking the box opens this module's settings or closes them; opening replaces whatever
        // module the frame had expanded before.
        if (b == 0 && this.isInBounds(this.x + this.width + 5, this.y - 1, this.x + this.width + 16, this.y + 10, mX, mY)) {
            if (frame.expandedModule != this) {
                this.frame.expandedModule = this;
            } else {
                this.frame.expandedModule = null;
            }
        }
    }

    public boolean isHovering(int x, int y) {
        if (x >= this.x && y >= this.y && x <= this.x + this.width && y <= this.y + this.height) {
            return true;
        }
        return false;
    }

    public boolean isInBounds(int left, int top, int right, int bottom, int pointX, int pointY) {
        // Edges inclusive.
        if (pointX >= left && pointY >= top && pointX <= right && pointY <= bottom) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same column wrapping as the CategoryFrame constructor, but with a 30 px bottom
     * margin and columns spaced widest name + 50. Example: widest name 60 gives a stride of 110,
     * so column 1 starts at x 122.
     */
    private void layoutModules() {
        GuiHelper helper = new GuiHelper(Fonts.minecraft);
        int longestName = 0;

        for (ModuleButton button : (ArrayList<ModuleButton>) this.frame.modules) {
            if (Fonts.defaultFont.getStringWidth(button.module.getName()) > longestName) {
                longestName = Fonts.defaultFont.getStringWidth(button.module.getName());
            }
        }

        longestName += 50;

        int row = 0;
        int column = 0;
        int longestNameOffset = 0;

        for (ModuleButton button0 : (ArrayList<ModuleButton>) this.frame.modules) {
            // With a scaled height of 240 the limit is 210; row 10 would end at 211, so each
            // column holds 10 rows here versus 11 in the constructor.
            if (helper.getScaledHeight() / 5 + 15 * row + 3 + 10 > helper.getScaledHeight() - 30) {
                column++;
                row = 0;
            }

            button0.x = 12 + (longestName * column);
            button0.y = helper.getScaledHeight() / 5 + 15 * row + 3;
            row++;
        }
    }
}
