package unnamed;

public class AntiAimModule extends Module
{
    public AntiAimModule()
    {
        super("AntiAim", Category.Combat);
    }
}
