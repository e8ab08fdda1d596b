package unnamed;

public class Animations extends Module
{
    public Animations()
    {
        super("Animations", Category.Render);
        this.addSetting(new Setting("BlockHit", this, "1.7", ListUtil.toArrayList("1.7", "1.8", "Hooded", "Hooded2", "SLAP", "Slide", "Bump", "Test")));
        this.addSetting(new Setting("Swing", this, "Vanilla", ListUtil.toArrayList("Vanilla", "Basic")));
        this.addSetting(new Setting("High", this, false));
    }
}
