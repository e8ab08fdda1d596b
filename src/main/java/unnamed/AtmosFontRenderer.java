package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws text with the client's fonts, one textured quad per character. §l picks the bold font, §o
 * the italic one and §r the regular one again; a colour code §0-§f draws the rest in its colour,
 * any other code is skipped.
 */
public class AtmosFontRenderer {
	private final FontBuilder regular;
	private final FontBuilder bold;
	private final FontBuilder italic;
	private final FontBuilder boldItalic;

	public AtmosFontRenderer(FontBuilder regular, FontBuilder bold, FontBuilder italic, FontBuilder boldItalic) {
		this.regular = regular;
		this.bold = bold;
		this.italic = italic;
		this.boldItalic = boldItalic;
	}

	/**
	 * Returns the x where the text ends.
	 */
	public float drawString(String text, float x, float y, int color) {
		return walk(text, x, y, color, true);
	}

	public int getStringWidth(String text) {
		return (int) walk(text, 0.0F, 0.0F, 0, false);
	}

	/**
	 * Goes through the text from x by its codes, drawing each character when told to, and returns
	 * the x where it ends.
	 */
	private float walk(String text, float x, float y, int color, boolean draw) {
		if (draw) {
			setColor(color);
		}
		boolean isBold = false;
		boolean isItalic = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '§' && i + 1 < text.length()) {
				char code = Character.toLowerCase(text.charAt(++i));
				int colorIndex = "0123456789abcdef".indexOf(code);
				if (code == 'l') {
					isBold = true;
				} else if (code == 'o') {
					isItalic = true;
				} else if (code == 'r') {
					isBold = false;
					isItalic = false;
				} else if (colorIndex >= 0 && draw) {
					// the game's sixteen text colours
					int light = (colorIndex >> 3 & 1) * 85;
					int red = (colorIndex >> 2 & 1) * 170 + light + (colorIndex == 6 ? 85 : 0);
					setColor(color & 0xFF000000 | red << 16 | ((colorIndex >> 1 & 1) * 170 + light) << 8 | (colorIndex & 1) * 170 + light);
				}
				continue;
			}
			FontBuilder font = isBold ? (isItalic ? this.boldItalic : this.bold) : (isItalic ? this.italic : this.regular);
			if (draw) {
				font.drawChar(c, x, y);
			}
			x += font.getCharWidth(c);
		}
		return x;
	}

	private static void setColor(int color) {
		GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
	}

	public int getHeight() {
		return this.regular.getHeight();
	}
}
