package unnamed;

import java.util.Comparator;

class ModuleNameComparator implements Comparator
{
    final HudModule measurer;
    private final boolean reverse;

    ModuleNameComparator(HudModule measurer, boolean reverse)
    {
        this.measurer = measurer;
        this.reverse = reverse;
    }

    public int compareModules(Module c1, Module c2)
    {
        if (measurer.getTextWidth(c1.getDisplayName(), !reverse) > measurer.getTextWidth(c2.getDisplayName(), !reverse))
            return -1;
        if (measurer.getTextWidth(c1.getDisplayName(), !reverse) < measurer.getTextWidth(c2.getDisplayName(), !reverse))
            return 1;
        return 0; // Items are equal
    }

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareModules((Module) arg0, (Module) arg1);
	}
}
