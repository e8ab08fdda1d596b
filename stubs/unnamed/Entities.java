// Stand-in for the game's entities (Entity, EntityLivingBase, EntityPlayer and the kinds the client names), with the plain movement and state the client code runs through.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.mojang.authlib.GameProfile;

/**
 * The game's Entity.
 */
class LivingEntity {
	private static int nextId;
	protected final Random rand = new Random();
	/**
	 * The counter is raised before use, so the first entity gets 1 here, while the game's counter
	 * starts entities at 0.
	 */
	private final int entityId = ++nextId;
	public World world;
	public double posX, posY, posZ, prevPosX, prevPosY, prevPosZ, motionX, motionY, motionZ;
	public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
	public boolean onGround, collidedHorizontally, noClip, inPortal, inWater, isDead;
	public float width = 0.6F, height = 1.8F, fallDistance;
	public AxisBox boundingBox = new AxisBox(0, 0, 0, 0, 0, 0);
	public LivingEntity ridingEntity;
	public int portalCooldown, fireTicks;
	private final boolean[] flags = new boolean[8];
	protected String name = "Entity";

	public LivingEntity(World world) {
		this.world = world;
	}

	public int getEntityId() {
		return this.entityId;
	}

	public String getName() {
		return this.name;
	}

	public void setPosition(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		float half = this.width / 2.0F;
		this.boundingBox = new AxisBox(x - half, y, z - half, x + half, y + this.height, z + half);
	}

	public AxisBox getBoundingBox() {
		return this.boundingBox;
	}

	public float getEyeHeight() {
		return this.height * 0.85F;
	}

	public boolean getFlag(int flag) {
		return this.flags[flag];
	}

	public void setFlag(int flag, boolean set) {
		this.flags[flag] = set;
	}

	public boolean isSprinting() {
		return getFlag(3);
	}

	public void setSprinting(boolean sprinting) {
		setFlag(3, sprinting);
	}

	public boolean isSneaking() {
		return getFlag(1);
	}

	public boolean isInvisible() {
		return getFlag(5);
	}

	public boolean isBurning() {
		return this.fireTicks > 0;
	}

	public boolean isInWater() {
		return this.inWater;
	}

	public boolean isRiding() {
		return this.ridingEntity != null;
	}

	public float getDistanceTo(LivingEntity other) {
		double x = this.posX - other.posX, y = this.posY - other.posY, z = this.posZ - other.posZ;
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	public float getBrightness(float partialTicks) {
		// Brightness is always full here, while the game reads the light level at the entity's
		// position.
		return 1.0F;
	}

	public boolean isInsideBlock() {
		// Only the eye point is tested here. The game tests eight points around the eyes, so a
		// head at a block's edge can count as inside there.
		return this.world.getBlockState(new BlockPos(this.posX, this.posY + getEyeHeight(), this.posZ)).getBlock().isNormalCube();
	}

	public boolean isInsideOfMaterial(Material material) {
		return this.world.getBlockState(new BlockPos(this.posX, this.posY + getEyeHeight(), this.posZ)).getBlock().getMaterial() == material;
	}

	public void mountEntity(LivingEntity entity) {
		this.ridingEntity = entity;
	}

	public BlockPos getPosition() {
		return new BlockPos(this.posX, this.posY, this.posZ);
	}

	public ItemStack getHeldItem() {
		return null;
	}

	public ItemStack getEquipmentInSlot(int slot) {
		return null;
	}

	public void playSound(String name, float volume, float pitch) {
		this.world.playSound(this.posX, this.posY, this.posZ, name, volume, pitch, false);
	}

	public void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		this.prevRotationYaw = this.rotationYaw;
		this.prevRotationPitch = this.rotationPitch;
		if (this.fireTicks > 0) {
			this.fireTicks--;
		}
	}

	/**
	 * Moves by the given amounts, stopped by the collision boxes of the blocks in the way, one axis
	 * after the other (y, x, z), then touches the blocks the box stands in.
	 */
	public void moveEntity(double x, double y, double z) {
		if (this.noClip) {
			setPosition(this.posX + x, this.posY + y, this.posZ + z);
			return;
		}
		// There is no step-up, no stop at edges while sneaking and no fall-distance update here,
		// all of which the game's moveEntity does.
		double wantedX = x, wantedY = y, wantedZ = z;
		List<AxisBox> boxes = this.world.getCollisionBoxes(this.boundingBox.addCoord(x, y, z));
		AxisBox box = this.boundingBox;
		for (AxisBox other : boxes) {
			y = other.calculateYOffset(box, y);
		}
		box = box.offset(0, y, 0);
		for (AxisBox other : boxes) {
			x = other.calculateXOffset(box, x);
		}
		box = box.offset(x, 0, 0);
		for (AxisBox other : boxes) {
			z = other.calculateZOffset(box, z);
		}
		box = box.offset(0, 0, z);
		this.boundingBox = box;
		this.posX = (box.minX + box.maxX) / 2.0;
		this.posY = box.minY;
		this.posZ = (box.minZ + box.maxZ) / 2.0;
		this.collidedHorizontally = wantedX != x || wantedZ != z;
		this.onGround = wantedY != y && wantedY < 0.0;
		if (wantedX != x) {
			this.motionX = 0.0;
		}
		if (wantedY != y) {
			this.motionY = 0.0;
		}
		if (wantedZ != z) {
			this.motionZ = 0.0;
		}
		this.world.doBlockCollisions(this);
	}
}

/**
 * The game's EntityLivingBase: health, held item, potions, the swing and the walking movement.
 */
class Entity extends LivingEntity {
	private float health = 20.0F;
	public int hurtResistantTime, maxHurtResistantTime = 20, hurtTime, maxHurtTime;
	public float lastDamage, moveForward, moveStrafe;
	public boolean jumping;
	public final Map<Potion, PotionEffect> potions = new HashMap<Potion, PotionEffect>();
	public final ItemStack[] equipment = new ItemStack[5];
	public int swingProgressInt;
	public boolean isSwingInProgress;

	public Entity(World world) {
		super(world);
	}

	public float getHealth() {
		return this.health;
	}

	public void setHealth(float health) {
		// Health is not clamped here, so it can go below 0 or above 20, while the game keeps it
		// between 0 and the maximum health.
		this.health = health;
	}

	public boolean attack(DamageSource source, float amount) {
		// An attack always lands and always hurts here, with no invulnerability time, armour or
		// absorption as in the game, where a hit can be refused.
		damageEntity(source, amount);
		return true;
	}

	protected void damageEntity(DamageSource source, float amount) {
		setHealth(getHealth() - amount);
	}

	public void heal(float amount) {
		setHealth(getHealth() + amount);
	}

	public boolean isInvulnerableTo(DamageSource source) {
		return false;
	}

	public boolean isPotionActive(Potion potion) {
		return this.potions.containsKey(potion);
	}

	public PotionEffect getActivePotionEffect(Potion potion) {
		return this.potions.get(potion);
	}

	@Override
	public ItemStack getHeldItem() {
		return this.equipment[0];
	}

	@Override
	public ItemStack getEquipmentInSlot(int slot) {
		return this.equipment[slot];
	}

	public void swingItem() {
		// A swing restarts on every call here. The game restarts one only when none is running or
		// the current one is past its half.
		this.swingProgressInt = -1;
		this.isSwingInProgress = true;
	}

	public float getSwingProgress(float partialTicks) {
		return this.isSwingInProgress ? Math.max(0, this.swingProgressInt + partialTicks) / 6.0F : 0.0F;
	}

	protected void updateInput() {
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		if (this.isSwingInProgress && ++this.swingProgressInt >= 6) {
			this.swingProgressInt = 0;
			this.isSwingInProgress = false;
		}
		onLivingUpdate();
	}

	public void onLivingUpdate() {
		updateInput();
		if (this.jumping && this.onGround) {
			this.motionY = 0.42;
		}
		this.moveStrafe *= 0.98F;
		this.moveForward *= 0.98F;
		moveEntityWithHeading(this.moveStrafe, this.moveForward);
	}

	/**
	 * Speeds up toward the heading, moves, then applies gravity and friction.
	 */
	public void moveEntityWithHeading(float strafe, float forward) {
		float speed = this.onGround ? (isSprinting() ? 0.13F : 0.1F) : 0.02F;
		float distance = strafe * strafe + forward * forward;
		if (distance >= 1.0E-4F) {
			distance = speed / Math.max(1.0F, (float) Math.sqrt(distance));
			strafe *= distance;
			forward *= distance;
			float sin = MathHelper.sin(this.rotationYaw * (float) Math.PI / 180.0F);
			float cos = MathHelper.cos(this.rotationYaw * (float) Math.PI / 180.0F);
			this.motionX += strafe * cos - forward * sin;
			this.motionZ += forward * cos + strafe * sin;
		}
		moveEntity(this.motionX, this.motionY, this.motionZ);
		// Ground friction is fixed at 0.546 here. The game takes it from the block underfoot, so
		// ice is slipperier there, and water, lava and ladders move differently.
		float friction = this.onGround ? 0.546F : 0.91F;
		this.motionY = (this.motionY - 0.08) * 0.98;
		this.motionX *= friction;
		this.motionZ *= friction;
	}
}

class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}
}

class EntityPlayer extends EntityLivingBase {
	public EntityPlayer(World world) {
		super(world);
	}

	public ChatComponent getDisplayName() {
		return new ChatComponent(getName());
	}
}

/**
 * The game's EntityPlayer: inventory, containers, abilities, food and the screens a player opens.
 */
class PlayerBase extends EntityPlayer {
	public final GameProfile profile;
	public InventoryPlayer inventory = new InventoryPlayer();
	public Container inventoryContainer;
	public Container openContainer;
	public final PlayerCapabilities capabilities = new PlayerCapabilities();
	private final FoodStats foodStats = new FoodStats();
	public boolean sleeping;
	public int flyToggleTimer;
	public int itemInUseCount;
	public final Map<Stat, Integer> stats = new HashMap<Stat, Integer>();
	public boolean spectator;

	public PlayerBase(World world, GameProfile profile) {
		super(world);
		this.profile = profile;
		this.name = profile.getName();
		this.height = 1.8F;
		this.inventoryContainer = new Container(0);
		this.inventoryContainer.addSlots(new BasicInventory(9), 0, 9);
		this.inventoryContainer.addSlots(this.inventory, 9, 27);
		this.inventoryContainer.addSlots(this.inventory, 0, 9);
		this.openContainer = this.inventoryContainer;
	}

	@Override
	public float getEyeHeight() {
		return 1.62F;
	}

	@Override
	public ItemStack getHeldItem() {
		return this.inventory.getCurrentItem();
	}

	/**
	 * Counts down the time left for a second jump press, then moves as a living entity.
	 */
	@Override
	public void onLivingUpdate() {
		if (this.flyToggleTimer > 0) {
			this.flyToggleTimer--;
		}
		super.onLivingUpdate();
	}

	public FoodStats getFoodStats() {
		return this.foodStats;
	}

	public boolean isSpectator() {
		return this.spectator;
	}

	public boolean isUsingItem() {
		return this.itemInUseCount > 0;
	}

	public int getItemInUseCount() {
		return this.itemInUseCount;
	}

	public void stopUsingItem() {
		this.itemInUseCount = 0;
	}

	public void addStat(Stat stat, int amount) {
		Integer old = this.stats.get(stat);
		this.stats.put(stat, (old == null ? 0 : old) + amount);
	}

	public void addStat(Stat stat) {
		addStat(stat, 1);
	}

	public void closeScreen() {
		this.openContainer = this.inventoryContainer;
	}

	public void displayGUIChest(IInventory chest) {
		this.openContainer = new ContainerChest(this.inventory, chest, this.openContainer.windowId % 100 + 1);
		if (chest instanceof Inventory) {
			displayInventory((Inventory) chest);
		}
	}

	public ItemEntity dropItem(boolean dropAll) {
		return null;
	}

	protected void spawnItemEntity(ItemEntity item) {
	}

	public void respawn() {
	}

	public void sendPlayerAbilities() {
	}

	public boolean isControlledLocally() {
		return false;
	}

	public boolean isClientPlayer() {
		return false;
	}

	public boolean canUseCommand(int permLevel, String commandName) {
		return false;
	}

	public void addChatMessage(ChatComponent message) {
	}

	public void addStatusMessage(ChatComponent message) {
	}

	/**
	 * Pushes the entity out of a block it stands in; true when it did.
	 */
	protected boolean pushOutOfBlocks(double x, double y, double z) {
		return false;
	}

	public void openSignEditor(SignTileEntity sign) {
	}

	public void openCommandBlock(CommandBlockLogic commandBlock) {
	}

	public void openBook(ItemStack book) {
	}

	public void displayInventory(Inventory chestInventory) {
	}

	public void displayHorseInventory(Horse horse, Inventory horseInventory) {
	}

	public void displayGui(InteractionObject guiOwner) {
	}

	public void displayMerchant(Merchant villager) {
	}

	public void onCriticalHit(LivingEntity target) {
	}

	public void onEnchantmentCritical(LivingEntity target) {
	}
}

/**
 * The game's AbstractClientPlayer; other players in a client world are made of it.
 */
class AbstractClientPlayer extends PlayerBase {
	public AbstractClientPlayer(World world, GameProfile profile) {
		super(world, profile);
	}

	public ResourceLocation getLocationSkin() {
		return new ResourceLocation("textures/entity/steve.png");
	}
}

/**
 * The client player's base.
 */
class Player extends AbstractClientPlayer {
	public float visualYaw;
	public int visualStrafe, visualForward;

	public Player(World world, GameProfile profile) {
		super(world, profile);
	}
}

class PlayerCapabilities {
	public boolean allowFlying, isFlying;

	public float getFlySpeed() {
		// The fly speed is fixed here, while the game keeps a fly speed that can be changed.
		return 0.05F;
	}
}

class FoodStats {
	public int foodLevel = 20;

	public int getFoodLevel() {
		return this.foodLevel;
	}
}

/**
 * The game's potions, by the names the client uses.
 */
class Potion {
	public static final Potion nausea = new Potion(9), blindness = new Potion(15);
	private final int id;

	public Potion(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}
}

class PotionEffect {
	private final int duration;

	public PotionEffect(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return this.duration;
	}
}

class DamageSource {
	public static final DamageSource GENERIC = new DamageSource();
}

/**
 * Reads the movement keys once a tick. The forward and strafe amounts are kept for the whole game.
 */
class MovementInput {
	/**
	 * These are static here, so all instances share them, while the game's MovementInput keeps
	 * them per instance.
	 */
	public static float forward, strafe;
	public boolean jump, sneak;
	private final GameSettings settings;

	public MovementInput(GameSettings settings) {
		this.settings = settings;
	}

	public void updateMovement() {
		forward = (this.settings.keyBindForward.pressed ? 1 : 0) - (this.settings.keyBindBack.pressed ? 1 : 0);
		strafe = (this.settings.keyBindLeft.pressed ? 1 : 0) - (this.settings.keyBindRight.pressed ? 1 : 0);
		this.jump = this.settings.keyBindJump.pressed;
		this.sneak = this.settings.keyBindSneak.pressed;
		if (this.sneak) {
			forward *= 0.3F;
			strafe *= 0.3F;
		}
	}
}

/**
 * The player's statistics writer, handed to the client player.
 */
class Input {
}

class EntityFireball extends LivingEntity {
	public EntityFireball(World world) {
		super(world);
	}
}

class EntityLightning extends LivingEntity {
	public EntityLightning(World world) {
		super(world);
	}
}

class EntityCreeper extends EntityLivingBase {
	public boolean charged;

	public EntityCreeper(World world) {
		super(world);
	}

	public boolean isCharged() {
		return this.charged;
	}
}

class EntityBlaze extends EntityLivingBase {
	public double progress;

	public EntityBlaze(World world) {
		super(world);
	}
}

/**
 * A glowing living entity whose brightness the dynamic lights read.
 */
class EntityLightEmitter extends EntityLivingBase {
	public float brightness;

	public EntityLightEmitter(World world) {
		super(world);
	}

	@Override
	public float getBrightness(float partialTicks) {
		return this.brightness;
	}
}

/**
 * An item lying in the world; its stack is slot 10 of its inventory.
 */
class EntityWithInventory extends LivingEntity {
	private final BasicInventory inventory = new BasicInventory(11);

	public EntityWithInventory(World world) {
		super(world);
	}

	public IInventory getInventory() {
		return this.inventory;
	}
}

class ItemEntity extends EntityWithInventory {
	public ItemEntity(World world) {
		super(world);
	}
}

class Vehicle extends LivingEntity {
	public Vehicle(World world) {
		super(world);
	}
}

class Horse extends EntityLivingBase {
	public boolean saddled = true;

	public Horse(World world) {
		super(world);
	}

	public boolean canJump() {
		return this.saddled;
	}
}
