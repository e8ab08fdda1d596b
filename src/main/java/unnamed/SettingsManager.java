package unnamed;

import java.util.ArrayList;

/**
 * Holds every module setting under its full name, "<module> <setting>".
 */
public class SettingsManager {
	private final ArrayList<Setting> settings = new ArrayList<Setting>();

	public void add(Setting setting) {
		this.settings.add(setting);
	}

	public Setting get(String fullName) {
		for (Setting setting : this.settings) {
			if (setting.getFullName().equals(fullName)) {
				return setting;
			}
		}
		return null;
	}

	public ArrayList<Setting> getSettingsOf(Module module) {
		ArrayList<Setting> list = new ArrayList<Setting>();
		for (Setting setting : this.settings) {
			if (setting.getModule() == module) {
				list.add(setting);
			}
		}
		return list.isEmpty() ? null : list;
	}
}
