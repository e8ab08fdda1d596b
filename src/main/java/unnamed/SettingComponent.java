/*
 * Base for the setting widgets belonging to a ModuleButton. It sizes itself from the setting name
 * and stores its owning button. On every render and click it re-lays out all sibling components in
 * moduleButton.settings into columns, which start 10 px right of the screen centre. Subclasses
 * draw or react first and then call super. mouseReleased is an empty hook for subclasses that
 * track drags.
 */
package unnamed;

import java.util.ArrayList;

public class SettingComponent {

    public int x;
    public int y;
    public int width;
    public int height;
    public String name;
    public Setting setting;
    public ModuleButton moduleButton;

    public SettingComponent(int x, int y, Setting setting, ModuleButton moduleButton) {
        this.x = x;
        this.y = y;
        this.name = setting.getName();
        this.setting = setting;
        this.moduleButton = moduleButton;
        // Width is the text width plus 4; subclasses such as SettingSlider replace it.
        this.width = Fonts.defaultFont.getStringWidth(this.name) + 4;
        this.height = 14;
    }

    public void render(int mX, int mY, float pt) {
        layoutSettings();
    }

    public void mouseClicked(int mX, int mY, int b) {
        layoutSettings();
    }

    public void mouseReleased(int mX, int mY, int b) {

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
     * Example: at a scaled height of 240 each column holds 10 rows, and columns are spaced widest
     * name + 50 apart from screenWidth/2 + 10.
     */
    private void layoutSettings() {
        GuiHelper helper = new GuiHelper(Fonts.minecraft);
        int longestName = 0;

        for (SettingComponent settingComponent : (ArrayList<SettingComponent>) this.moduleButton.settings) {
            if (Fonts.defaultFont.getStringWidth(settingComponent.setting.getName()) > longestName) {
                longestName = Fonts.defaultFont.getStringWidth(settingComponent.setting.getName());
            }
        }

        longestName += 50;

        int row = 0;
        int column = 0;
        int longestNameOffset = 0;

        for (SettingComponent component : (ArrayList<SettingComponent>) this.moduleButton.settings) {
            if (helper.getScaledHeight() / 5 + 15 * row + 3 + 10 > helper.getScaledHeight() - 30) {
                column++;
                row = 0;
            }

            component.x = (helper.getScaledWidth() / 2) + 10 + (longestName * column);
            component.y = helper.getScaledHeight() / 5 + 15 * row + 3;
            row++;
        }
    }
}
