package unnamed;

/**
 * The client's start. The game calls start() once while it starts up.
 */
public class Atmosphere {
	public static Atmosphere instance;

	public final String name = "Atmosphere";

	public final String version = "1";

	public final String separator = ".";

	public boolean panic;

	public MasterManager manager;

	public static void start() {
		instance = new Atmosphere();
		ConsoleLogger.logInfo("Starting " + instance.name + " b" + instance.version, "INFO");
		Instances.splash.init();
		instance.manager = new MasterManager();
		instance.manager.init();
		ConsoleLogger.logInfo(instance.name + " started", "INFO");
	}

	public void togglePanic() {
		this.panic = !this.panic;
	}
}
