package unnamed;

public class RinaorcPresets extends ConfigurableModule
{
    public RinaorcPresets()
    {
        super("Rinaorc");
    }

    @Override
    public void setupCommands()
    {
    }

    @Override
    public void setupSettings()
    {
        setBoolSetting("Scaffold", "Tower", true);
        set("Scaffold", "TowerMode", "Timer");
        setBoolSetting("AntiBot", "Invisible", true);
    }
}
