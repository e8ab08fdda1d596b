package unnamed;

public class Fullbright extends Module
{
    public Fullbright()
    {
        super("Fullbright", Category.Render);
    }
}
