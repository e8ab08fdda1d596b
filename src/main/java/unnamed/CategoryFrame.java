/*
 * Header panel for one module category in the click GUI. The constructor builds one ModuleButton
 * per module in the category, stacked 15 px apart from a fifth of the screen height. It starts a
 * new column when a row would come within 28 px of the bottom, with each column as wide as the
 * widest name plus 10. Each render recomputes the panel's y position and draws the centred title.
 * While ClickGuiScreen.selectedPanel points here, a growing underline is drawn under the title; a
 * left click inside the panel sets that static field.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

public class CategoryFrame {

    public int x;
    public int y;
    public int width;
    public int height;
    public String name;
    public Category category;
    public ArrayList modules;
    public ModuleButton expandedModule;
    public ClickGuiScreen gui;

    int underlineWidth = 0;

    public CategoryFrame(int x, int y, int width, int height, Category category, ClickGuiScreen gui) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.category = category;
        // Capitalises only the first letter; COMBAT becomes Combat.
        this.name = Character.toUpperCase(category.name().toLowerCase().charAt(0)) + (category.name().toLowerCase().substring(1));
        this.modules = new ArrayList();
        this.gui = gui;

        GuiHelper helper = new GuiHelper(Fonts.minecraft);
        int longestName = 0;

        for (Module module : (ArrayList<Module>) Atmosphere.instance.manager.moduleManager.getModulesInCategory(category)) {
            if (Fonts.defaultFont.getStringWidth(module.getName()) > longestName) {
                longestName = Fonts.defaultFont.getStringWidth(module.getName());
            }
        }

        longestName += 10;

        int row = 0;
        int column = 0;
        for (Module module : (ArrayList<Module>) Atmosphere.instance.manager.moduleManager.getModulesInCategory(category)) {
            // With a scaled height of 240, rows start at 51; row 11 would end at 226, past 212, so
            // each column holds 11 rows.
            if (helper.getScaledHeight() / 5 + 15 * row + 3 + 10 > helper.getScaledHeight() - 28) {
                column++;
                row = 0;
            }
            this.modules.add(new ModuleButton(12 + (longestName * column), helper.getScaledHeight() / 5 + 15 * row + 3, module, this));
            row++;
        }
    }

    public void render(int mX, int mY, float pt) {
        Color color = ColorUtil.getColor();
        // The panel sits 28 px above the first button row and follows resizes.
        this.y = new GuiHelper(Fonts.minecraft).getScaledHeight() / 5 - 28;
        Fonts.defaultFont.drawString(this.name, this.x + (this.width / 2 - Fonts.defaultFont.getStringWidth(this.name) / 2), this.y + (this.height / 2 - Fonts.defaultFont.fontHeight / 2) - 1, 0xFFFFFF);

        if (ClickGuiScreen.selectedPanel == this) {
            // Grows by up to 2 px per frame and stops exactly at name width + 3; resetting to 0 on
            // deselect replays the animation.
            if (underlineWidth != Fonts.defaultFont.getStringWidth(this.name) + 3) {
                underlineWidth++;
            }
            if (underlineWidth != Fonts.defaultFont.getStringWidth(this.name) + 3) {
                underlineWidth++;
            }
            Gui.drawRect(this.x + (this.width / 2 - Fonts.defaultFont.getStringWidth(this.name) / 2) - 2, this.y + this.height / 2 + Fonts.defaultFont.fontHeight / 2 + 1, this.x + (this.width / 2 - Fonts.defaultFont.getStringWidth(this.name) / 2) - 2 + underlineWidth, this.y + this.height / 2 + Fonts.defaultFont.fontHeight / 2, color.getRGB());
        } else {
            underlineWidth = 0;
        }
    }

    public void mouseClicked(int m, int m1, int m2) {
        if (m2 == 0 && this.isInside(m, m1)) {
            ClickGuiScreen.selectedPanel = this;
        }
    }

    public boolean isInside(int x, int y) {
        // Edges are inclusive.
        if (x >= this.x && y >= this.y && x <= this.x + this.width && y <= this.y + this.height) {
            return true;
        }
        return false;
    }
}
