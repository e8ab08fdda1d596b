package unnamed;

public class NoFallModule extends Module
{
    public NoFallModule()
    {
        super("NoFall", Category.Player);
    }
}
