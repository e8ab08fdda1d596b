package unnamed;

public class ESP extends Module
{
    public ESP()
    {
        super("ESP", Category.Render);
    }
}
