// Stand-in for the game itself (Minecraft): it loads its models, starts the client, holds the world, the player and the screens, runs ticks and frames and posts the client's events where the game does.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;

import org.lwjgl.opengl.Display;

import com.mojang.authlib.GameProfile;

/**
 * The game. Its field controller is also read as playerController; both hold the same object.
 */
public class Minecraft {
	private static Minecraft instance;
	public final File mcDataDir;
	public int displayWidth = 854, displayHeight = 480;
	public final GameSettings gameSettings;
	public final FontRenderer fontRendererObj = new FontRenderer();
	public Session session = new Session("Player", "", "", "legacy");
	public WorldServer world;
	public LocalPlayer player;
	public LivingEntity renderViewEntity;
	public PlayerController playerController;
	public PlayerController controller;
	public final Timer timer = new Timer();
	public GuiScreen currentScreen;
	public final IngameGui ingameGui = new IngameGui();
	public final EntityRenderer entityRenderer = new EntityRenderer();
	public final RenderGlobal renderGlobal = new RenderGlobal(this);
	public final ParticleManager particleManager = new ParticleManager();
	private final SoundHandler soundHandler = new SoundHandler();
	private final TextureManager textureManager = new TextureManager();
	private final ResourceManager resourceManager = new ResourceManager();
	private final RenderManager renderManager = new RenderManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final TextureMap textureMapBlocks = new TextureMap();
	private final ModelManager modelManager = new ModelManager();
	private final BlockRendererDispatcher blockRendererDispatcher = new BlockRendererDispatcher();
	private final LanguageManager languageManager = new LanguageManager();
	private final SaveLoader saveLoader = new SaveLoader();
	public HandRenderer handRenderer;
	public int mouseX, mouseY;
	public boolean running = true;

	public Minecraft() throws IOException {
		instance = this;
		this.mcDataDir = Files.createTempDirectory("minecraft").toFile();
		this.gameSettings = new GameSettings(this.mcDataDir);
	}

	public static Minecraft getMinecraft() {
		return instance;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/**
	 * Opens the window, loads the models, starts the client, then joins a world.
	 */
	public void startGame() {
		Display.setTitle("Minecraft 1.8.8");
		this.modelManager.onResourceManagerReload();
		Atmosphere.start();
		this.handRenderer = new HandRenderer(this);
		// The game ends start-up at the main menu; this goes straight into a flat world.
		joinFlatWorld();
	}

	/**
	 * Joins a new world: a stone floor from -16 to 16 at y 63, with the player standing on it at
	 * 0.5, 64, 0.5.
	 */
	public void joinFlatWorld() {
		WorldServer world = new WorldServer();
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				world.setBlockState(new BlockPos(x, 63, z), Blocks.STONE.getDefaultState(), 2);
			}
		}
		loadWorld(world);
		this.player.setPosition(0.5, 64.0, 0.5);
	}

	/**
	 * Drops the old world's dynamic lights and puts a new client player into the world, connected
	 * with the session's profile.
	 */
	public void loadWorld(WorldServer world) {
		DynamicLightManager.removeAll(this.renderGlobal.chunkCache);
		this.world = world;
		ClientConnection connection = new ClientConnection(this, this.session.getProfile());
		this.player = new LocalPlayer(this, world, connection, new Input());
		this.player.movementInput = new MovementInput(this.gameSettings);
		world.spawnEntityInWorld(this.player);
		this.renderViewEntity = this.player;
		this.playerController = new PlayerController(this);
		this.controller = this.playerController;
		displayGuiScreen(null);
	}

	public void launchIntegratedServer(String folderName, String worldName, WorldInfo settings) {
		// Ignores its arguments and loads an empty world; the game starts its integrated server
		// for the named save.
		loadWorld(new WorldServer());
	}

	/**
	 * Sets the current screen and initialises it at the scaled size; with no world, no screen
	 * means the main menu.
	 */
	public void displayGuiScreen(GuiScreen screen) {
		// The old screen gets no close call and a dead player gets no death screen, unlike the
		// game, which does both here.
		if (screen == null && this.world == null) {
			screen = new MainMenuScreen();
		}
		this.currentScreen = screen;
		if (screen != null) {
			GuiHelper helper = new GuiHelper(this);
			screen.setWorldAndResolution(this, helper.getScaledWidth(), helper.getScaledHeight());
		}
	}

	public void displayScreen(GuiScreen screen) {
		displayGuiScreen(screen);
	}

	/**
	 * One game tick: the player and the other entities, the world, the held item.
	 */
	public void runTick() {
		if (this.world != null) {
			for (LivingEntity entity : new ArrayList<LivingEntity>(this.world.loadedEntityList)) {
				entity.onUpdate();
			}
			this.world.tick();
			this.handRenderer.updateEquippedItem();
		}
	}

	/**
	 * One frame: the dynamic lights, the world pass (EventRender), the hand, then the 2D overlay
	 * (EventLoad) and the current screen.
	 */
	public void runFrame() {
		float partialTicks = this.timer.renderPartialTicks;
		this.fontRendererObj.drawn.clear();
		if (this.world != null) {
			if (Config.isDynamicLights()) {
				DynamicLightManager.update(this.renderGlobal.chunkCache);
			}
			EventBus.post(new EventRender(partialTicks));
			this.handRenderer.renderHand(partialTicks);
			this.handRenderer.renderOverlays(partialTicks);
			EventBus.post(new EventLoad());
		}
		if (this.currentScreen != null) {
			this.currentScreen.drawScreen(this.mouseX, this.mouseY, partialTicks);
		}
	}

	/**
	 * A key press: typed into the open screen, or else posted to the client as a KeyEvent.
	 */
	public void pressKey(int key, char typedChar) {
		if (this.currentScreen != null) {
			this.currentScreen.keyTyped(typedChar, key);
		} else if (key != 0) {
			EventBus.post(new KeyEvent(key));
		}
	}

	public void clickMouse(int x, int y, int button) {
		this.mouseX = x;
		this.mouseY = y;
		if (this.currentScreen != null) {
			this.currentScreen.mouseClicked(x, y, button);
		}
	}

	public void releaseMouse(int x, int y, int button) {
		this.mouseX = x;
		this.mouseY = y;
		if (this.currentScreen != null) {
			this.currentScreen.mouseReleased(x, y, button);
		}
	}

	public void shutdown() {
		if (this.running) {
			this.running = false;
			EventBus.post(new EventShutdown());
		}
	}

	public LivingEntity getRenderViewEntity() {
		return this.renderViewEntity;
	}

	public LivingEntity getViewEntity() {
		return this.renderViewEntity;
	}

	public ClientConnection getNetHandler() {
		return this.player.connection;
	}

	public SoundHandler getSoundHandler() {
		return this.soundHandler;
	}

	public TextureManager getTextureManager() {
		return this.textureManager;
	}

	public ResourceManager getResourceManager() {
		return this.resourceManager;
	}

	public RenderManager getRenderManager() {
		return this.renderManager;
	}

	public ItemRenderer getItemRenderer() {
		return this.itemRenderer;
	}

	public TextureMap getTextureMapBlocks() {
		return this.textureMapBlocks;
	}

	public ModelManager getModelManager() {
		return this.modelManager;
	}

	public BlockRendererDispatcher getBlockRendererDispatcher() {
		return this.blockRendererDispatcher;
	}

	public LanguageManager getLanguageManager() {
		return this.languageManager;
	}

	public SaveLoader getSaveLoader() {
		return this.saveLoader;
	}

	public Proxy getProxy() {
		return Proxy.NO_PROXY;
	}
}

class Timer {
	public float timerSpeed = 1.0F, renderPartialTicks;
}

class Session {
	private final String username, playerId, token, type;

	public Session(String username, String playerId, String token, String type) {
		this.username = username;
		this.playerId = playerId;
		this.token = token;
		this.type = type;
	}

	public String getUsername() {
		return this.username;
	}

	public String getToken() {
		return this.token;
	}

	public GameProfile getProfile() {
		// An empty id gives the name's offline id, where the game gives a profile with no id; the
		// id must be dashed here, while the game also reads it without dashes.
		return new GameProfile(this.playerId.isEmpty() ? GameProfile.offlineId(this.username) : java.util.UUID.fromString(this.playerId), this.username);
	}
}

class LanguageManager {
}

class SaveLoader {
	public WorldInfo getWorldInfo(String name) {
		return null;
	}
}

/**
 * The game's player controller: attacks, slot clicks and using the held item on a block.
 */
class PlayerController {
	private final Minecraft game;
	public boolean spectator;

	public PlayerController(Minecraft game) {
		this.game = game;
	}

	public boolean isSpectator() {
		return this.spectator;
	}

	public void attackEntity(PlayerBase player, LivingEntity target) {
		this.game.getNetHandler().sendPacket(new AttackPacket(target));
	}

	/**
	 * A click on a slot of the open window. Mode 0 swaps the slot with the stack on the cursor,
	 * 1 moves the stack to the other part of the window (shift-click), 2 swaps it with hotbar
	 * slot button, 4 throws it away.
	 */
	public ItemStack windowClick(int windowId, int slotId, int button, int mode, PlayerBase player) {
		Container container = player.openContainer.windowId == windowId ? player.openContainer : player.inventoryContainer;
		Slot slot = container.getSlot(slotId);
		ItemStack stack = slot.getStack();
		// Sends no packet, ignores button in modes 0 and 4 and never splits stacks; the game sends
		// each click to the server, and mode 4 drops the items as an entity.
		if (mode == 0) {
			slot.putStack(player.inventory.getItemStack());
			player.inventory.setItemStack(stack);
		} else if (mode == 1 && stack != null) {
			int target = container.transferTarget(slotId);
			if (target != -1) {
				container.getSlot(target).putStack(stack);
				slot.putStack(null);
			}
		} else if (mode == 2) {
			slot.putStack(player.inventory.mainInventory[button]);
			player.inventory.mainInventory[button] = stack;
		} else if (mode == 4) {
			slot.putStack(null);
		}
		return stack;
	}

	/**
	 * Uses the stack on the face of the block at pos: the block is activated, or else a block item
	 * places its block against the face. Sends the use and says whether anything happened.
	 */
	public boolean onPlayerRightClick(LocalPlayer player, World world, ItemStack stack, BlockPos pos, EnumFacing facing, Vec3 hitVec) {
		this.game.getNetHandler().sendPacket(new HeldItemPacket(pos, facing, stack));
		BlockState state = world.getBlockState(pos);
		if (!player.isSneaking() && state.getBlock().onBlockActivated(world, pos, state, player, facing, 0.5F, 0.5F, 0.5F)) {
			return true;
		}
		// Only block items act here; any other item's own use on a block is not run, and the stack
		// shrinks in every game mode, where the game restores it in creative.
		if (stack == null || !(stack.getItem() instanceof ItemBlock) || stack.stackSize <= 0) {
			return false;
		}
		BlockPos target = pos.offset(facing);
		Block block = ((ItemBlock) stack.getItem()).getBlock();
		if (!block.canPlaceBlockAt(world, target)) {
			return false;
		}
		world.placeBlock(target, block.getDefaultState(), player, stack);
		stack.stackSize--;
		if (stack.stackSize == 0) {
			for (int i = 0; i < 36; i++) {
				if (player.inventory.mainInventory[i] == stack) {
					player.inventory.mainInventory[i] = null;
				}
			}
		}
		return true;
	}
}
