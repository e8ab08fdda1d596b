package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class HandRendererTest {
	/** The vertices that the drawing sends; the matrix stack ends as deep as it began. */
	static int drawn(Runnable draw) {
		int vertices = GL11.vertexCount, depth = GL11.matrixDepth;
		draw.run();
		assertEquals(depth, GL11.matrixDepth);
		return GL11.vertexCount - vertices;
	}

	@Test
	public void handInEachAnimationMode() throws Exception {
		Minecraft mc = TestGame.start();
		LocalPlayer player = mc.player;
		Module animations = TestGame.module("Animations");
		animations.setState(true);
		Setting blockHit = animations.getSetting("BlockHit"), swing = animations.getSetting("Swing"), high = animations.getSetting("High");
		Item[] items = { Items.DIAMOND_SWORD, Items.APPLE, Items.BOW, Items.COAL, Items.FILLED_MAP, null };
		for (Item item : items) {
			player.inventory.mainInventory[0] = item == null ? null : new ItemStack(item, 1);
			for (int i = 0; i < 6; i++) {
				mc.runTick();
			}
			player.swingItem();
			for (int use = 0; use < 2; use++) {
				player.itemInUseCount = use * 10;
				drawn(mc::runFrame);
				for (Object mode : blockHit.getOptions()) {
					blockHit.setStringValue((String) mode);
					for (int option = 0; option < 4; option++) {
						swing.setStringValue(option % 2 == 0 ? "Vanilla" : "Basic");
						high.setChecked(option > 1);
						// only a map draws its background quad; a sword goes by its use action
						assertEquals(item == Items.FILLED_MAP ? 4 : 0, drawn(() -> mc.handRenderer.renderHand(0.5F)));
						// in use, each block-hit mode draws the item at a place
						for (int i = 0; i < 16 && use == 1; i++) {
							assertFalse(mode + " with High " + high.bool(), Float.isNaN(mc.getItemRenderer().drawnWith[i]));
						}
					}
				}
			}
		}
	}

	@Test
	public void equipProgressOnItemChange() throws Exception {
		Minecraft mc = TestGame.start();
		InventoryPlayer inventory = mc.player.inventory;
		for (int i = 0; i < 6; i++) {
			mc.runTick();
		}
		Field progress = HandRenderer.class.getDeclaredField("equipProgress");
		progress.setAccessible(true);
		inventory.mainInventory[0] = new ItemStack(Items.FILLED_MAP, 1);
		float[] steps = { 0.6F, 0.2F, 0, 0.4F, 0.8F, 1 };
		for (int i = 0; i < steps.length; i++) {
			mc.runTick();
			assertEquals(steps[i], progress.getFloat(mc.handRenderer), 1e-6);
			// the new item is taken once the hand is down
			assertEquals(i >= 2 ? 4 : 0, drawn(() -> mc.handRenderer.renderHand(0.5F)));
		}
		inventory.mainInventory[1] = new ItemStack(Items.FILLED_MAP, 1);
		inventory.currentItem = 1;
		mc.runTick();
		assertEquals(1, progress.getFloat(mc.handRenderer), 0);
	}

	@Test
	public void overlays() throws Exception {
		Minecraft mc = TestGame.start();
		int base = drawn(mc::runFrame);
		BlockPos eye = new BlockPos(0, 65, 0);
		mc.world.setBlockState(eye, Blocks.STONE.getDefaultState());
		assertEquals(4, drawn(mc::runFrame) - base);
		mc.world.setBlockState(eye, Blocks.WATER.getDefaultState());
		assertEquals(4, drawn(mc::runFrame) - base);
		assertEquals("minecraft:textures/misc/underwater.png", mc.getTextureManager().boundTexture.toString());
		mc.player.fireTicks = 100;
		assertEquals(12, drawn(mc::runFrame) - base);
		mc.player.spectator = true;
		assertEquals(0, drawn(mc::runFrame) - base);
	}
}
