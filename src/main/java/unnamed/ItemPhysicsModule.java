package unnamed;

public class ItemPhysicsModule extends Module
{
    public ItemPhysicsModule()
    {
        super("ItemPhysics", Category.Render);
    }
}
