package unnamed;

public class KillAuraModule extends Module
{
    public KillAuraModule()
    {
        super("KillAura", Category.Combat);
    }
}
