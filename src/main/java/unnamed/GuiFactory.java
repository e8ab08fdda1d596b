package unnamed;

public class GuiFactory
{
	public static GuiHelper createGuiHelper() {
        return new GuiHelper(Fonts.minecraft);
    }
}
