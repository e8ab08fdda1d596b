package unnamed;

public class Speed extends Module
{
    public Speed()
    {
        super("Speed", Category.Movement);
    }
}
