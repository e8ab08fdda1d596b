package unnamed;

import java.util.ArrayList;

public class ModuleManager {
    public ArrayList<Module> modules;

    public ModuleManager() {
        this.modules = new ArrayList<Module>();
        EventBus.register(this);
    }

    public void init() {
        this.modules.add(new Animations());
        this.modules.add(new AntiAimModule());
        this.modules.add(new AntiBotModule());
        this.modules.add(new AutoArmor());
        this.modules.add(new Cape());
        this.modules.add(new ChestStealerModule());
        this.modules.add(new ClickGuiModule());
        this.modules.add(new CriticalsModule());
        this.modules.add(new Dab());
        this.modules.add(new ESP());
        this.modules.add(new FlyModule());
        this.modules.add(new Freecam());
        this.modules.add(new Fullbright());
        this.modules.add(new HudModule());
        this.modules.add(new InvMoveModule());
        this.modules.add(new ItemPhysicsModule());
        this.modules.add(new KillAuraModule());
        this.modules.add(new LongJumpModule());
        this.modules.add(new FriendModule());
        this.modules.add(new NameProtectModule());
        this.modules.add(new NoFallModule());
        this.modules.add(new NoRotateModule());
        this.modules.add(new NoSlowdownModule());
        this.modules.add(new NoVelocity());
        this.modules.add(new ScaffoldModule());
        this.modules.add(new Spammer());
        this.modules.add(new Speed());
        this.modules.add(new Sprint());
        this.modules.add(new WallhackModule());
        this.modules.add(new NcpPresets());
        this.modules.add(new HypixelPreset());
        this.modules.add(new BRWServPreset());
        this.modules.add(new RinaorcPresets());
        this.modules.add(new UnicraftConfig());
        this.modules.add(new TestModule());
    }

    public ArrayList<Module> getModules() {
        return this.modules;
    }

    public Module getModule(final Class clazz) {
        for (final Module m : this.modules) {
            if (m.getClass() == clazz) {
                return m;
            }
        }
        return null;
    }

    public Module getModuleByName(final String name) {
        for (final Module m : this.modules) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        return null;
    }

    public ArrayList<Module> getModulesInCategory(final Category c) {
        final ArrayList<Module> categoryList = new ArrayList<Module>();
        for (final Module m : this.modules) {
            if (m.getCategory() == c) {
                categoryList.add(m);
            }
        }
        return categoryList;
    }

    @Subscribe
    public void onKeyPress(final KeyEvent event) {
        if (Atmosphere.instance.panic) {
            return;
        }
        for (final Module m : this.modules) {
            if (event.key == m.getKey()) {
                m.toggle();
            }
        }
    }
}
