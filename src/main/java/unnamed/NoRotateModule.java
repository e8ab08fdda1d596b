package unnamed;

public class NoRotateModule extends Module
{
    public NoRotateModule()
    {
        super("NoRotate", Category.Player);
    }
}
