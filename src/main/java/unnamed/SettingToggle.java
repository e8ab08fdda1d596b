package unnamed;

/**
 * Adds no behaviour of its own. ModuleButton uses it for space-type settings.
 */
public class SettingToggle extends SettingComponent {

    public SettingToggle(int x, int y, Setting setting, ModuleButton moduleButton) {
        super(x, y, setting, moduleButton);
    }
}
