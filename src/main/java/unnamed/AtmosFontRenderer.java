package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Draws text with the client's fonts. A colour code "§x" is skipped; §l picks the bold font, §o
 * the italic one and §r the regular one again.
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
		GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
		return x + getStringWidth(text);
	}

	public int getStringWidth(String text) {
		float width = 0.0F;
		boolean isBold = false;
		boolean isItalic = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '§' && i + 1 < text.length()) {
				char code = Character.toLowerCase(text.charAt(++i));
				if (code == 'l') {
					isBold = true;
				} else if (code == 'o') {
					isItalic = true;
				} else if (code == 'r') {
					isBold = false;
					isItalic = false;
				}
				continue;
			}
			FontBuilder font = isBold ? (isItalic ? this.boldItalic : this.bold) : (isItalic ? this.italic : this.regular);
			width += font.getCharWidth(c);
		}
		return (int) width;
	}

	public int getHeight() {
		return this.regular.getHeight();
	}
}
