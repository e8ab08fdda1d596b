package unnamed;

public class ClickGuiModule extends Module
{
    public ClickGuiModule()
    {
        super("ClickGui", Category.Gui);
    }

    @Override
    protected void onEnable()
    {
        this.mc.displayGuiScreen(Atmosphere.instance.manager.clickGui);
        this.toggle();
        super.onEnable();
    }
}
