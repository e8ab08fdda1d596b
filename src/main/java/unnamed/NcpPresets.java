package unnamed;

public class NcpPresets extends ConfigurableModule
{
    public NcpPresets()
    {
        super("NCP");
    }

    @Override
    public void setupCommands()
    {
    }

    @Override
    public void setupSettings()
    {
        setBoolSetting("Scaffold", "Tower", true);
        set("Scaffold", "TowerMode", "NCP");
        setBoolSetting("Scaffold", "Silent", true);
    }
}
