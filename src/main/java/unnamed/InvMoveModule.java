package unnamed;

public class InvMoveModule extends Module
{
    public InvMoveModule()
    {
        super("InvMove", Category.Movement);
    }
}
