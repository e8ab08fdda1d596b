/*
 * Would show an undecorated 256×256 window whose content is a SplashPanel. init returns before
 * creating it, so splashFrame stays null and close does nothing.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Splash {
	private JFrame splashFrame;

	public void init() {
		ConsoleLogger.logMessage("Initializing Splash...", "INFO", "Atmosphere Thread");

		// Always true, so the splash window is never shown.
		if (1 + 1 - 1 + 4 == 5) {
			return;
		}
		try {
			splashFrame = new JFrame();
			splashFrame.setTitle("Atmosphere loading...");
			splashFrame.setSize(256, 256);
			splashFrame.setLocationRelativeTo(null);
			splashFrame.setResizable(false);
			JPanel panel = new SplashPanel(this);
			panel.setLayout(null);
			splashFrame.setContentPane(panel);
			splashFrame.setUndecorated(true);
			splashFrame.setVisible(true);
		} catch (Exception e) {
			ConsoleLogger.logMessage("Error while initializing Splash", "ERROR", "Atmosphere Thread");
			e.printStackTrace();
			// On failure, a frame that was partly set up is hidden again.
			close();
			return;
		}

	}

	public void close() {
		if (splashFrame != null) {
			splashFrame.setVisible(false);
		}
	}

}
