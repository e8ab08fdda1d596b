/*
 * Builds the client's managers in a fixed order and keeps them in public fields. Several fields
 * name the same instance (settings, settingsManager and settingManager, for example), and all of
 * them stay null until init runs.
 */
package unnamed;

public class MasterManager {
	public SettingsManager settings, settingsManager, settingManager;

	public CommandManager commands, commandManager;

	public StringMap friends;

	public ModuleManager modules, moduleManager;

	public DeveloperRegistry updates;

	public ThreadedTask rpc;

	public ClickGuiScreen clickGui;

	public ModuleGui clickGuiOverlay;

	public void init() {

		ConsoleLogger.logMessage("Initialising SettingsManager...", "INFO", "MasterManager");
		// One SettingsManager is assigned to all three names, so any of them may be used.
		settings = settingsManager = settingManager = new SettingsManager();

		ConsoleLogger.logMessage("Initialising GlobalUpdates...", "INFO", "MasterManager");
		updates = new DeveloperRegistry();

		ConsoleLogger.logMessage("Initialising FriendsManager...", "INFO", "MasterManager");
		friends = new StringMap();

		ConsoleLogger.logMessage("Initialising ModuleManager...", "INFO", "MasterManager");
		// Modules are created and initialised before commands; BindCommand looks modules up
		// through this manager when it runs.
		modules = moduleManager = new ModuleManager();
		modules.init();

		ConsoleLogger.logMessage("Initialising CommandManager...", "INFO", "MasterManager");
		commands = commandManager = new CommandManager();
		// init registers the command list, so dispatch matches nothing before this call.
		commands.init();

		ConsoleLogger.logMessage("Initialising RPCManager...", "INFO", "MasterManager");
		rpc = new ThreadedTask();
		rpc.init();

		ConsoleLogger.logMessage("Initialising ClickGUIs...", "INFO", "MasterManager");
		clickGui = new ClickGuiScreen();
		clickGuiOverlay = new ModuleGui();
	}
}
