package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.lwjgl.opengl.GL11;

/**
 * Measures the glyphs of a java.awt font and draws them, white on a clear background, into one
 * image that the game takes as a texture. The font is measured and drawn at its full size and
 * shown at half of it, so the widths and height given out are halved.
 */
public class FontBuilder {
	private final Font font;
	private final boolean antiAlias;
	private final boolean fractionalMetrics;
	private char[] characters = new char[0];
	private float[] widths = new float[0];
	/** Where each character's cell starts in the image, and the cells' size, in pixels. */
	private int[] cellX = new int[0], cellY = new int[0];
	private int cellWidth, cellHeight, imageWidth, imageHeight;
	private ResourceLocation texture;

	public FontBuilder(Font font, boolean antiAlias, boolean fractionalMetrics) {
		this.font = font;
		this.antiAlias = antiAlias;
		this.fractionalMetrics = fractionalMetrics;
	}

	public void setCharacters(char[] characters) {
		this.characters = characters;
	}

	public void build() {
		Graphics2D graphics = createGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
		FontMetrics metrics = graphics.getFontMetrics();
		this.widths = new float[this.characters.length];
		for (int i = 0; i < this.characters.length; i++) {
			this.widths[i] = (float) metrics.getStringBounds(String.valueOf(this.characters[i]), graphics).getWidth() / 2.0F;
			this.cellWidth = Math.max(this.cellWidth, (int) Math.ceil(this.widths[i] * 2.0F) + 2);
		}
		this.cellHeight = metrics.getHeight();
		graphics.dispose();
		// sixteen cells a row
		this.imageWidth = 16 * this.cellWidth;
		this.imageHeight = (this.characters.length + 15) / 16 * this.cellHeight;
		BufferedImage image = new BufferedImage(this.imageWidth, this.imageHeight, BufferedImage.TYPE_INT_ARGB);
		graphics = createGraphics(image);
		graphics.setColor(Color.WHITE);
		this.cellX = new int[this.characters.length];
		this.cellY = new int[this.characters.length];
		for (int i = 0; i < this.characters.length; i++) {
			this.cellX[i] = i % 16 * this.cellWidth;
			this.cellY[i] = i / 16 * this.cellHeight;
			graphics.drawString(String.valueOf(this.characters[i]), this.cellX[i] + 1, this.cellY[i] + metrics.getAscent());
		}
		graphics.dispose();
		this.texture = Minecraft.getMinecraft().getTextureManager().getDynamicTextureLocation("font", new DynamicTexture(image));
	}

	private Graphics2D createGraphics(BufferedImage image) {
		Graphics2D graphics = image.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.antiAlias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, this.fractionalMetrics ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		graphics.setFont(this.font);
		return graphics;
	}

	/**
	 * Binds the image and draws the character's cell as one textured quad, at half size, with its
	 * top left at x, y. A character that is not held draws nothing.
	 */
	public void drawChar(char c, float x, float y) {
		int i = indexOf(c);
		if (i < 0) {
			return;
		}
		Minecraft.getMinecraft().getTextureManager().bindTexture(this.texture);
		float u = this.cellX[i] / (float) this.imageWidth, v = this.cellY[i] / (float) this.imageHeight;
		float u2 = u + this.cellWidth / (float) this.imageWidth, v2 = v + this.cellHeight / (float) this.imageHeight;
		float right = x + this.cellWidth / 2.0F, bottom = y + this.cellHeight / 2.0F;
		Tessellator tessellator = Tessellator.getInstance();
		WorldRenderer renderer = tessellator.getWorldRenderer();
		renderer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX);
		renderer.pos(x, bottom, 0.0D).tex(u, v2).endVertex();
		renderer.pos(right, bottom, 0.0D).tex(u2, v2).endVertex();
		renderer.pos(right, y, 0.0D).tex(u2, v).endVertex();
		renderer.pos(x, y, 0.0D).tex(u, v).endVertex();
		tessellator.draw();
	}

	public float getCharWidth(char c) {
		int i = indexOf(c);
		return i < 0 ? 0.0F : this.widths[i];
	}

	private int indexOf(char c) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] == c) {
				return i;
			}
		}
		return -1;
	}

	public int getHeight() {
		return this.cellHeight / 2;
	}
}
