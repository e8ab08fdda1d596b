// Stand-in for the graphics-settings mod's own classes that its pieces here call (Config, Platform, EventHooks, ReflectorClass, ModelCopier, EntityIdCache): its settings as plain fields.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The mod's settings and helpers.
 */
class Config {
	public static boolean dynamicLights = true, dynamicLightsSlow, dynamicLightsOwnPlayer = true, smoothLights = true, shaders;

	public static boolean isDynamicLights() {
		return dynamicLights;
	}

	public static boolean isDynamicLightsSlow() {
		return dynamicLightsSlow;
	}

	public static boolean isDynamicLightsOwnPlayer() {
		return dynamicLightsOwnPlayer;
	}

	public static boolean isSmoothLights() {
		return smoothLights;
	}

	public static boolean isShaders() {
		return shaders;
	}

	public static Minecraft getMinecraft() {
		return Minecraft.getMinecraft();
	}

	public static int clampInt(int value, int min, int max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static double clampDouble(double value, double min, double max) {
		return value < min ? min : (value > max ? max : value);
	}

	public static void log(String message) {
		System.out.println("[Config] " + message);
	}
}

/**
 * The mod's access to the game: face culling, the model manager and the game's resources, which
 * hold the six leaves' blockstate and block model files. findResource gives the missing resource
 * for a file that they do not hold.
 */
class Platform {
	public static boolean faceCulling = true;
	public static final Map<ResourceLocation, IResource> resources = new HashMap<ResourceLocation, IResource>();
	private static final IResource MISSING = () -> null;

	static {
		for (String type : new String[] { "acacia", "birch", "dark_oak", "jungle", "oak", "spruce" }) {
			resources.put(new ResourceLocation("blockstates/" + type + "_leaves.json"), () -> null);
			resources.put(new ResourceLocation("models/block/" + type + "_leaves.json"), () -> null);
		}
	}

	public static boolean isFaceCullingEnabled() {
		return faceCulling;
	}

	public static ModelManager getModelManager() {
		return Minecraft.getMinecraft().getModelManager();
	}

	public static IResource findResource(ResourceLocation location) {
		IResource resource = resources.get(location);
		return resource == null ? MISSING : resource;
	}

	public static IResource getMissingResource() {
		return MISSING;
	}

	public static String join(Object[] parts) {
		StringBuilder builder = new StringBuilder();
		for (Object part : parts) {
			builder.append(builder.length() == 0 ? "" : ", ").append(part);
		}
		return builder.toString();
	}

	public static void logInfo(String message) {
		System.out.println("[Config] " + message);
	}

	public static void warn(String message) {
		System.out.println("[Config] [WARN] " + message);
	}
}

/**
 * The hooks of a mod loader; with none installed no hook exists and none cancels anything.
 */
class EventHooks {
	public static final EventHooks BLOCK_OVERLAY_EVENT = new EventHooks(), WATER_OVERLAY_EVENT = new EventHooks(), FIRE_OVERLAY_EVENT = new EventHooks(),
			ITEM_CHANGE_EVENT = new EventHooks();
	public static final Object HAND_MARKER = new Object();

	public boolean exists() {
		return false;
	}

	public static Object prepare(Object marker) {
		return marker;
	}

	/**
	 * Ignores its arguments and always answers false, so no event ever counts as cancelled; where
	 * a mod loader is present, the mod posts the event and returns whether a handler cancelled it.
	 */
	public static boolean fire(Object... args) {
		return false;
	}
}

/**
 * A class looked up by name; null when it is not there.
 */
class ReflectorClass {
	private final String targetClassName;

	public ReflectorClass(String targetClassName) {
		this.targetClassName = targetClassName;
	}

	public Class getTargetClass() {
		try {
			return Class.forName(this.targetClassName);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}

class ModelCopier {
	/**
	 * A model with copies of the quad lists, holding the same quads.
	 */
	public static BakedModel copy(BakedModel model) {
		BakedModel copy = new BakedModel(new ArrayList<BakedQuad>(model.getGeneralQuads()));
		for (EnumFacing facing : EnumFacing.VALUES) {
			copy.getQuads(facing).addAll(model.getQuads(facing));
		}
		return copy;
	}
}

class EntityIdCache {
	public static Integer valueOf(int id) {
		return Integer.valueOf(id);
	}
}
