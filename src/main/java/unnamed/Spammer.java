package unnamed;

public class Spammer extends Module
{
    public Spammer()
    {
        super("Spammer", Category.Misc);
    }
}
