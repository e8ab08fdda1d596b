package unnamed;

import java.util.Comparator;

class ModuleNameComparator implements Comparator
{
    final HudModule measurer;
    private final boolean minecraftFont;

    ModuleNameComparator(HudModule measurer, boolean minecraftFont)
    {
        this.measurer = measurer;
        this.minecraftFont = minecraftFont;
    }

    public int compareModules(Module c1, Module c2)
    {
        if (measurer.getTextWidth(c1.getDisplayName(), !minecraftFont) > measurer.getTextWidth(c2.getDisplayName(), !minecraftFont))
            return -1;
        if (measurer.getTextWidth(c1.getDisplayName(), !minecraftFont) < measurer.getTextWidth(c2.getDisplayName(), !minecraftFont))
            return 1;
        return 0; // Items are equal
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareModules((Module) arg0, (Module) arg1);
	}
}
