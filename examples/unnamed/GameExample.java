package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import com.mojang.authlib.GameProfile;

/**
 * The game's part around the client: starts the game stand-in, which starts the client and joins
 * a world, then reads standard input line by line. A line is typed into the chat box, except these
 * forms (key names as Keyboard's, such as R, SPACE, LSHIFT):
 * :key NAME, :type TEXT, :hold NAME, :unhold NAME, :turn YAW PITCH, :tick N, :frame,
 * :click X Y [BUTTON], :release X Y [BUTTON], :screen menu|detail|none, :give BLOCK COUNT, :slot N,
 * :attack, :spawn NAME X Y Z,
 * :packets, :quit.
 */
public class GameExample {
	public static void main(String[] args) throws Exception {
		Minecraft mc = new Minecraft();
		mc.startGame();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while (mc.running && (line = in.readLine()) != null) {
			String[] words = line.trim().split(" ");
			GuiScreen screen = mc.currentScreen;
			switch (line.startsWith(":") ? words[0] : "") {
			case ":key":
				mc.pressKey(Keyboard.getKeyIndex(words[1]), words[1].length() == 1 ? words[1].toLowerCase().charAt(0) : '\0');
				break;
			case ":type":
				for (char c : line.substring(6).toCharArray()) {
					mc.pressKey(0, c);
				}
				break;
			case ":hold":
			case ":unhold":
				for (KeyBinding binding : mc.gameSettings.keyBindings) {
					if (binding.keyCode == Keyboard.getKeyIndex(words[1])) {
						binding.pressed = words[0].equals(":hold");
					}
				}
				break;
			case ":turn":
				mc.player.rotationYaw = Float.parseFloat(words[1]);
				mc.player.rotationPitch = Float.parseFloat(words[2]);
				break;
			case ":tick":
				for (int i = 0; i < Integer.parseInt(words[1]); i++) {
					mc.runTick();
				}
				break;
			case ":frame":
				int quads = GL11.quadCount;
				mc.runFrame();
				for (Object[] text : mc.fontRendererObj.drawn) {
					System.out.println("Drawn: " + ((String) text[0]).replaceAll("§.", "") + " at " + text[1] + "," + text[2]);
				}
				System.out.println("Quads: " + (GL11.quadCount - quads));
				break;
			case ":click":
			case ":release":
				int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
				if (words[0].equals(":click")) {
					mc.clickMouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]), button);
				} else {
					mc.releaseMouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]), button);
				}
				break;
			case ":screen":
				mc.displayGuiScreen(words[1].equals("menu") ? new MainMenuScreen() : words[1].equals("detail") ? new GuiDetailSettings(null, mc.gameSettings) : null);
				break;
			case ":give":
				Block block = (Block) Blocks.class.getField(words[1]).get(null);
				mc.player.inventory.mainInventory[mc.player.inventory.currentItem] = new ItemStack(block, Integer.parseInt(words[2]));
				break;
			case ":slot":
				mc.player.inventory.currentItem = Integer.parseInt(words[1]);
				break;
			case ":attack":
				for (LivingEntity entity : mc.world.loadedEntityList) {
					if (entity != mc.player) {
						mc.playerController.attackEntity(mc.player, entity);
						break;
					}
				}
				break;
			case ":spawn":
				mc.getNetHandler().receivePacket(new SpawnPlayerPacket(new GameProfile(GameProfile.offlineId(words[1]), words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case ":packets":
				List<Packet> sent = mc.getNetHandler().sentPackets;
				for (Packet packet : sent) {
					System.out.println("Sent: " + packet);
				}
				sent.clear();
				break;
			case ":quit":
				mc.shutdown();
				break;
			default:
				mc.player.sendChatMessage(line);
			}
			if (mc.currentScreen != screen) {
				System.out.println("Screen: " + (mc.currentScreen == null ? "none" : mc.currentScreen.getClass().getSimpleName()));
			}
		}
	}
}
