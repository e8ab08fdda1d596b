package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class ClientStartTest {
	@Test
	public void theGameStartsTheClientWithItsManagersModulesAndCommands() throws Exception {
		TestGame.start();
		MasterManager manager = Atmosphere.instance.manager;
		assertEquals(35, manager.moduleManager.getModules().size());
		assertEquals(5, manager.commandManager.getCommands().size());
		assertSame(manager.settings, manager.settingManager);
		assertNotNull(manager.rpc);
		assertNotNull(manager.clickGui);
		for (Module module : manager.moduleManager.getModules()) {
			assertEquals(module.getName(), module instanceof HudModule, module.isEnabled());
		}
		assertEquals("Atmosphere b1", Display.getTitle());
	}
}
