package unnamed;

public class Freecam extends Module
{
    public Freecam()
    {
        super("Freecam", Category.Player);
    }
}
