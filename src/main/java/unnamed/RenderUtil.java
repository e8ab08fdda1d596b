package unnamed;

public class RenderUtil {
	private static final RenderUtil instance = new RenderUtil();

	public static RenderUtil getInstance() {
		return instance;
	}

	/**
	 * Fills the box with inside and draws a one-pixel border of border around it.
	 */
	public void drawBorderedRectFlipped(int x1, int y1, int x2, int y2, int border, int inside) {
		Gui.drawRect(x1 + 1, y1 + 1, x2 - 1, y2 - 1, inside);
		Gui.drawRect(x1, y1, x2, y1 + 1, border);
		Gui.drawRect(x1, y2 - 1, x2, y2, border);
		Gui.drawRect(x1, y1 + 1, x1 + 1, y2 - 1, border);
		Gui.drawRect(x2 - 1, y1 + 1, x2, y2 - 1, border);
	}

	public static void transformForEntity(final Entity e) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) e.prevPosX + (e.posX - e.prevPosX) * Minecraft.getInstance().timer.renderPartialTicks - RenderManager.renderPosX, e.prevPosY + (e.posY - e.prevPosY) * Minecraft.getInstance().timer.renderPartialTicks - RenderManager.renderPosY, e.prevPosZ + (e.posZ - e.prevPosZ) * Minecraft.getInstance().timer.renderPartialTicks - RenderManager.renderPosZ);
        GlStateManager.rotate(-Minecraft.getInstance().renderViewEntity.rotationYaw, 0.0f, 1.0f, 0.0f);
        GlStateManager.scale(-0.018f, -0.018f, 0.018f);
        GlStateManager.disableLighting();
    }
    
    public static void resetRenderState() {
        GlStateManager.enableBlend();
        GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.disableBlend();
    }
}
