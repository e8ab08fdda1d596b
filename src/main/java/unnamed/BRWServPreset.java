package unnamed;

public class BRWServPreset extends ConfigurableModule
{
    public BRWServPreset()
    {
        super("BRWServ");
    }

    @Override
    public void setupCommands()
    {
    }

    @Override
    public void setupSettings()
    {
        set("Criticals", "Mode", "Packet");
        setBoolSetting("ChestStealer", "Close", true);
    }
}
