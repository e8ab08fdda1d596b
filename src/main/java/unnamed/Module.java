package unnamed;

import java.awt.Color;

public class Module {
    protected Minecraft mc;
    protected GameSettings gameSettings;
    private String name;
    private String displayName;
    private int key;
    private int stage;
    private Category category;
    private boolean enabled;
    private boolean visible;
    public int color;

    public Module(final String name, final String displayName, final int key, final Category category, final boolean enabled, final boolean visible) {
        this.mc = Minecraft.getMinecraft();
        this.gameSettings = Minecraft.getMinecraft().gameSettings;
        this.name = name;
        this.displayName = displayName;
        this.key = key;
        this.category = category;
        this.enabled = enabled;
        this.visible = visible;
        this.stage = 0;
        if (enabled) {
            this.enableModule();
        }
    }

    public Module(final String name, final String displayName, final int key, final Category category, final boolean enabled) {
        this(name, displayName, key, category, enabled, true);
    }

    public Module(final String name, final String displayName, final int key, final Category category) {
        this(name, displayName, key, category, false, true);
    }

    public Module(final String name, final int key, final Category category, final boolean enabled, final boolean visible) {
        this(name, name, key, category, enabled, visible);
    }

    public Module(final String name, final int key, final Category category, final boolean enabled) {
        this(name, name, key, category, enabled, true);
    }

    public Module(final String name, final int key, final Category category) {
        this(name, name, key, category, false, true);
    }

    public Module(final String name, final Category category, final boolean enabled) {
        this(name, name, 0, category, enabled, true);
    }

    public Module(final String name, final Category category) {
        this(name, name, 0, category, false, true);
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public int getKey() {
        return this.key;
    }

    public void setKey(final int key) {
        this.key = key;
    }

    public int getStage() {
        return this.stage;
    }

    public void setStage(final int stage) {
        this.stage = stage;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public String getName() {
        return this.name;
    }

    public Category getCategory() {
        return this.category;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isToggled() {
        return this.enabled;
    }

    public boolean getState() {
        return this.enabled;
    }

    public void toggle() {
        this.enabled = !this.enabled;
        if (this.enabled) {
            this.enableModule();
        } else {
            this.disableModule();
        }
        this.notifyStateChanged();
    }

    public void setState(final boolean newState) {
        final boolean changed = newState != this.enabled;
        this.enabled = newState;
        if (changed) {
            this.notifyStateChanged();
            if (newState) {
                this.enableModule();
            } else {
                this.disableModule();
            }
        }
    }

    public void addSetting(final Setting setting) {
        Atmosphere.instance.manager.settingsManager.add(setting);
    }

    // Settings are stored under "<module name> <setting name>"
    public Setting getSetting(final String name) {
        return Atmosphere.instance.manager.settingsManager.get(this.name + " " + name);
    }

    public String getMode() {
        return Atmosphere.instance.manager.settingsManager.get(this.name + " Mode").getStringValue();
    }

    private void enableModule() {
        if (this.stage == -1) {
            this.stage = 0;
        }
        EventBus.register(this);
        this.onEnable();
        this.color = new Color((int) (Math.random() * 1.6777216E7)).getRGB();
    }

    private void disableModule() {
        EventBus.unregister(this);
        this.onDisable();
    }

    private void notifyStateChanged() {
        this.onStateChanged();
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }

    protected void onStateChanged() {
    }
}
