package unnamed;

public abstract class ConfigurableModule extends Module {
    public ConfigurableModule(final String name) {
        super(name, Category.Config);
    }

    @Override
    protected void onEnable() {
        // Turns off every other non-render module, applies the preset, then switches itself off again
        for (final Module module : Atmosphere.instance.manager.moduleManager.modules) {
            if (module != this) {
                if (!module.getCategory().equals(Category.Render)) {
                    module.setState(false);
                }
            }
        }
        setupCommands();
        setupSettings();
        this.toggle();
        super.onEnable();
    }

    public abstract void setupSettings();

    public abstract void setupCommands();

    public void add(final String name) {
        Atmosphere.instance.manager.moduleManager.getModuleByName(name).toggle();
        ChatUtil.sendChatMessage("Enabled " + ChatColor.BLUE + name);
    }

    public void setBoolSetting(final String mod, final String name, final boolean value) {
        Atmosphere.instance.manager.moduleManager.getModuleByName(mod).getSetting(name).setChecked(value);
        ChatUtil.sendChatMessage("Setting " + ChatColor.BLUE + name + ChatColor.GRAY + " set to " + ChatColor.BLUE + value);
    }

    public void setNumberSetting(final String mod, final String name, final double value) {
        Atmosphere.instance.manager.moduleManager.getModuleByName(mod).getSetting(name).setSliderValue(value);
        ChatUtil.sendChatMessage("Setting " + ChatColor.BLUE + name + ChatColor.GRAY + " set to " + ChatColor.BLUE + value);
    }

    public void set(final String mod, final String name, final String mode) {
        Atmosphere.instance.manager.moduleManager.getModuleByName(mod).getSetting(name).setStringValue(mode);
        ChatUtil.sendChatMessage("Setting " + ChatColor.BLUE + name + ChatColor.GRAY + " set to " + ChatColor.BLUE + mode);
    }
}
