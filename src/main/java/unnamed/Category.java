package unnamed;

public enum Category {
    Combat, Movement, Player, Render, World, Misc, Exploits, Config, Gui;

    public boolean isVisible() {
        return !this.name().equalsIgnoreCase("Gui");
    }
}
