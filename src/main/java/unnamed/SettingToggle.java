package unnamed;

/**
 * Adds no behaviour of its own. ModuleButton2 uses it for space-type settings.
 */
public class SettingToggle extends SettingComponent {

    public SettingToggle(int x, int y, Setting setting, ModuleButton2 moduleButton) {
        super(x, y, setting, moduleButton);
    }
}
