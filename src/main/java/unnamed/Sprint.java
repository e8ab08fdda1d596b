package unnamed;

public class Sprint extends Module
{
    public Sprint()
    {
        super("Sprint", Category.Movement);
    }
}
