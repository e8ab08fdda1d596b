// Stand-in for the game's renderer, textures, models, sounds and resources (GlStateManager, Tessellator, RenderManager, ItemRenderer, baked models, the sound handler); drawing draws nothing.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

class GlStateManager {
	public static void pushMatrix() {
		GL11.glPushMatrix();
	}

	public static void popMatrix() {
		GL11.glPopMatrix();
	}

	public static void translate(double x, double y, double z) {
		GL11.glTranslatef((float) x, (float) y, (float) z);
	}

	public static void rotate(float angle, float x, float y, float z) {
		GL11.glRotatef(angle, x, y, z);
	}

	public static void scale(double x, double y, double z) {
		GL11.glScalef((float) x, (float) y, (float) z);
	}

	public static void color(float red, float green, float blue, float alpha) {
		GL11.glColor4f(red, green, blue, alpha);
	}

	/**
	 * This method and the blend, depth, lighting and normal-rescale methods below have empty
	 * bodies, so they never change any GL state; the game's manager sets the matching GL state in
	 * each.
	 */
	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void blendFunc(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
	}

	public static void depthMask(boolean flag) {
	}

	public static void depthFunc(int func) {
	}

	public static void disableLighting() {
	}

	public static void enableRescaleNormal() {
	}

	public static void disableRescaleNormal() {
	}

	public static void pushAttributes() {
	}

	public static void popAttributes() {
	}

	public static void beginOverlays() {
	}

	public static void endOverlays() {
	}
}

class RenderHelper {
	public static void enableStandardItemLighting() {
	}

	public static void disableStandardItemLighting() {
	}
}

class OpenGlHelper {
	public static int lightmapTexUnit = 33985;

	public static void setLightmapTextureCoords(int target, float x, float y) {
	}
}

class DefaultVertexFormats {
	public static final String POSITION_TEX = "position_tex";
}

/**
 * Collects vertices between begin and draw; draw hands them to GL11, which counts them.
 */
class Tessellator {
	private static final Tessellator instance = new Tessellator();
	private final WorldRenderer worldRenderer = new WorldRenderer();

	public static Tessellator getInstance() {
		return instance;
	}

	public WorldRenderer getWorldRenderer() {
		return this.worldRenderer;
	}

	public void draw() {
		GL11.glBegin(this.worldRenderer.mode);
		for (int i = 0; i < this.worldRenderer.vertexCount; i++) {
			// Every vertex is given at the origin, because pos and tex drop their arguments; the
			// game's tessellator draws the positions and texture coordinates that were put in.
			GL11.glVertex3d(0, 0, 0);
		}
		GL11.glEnd();
		this.worldRenderer.vertexCount = 0;
	}
}

class WorldRenderer {
	int mode, vertexCount;

	public void begin(int mode, String format) {
		this.mode = mode;
		this.vertexCount = 0;
	}

	public WorldRenderer pos(double x, double y, double z) {
		return this;
	}

	public WorldRenderer tex(double u, double v) {
		return this;
	}

	public void endVertex() {
		this.vertexCount++;
	}
}

class Render<T extends LivingEntity> {
}

class RenderPlayer extends Render {
	public void renderRightArm(AbstractClientPlayer player) {
	}

	public void renderLeftArm(AbstractClientPlayer player) {
	}
}

class RenderManager {
	public static double renderPosX, renderPosY, renderPosZ;
	private final RenderPlayer playerRenderer = new RenderPlayer();
	private final Render<LivingEntity> defaultRenderer = new Render<LivingEntity>();

	public <T extends LivingEntity> Render<T> getEntityRenderObject(LivingEntity entity) {
		return (Render<T>) (entity instanceof PlayerBase ? this.playerRenderer : this.defaultRenderer);
	}
}

enum TransformType {
	FIRST_PERSON
}

enum RenderLayer {
	SOLID, TRANSLUCENT
}

/**
 * How an item is drawn; a block item in its block's layer.
 */
class ItemRenderInfo {
	private final RenderLayer renderLayer;

	private ItemRenderInfo(RenderLayer renderLayer) {
		this.renderLayer = renderLayer;
	}

	public static ItemRenderInfo of(Item item) {
		if (item instanceof ItemBlock) {
			return new ItemRenderInfo(((ItemBlock) item).getBlock().getRenderLayer() == EnumWorldBlockLayer.TRANSLUCENT ? RenderLayer.TRANSLUCENT : RenderLayer.SOLID);
		}
		return new ItemRenderInfo(RenderLayer.SOLID);
	}

	public RenderLayer getRenderLayer() {
		return this.renderLayer;
	}
}

/**
 * Draws item models; it keeps the model-view matrix it last drew one with.
 */
class ItemRenderer {
	public float[] drawnWith;

	public boolean isBlockItem(ItemStack stack) {
		return stack.getItem() instanceof ItemBlock;
	}

	public void renderItemModel(ItemStack stack, EntityLivingBase entity, TransformType transform) {
		this.drawnWith = GL11.matrix;
	}
}

class MapItemRenderer {
	public void renderMap(MapData mapData, boolean noOverlay) {
	}
}

class EntityRenderer {
	private final MapItemRenderer mapItemRenderer = new MapItemRenderer();

	public void setupCameraTransform(float partialTicks, int pass) {
	}

	public MapItemRenderer getMapItemRenderer() {
		return this.mapItemRenderer;
	}
}

/**
 * The world renderer; its chunk cache is what the dynamic lights mark.
 */
class RenderGlobal {
	public final ChunkCache chunkCache;

	public RenderGlobal(Minecraft game) {
		this.chunkCache = new ChunkCache(game);
	}

	public void updateRender(float partialTicks, int pass) {
	}

	/**
	 * The light a block at the position is drawn with, the dynamic lights added.
	 */
	public int getCombinedLight(BlockPos pos) {
		int light = this.chunkCache.getWorld().getCombinedLight(pos, 0);
		return Config.isDynamicLights() ? DynamicLightManager.applyLight(pos, light) : light;
	}
}

class ParticleManager {
	public final List<ParticleType> effects = new ArrayList<ParticleType>();

	public void addEffect(LivingEntity entity, ParticleType type) {
		this.effects.add(type);
	}
}

enum ParticleType {
	CRIT, CRIT_MAGIC
}

class ResourceLocation {
	private final String path;

	public ResourceLocation(String path) {
		// No lower-casing is done here, unlike the game's class, so "Stone" and "stone" give
		// locations that are not equal.
		this.path = path.contains(":") ? path : "minecraft:" + path;
	}

	public String getResourcePath() {
		return this.path.substring(this.path.indexOf(':') + 1);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && ((ResourceLocation) o).path.equals(this.path);
	}

	@Override
	public int hashCode() {
		return this.path.hashCode();
	}

	@Override
	public String toString() {
		return this.path;
	}
}

class ModelResourceLocation extends ResourceLocation {
	public ModelResourceLocation(String name, String variant) {
		// The variant stays in the path, so getResourcePath here ends with "#variant"; the game's
		// model location holds the variant apart from the path.
		super(name + "#" + variant);
	}
}

interface IResource {
	InputStream getInputStream();
}

/**
 * The game's resources: files under assets/minecraft/ on the class path.
 */
class ResourceManager {
	public IResource getResource(ResourceLocation location) throws IOException {
		// The location's domain is ignored: every resource is read from the minecraft assets
		// folder on the class path, with no resource packs.
		final InputStream in = Minecraft.class.getResourceAsStream("/assets/minecraft/" + location.getResourcePath());
		if (in == null) {
			throw new FileNotFoundException(location.toString());
		}
		return () -> in;
	}
}

/**
 * The game's textures: it keeps the bound one and the dynamic textures by their locations.
 */
class TextureManager {
	public ResourceLocation boundTexture;
	public final Map<ResourceLocation, DynamicTexture> dynamicTextures = new HashMap<ResourceLocation, DynamicTexture>();

	public void bindTexture(ResourceLocation location) {
		// The location is only recorded; no texture is loaded or bound in GL, unlike the game.
		this.boundTexture = location;
	}

	public ResourceLocation getDynamicTextureLocation(String name, DynamicTexture texture) {
		// The counter is the number of dynamic textures of all names, so a first "skin" after one
		// "map" is named skin_2; the game counts each name on its own from 1.
		ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + (this.dynamicTextures.size() + 1));
		this.dynamicTextures.put(location, texture);
		return location;
	}
}

/**
 * A texture made from an image in memory; it keeps the image.
 */
class DynamicTexture {
	public final BufferedImage image;

	public DynamicTexture(BufferedImage image) {
		this.image = image;
	}
}

class TextureAtlasSprite {
	private final String name;

	public TextureAtlasSprite(String name) {
		this.name = name;
	}

	public float getMinU() {
		// These bounds are fixed at 0 to 1, unlike the game's sprite, whose bounds are its place
		// in the atlas.
		return 0.0F;
	}

	public float getMaxU() {
		return 1.0F;
	}

	public float getMinV() {
		return 0.0F;
	}

	public float getMaxV() {
		return 1.0F;
	}

	@Override
	public String toString() {
		return this.name;
	}
}

class TextureMap {
	public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");

	public TextureAtlasSprite getAtlasSprite(String name) {
		return new TextureAtlasSprite(name);
	}
}

class BlockModelShapes {
	public TextureAtlasSprite getTexture(BlockState state) {
		return new TextureAtlasSprite(state.getBlock().getUnlocalizedName());
	}
}

class BlockRendererDispatcher {
	private final BlockModelShapes shapes = new BlockModelShapes();

	public BlockModelShapes getBlockModelShapes() {
		return this.shapes;
	}
}

/**
 * A baked model: its general quads and the quads of each face.
 */
class BakedModel {
	private final List<BakedQuad> generalQuads;
	private final Map<EnumFacing, List<BakedQuad>> faceQuads = new EnumMap<EnumFacing, List<BakedQuad>>(EnumFacing.class);

	public BakedModel(List<BakedQuad> generalQuads) {
		this.generalQuads = generalQuads;
		for (EnumFacing facing : EnumFacing.VALUES) {
			this.faceQuads.put(facing, new ArrayList<BakedQuad>());
		}
	}

	public List<BakedQuad> getGeneralQuads() {
		return this.generalQuads;
	}

	public List<BakedQuad> getQuads(EnumFacing facing) {
		return this.faceQuads.get(facing);
	}
}

class BakedQuad {
	private final int[] vertexData;
	private final int tintIndex;
	private final EnumFacing face;
	private final TextureAtlasSprite sprite;

	public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face, TextureAtlasSprite sprite) {
		this.vertexData = vertexData;
		this.tintIndex = tintIndex;
		this.face = face;
		this.sprite = sprite;
	}

	public int[] getVertexData() {
		return this.vertexData;
	}

	public int getTintIndex() {
		return this.tintIndex;
	}

	public EnumFacing getFace() {
		return this.face;
	}

	public TextureAtlasSprite getSprite() {
		return this.sprite;
	}
}

/**
 * The baked models by location; the missing model for any other.
 */
class ModelManager {
	public final Map<ResourceLocation, BakedModel> models = new HashMap<ResourceLocation, BakedModel>();
	private final BakedModel defaultModel = new BakedModel(new ArrayList<BakedQuad>());

	/**
	 * Loads the models: the six default leaves, each baked as a cube of six general quads, one per
	 * face; then the graphics-settings mod's hook, smart leaves.
	 */
	public void onResourceManagerReload() {
		// Only these six leaf models are baked; any other location gets the empty default model
		// from getModel.
		for (String type : new String[] { "acacia", "birch", "dark_oak", "jungle", "oak", "spruce" }) {
			TextureAtlasSprite sprite = new TextureAtlasSprite("minecraft:blocks/leaves_" + type);
			List<BakedQuad> quads = new ArrayList<BakedQuad>();
			for (EnumFacing face : EnumFacing.VALUES) {
				// four corners of seven ints each: x, y, z, colour, u, v, normal
				int[] data = new int[28];
				for (int corner = 0; corner < 4; corner++) {
					float a = corner / 2, b = (corner + 1) / 2 % 2, side = (face.x + face.y + face.z + 1) / 2;
					float[] pos = face.x != 0 ? new float[] { side, a, b } : face.y != 0 ? new float[] { a, side, b } : new float[] { a, b, side };
					float[] values = { pos[0], pos[1], pos[2], 0, sprite.getMinU() + a * (sprite.getMaxU() - sprite.getMinU()),
							sprite.getMinV() + b * (sprite.getMaxV() - sprite.getMinV()), 0 };
					for (int i = 0; i < 7; i++) {
						data[7 * corner + i] = i == 3 ? -1 : Float.floatToRawIntBits(values[i]);
					}
				}
				quads.add(new BakedQuad(data, 0, face, sprite));
			}
			this.models.put(new ModelResourceLocation(type + "_leaves", "normal"), new BakedModel(quads));
		}
		SmartLeavesModel.init();
	}

	public BakedModel getModel(ModelResourceLocation location) {
		BakedModel model = this.models.get(location);
		return model == null ? this.defaultModel : model;
	}

	public BakedModel getDefaultModel() {
		return this.defaultModel;
	}
}

class PositionedSound {
	public final ResourceLocation location;
	public final float volume, pitch;
	public final double x, y, z;

	public PositionedSound(ResourceLocation location, float volume, float pitch, double x, double y, double z) {
		this.location = location;
		this.volume = volume;
		this.pitch = pitch;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static PositionedSound create(ResourceLocation location, float pitch) {
		return new PositionedSound(location, 0.25F, pitch, 0, 0, 0);
	}
}

/**
 * The sound of riding a vehicle, heard at the player.
 */
class VehicleMount extends PositionedSound {
	public VehicleMount(LocalPlayer player, Vehicle vehicle) {
		super(new ResourceLocation("minecart.inside"), 1.0F, 1.0F, player.posX, player.posY, player.posZ);
	}
}

/**
 * Keeps every sound played.
 */
class SoundHandler {
	public final List<PositionedSound> played = new ArrayList<PositionedSound>();

	public void playSound(PositionedSound sound) {
		this.played.add(sound);
	}
}
