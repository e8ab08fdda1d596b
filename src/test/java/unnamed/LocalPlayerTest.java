package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LocalPlayerTest {
	private final List<MotionEvent> events = new ArrayList<MotionEvent>();
	private boolean cancel;
	private Minecraft mc;
	private LocalPlayer player;
	private GameSettings keys;

	@Subscribe
	public void onMotion(MotionEvent event) {
		if (event.phase == UpdatePhase.PRE) {
			event.yaw = 45;
			event.sprinting = true;
			event.setCancelled(cancel);
		}
		events.add(event);
	}

	@Before
	public void fresh() throws Exception {
		mc = TestGame.start();
		player = mc.player;
		keys = mc.gameSettings;
		for (KeyBinding key : keys.keyBindings) {
			key.pressed = false;
		}
		tick(2);
		TestGame.sent().clear();
	}

	@After
	public void unregister() {
		EventBus.unregister(this);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			mc.runTick();
		}
	}

	/** The kinds of the packets sent since the last call, an entity action by its action. */
	static String sent() {
		List<String> kinds = new ArrayList<String>();
		for (Packet packet : TestGame.sent()) {
			kinds.add(packet instanceof EntityActionPacket ? ((EntityActionPacket) packet).action.name() : packet.getClass().getSimpleName());
		}
		TestGame.sent().clear();
		return kinds.toString();
	}

	@Test
	public void walkSprintSneakAndTurn() {
		keys.keyBindForward.pressed = keys.sprintKey.pressed = true;
		tick(1);
		assertEquals("[START_SPRINTING, MoveEntityPacket]", sent());
		keys.keyBindForward.pressed = keys.sprintKey.pressed = false;
		keys.keyBindSneak.pressed = true;
		player.rotationYaw = 90;
		tick(1);
		assertEquals("[STOP_SPRINTING, START_SNEAKING, PositionRotationPacket]", sent());
	}

	@Test
	public void packetsByWhatChangedAndPreAndPost() {
		tick(1);
		player.rotationYaw = 30;
		tick(1);
		player.setPosition(2.5, 64, 0.5);
		tick(1);
		player.setPosition(4.5, 64, 0.5);
		player.rotationPitch = 10;
		tick(1);
		assertEquals("[PlayerPacket, RotationPacket, MoveEntityPacket, PositionRotationPacket]", sent());
		tick(20);
		assertFalse(sent().contains("Move"));
		tick(1);
		assertEquals("[MoveEntityPacket]", sent());

		EventBus.register(this);
		tick(1);
		assertEquals("[START_SPRINTING, RotationPacket]", sent());
		MotionEvent post = events.get(1);
		assertEquals(45, post.yaw, 0);
		assertTrue(post.sprinting && !post.sneaking);
		cancel = true;
		tick(1);
		assertEquals(3, events.size());
		assertEquals("[]", sent());
		unregister();

		player.mountEntity(new Horse(mc.world));
		tick(1);
		assertEquals("[RotationPacket, InputPacket]", sent());
	}

	@Test
	public void sprintRules() {
		boolean[] sprinting = new boolean[6];
		for (int i = 0; i < 6; i++) {
			keys.keyBindForward.pressed = i % 2 == 0;
			tick(i == 3 ? 9 : i == 4 ? 2 : 1);
			sprinting[i] = player.isSprinting();
		}
		// a second press within 7 ticks sprints, the release stops it, a slow second press does not
		assertEquals("[false, false, true, false, false, false]", Arrays.toString(sprinting));
		player.getFoodStats().foodLevel = 6;
		keys.keyBindForward.pressed = keys.sprintKey.pressed = true;
		tick(1);
		assertFalse(player.isSprinting());
		player.getFoodStats().foodLevel = 20;
		Module scaffold = TestGame.module("Scaffold");
		scaffold.getSetting("Slow").setChecked(true);
		scaffold.setState(true);
		tick(1);
		assertFalse(player.isSprinting());
		scaffold.setState(false);
		tick(1);
		assertTrue(player.isSprinting());
	}

	@Test
	public void doubleJumpFliesAndHorseJumpCharges() {
		KeyBinding jump = keys.keyBindJump;
		player.capabilities.allowFlying = true;
		for (int i = 0; i < 5; i++) {
			jump.pressed = i % 2 == 0;
			tick(i == 1 ? 10 : 1);
			assertEquals(i == 4, player.capabilities.isFlying);
		}
		assertTrue(TestGame.sent().toString().contains("PlayerAbilitiesPacket flying=true"));
		player.capabilities.allowFlying = player.capabilities.isFlying = jump.pressed = false;
		tick(1);
		player.mountEntity(new Horse(mc.world));
		for (int held : new int[] { 4, 12 }) {
			jump.pressed = true;
			tick(held);
			jump.pressed = false;
			sent();
			tick(1);
			EntityActionPacket packet = (EntityActionPacket) TestGame.sent().get(0);
			assertEquals(EntityAction.RIDING_JUMP, packet.action);
			assertEquals(held == 4 ? 30 : 90, packet.auxData);
		}
	}

	@Test
	public void dropRespawnCloseAndContainerIds() {
		player.dropItem(true);
		player.dropItem(false);
		player.respawn();
		player.displayGUIChest(new TileEntityContainer());
		player.closeScreen();
		List<Packet> sent = TestGame.sent();
		assertEquals(PlayerAction.DROP_ALL_ITEMS, ((PlayerActionPacket) sent.get(0)).action);
		assertEquals(PlayerAction.DROP_ITEM, ((PlayerActionPacket) sent.get(1)).action);
		assertEquals(ClientCommand.PERFORM_RESPAWN, ((ClientCommandPacket) sent.get(2)).command);
		assertEquals(1, ((CloseWindowPacket) sent.get(3)).windowId);
		assertNull(mc.currentScreen);
		String[] ids = ("chest Chest hopper Hopper furnace Furnace brewing_stand BrewingStand beacon Beacon dispenser Dispenser "
				+ "dropper Dispenser villager Chest crafting_table Crafting enchanting_table Enchantment anvil Anvil").split(" ");
		for (int i = 0; i < ids.length; i += 2) {
			String id = "minecraft:" + ids[i];
			if (i < 16) {
				player.displayInventory(new TileEntityContainer() {
					@Override
					public String getGuiId() {
						return id;
					}
				});
			} else {
				player.displayGui(() -> id);
			}
			assertEquals(ids[i + 1] + "Screen", mc.currentScreen.getClass().getSimpleName());
		}
		player.displayHorseInventory(new Horse(mc.world), new BasicInventory(2));
		assertTrue(mc.currentScreen instanceof HorseInventoryScreen);
		player.displayMerchant(new Merchant());
		assertTrue(mc.currentScreen instanceof MerchantScreen);
	}

	@Test
	public void pushOutOfBlocksAndSneaking() {
		for (int y = 64; y <= 65; y++) {
			mc.world.setBlockState(new BlockPos(0, y, 0), Blocks.STONE.getDefaultState());
		}
		player.pushOutOfBlocks(0.3, 64.5, 0.5);
		assertEquals(-0.1, player.motionX, 1e-6);
		player.pushOutOfBlocks(0.8, 64.5, 0.5);
		assertEquals(0.1, player.motionX, 1e-6);
		keys.keyBindSneak.pressed = true;
		tick(1);
		assertTrue(player.isSneaking());
		player.sleeping = true;
		assertFalse(player.isSneaking());
	}
}
