// Stand-in for the graphics-settings mod's shader support (shadersmod.client.Shaders): no shader pack is loaded.
package shadersmod.client;

public class Shaders {
	public static boolean isShadowPass;
	public static boolean underwaterOverlay = true;
	public static Object itemToHold;

	public static boolean isUnderwaterOverlayEnabled() {
		return underwaterOverlay;
	}

	public static void setItemToHold(Object stack) {
		itemToHold = stack;
	}
}
