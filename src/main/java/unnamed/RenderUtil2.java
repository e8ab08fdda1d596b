package unnamed;

public class RenderUtil2
{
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
