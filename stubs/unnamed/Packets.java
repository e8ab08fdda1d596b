// Stand-in for the game's network side: the client's connection (it keeps what is sent and posts the client's PacketEvent), the tab list and the packets the client names.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.Ordering;
import com.mojang.authlib.GameProfile;

class Packet {
	/**
	 * The packet's kind and public fields, as the game example prints them.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(getClass().getSimpleName());
		for (java.lang.reflect.Field field : getClass().getFields()) {
			try {
				text.append(' ').append(field.getName()).append('=').append(field.get(this));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return text.toString();
	}
}

/**
 * The client's connection to the server it plays on.
 */
class ClientConnection {
	public final List<Packet> sentPackets = new ArrayList<Packet>();
	private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<UUID, NetworkPlayerInfo>();
	private final Minecraft game;
	private final GameProfile profile;

	public ClientConnection(Minecraft game, GameProfile profile) {
		this.game = game;
		this.profile = profile;
	}

	public GameProfile getProfile() {
		return this.profile;
	}

	/**
	 * Posts the SEND event; a packet that no listener cancelled is sent, that is kept in
	 * sentPackets.
	 */
	public void sendPacket(Packet packet) {
		PacketEvent event = new PacketEvent(packet, PacketDirection.SEND);
		EventBus.post(event);
		// Nothing goes over a network here, unlike the game's connection, which writes the packet
		// out; an uncancelled packet only ends up in the list.
		if (!event.isCancelled()) {
			this.sentPackets.add(packet);
		}
	}

	/**
	 * The tab list.
	 */
	public Collection<NetworkPlayerInfo> getPlayerInfoMap() {
		return this.playerInfoMap.values();
	}

	public void addPlayerInfo(GameProfile profile) {
		this.playerInfoMap.put(profile.getId(), new NetworkPlayerInfo(profile));
	}

	/**
	 * A packet from the server: posts the RECEIVE event and handles the packet unless a listener
	 * cancelled it. A spawn packet puts the player into the world.
	 */
	public void receivePacket(Packet packet) {
		PacketEvent event = new PacketEvent(packet, PacketDirection.RECEIVE);
		EventBus.post(event);
		// Only spawn packets are acted on; every other received packet changes nothing, while the
		// game's connection handles each kind it receives.
		if (!event.isCancelled() && packet instanceof SpawnPlayerPacket) {
			SpawnPlayerPacket spawn = (SpawnPlayerPacket) packet;
			AbstractClientPlayer player = new AbstractClientPlayer(this.game.world, spawn.profile);
			player.setPosition(spawn.getX() / 32.0, spawn.getY() / 32.0, spawn.getZ() / 32.0);
			this.game.world.spawnEntityInWorld(player);
		}
	}
}

/**
 * A tab list entry.
 */
class NetworkPlayerInfo {
	private final GameProfile profile;

	public NetworkPlayerInfo(GameProfile profile) {
		this.profile = profile;
	}

	public GameProfile getGameProfile() {
		return this.profile;
	}
}

/**
 * The tab list overlay; ENTRY_ORDERING orders its entries by name.
 */
class PlayerTabOverlay {
	/**
	 * Orders by profile name alone; the game's tab list first sorts spectators and team names,
	 * which this stub leaves out.
	 */
	public static final Ordering<NetworkPlayerInfo> ENTRY_ORDERING = Ordering.natural().onResultOf(info -> info.getGameProfile().getName());
}

class ChatPacket extends Packet {
	public final String message;

	public ChatPacket(String message) {
		this.message = message;
	}
}

/**
 * The arm swing.
 */
class UseItemPacket extends Packet {
}

enum ClientCommand {
	PERFORM_RESPAWN
}

class ClientCommandPacket extends Packet {
	public final ClientCommand command;

	public ClientCommandPacket(ClientCommand command) {
		this.command = command;
	}
}

class CloseWindowPacket extends Packet {
	public final int windowId;

	public CloseWindowPacket(int windowId) {
		this.windowId = windowId;
	}
}

class PlayerAbilitiesPacket extends Packet {
	public final boolean flying, allowFlying;

	public PlayerAbilitiesPacket(PlayerCapabilities capabilities) {
		this.flying = capabilities.isFlying;
		this.allowFlying = capabilities.allowFlying;
	}
}

enum EntityAction {
	START_SNEAKING, STOP_SNEAKING, START_SPRINTING, STOP_SPRINTING, RIDING_JUMP, OPEN_INVENTORY
}

class EntityActionPacket extends Packet {
	public final int entityId;
	public final EntityAction action;
	public final int auxData;

	public EntityActionPacket(LivingEntity entity, EntityAction action, int auxData) {
		this.entityId = entity.getEntityId();
		this.action = action;
		this.auxData = auxData;
	}

	public EntityActionPacket(LivingEntity entity, EntityAction action) {
		this(entity, action, 0);
	}
}

/**
 * The entity action packet made from the sneak actions of PlayerAction.
 */
class SneakingStatusPacket extends EntityActionPacket {
	public SneakingStatusPacket(LivingEntity entity, PlayerAction action) {
		super(entity, EntityAction.valueOf(action.name()));
	}
}

enum PlayerAction {
	DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM, START_SNEAKING, STOP_SNEAKING
}

class PlayerActionPacket extends Packet {
	public final PlayerAction action;
	public final BlockPos pos;
	public final EnumFacing facing;

	public PlayerActionPacket(PlayerAction action, BlockPos pos, EnumFacing facing) {
		this.action = action;
		this.pos = pos;
		this.facing = facing;
	}
}

/**
 * The movement packet: on its own only onGround; its kinds carry the position, the rotation or
 * both.
 */
class PlayerPacket extends Packet {
	public double x, y, z;
	public float yaw, pitch;
	public boolean onGround, moving, rotating;

	public PlayerPacket(boolean onGround) {
		this.onGround = onGround;
	}
}

class MoveEntityPacket extends PlayerPacket {
	public MoveEntityPacket(double x, double y, double z, boolean onGround) {
		super(onGround);
		this.x = x;
		this.y = y;
		this.z = z;
		this.moving = true;
	}
}

class RotationPacket extends PlayerPacket {
	public RotationPacket(float yaw, float pitch, boolean onGround) {
		super(onGround);
		this.yaw = yaw;
		this.pitch = pitch;
		this.rotating = true;
	}
}

class PositionRotationPacket extends PlayerPacket {
	public PositionRotationPacket(double x, double y, double z, float yaw, float pitch, boolean onGround) {
		super(onGround);
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.moving = true;
		this.rotating = true;
	}
}

class InputPacket extends Packet {
	public final float forward, strafe;
	public final boolean jump, sneak;

	public InputPacket(float forward, float strafe, boolean jump, boolean sneak) {
		this.forward = forward;
		this.strafe = strafe;
		this.jump = jump;
		this.sneak = sneak;
	}
}

class HeldSlotPacket extends Packet {
	public final int slot;

	public HeldSlotPacket(int slot) {
		this.slot = slot;
	}
}

/**
 * A use of the held stack: on a block face (block placement) or in the air (pos null).
 */
class HeldItemPacket extends Packet {
	public final BlockPos pos;
	public final EnumFacing facing;
	public final ItemStack stack;

	public HeldItemPacket(BlockPos pos, EnumFacing facing, ItemStack stack) {
		this.pos = pos;
		this.facing = facing;
		this.stack = stack;
	}

	public HeldItemPacket(ItemStack stack) {
		this(null, null, stack);
	}
}

/**
 * An attack on an entity.
 */
class AttackPacket extends Packet {
	public final int entityId;

	public AttackPacket(LivingEntity target) {
		this.entityId = target.getEntityId();
	}
}

/**
 * A player spawning; its position is in 32ths of a block.
 */
class SpawnPlayerPacket extends Packet {
	public final GameProfile profile;
	private final int x, y, z;

	public SpawnPlayerPacket(GameProfile profile, double x, double y, double z) {
		this.profile = profile;
		this.x = MathHelper.floor(x * 32.0);
		this.y = MathHelper.floor(y * 32.0);
		this.z = MathHelper.floor(z * 32.0);
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}
}

class ChatComponent {
	private final String text;

	public ChatComponent(String text) {
		this.text = text;
	}

	/**
	 * The text with its formatting codes.
	 */
	public String getFormattedText() {
		return this.text;
	}

	public String getUnformattedText() {
		return this.text.replaceAll("§.", "");
	}
}
