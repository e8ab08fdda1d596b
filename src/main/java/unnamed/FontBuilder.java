package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Measures the glyphs of a java.awt font. The font is measured at its full size and drawn at half
 * of it, so the widths and height given out are halved.
 */
public class FontBuilder {
	private final Font font;
	private final boolean antiAlias;
	private final boolean fractionalMetrics;
	private char[] characters = new char[0];
	private float[] widths = new float[0];
	private int height;

	public FontBuilder(Font font, boolean antiAlias, boolean fractionalMetrics) {
		this.font = font;
		this.antiAlias = antiAlias;
		this.fractionalMetrics = fractionalMetrics;
	}

	public void setCharacters(char[] characters) {
		this.characters = characters;
	}

	public void build() {
		Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, this.fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		graphics.setFont(this.font);
		FontMetrics metrics = graphics.getFontMetrics();
		this.widths = new float[this.characters.length];
		for (int i = 0; i < this.characters.length; i++) {
			this.widths[i] = (float) metrics.getStringBounds(String.valueOf(this.characters[i]), graphics).getWidth() / 2.0F;
		}
		this.height = metrics.getHeight() / 2;
		graphics.dispose();
	}

	public float getCharWidth(char c) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] == c) {
				return this.widths[i];
			}
		}
		return 0.0F;
	}

	public int getHeight() {
		return this.height;
	}
}
