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

    public int compareModules(Module first, Module second)
    {
        if (measurer.getTextWidth(first.getDisplayName(), !minecraftFont) > measurer.getTextWidth(second.getDisplayName(), !minecraftFont))
            return -1;
        if (measurer.getTextWidth(first.getDisplayName(), !minecraftFont) < measurer.getTextWidth(second.getDisplayName(), !minecraftFont))
            return 1;
        return 0; // Items are equal
    }

	@Override
	public int compare(Object first, Object second) {
		return compareModules((Module) first, (Module) second);
	}
}
