package unnamed;

import java.awt.Color;

public class ColorUtil {
	/**
	 * The client colour, from the HUD's Red, Green and Blue settings.
	 */
	public static Color getColor() {
		Module hud = Atmosphere.instance.manager.moduleManager.getModule(HudModule.class);
		return new Color((int) hud.getSetting("Red").getSliderValue(), (int) hud.getSetting("Green").getSliderValue(), (int) hud.getSetting("Blue").getSliderValue());
	}

	/**
	 * A hue that turns once every ten seconds divided by speed, shifted by offset nanoseconds, at
	 * the given brightness.
	 */
	public static Color getRainbowColor(long offset, float brightness, int speed) {
		float hue = ((System.nanoTime() + offset) * speed % 10000000000L) / 1.0E10F;
		return Color.getHSBColor(hue, 1.0F, brightness);
	}
}
