package unnamed;

public class NoVelocity extends Module
{
    public NoVelocity()
    {
        super("NoVelocity", Category.Combat);
    }
}
