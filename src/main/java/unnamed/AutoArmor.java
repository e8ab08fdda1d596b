package unnamed;

public class AutoArmor extends Module
{
    public AutoArmor()
    {
        super("AutoArmor", Category.Player);
    }
}
