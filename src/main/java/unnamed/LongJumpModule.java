package unnamed;

public class LongJumpModule extends Module
{
    public LongJumpModule()
    {
        super("LongJump", Category.Movement);
    }
}
