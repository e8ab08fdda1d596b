package unnamed;

public class HypixelPreset extends ConfigurableModule
{
    public HypixelPreset()
    {
        super("Hypixel");
    }

    @Override
    public void setupCommands()
    {
    }

    @Override
    public void setupSettings()
    {
        setBoolSetting("AntiBot", "Hypixel", true);
        set("Criticals", "Mode", "Hypixel");
    }
}
