package unnamed;

public class NameProtectModule extends Module
{

    public NameProtectModule()
    {
        super("NameProtect", Category.Render);
    }
}
