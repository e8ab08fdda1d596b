// Stand-in for the game's screens and GUI parts (Gui, GuiScreen, GuiButton, FontRenderer, the chat, the option list and buttons, the game's own menus and container screens); drawing draws nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class Gui {
	public static void drawRect(double left, double top, double right, double bottom, int color) {
	}

	public static void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
	}

	public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
		font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
	}
}

/**
 * A screen: the screen manager gives it the game and the scaled size and calls initGui; a left
 * click goes to the button under it and then to actionPerformed.
 */
class GuiScreen extends Gui {
	public Minecraft mc;
	public int width, height;
	public FontRenderer fontRenderer;
	public List<GuiButton> buttonList = new ArrayList<GuiButton>();
	private GuiButton selectedButton;

	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.mc = mc;
		this.fontRenderer = mc.fontRendererObj;
		this.width = width;
		this.height = height;
		this.buttonList.clear();
		initGui();
	}

	public void initGui() {
	}

	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : this.buttonList) {
			button.drawButton(this.mc, mouseX, mouseY);
		}
	}

	public void drawDefaultBackground() {
	}

	protected void actionPerformed(GuiButton button) {
	}

	protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0) {
			for (GuiButton button : new ArrayList<GuiButton>(this.buttonList)) {
				if (button.mousePressed(this.mc, mouseX, mouseY)) {
					this.selectedButton = button;
					button.playPressSound(this.mc.getSoundHandler());
					actionPerformed(button);
					break;
				}
			}
		}
	}

	protected void mouseReleased(int mouseX, int mouseY, int state) {
		if (this.selectedButton != null && state == 0) {
			this.selectedButton.mouseReleased(mouseX, mouseY);
			this.selectedButton = null;
		}
	}

	/**
	 * Escape closes the screen.
	 */
	protected void keyTyped(char typedChar, int keyCode) {
		if (keyCode == 1) {
			this.mc.displayGuiScreen(null);
		}
	}

	public boolean pausesGame() {
		return true;
	}
}

class GuiButton extends Gui {
	public int id, xPosition, yPosition, width, height;
	public String displayString;
	public boolean enabled = true, visible = true;

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		if (this.visible) {
			// Draws a flat box and always uses the normal text colour; the game draws the button
			// texture and colours the text differently when the button is disabled or under the
			// mouse.
			Gui.drawRect(this.xPosition, this.yPosition, this.xPosition + this.width, this.yPosition + this.height, 0xFF646464);
			drawCenteredString(mc.fontRendererObj, this.displayString, this.xPosition + this.width / 2, this.yPosition + (this.height - 8) / 2, 0xE0E0E0);
		}
	}

	public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
		return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
	}

	public void mouseReleased(int mouseX, int mouseY) {
	}

	public void playPressSound(SoundHandler soundHandler) {
		soundHandler.playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0F));
	}
}

/**
 * The game's font: widths from the text (most characters 6 pixels with their spacing), colour
 * codes skipped. It keeps what it drew (text, x, y, colour); each frame starts it afresh.
 */
class FontRenderer {
	public final int FONT_HEIGHT = 9, fontHeight = 9;
	public final List<Object[]> drawn = new ArrayList<Object[]>();

	public int getCharWidth(char c) {
		// A fixed table; the game measures each character from its font texture, so widths for
		// characters outside this table can differ from the game's.
		return " ".indexOf(c) >= 0 ? 4 : "!,.:;i|'".indexOf(c) >= 0 ? 2 : "l`".indexOf(c) >= 0 ? 3 : "It[]\"*".indexOf(c) >= 0 ? 4 : "fk<>()".indexOf(c) >= 0 ? 5 : "@~".indexOf(c) >= 0 ? 7 : 6;
	}

	public int getStringWidth(String text) {
		int width = 0;
		for (int i = 0; text != null && i < text.length(); i++) {
			// Every code pair is skipped alike; the game also turns bold on at §l and off at §r
			// and adds one pixel for each bold character, which this count leaves out.
			if (text.charAt(i) == '§' && i + 1 < text.length()) {
				i++;
			} else {
				width += getCharWidth(text.charAt(i));
			}
		}
		return width;
	}

	public int drawString(String text, float x, float y, int color) {
		this.drawn.add(new Object[] {text, x, y, color});
		return (int) x + getStringWidth(text);
	}

	public int drawStringWithShadow(String text, float x, float y, int color) {
		return drawString(text, x, y, color) + 1;
	}
}

/**
 * The game's scaled resolution: the largest scale (up to the GUI scale setting, 0 for auto) that
 * keeps 320 by 240 scaled pixels.
 */
class GuiHelper {
	private final int scaledWidth, scaledHeight;

	public GuiHelper(Minecraft mc) {
		int scale = 1;
		int limit = mc.gameSettings.guiScale == 0 ? 1000 : mc.gameSettings.guiScale;
		while (scale < limit && mc.displayWidth / (scale + 1) >= 320 && mc.displayHeight / (scale + 1) >= 240) {
			scale++;
		}
		// Rounds the scaled size down, where the game rounds it up, and leaves out the game's step
		// that makes the scale even when the Unicode font is forced. Example: 854 by 480 on auto
		// gives scale 2 (854 / 3 is 284, under 320), so 427 by 240.
		this.scaledWidth = mc.displayWidth / scale;
		this.scaledHeight = mc.displayHeight / scale;
	}

	public int getScaledWidth() {
		return this.scaledWidth;
	}

	public int getScaledHeight() {
		return this.scaledHeight;
	}
}

/**
 * Translations: the game's English names of the keys the client uses; other keys as they are.
 */
class I18n {
	public static String format(String key, Object... args) {
		switch (key) {
		case "menu.singleplayer":
			return "Singleplayer";
		case "menu.multiplayer":
			return "Multiplayer";
		case "menu.options":
			return "Options...";
		case "menu.quit":
			return "Quit Game";
		case "gui.done":
			return "Done";
		// Ignores args and gives any other key back as it is; the game looks keys up in the loaded
		// language files and formats the args into the text.
		default:
			return key;
		}
	}
}

/**
 * The game's chat formatting codes.
 */
class ChatColor {
	public static final String GRAY = "§7", BLUE = "§9", GREEN = "§a", RED = "§c";
}

/**
 * The chat: each message is kept and printed on standard output without its formatting codes.
 */
class ChatGui {
	public final List<String> messages = new ArrayList<String>();

	public void addMessage(ChatComponent message) {
		this.messages.add(message.getFormattedText());
		System.out.println("[CHAT] " + message.getUnformattedText());
	}
}

class IngameGui {
	private final ChatGui chatGui = new ChatGui();

	public ChatGui getChatGui() {
		return this.chatGui;
	}
}

enum GameSetting implements GameOption {
	CLOUDS("Clouds", "Default", "Fast", "Fancy", "OFF"), CLOUD_HEIGHT("Cloud Height", "OFF", "ON"), TREES("Trees", "Default", "Fast", "Fancy", "Smart"),
	RAIN("Rain & Snow", "Default", "Fast", "Fancy", "OFF"), SKY("Sky", "ON", "OFF"), STARS("Stars", "ON", "OFF"), SUN_MOON("Sun & Moon", "ON", "OFF"),
	SHOW_CAPES("Show Capes", "ON", "OFF"), TRANSLUCENT_BLOCKS("Translucent Blocks", "Default", "Fast", "Fancy"),
	HELD_ITEM_TOOLTIPS("Held Item Tooltips", "ON", "OFF"), DROPPED_ITEMS("Dropped Items", "Default", "Fast", "Fancy"),
	ENTITY_SHADOWS("Entity Shadows", "ON", "OFF"), VIGNETTE("Vignette", "Default", "Fast", "Fancy"), DYNAMIC_FOV("Dynamic FOV", "ON", "OFF");

	public final String label;
	public final String[] values;

	GameSetting(String label, String... values) {
		this.label = label;
		this.values = values;
	}

	public boolean isAction() {
		return false;
	}

	public int getKey() {
		return ordinal();
	}

	public static GameSetting getById(int id) {
		return values()[id];
	}
}

/**
 * The option type under its other name.
 */
interface GameOption {
	static GameSetting byId(int id) {
		return GameSetting.getById(id);
	}
}

class KeyBinding {
	public final int keyCode;
	public boolean pressed;

	public KeyBinding(int keyCode) {
		this.keyCode = keyCode;
	}

	public boolean isKeyDown() {
		return this.pressed;
	}
}

/**
 * The game's options: the key bindings, the GUI scale and the value of each option, cycled by
 * setOptionValue and saved to options.txt.
 */
class GameSettings {
	public final KeyBinding keyBindForward = new KeyBinding(17), keyBindBack = new KeyBinding(31), keyBindLeft = new KeyBinding(30),
			keyBindRight = new KeyBinding(32), keyBindJump = new KeyBinding(57), keyBindSneak = new KeyBinding(42), sprintKey = new KeyBinding(29);
	public final KeyBinding[] keyBindings = { this.keyBindForward, this.keyBindBack, this.keyBindLeft, this.keyBindRight, this.keyBindJump, this.keyBindSneak, this.sprintKey };
	public int guiScale;
	public final int[] optionValues = new int[GameSetting.values().length];
	private final java.io.File optionsFile;

	public GameSettings(java.io.File dataDir) {
		this.optionsFile = new java.io.File(dataDir, "options.txt");
	}

	public void setOptionValue(GameSetting setting, int step) {
		this.optionValues[setting.ordinal()] = (this.optionValues[setting.ordinal()] + step) % setting.values.length;
	}

	public String getOptionValue(GameSetting setting) {
		return setting.label + ": " + setting.values[this.optionValues[setting.ordinal()]];
	}

	public String getDisplayString(GameSetting setting) {
		return getOptionValue(setting);
	}

	public void saveOptions() {
		try (java.io.PrintWriter writer = new java.io.PrintWriter(this.optionsFile, "UTF-8")) {
			writer.println("guiScale:" + this.guiScale);
			for (GameSetting setting : GameSetting.values()) {
				writer.println(setting.name().toLowerCase() + ":" + this.optionValues[setting.ordinal()]);
			}
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}
}

class OptionButton extends GuiButton {
	private final GameSetting option;

	public OptionButton(int id, int x, int y, GameSetting option, String text) {
		super(id, x, y, 150, 20, text);
		this.option = option;
	}

	public GameSetting getOption() {
		return this.option;
	}

	public GameSetting getSetting() {
		return this.option;
	}
}

class GuiOptionButton extends OptionButton {
	public GuiOptionButton(int id, int x, int y, GameSetting option, String text) {
		super(id, x, y, option, text);
	}
}

class GuiOptionValueButton extends GuiOptionButton {
	public GuiOptionValueButton(int id, int x, int y, GameSetting option, String text) {
		super(id, x, y, option, text);
	}
}

class GuiOptionActionButton extends GuiOptionButton {
	public GuiOptionActionButton(int id, int x, int y, GameSetting option) {
		super(id, x, y, option, option.label);
	}
}

/**
 * One row of an option list.
 */
interface GuiListEntry {
	void setSelected(int index, int x, int y);

	void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected);

	boolean mousePressed(int index, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

	void mouseReleased(int index, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);
}

/**
 * The game's option list: the screen's option buttons two to a row (DualSlotHandler), rows 21
 * pixels apart.
 */
class GuiOptionList {
	private final GuiScreen screen;
	public final List<GuiListEntry> rows = new ArrayList<GuiListEntry>();

	public GuiOptionList(GuiScreen screen) {
		this.screen = screen;
	}

	public void draw(int mouseX, int mouseY, List<GuiButton> buttons) {
		List<GuiButton> options = new ArrayList<GuiButton>();
		for (GuiButton button : buttons) {
			if (button instanceof OptionButton) {
				options.add(button);
			}
		}
		this.rows.clear();
		for (int i = 0; i < options.size(); i += 2) {
			this.rows.add(new DualSlotHandler(options.get(i), i + 1 < options.size() ? options.get(i + 1) : null));
		}
		for (int i = 0; i < this.rows.size(); i++) {
			this.rows.get(i).drawEntry(i, this.screen.width / 2 - 155, getRowTop(i), 310, 21, mouseX, mouseY, false);
		}
	}

	public int getRowTop(int index) {
		return this.screen.height / 6 - 12 + index * 21;
	}

}

class OptionsScreen extends GuiScreen {
	public final GuiScreen parent;

	public OptionsScreen(GuiScreen parent, GameSettings settings) {
		this.parent = parent;
	}
}

class LanguageScreen extends GuiScreen {
	/**
	 * Most of the screens below ignore their arguments and add no buttons or slots, unlike the
	 * game's.
	 */
	public LanguageScreen(GuiScreen parent, GameSettings settings, LanguageManager languageManager) {
	}
}

class SelectWorldScreen extends GuiScreen {
	public SelectWorldScreen(GuiScreen parent) {
	}

	public static ConfirmScreen createDeleteDialog(GuiScreen parent, String worldName, int id) {
		// Ignores its arguments and gives an empty screen; the game's dialog asks about the named
		// world and reports the answer under id.
		return new ConfirmScreen();
	}
}

class MultiplayerScreen extends GuiScreen {
	public MultiplayerScreen(GuiScreen parent) {
	}
}

class ConfirmScreen extends GuiScreen {
}

class ChestScreen extends GuiScreen {
	public final IInventory chest;

	public ChestScreen(IInventory player, IInventory chest) {
		this.chest = chest;
	}
}

class HopperScreen extends GuiScreen {
	public HopperScreen(IInventory player, IInventory hopper) {
	}
}

class FurnaceScreen extends GuiScreen {
	public FurnaceScreen(IInventory player, IInventory furnace) {
	}
}

class BrewingStandScreen extends GuiScreen {
	public BrewingStandScreen(IInventory player, IInventory brewingStand) {
	}
}

class BeaconScreen extends GuiScreen {
	public BeaconScreen(IInventory player, IInventory beacon) {
	}
}

class DispenserScreen extends GuiScreen {
	public DispenserScreen(IInventory player, IInventory dispenser) {
	}
}

class HorseInventoryScreen extends GuiScreen {
	public HorseInventoryScreen(IInventory player, IInventory horseInventory, Horse horse) {
	}
}

class CraftingScreen extends GuiScreen {
	public CraftingScreen(IInventory player, World world) {
	}
}

class EnchantmentScreen extends GuiScreen {
	public EnchantmentScreen(IInventory player, World world, InteractionObject table) {
	}
}

class AnvilScreen extends GuiScreen {
	public AnvilScreen(IInventory player, World world) {
	}
}

class MerchantScreen extends GuiScreen {
	public MerchantScreen(IInventory player, Merchant merchant, World world) {
	}
}

class SignEditScreen extends GuiScreen {
	public SignEditScreen(SignTileEntity sign) {
	}
}

class CommandBlockScreen extends GuiScreen {
	public CommandBlockScreen(CommandBlockLogic commandBlock) {
	}
}

class BookScreen extends GuiScreen {
	public BookScreen(PlayerBase player, ItemStack book, boolean signable) {
	}
}
