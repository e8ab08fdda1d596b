/*
 * Paints the logo resource scaled to 256×256 on each repaint.
 */
package unnamed;

import java.awt.Graphics;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

class SplashPanel extends JPanel {
	final Splash owner;

	SplashPanel(Splash owner) {
		this.owner = owner;
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		try {
			// The image is read again on every paint; if reading fails, the trace is printed and
			// only the background shows.
			graphics.drawImage(
					ImageIO.read(Atmosphere.class.getResourceAsStream("/assets/minecraft/atmosphere/logo.png")), 0, 0, 256,
					256, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
