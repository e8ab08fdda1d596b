package unnamed;

public class WallhackModule extends Module
{
    public WallhackModule()
    {
        super("Wallhack", Category.Render);
    }
}
