package unnamed;

public class Cape extends Module
{
    public Cape()
    {
        super("Cape", Category.Render);
    }
}
