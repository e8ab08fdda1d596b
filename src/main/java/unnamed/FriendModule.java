package unnamed;

public class FriendModule extends Module
{
    public FriendModule()
    {
        super("Friends", Category.Misc);
    }
}
