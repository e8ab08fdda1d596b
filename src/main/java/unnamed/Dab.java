package unnamed;

public class Dab extends Module
{
    public Dab()
    {
        super("Dab", Category.Misc);
    }
}
