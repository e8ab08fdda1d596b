package unnamed;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.lwjgl.opengl.*;

public class RenderHelpersTest {
	@Test
	public void boxesAndTransformsGoThroughTheRenderer() throws Exception {
		Minecraft mc = TestGame.start();
		int vertices = GL11.vertexCount, depth = GL11.matrixDepth;
		BoxRenderer.drawBox(new AxisBox(0, 63, 0, 1, 64, 1));
		assertEquals(vertices + 18, GL11.vertexCount);
		BoxRenderer.drawBox(null);
		BoxRenderer.drawHighlightBox(0, 64, 0);
		assertEquals(vertices + 18 + 48, GL11.vertexCount);
		mc.player.setPosition(3, 64, 0);
		mc.player.prevPosX = 3;
		RenderUtil.transformForEntity(mc.player);
		RenderUtil.resetRenderState();
		// the entity's transform stays for the drawing, and the caller pops it
		assertEquals(depth + 1, GL11.matrixDepth);
		assertEquals(3 - RenderManager.renderPosX, GL11.matrix[12], 1e-4);
		GL11.glPopMatrix();
	}

	@Test
	public void displayModesSortBySizeThenDepthThenRate() throws Exception {
		TestGame.start();
		DisplayMode a = new DisplayMode(800, 600, 32, 60), b = new DisplayMode(1920, 720, 32, 60), c = new DisplayMode(1920, 1080, 16, 60),
				d = new DisplayMode(1920, 1080, 32, 50), e = new DisplayMode(1920, 1080, 32, 60);
		List<DisplayMode> modes = new ArrayList<DisplayMode>(Arrays.asList(e, c, a, d, b));
		Collections.sort(modes, new DisplayModeComparator());
		assertEquals(Arrays.asList(a, b, c, d, e), modes);
		assertEquals(0, new DisplayModeComparator().compare(e, new DisplayMode(1920, 1080, 32, 60)));
	}

	@Test
	public void fontsThatFailToLoadFallBackToTheDefaultFont() throws Exception {
		TestGame.start();
		FontBuilder builder = new FontBuilder(new Font("default", 0, 21), true, true);
		builder.setCharacters("Atmosphere".toCharArray());
		builder.build();
		assertEquals(new AtmosFontRenderer(builder, builder, builder, builder).getStringWidth("Atmosphere"), Fonts.bodyFont.getStringWidth("Atmosphere"));
		assertTrue(Fonts.titleFont.getHeight() > Fonts.bodyFont.getHeight());
	}

	@Test
	public void aClientFontDrawsAQuadPerCharacterFromItsImageInTheCodesColour() throws Exception {
		Minecraft mc = TestGame.start();
		int quads = GL11.quadCount;
		Fonts.bodyFont.drawString("A§lb §cc", 5, 5, 0xFF000000);
		assertEquals(quads + 4, GL11.quadCount);
		assertArrayEquals(new float[] { 1, 85 / 255F, 85 / 255F, 1 }, new float[] { GL11.red, GL11.green, GL11.blue, GL11.alpha }, 1e-6F);
		Object builder = field(AtmosFontRenderer.class, "regular").get(Fonts.bodyFont);
		assertEquals(field(FontBuilder.class, "texture").get(builder), mc.getTextureManager().boundTexture);
		BufferedImage image = mc.getTextureManager().dynamicTextures.get(mc.getTextureManager().boundTexture).image;
		int[] cellX = (int[]) field(FontBuilder.class, "cellX").get(builder), cellY = (int[]) field(FontBuilder.class, "cellY").get(builder);
		int width = field(FontBuilder.class, "cellWidth").getInt(builder), height = field(FontBuilder.class, "cellHeight").getInt(builder);
		// white ink in the cell of A, none in the cell of the space
		for (char c : new char[] { 'A', ' ' }) {
			int ink = 0;
			for (int x = cellX[c]; x < cellX[c] + width; x++) {
				for (int y = cellY[c]; y < cellY[c] + height; y++) {
					if (image.getRGB(x, y) >>> 24 > 0) {
						ink++;
						assertEquals(0xFFFFFF, image.getRGB(x, y) & 0xFFFFFF);
					}
				}
			}
			assertEquals(c == 'A', ink > 0);
		}
	}

	private static Field field(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
