package unnamed;

public class FlyModule extends Module
{
    public FlyModule()
    {
        super("Fly", Category.Movement);
    }
}
