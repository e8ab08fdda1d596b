package unnamed;

public class ModuleGui {
}
