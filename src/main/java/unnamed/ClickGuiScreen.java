package unnamed;

import java.util.ArrayList;

/**
 * A CategoryFrame for each visible category, side by side across the top. The selected frame's
 * modules are listed under it, and the settings of its expanded module beside them.
 */
public class ClickGuiScreen extends GuiScreen {
	public static CategoryFrame selectedPanel;

	private final ArrayList<CategoryFrame> frames = new ArrayList<CategoryFrame>();

	@Override
	public void initGui() {
		if (this.frames.isEmpty()) {
			ArrayList<Category> categories = new ArrayList<Category>();
			for (Category category : Category.values()) {
				if (category.isVisible()) {
					categories.add(category);
				}
			}
			int frameWidth = this.width / categories.size();
			for (int i = 0; i < categories.size(); i++) {
				this.frames.add(new CategoryFrame(i * frameWidth, this.height / 5 - 28, frameWidth, 20, categories.get(i), this));
			}
			selectedPanel = this.frames.get(0);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		for (CategoryFrame frame : this.frames) {
			frame.render(mouseX, mouseY, partialTicks);
		}
		for (ModuleButton button : (ArrayList<ModuleButton>) selectedPanel.modules) {
			button.render(mouseX, mouseY, partialTicks);
		}
		if (selectedPanel.expandedModule != null) {
			for (SettingComponent component : (ArrayList<SettingComponent>) selectedPanel.expandedModule.settings) {
				component.render(mouseX, mouseY, partialTicks);
			}
		}
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		for (CategoryFrame frame : this.frames) {
			frame.mouseClicked(mouseX, mouseY, mouseButton);
		}
		for (ModuleButton button : (ArrayList<ModuleButton>) selectedPanel.modules) {
			button.mouseClicked(mouseX, mouseY, mouseButton);
		}
		if (selectedPanel.expandedModule != null) {
			for (SettingComponent component : (ArrayList<SettingComponent>) selectedPanel.expandedModule.settings) {
				component.mouseClicked(mouseX, mouseY, mouseButton);
			}
		}
	}

	@Override
	protected void mouseReleased(int mouseX, int mouseY, int state) {
		if (selectedPanel.expandedModule != null) {
			for (SettingComponent component : (ArrayList<SettingComponent>) selectedPanel.expandedModule.settings) {
				component.mouseReleased(mouseX, mouseY, state);
			}
		}
	}

	@Override
	public boolean pausesGame() {
		return false;
	}
}
