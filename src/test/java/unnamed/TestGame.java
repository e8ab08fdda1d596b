package unnamed;

import java.util.List;

/**
 * Starts the game stand-in, and with it the client, once for a test class (each runs in its own
 * JVM); every later start joins a new flat world with the client as it starts: only the HUD on,
 * no panic, no screen.
 */
class TestGame {
	static Minecraft mc;

	static Minecraft start() throws Exception {
		if (mc == null) {
			mc = new Minecraft();
			mc.startGame();
			return mc;
		}
		Atmosphere.instance.panic = false;
		for (Module module : Atmosphere.instance.manager.moduleManager.getModules()) {
			module.setState(module instanceof HudModule);
		}
		mc.joinFlatWorld();
		chat().clear();
		return mc;
	}

	static List<String> chat() {
		return mc.ingameGui.getChatGui().messages;
	}

	static List<Packet> sent() {
		return mc.getNetHandler().sentPackets;
	}

	static Module module(String name) {
		return Atmosphere.instance.manager.moduleManager.getModuleByName(name);
	}
}
