package unnamed;

public class UnicraftConfig extends ConfigurableModule
{
    public UnicraftConfig()
    {
        super("Unicraft");
    }

    @Override
    public void setupCommands()
    {
    }

    @Override
    public void setupSettings()
    {
        setNumberSetting("ChestStealer", "Delay", 80);
        setBoolSetting("ChestStealer", "Close", false);
    }
}
