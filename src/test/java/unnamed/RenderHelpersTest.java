package unnamed;

import static org.junit.Assert.*;

import java.awt.Font;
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
		RenderUtil2.transformForEntity(mc.player);
		RenderUtil2.resetRenderState();
		assertEquals(depth, GL11.matrixDepth);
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
}
