package unnamed;

public class NoSlowdownModule extends Module
{
    public NoSlowdownModule()
    {
        super("NoSlowdown", Category.Movement);
    }

    // Cancelling the event keeps full speed while an item is in use
    @Subscribe
    public void onItemUse(EventInit event)
    {
        event.setCancelled(true);
    }
}
