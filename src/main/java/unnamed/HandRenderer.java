/*
 * Draws the first-person hand view: the held item, a held map or the bare arm, plus the screen
 * overlays for being inside a block, under water or on fire. updateEquippedItem runs per tick and
 * moves equipProgress toward 1 (raised) or 0 (lowered), swapping heldStack only once the hand is
 * nearly down. renderHand runs per frame: it interpolates that progress with partialTicks, sets
 * lighting and view-lag rotation, then picks a chain of matrix transforms from the item kind, its
 * use action and the Animations module settings before calling renderItem. renderOverlays is
 * independent and skips each overlay when EventHooks.fire returns true.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import shadersmod.client.Shaders;

@SuppressWarnings("ConstantConditions")
public class HandRenderer {

    /**
     * Background square drawn behind a held map's contents by renderHeldMap.
     */
    private static final ResourceLocation mapBackgroundTexture = new ResourceLocation("textures/map/map_background.png");
    /**
     * Tiled across the screen by renderWaterOverlay and scrolled with the view angles.
     */
    private static final ResourceLocation underwaterTexture = new ResourceLocation("textures/misc/underwater.png");
    private static final String CLASS_ID = "CL_00000953";

    private final Minecraft game;
    private final RenderManager renderManager;
    private final ItemRenderer itemRenderer;
    /**
     * Stack currently shown in hand. It can lag behind the inventory's current item while the
     * lowering animation runs, and null means the bare arm is drawn.
     */
    private ItemStack heldStack;
    /**
     * Hotbar slot index at the time heldStack was last adopted, -1 before the first. It lets the
     * item change event tell whether the slot itself changed.
     */
    private int lastHeldSlot = -1;
    /**
     * 0 means fully lowered and 1 fully raised. updateEquippedItem moves it by at most 0.4 per
     * tick.
     */
    private float equipProgress;
    /**
     * Value before the latest tick, so renderHand can interpolate between the two with
     * partialTicks.
     */
    private float prevEquipProgress;

    /**
     * The render manager and item renderer are fetched once here, so the game must already have
     * them when this object is built.
     */
    public HandRenderer(final Minecraft game) {
        this.game = game;
        this.renderManager = game.getRenderManager();
        this.itemRenderer = game.getItemRenderer();
    }

    /**
     * A null stack draws nothing. The push/pop pair keeps the block scale from leaking into the
     * caller's matrix.
     */
    public void renderItem(final EntityLivingBase entityIn, final ItemStack heldStack, final TransformType transform) {
        if (heldStack != null) {
            ItemRenderInfo renderInfo = ItemRenderInfo.of(heldStack.getItem());

            GlStateManager.pushMatrix();

            if (this.itemRenderer.isBlockItem(heldStack)) {
                // Block items are drawn at double size relative to other items under the same
                // first-person transform.
                GlStateManager.scale(2.0F, 2.0F, 2.0F);
                // Translucent block items stop writing depth so they don't hide what is drawn
                // after them, except during a shader shadow pass, where depth writes stay on.
                if (isTranslucent(renderInfo) && (!Config.isShaders() || !Shaders.isShadowPass)) {
                    GlStateManager.depthMask(false);
                }
            }

            this.itemRenderer.renderItemModel(heldStack, entityIn, transform);

            // Runs for any translucent item, even one that was not a block and never had depth
            // writes turned off, so the depth mask is always left on afterwards.
            if (isTranslucent(renderInfo)) {
                GlStateManager.depthMask(true);
            }

            GlStateManager.popMatrix();
        }
    }

    /**
     * A null render info counts as not translucent, so items without one draw with normal depth
     * writes.
     */
    private boolean isTranslucent(final ItemRenderInfo renderInfo) {
        return renderInfo != null && renderInfo.getRenderLayer() == RenderLayer.TRANSLUCENT;
    }

    /**
     * The pitch and yaw rotation is in place only while standard item lighting sets its light
     * directions. The pop then restores the matrix, so only the lighting carries the view
     * rotation.
     */
    private void rotateCamera(final float pitch, final float yaw) {
        GlStateManager.pushMatrix();
        GlStateManager.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(yaw, 0.0F, 1.0F, 0.0F);
        RenderHelper.enableStandardItemLighting();
        GlStateManager.popMatrix();
    }

    /**
     * Samples combined light at eye height. The packed int holds block light in the low 16 bits
     * and sky light in the high 16: for example 0x00F000F0 gives lightmap coordinates (240, 240).
     * With dynamic lights on, the entity's own light may raise the value first.
     */
    private void applyHandLighting(final AbstractClientPlayer player) {
        int light = this.game.world.getCombinedLight(new BlockPos(player.posX, player.posY + player.getEyeHeight(), player.posZ), 0);

        if (Config.isDynamicLights()) {
            light = DynamicLightManager.applyEntityLight(this.game.getRenderViewEntity(), light);
        }

        OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, (light & 65535), light >> 16);
    }

    /**
     * Smooths the arm angles over partialTicks, then tilts the hand by a tenth of the gap between
     * the view and those arm angles, so the hand trails fast turns. Example: rotationPitch 30 with
     * smoothed arm pitch 20 tilts 1 degree about X.
     */
    private void applyPlayerRotation(final LocalPlayer player, final float partialTicks) {
        float smoothedPitch = player.prevRenderArmPitch + (player.renderArmPitch - player.prevRenderArmPitch) * partialTicks;
        float smoothedYaw = player.prevRenderArmYaw + (player.renderArmYaw - player.prevRenderArmYaw) * partialTicks;
        GlStateManager.rotate((player.rotationPitch - smoothedPitch) * 0.1F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate((player.rotationYaw - smoothedYaw) * 0.1F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Maps view pitch to 0..1 through a clamp and a half cosine. Pitch 0 gives 1.1, clamped to 1,
     * so the result is 1. Pitch 45 gives 0.1, so about 0.024. Any pitch of 49.5 or more gives 0,
     * and looking up stays at 1.
     */
    private float computeEquipOffset(final float pitch) {
        return -MathHelper.cos(MathHelper.clamp(1.0F - pitch / 45.0F + 0.1F, 0.0F, 1.0F) * 3.1415927F) * 0.5F + 0.5F;
    }

    /**
     * Fixed rotations and an offset place the right arm model in view. The caller must have bound
     * the skin texture already.
     */
    private void renderRightArm(final RenderPlayer renderPlayer) {
        GlStateManager.pushMatrix();

        GlStateManager.rotate(54.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(64.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(-62.0F, 0.0F, 0.0F, 1.0F);

        GlStateManager.translate(0.25F, -0.85F, 0.75F);
        renderPlayer.renderRightArm(this.game.player);
        GlStateManager.popMatrix();
    }

    /**
     * Same as renderRightArm with mirrored angles for the left arm. The push/pop keeps each arm's
     * pose separate.
     */
    private void renderLeftArm(final RenderPlayer renderPlayer) {
        GlStateManager.pushMatrix();

        GlStateManager.rotate(92.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(41.0F, 0.0F, 0.0F, 1.0F);

        GlStateManager.translate(-0.3F, -1.1F, 0.45F);
        renderPlayer.renderLeftArm(this.game.player);

        GlStateManager.popMatrix();
    }

    /**
     * The skin is bound even when the player is invisible, and only the arm drawing is skipped.
     * pushAttributes and popAttributes restore whatever GL attribute state the arm models change.
     */
    private void renderArms(final AbstractClientPlayer player) {
        this.game.getTextureManager().bindTexture(player.getLocationSkin());
        // Assumes the renderer registered for the local player is a RenderPlayer. The cast runs
        // before the invisibility check.
        RenderPlayer renderPlayer = (RenderPlayer) this.renderManager.getEntityRenderObject(this.game.player);

        if (!player.isInvisible()) {
            GlStateManager.pushAttributes();

            renderRightArm(renderPlayer);
            renderLeftArm(renderPlayer);

            GlStateManager.popAttributes();
        }
    }

    /**
     * Builds the two-handed map pose in matrix order: swing sway, hold offset, equip drop,
     * pitch-driven tilt, both arms, then map-only swing rotations and the textured background
     * quad. Reads the map data from heldStack, not from a parameter.
     */
    private void renderHeldMap(final AbstractClientPlayer player, final float pitch, final float inverseEquip, final float swing) {
        // Using sqrt(swing) makes the sideways sway peak early in the swing. Example: swing 0.25
        // gives sqrt 0.5 and sin(π/2) = 1, so x shifts by -0.4, y by 0.2·sin(π) = 0, and z by
        // -0.2·sin(π/4) ≈ -0.141.
        GlStateManager.translate(-0.4F * MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F), 0.2F * MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F * 2.0F), -0.2F * MathHelper.sin(swing * 3.1415927F));
        float offset = computeEquipOffset(pitch);

        GlStateManager.translate(0.0F, 0.04F, -0.72F);
        // A fully lowered hand (inverseEquip 1) drops the map by 1.2 units.
        GlStateManager.translate(0.0F, inverseEquip * -1.2F, 0.0F);
        GlStateManager.translate(0.0F, offset * -0.5F, 0.0F);
        GlStateManager.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        // When offset is 1 (looking level) the map rolls 85 degrees. Looking down shrinks offset,
        // which lifts and flattens it.
        GlStateManager.rotate(offset * -85.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(0.0F, 1.0F, 0.0F, 0.0F);

        // The arms are drawn before the swing rotations below, so they follow the hold pose but
        // not the map's swing tilt.
        renderArms(player);

        float sinSquare = MathHelper.sin(swing * swing * 3.1415927F);
        float sinRoot = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);

        GlStateManager.rotate(sinSquare * -20.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(sinRoot * -20.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(sinRoot * -80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.scale(0.38F, 0.38F, 0.38F);
        GlStateManager.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(0.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.translate(-1.0F, -1.0F, 0.0F);
        // 0.015625 is 1/64. The background quad spans -7 to 135, 142 units, which becomes about
        // 2.22 units before the earlier 0.38 scale.
        GlStateManager.scale(0.015625F, 0.015625F, 0.015625F);
        this.game.getTextureManager().bindTexture(mapBackgroundTexture);

        Tessellator tessellator = Tessellator.getInstance();
        WorldRenderer worldrenderer = tessellator.getWorldRenderer();
        // The vertex format has no normal, so one fixed normal facing -Z is set for the whole
        // quad.
        GL11.glNormal3f(0.0F, 0.0F, -1.0F);
        // Mode 7 is GL_QUADS, and each vertex carries position and texture coordinate.
        worldrenderer.begin(7, DefaultVertexFormats.POSITION_TEX);
        worldrenderer.pos(-7.0D, 135.0D, 0.0D).tex(0.0D, 1.0D).endVertex();
        worldrenderer.pos(135.0D, 135.0D, 0.0D).tex(1.0D, 1.0D).endVertex();
        worldrenderer.pos(135.0D, -7.0D, 0.0D).tex(1.0D, 0.0D).endVertex();
        worldrenderer.pos(-7.0D, -7.0D, 0.0D).tex(0.0D, 0.0D).endVertex();
        tessellator.draw();

        // When no map data is found, only the background is drawn.
        MapData mapdata = Items.FILLED_MAP.getMapData(this.heldStack, this.game.world);

        if (mapdata != null) {
            this.game.entityRenderer.getMapItemRenderer().renderMap(mapdata, false);
        }
    }

    /**
     * Pose for an empty hand. The sway amplitudes (-0.3, 0.4, -0.4) are larger on Y and Z than the
     * held-item sway, and inverseEquip 1 lowers the arm by 0.6.
     */
    private void renderBareArm(final AbstractClientPlayer player, final float inverseEquip, final float swing) {
        GlStateManager.translate(-0.3F * MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F), 0.4F * MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F * 2.0F), -0.4F * MathHelper.sin(swing * 3.1415927F));
        GlStateManager.translate(0.64000005F, -0.6F, -0.71999997F);
        GlStateManager.translate(0.0F, inverseEquip * -0.6F, 0.0F);
        GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);

        float sinSquare = MathHelper.sin(swing * swing * 3.1415927F);
        float sinRoot = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
        // The yaw swing uses sin(sqrt(swing)·π), so it peaks at 70 degrees at swing 0.25 and
        // returns to 0 at swing 1.
        GlStateManager.rotate(sinRoot * 70.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(sinSquare * -20.0F, 0.0F, 0.0F, 1.0F);
        this.game.getTextureManager().bindTexture(player.getLocationSkin());
        // Fixed chain of offsets and rotations that turns the player's right arm model to point
        // into the view from the lower right.
        GlStateManager.translate(-1.0F, 3.6F, 3.5F);
        GlStateManager.rotate(120.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(200.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.scale(1.0F, 1.0F, 1.0F);
        GlStateManager.translate(5.6F, 0.0F, 0.0F);
        Render<EntityPlayer> render = this.renderManager.getEntityRenderObject(this.game.player);
        GlStateManager.pushAttributes();
        RenderPlayer renderPlayer = (RenderPlayer) render;
        renderPlayer.renderRightArm(this.game.player);
        GlStateManager.popAttributes();
    }

    /**
     * Same swing sway as the held map. Swing 0 gives sin(0) on every axis, so nothing moves.
     */
    private void applyBaseTransform(final float swing) {
        GlStateManager.translate(-0.4F * MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F), 0.2F * MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F * 2.0F), -0.2F * MathHelper.sin(swing * 3.1415927F));
    }

    private void applyEatDrinkTransform(final AbstractClientPlayer player, final float partialTicks) {
        // useLeft counts the remaining use ticks plus one, minus partialTicks, so it falls smoothly
        // within a tick. useFraction is that as a fraction of the item's full use time.
        float useLeft = (float) player.getItemInUseCount() - partialTicks + 1.0F;
        float useFraction = useLeft / this.heldStack.getMaxItemUseDuration();
        // Bobbing repeats every 4 ticks of useLeft: useLeft 2 gives |cos(π/2)| = 0 and useLeft 4
        // gives |cos(π)|·0.1 = 0.1.
        float bobOffset = MathHelper.abs(MathHelper.cos(useLeft / 4.0F * 3.1415927F) * 0.1F);

        // useLeft counts down, so a fraction of 0.8 or more means the first fifth of the use,
        // which is held steady without bobbing.
        if (useFraction >= 0.8F) {
            bobOffset = 0.0F;
        }

        GlStateManager.translate(0.0F, bobOffset, 0.0F);
        // powered = 1 - f^27, with f the useFraction, stays near 1 for most of the use and drops
        // to 0 only as f approaches 1. Example: f = 0.8 gives about 0.998.
        float powered = 1.0F - (float) Math.pow(useFraction, 27.0D);
        GlStateManager.translate(powered * 0.6F, powered * -0.5F, powered * 0.0F);
        GlStateManager.rotate(powered * 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(powered * 10.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(powered * 30.0F, 0.0F, 0.0F, 1.0F);
    }

    /**
     * equip is how far to lower: callers pass inverseEquip, sometimes minus 0.2 or 0.4, which
     * raises the item. Example: inverseEquip 0 minus 0.4 gives a Y shift of +0.24. A swing of 0
     * makes both sines 0, so callers pass 0 to hold the item still.
     */
    private void applyEquipTransform(final float equip, final float swing) {
        GlStateManager.translate(0.56F, -0.52F, -0.71999997F);
        GlStateManager.translate(0.0F, equip * -0.6F, 0.0F);
        GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);

        float square = MathHelper.sin(swing * swing * 3.1415927F);
        float root = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);

        GlStateManager.rotate(square * -20.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(root * -20.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(root * -80.0F, 1.0F, 0.0F, 0.0F);
        // The 0.4 scale is applied last, after the placement and swing rotations.
        GlStateManager.scale(0.4F, 0.4F, 0.4F);
    }

    /**
     * The fixed tilt and offset come first, then a draw-dependent pull toward the viewer.
     */
    private void applyBowTransform(final float partialTicks, final AbstractClientPlayer player) {
        GlStateManager.rotate(-18.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager.rotate(-12.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-8.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.translate(-0.9F, 0.2F, 0.0F);

        // useTicks is the number of ticks the item has been in use. draw takes useTicks/20 and
        // eases it as (draw² + 2 draw)/3. Example: useTicks = 10 gives 0.5, then 0.4167. At
        // useTicks = 20 the value reaches 1, and the cap keeps it there.
        float useTicks = (float) this.heldStack.getMaxItemUseDuration() - ((float) player.getItemInUseCount() - partialTicks + 1.0F);
        float draw = useTicks / 20.0F;
        draw = (draw * draw + draw * 2.0F) / 3.0F;

        if (draw > 1.0F) {
            draw = 1.0F;
        }

        // The small wobble starts only after the first tenth of the draw. It grows with draw.
        if (draw > 0.1F) {
            float wobble = MathHelper.sin((useTicks - 0.1F) * 1.3F) * (draw - 0.1F);
            // Only the Y axis takes the wobble, at 1 percent of its value.
            GlStateManager.translate(wobble * 0.0F, wobble * 0.01F, wobble * 0.0F);
        }

        // At full draw (1) the item moves 0.1 along Z and is stretched along Z to 1.2 times its
        // length.
        GlStateManager.translate(draw * 0.0F, draw * 0.0F, draw * 0.1F);
        GlStateManager.scale(1.0F, 1.0F, 1.0F + draw * 0.2F);
    }

    /**
     * Fixed offset and rotations for the blocking pose. It is applied after applyEquipTransform,
     * and SLAP applies it four times in all.
     */
    private void applyBlockTransform() {
        GlStateManager.translate(-0.5F, 0.2F, 0.0F);
        GlStateManager.rotate(30.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(60.0F, 0.0F, 1.0F, 0.0F);
    }

    /**
     * Called per frame. It interpolates view angles and equip progress, sets lighting and lag
     * rotation, then picks transforms: a map takes the two-handed path, an item in use goes by its
     * use action and the BlockHit setting, any other held item goes by the Swing setting, and an
     * empty hand draws the bare arm. One push/pop pair wraps every branch.
     */
    @SuppressWarnings("EnhancedSwitchMigration")
    public void renderHand(final float partialTicks) {
        // Settings are read fresh each frame from the Animations module: the enabled flag, the
        // BlockHit and Swing mode strings, and the High flag.
        ModuleManager moduleManager = Atmosphere.instance.manager.moduleManager;
        boolean enabled = moduleManager.getModule(Animations.class).isEnabled();
        String blockHitMode = moduleManager.getModule(Animations.class).getSetting("BlockHit").getStringValue();
        String swingMode = moduleManager.getModule(Animations.class).getSetting("Swing").getStringValue();
        boolean high = moduleManager.getModule(Animations.class).getSetting("High").bool();

        // 0 when fully raised and 1 when lowered. Example: prev 0.6, current 1.0 and partialTicks
        // 0.5 give progress 0.8, so inverseEquip is 0.2.
        float inverseEquip = 1.0F - (this.prevEquipProgress + (this.equipProgress - this.prevEquipProgress) * partialTicks);
        LocalPlayer player = this.game.player;

        float swing = player.getSwingProgress(partialTicks);
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;

        // Lighting and the lag rotation are set before the push below, so every branch draws under
        // them.
        rotateCamera(pitch, yaw);
        applyHandLighting(player);
        applyPlayerRotation(player, partialTicks);

        // The item transforms include scaling, so normals need rescaling for correct lighting.
        GlStateManager.enableRescaleNormal();
        GlStateManager.pushMatrix();
        // A held map is drawn with both arms; every other item goes by its use action.
        if (this.heldStack != null) {
            if (this.heldStack.getItem() instanceof ItemMap) {
                renderHeldMap(player, pitch, inverseEquip, swing);
            } else if (player.getItemInUseCount() > 0) {
                switch (this.heldStack.getItemUseAction()) {
                    case NONE:
                        if (enabled) {
                            switch (blockHitMode) {
                                case "1.7":
                                case "Hooded":
                                    applyEquipTransform(inverseEquip, swing);
                                    break;
                                // In "1.8" mode a swing of 0 is passed, so the held item does not
                                // swing while in use.
                                case "1.8":
                                    applyEquipTransform(inverseEquip, 0.0F);
                                    break;
                                default:
                                    applyEquipTransform(inverseEquip, swing);
                            }
                        } else {
                            applyEquipTransform(inverseEquip, 0.0F);
                        }
                        break;
                    case EAT:
                    case DRINK:
                        // The eat or drink motion goes on the matrix first, so it applies on top
                        // of the equip placement that follows.
                        applyEatDrinkTransform(player, partialTicks);

                        if (enabled) {
                            switch (blockHitMode) {
                                case "1.7":
                                case "Hooded":
                                    // High subtracts 0.4 from the lowering, which raises the item
                                    // by 0.24 units.
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), swing);
                                    break;
                                case "1.8":
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    break;
                                default:
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), swing);
                            }
                        } else {
                            // With the module off, the item neither rises nor swings.
                            applyEquipTransform(inverseEquip, 0.0F);
                        }
                        break;
                    case BLOCK:
                        if (enabled) {
                            switch (blockHitMode) {
                                case "1.7":
                                    // "1.7" blocking raises the item an extra 0.2 and still lets
                                    // it swing.
                                    applyEquipTransform(inverseEquip - 0.2F - (high ? 0.4F : 0.0F), swing);
                                    applyBlockTransform();
                                    break;
                                case "1.8":
                                    applyEquipTransform(inverseEquip - 0.2F - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    break;
                                // The named block styles place the item without swing, add the
                                // blocking pose, then drive their own rotation about a custom axis
                                // with sin(sqrt(swing)·π).
                                case "SLAP": {
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    final float swingSin = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
                                    GlStateManager.translate(-0.4f, 0.3f, 0.0f);
                                    GlStateManager.rotate(swingSin * 100.0f, 1.0f, -0.4f, -0.4f);
                                    // The direct GL11 translate acts on the same current matrix as
                                    // the GlStateManager calls. High moves this one down by 0.6.
                                    GL11.glTranslatef(-0.01f, high ? -0.6F : 0.0F, 0.1f);
                                    applyBlockTransform();
                                    applyBlockTransform();
                                    applyBlockTransform();
                                    break;
                                }
                                case "Hooded2": {
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    final float swingSin = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
                                    GlStateManager.translate(-0.4f, 0.3f, 0.0f);
                                    GlStateManager.rotate(-swingSin * 35.0f, -8.0f, -0.0f, 9.0f);
                                    GlStateManager.rotate(-swingSin * 70.0f, 1.0f, -0.4f, -0.0f);
                                    GL11.glTranslatef(-0.05f, high ? -0.6F : 0.0F, 0.1f);
                                    break;
                                }
                                case "Slide": {
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    final float swingSin = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
                                    GlStateManager.translate(-0.4f, 0.3f, 0.0f);
                                    GlStateManager.rotate(-swingSin * 0.0f, 0.0f, 0.0f, 0.0f);
                                    GlStateManager.rotate(-swingSin * 15.0f, 5.0f, -0.4f, 1.0f);
                                    GL11.glTranslatef(-0.05f, high ? -0.6F : 0.0F, -0.05f);
                                    break;
                                }
                                // In the BLOCK branch "Hooded" has its own swing-driven style. In
                                // the NONE, EAT/DRINK and BOW branches it shares the "1.7" path.
                                case "Hooded": {
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    final float swingSin = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
                                    GlStateManager.translate(-0.4f, 0.3f, 0.0f);
                                    GlStateManager.rotate(-swingSin * 50.0f, 0.0f, 0.0f, 15.0f);
                                    GlStateManager.rotate(-swingSin * 70.0f, 1.0f, -0.4f, -0.0f);
                                    GL11.glTranslatef(-0.05f, high ? -0.6F : 0.0F, 0.1f);
                                    break;
                                }
                                case "Bump": {
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    final float swingSin = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
                                    GlStateManager.translate(-0.4f, 0.3f, 0.0f);
                                    GlStateManager.rotate(swingSin * -67.5f, -35.0f, -0.0f, 15.0f);
                                    GlStateManager.rotate(-swingSin * 70.0f, 1.0f, -0.4f, -0.0f);
                                    GL11.glTranslatef(-0.05f, high ? -0.6F : 0.0F, 0.1f);
                                    break;
                                }
                                case "Test": {
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    applyBlockTransform();
                                    final float swingSin = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F);
                                    GlStateManager.translate(-0.4f, 0.3f, 0.0f);
                                    GlStateManager.rotate(-swingSin * 2.0f, 5.0f, 0.0f, 0.0f);
                                    GlStateManager.rotate(-swingSin * 30.0f, 0.0f, -75.0f, 1.0f);
                                    GL11.glTranslatef(-0.05f, high ? -0.6F : 0.0F, -0.05f);
                                    break;
                                }
                                // Unknown block modes behave like "1.7".
                                default:
                                    applyEquipTransform(inverseEquip - 0.2F - (high ? 0.4F : 0.0F), swing);
                                    applyBlockTransform();
                            }
                        } else {
                            // With the module off, blocking gets no extra 0.2 raise and no swing.
                            applyEquipTransform(inverseEquip, 0.0F);
                            applyBlockTransform();
                        }
                        break;
                    case BOW:
                        if (enabled) {
                            switch (blockHitMode) {
                                case "1.7":
                                case "Hooded":
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), swing);
                                    break;
                                case "1.8":
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), 0.0F);
                                    break;
                                default:
                                    applyEquipTransform(inverseEquip - (high ? 0.4F : 0.0F), swing);
                            }
                        } else {
                            applyEquipTransform(inverseEquip, 0.0F);
                        }
                        // The bow draw is applied after the placement for every mode and whether
                        // or not the module is enabled.
                        applyBowTransform(partialTicks, player);
                        break;
                }
            } else {
                if (enabled) {
                    switch (swingMode) {
                        case "Vanilla":
                            applyBaseTransform(swing);
                            break;
                        case "Basic":
                            // "Basic" passes the swing progress minus one to the sway.
                            applyBaseTransform(swing - 1.0f);
                            break;
                        default:
                            applyBaseTransform(swing);
                            break;
                    }
                } else {
                    applyBaseTransform(swing);
                }

                if (enabled) {
                    // High raises the idle item by subtracting 0.4 from the lowering.
                    if (high) {
                        applyEquipTransform(inverseEquip - 0.4F, swing);
                    } else {
                        applyEquipTransform(inverseEquip, swing);
                    }
                } else {
                    applyEquipTransform(inverseEquip, swing);
                }
            }

            // Every held-item branch, the map included, ends here with the first-person item draw.
            renderItem(player, this.heldStack, TransformType.FIRST_PERSON);
        } else if (!player.isInvisible()) {
            renderBareArm(player, inverseEquip, swing);
        }

        // Restores the matrix and normal rescaling, and turns off the item lighting enabled in
        // rotateCamera.
        GlStateManager.popMatrix();
        GlStateManager.disableRescaleNormal();
        RenderHelper.disableStandardItemLighting();
    }

    /**
     * beginOverlays and endOverlays bracket all three overlays. The block overlay applies to
     * spectators too, while the water and fire overlays don't.
     */
    public void renderOverlays(final float partialTicks) {
        GlStateManager.beginOverlays();

        if (this.game.player.isInsideBlock()) {
            // The block at the player's position is the default, used when none of the eight
            // samples is a full cube.
            BlockState overlayState = this.game.world.getBlockState(new BlockPos(this.game.player));
            BlockPos overlayPos = new BlockPos(this.game.player);
            LocalPlayer player = this.game.player;

            // sample the eight corners around the eye position for a full block
            for (int i = 0; i < 8; ++i) {
                // Bits 0, 1 and 2 of i choose the side on X, Y and Z. Example: i = 5 (bits 1, 0,
                // 1) gives x + 0.4·width, y - 0.05 and z + 0.4·width, around eye height.
                double sampleX = player.posX + (double) (((float) ((i >> 0) % 2) - 0.5F) * player.width * 0.8F);
                double sampleY = player.posY + (double) (((float) ((i >> 1) % 2) - 0.5F) * 0.1F);
                double sampleZ = player.posZ + (double) (((float) ((i >> 2) % 2) - 0.5F) * player.width * 0.8F);
                BlockPos samplePos = new BlockPos(sampleX, sampleY + player.getEyeHeight(), sampleZ);
                BlockState sampleState = this.game.world.getBlockState(samplePos);

                // Later samples overwrite earlier ones, so the last full cube found decides the
                // texture.
                if (sampleState.getBlock().isFullCube()) {
                    overlayState = sampleState;
                    overlayPos = samplePos;
                }
            }

            // Blocks with render type -1 draw no overlay.
            if (overlayState.getBlock().getRenderType() != -1) {
                // The prepared marker is passed to the block overlay event as its overlay type.
                Object overlayType = EventHooks.prepare(EventHooks.HAND_MARKER);

                if (!EventHooks.fire(EventHooks.BLOCK_OVERLAY_EVENT, this.game.player, partialTicks, overlayType, overlayState, overlayPos)) {
                    renderBlockOverlay(partialTicks, this.game.getBlockRendererDispatcher().getBlockModelShapes().getTexture(overlayState));
                }
            }
        }

        if (!this.game.player.isSpectator()) {
            if (this.game.player.isInsideOfMaterial(Material.WATER)) {
                if (!EventHooks.fire(EventHooks.WATER_OVERLAY_EVENT, this.game.player, partialTicks)) {
                    renderWaterOverlay(partialTicks);
                }
            }

            if (this.game.player.isBurning()) {
                if (!EventHooks.fire(EventHooks.FIRE_OVERLAY_EVENT, this.game.player, partialTicks)) {
                    renderFireOverlay(partialTicks);
                }
            }
        }

        GlStateManager.endOverlays();
    }

    /**
     * A dark (0.1) half-transparent quad from -1 to 1 at depth -0.5 fills the view. U is mirrored,
     * with maxU at the left, and the colour is reset to white so later draws aren't tinted.
     */
    private void renderBlockOverlay(final float partialTicks, final TextureAtlasSprite atlasSprite) {
        this.game.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        Tessellator tessellator = Tessellator.getInstance();
        WorldRenderer worldRenderer = tessellator.getWorldRenderer();
        float brightness = 0.1F;
        GlStateManager.color(brightness, brightness, brightness, 0.5F);
        GlStateManager.pushMatrix();
        float x1 = -1.0F;
        float x2 = 1.0F;
        float y1 = -1.0F;
        float y2 = 1.0F;
        float z = -0.5F;
        float minU = atlasSprite.getMinU();
        float maxU = atlasSprite.getMaxU();
        float maxV = atlasSprite.getMaxV();
        float minV = atlasSprite.getMinV();
        worldRenderer.begin(7, DefaultVertexFormats.POSITION_TEX);
        worldRenderer.pos(x1, y1, z).tex(maxU, minV).endVertex();
        worldRenderer.pos(x2, y1, z).tex(minU, minV).endVertex();
        worldRenderer.pos(x2, y2, z).tex(minU, maxV).endVertex();
        worldRenderer.pos(x1, y2, z).tex(maxU, maxV).endVertex();
        tessellator.draw();
        GlStateManager.popMatrix();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderWaterOverlay(final float partialTicks) {
        // With shaders active, the water overlay is drawn only when the shaders allow it.
        if (!Config.isShaders() || Shaders.isUnderwaterOverlayEnabled()) {
            this.game.getTextureManager().bindTexture(underwaterTexture);
            Tessellator tessellator = Tessellator.getInstance();
            WorldRenderer worldRenderer = tessellator.getWorldRenderer();
            float brightness = this.game.player.getBrightness(partialTicks);
            GlStateManager.color(brightness, brightness, brightness, 0.5F);
            GlStateManager.enableBlend();
            GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GlStateManager.pushMatrix();
            // The quad spans 4 texture units on each axis.
            float texSize = 4.0F;
            float x1 = -1.0F;
            float x2 = 1.0F;
            float y1 = -1.0F;
            float y2 = 1.0F;
            float z = -0.5F;
            // One full texture width of scroll per 64 degrees of view. Example: yaw 128 gives
            // xOffset -2.
            float xOffset = -this.game.player.rotationYaw / 64.0F;
            float yOffset = this.game.player.rotationPitch / 64.0F;
            worldRenderer.begin(7, DefaultVertexFormats.POSITION_TEX);
            worldRenderer.pos(x1, y1, z).tex(texSize + xOffset, texSize + yOffset).endVertex();
            worldRenderer.pos(x2, y1, z).tex(0.0F + xOffset, texSize + yOffset).endVertex();
            worldRenderer.pos(x2, y2, z).tex(0.0F + xOffset, 0.0F + yOffset).endVertex();
            worldRenderer.pos(x1, y2, z).tex(texSize + xOffset, 0.0F + yOffset).endVertex();
            tessellator.draw();
            GlStateManager.popMatrix();
            GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableBlend();
        }
    }

    /**
     * Draws two fire quads, mirrored. i = 0 gives a factor of -1: shifted +0.24 and turned -10
     * degrees. i = 1 is shifted -0.24 and turned +10 degrees. Depth testing is set to always pass
     * and depth writes are off, so the fire covers everything without changing depth. Both are
     * restored at the end.
     */
    private void renderFireOverlay(final float partialTicks) {
        Tessellator tessellator = Tessellator.getInstance();
        WorldRenderer worldRenderer = tessellator.getWorldRenderer();
        GlStateManager.color(1.0F, 1.0F, 1.0F, 0.9F);
        GlStateManager.depthFunc(GL11.GL_ALWAYS);
        GlStateManager.depthMask(false);
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        float size = 1.0F;

        for (int i = 0; i < 2; ++i) {
            GlStateManager.pushMatrix();
            TextureAtlasSprite atlasSprite = this.game.getTextureMapBlocks().getAtlasSprite("minecraft:blocks/fire_layer_1");
            this.game.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
            float u1 = atlasSprite.getMinU();
            float u2 = atlasSprite.getMaxU();
            float v1 = atlasSprite.getMaxV();
            float v2 = atlasSprite.getMinV();
            // The quad spans -0.5 to 0.5 on X and Y at depth -0.5 before the per-side shift.
            float x1 = (0.0F - size) / 2.0F;
            float x2 = x1 + size;
            float y1 = 0.0F - size / 2.0F;
            float y2 = y1 + size;
            float z = -0.5F;
            GlStateManager.translate(-(i * 2 - 1) * 0.24F, -0.3F, 0.0F);
            GlStateManager.rotate((i * 2 - 1) * 10.0F, 0.0F, 1.0F, 0.0F);
            worldRenderer.begin(7, DefaultVertexFormats.POSITION_TEX);
            worldRenderer.pos(x1, y1, z).tex(u2, v2).endVertex();
            worldRenderer.pos(x2, y1, z).tex(u1, v2).endVertex();
            worldRenderer.pos(x2, y2, z).tex(u1, v1).endVertex();
            worldRenderer.pos(x1, y2, z).tex(u2, v1).endVertex();
            tessellator.draw();
            GlStateManager.popMatrix();
        }

        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableBlend();
        GlStateManager.depthMask(true);
        GlStateManager.depthFunc(GL11.GL_LEQUAL);
    }

    /**
     * Called per tick. It moves equipProgress toward its target by at most 0.4 and adopts the
     * inventory's current stack once the hand is below 0.1.
     */
    public void updateEquippedItem() {
        // Saved before any change so renderHand can interpolate across this tick.
        this.prevEquipProgress = this.equipProgress;
        LocalPlayer player = this.game.player;
        ItemStack currentStack = player.inventory.getCurrentItem();
        boolean lowerHand = false;

        // lowerHand is set when the stack differs, or when exactly one of old and new is null.
        // With both null, or the same stack, the hand rises toward 1.
        if (this.heldStack != null && currentStack != null) {
            if (!this.heldStack.isSameStack(currentStack)) {
                // When a change event exists and fire returns false, the new stack is adopted at
                // once and the method returns, leaving equipProgress unchanged so no lowering
                // animation plays. The last argument tells whether the hotbar slot changed.
                if (EventHooks.ITEM_CHANGE_EVENT.exists()
                        && !EventHooks.fire(this.heldStack.getItem(), EventHooks.ITEM_CHANGE_EVENT, this.heldStack,
                        currentStack, lastHeldSlot != player.inventory.currentItem)) {
                    this.heldStack = currentStack;
                    this.lastHeldSlot = player.inventory.currentItem;
                    return;
                }
                lowerHand = true;
            }
        } else if (this.heldStack == null && currentStack == null) {
            lowerHand = false;
        } else {
            lowerHand = true;
        }

        // Example lowering from 1: 0.6, 0.2, then 0.0, where the swap happens. With the same stack
        // afterwards, it rises 0.4, 0.8, 1.0.
        float maxStep = 0.4F;
        float target = lowerHand ? 0.0F : 1.0F;
        float step = MathHelper.clamp(target - this.equipProgress, -maxStep, maxStep);
        this.equipProgress += step;

        // The swap waits until the hand is nearly down, so a new item appears from below. With
        // shaders on, they are told the new stack at the same moment.
        if (this.equipProgress < 0.1F) {
            if (Config.isShaders()) {
                Shaders.setItemToHold(currentStack);
            }

            this.heldStack = currentStack;
            this.lastHeldSlot = player.inventory.currentItem;
        }
    }

    /**
     * Puts the hand fully down at once. On the next tick a changed stack is swapped in
     * immediately, while an unchanged one starts rising to 0.4.
     */
    public void resetEquipProgress() {
        this.equipProgress = 0F;
    }

    /**
     * Same effect as resetEquipProgress: equipProgress drops to 0 and the next tick decides
     * between swap and rise.
     */
    public void resetEquipProgressAlt() {
        this.equipProgress = 0F;
    }
}
