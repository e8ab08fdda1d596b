package unnamed;

public class TestModule extends Module
{
    public TestModule()
    {
        super("Test", Category.Misc);
    }
}
