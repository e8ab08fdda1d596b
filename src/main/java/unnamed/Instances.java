/*
 * Holds one shared Splash, created when the class is first loaded.
 */
package unnamed;

public class Instances {
	public static Splash splash;

	static {
		splash = new Splash();
	}
}
