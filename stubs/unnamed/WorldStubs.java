// Stand-in for the game's world (World, WorldServer, chunks, positions, boxes, tile entities): blocks by position, entities, scheduled and random ticks, neighbour changes and block events.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

interface IBlockAccess {
	BlockState getBlockState(BlockPos pos);
}

/**
 * Holds block states by position (air where none is set), tile entities, entities and the players
 * among them, and the scheduled block updates.
 */
class World implements IBlockAccess {
	public boolean isRemote;
	public final Random rand = new Random();
	private final Map<BlockPos, BlockState> blocks = new HashMap<BlockPos, BlockState>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
	private final Map<BlockPos, Chunk> chunks = new HashMap<BlockPos, Chunk>();
	public final List<LivingEntity> loadedEntityList = new ArrayList<LivingEntity>();
	public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
	private final List<Object[]> scheduledUpdates = new ArrayList<Object[]>();
	public final List<Object[]> blockEvents = new ArrayList<Object[]>();
	public long time;

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = this.blocks.get(pos);
		return state == null ? Blocks.AIR.getDefaultState() : state;
	}

	public boolean setBlockState(BlockPos pos, IBlockState state) {
		return setBlockState(pos, state, 3);
	}

	/**
	 * Flag 1 tells the neighbours. A block put in place of another breaks the old one first; a
	 * container block gets its tile entity.
	 */
	public boolean setBlockState(BlockPos pos, IBlockState newState, int flags) {
		BlockState old = getBlockState(pos);
		BlockState state = (BlockState) newState;
		if (old.getBlock() != state.getBlock()) {
			old.getBlock().breakBlock(this, pos, old);
			this.tileEntities.remove(pos);
		}
		if (state.getBlock() == Blocks.AIR) {
			this.blocks.remove(pos);
		} else {
			this.blocks.put(pos.toImmutable(), state);
		}
		if (old.getBlock() != state.getBlock() && state.getBlock() instanceof BlockContainer) {
			TileEntity tileEntity = ((BlockContainer) state.getBlock()).createTileEntity(this, state.getMetadata());
			tileEntity.world = this;
			tileEntity.pos = pos.toImmutable();
			this.tileEntities.put(pos.toImmutable(), tileEntity);
		}
		// Only flag 1 is read; other bits, such as 2, which sends the change to clients in the
		// game, are ignored.
		if ((flags & 1) != 0) {
			notifyNeighborsOfStateChange(pos, state.getBlock());
		}
		// This always returns true, even when nothing changed; the game's world returns false for
		// a position out of range or a state that is already there.
		return true;
	}

	public boolean setBlockToAir(BlockPos pos) {
		return setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
	}

	/**
	 * Places a block as a player does: sets it and tells the block who placed it with what.
	 */
	public void placeBlock(BlockPos pos, IBlockState state, Entity placer, ItemStack stack) {
		if (state.getBlock().canPlaceBlockAt(this, pos)) {
			setBlockState(pos, state, 3);
			state.getBlock().onBlockPlacedBy(this, pos, (BlockState) state, placer, stack);
		}
	}

	/**
	 * Breaks the block as a player does, dropping what it drops.
	 */
	public void destroyBlock(BlockPos pos, boolean drop) {
		BlockState state = getBlockState(pos);
		if (drop) {
			state.getBlock().dropBlockAsItem(this, pos, state, 0);
		}
		setBlockToAir(pos);
	}

	public TileEntity getTileEntity(BlockPos pos) {
		return this.tileEntities.get(pos);
	}

	public boolean isBlockLoaded(BlockPos pos) {
		// This always returns true; the game's world answers from the chunks it has loaded.
		return true;
	}

	public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
		for (EnumFacing facing : EnumFacing.VALUES) {
			BlockPos neighbour = pos.offset(facing);
			BlockState state = getBlockState(neighbour);
			state.getBlock().onNeighborBlockChange(this, neighbour, state, block);
		}
	}

	public void scheduleUpdate(BlockPos pos, Block block, int delay) {
		this.scheduledUpdates.add(new Object[] { pos.toImmutable(), block, this.time + delay });
	}

	/**
	 * Queues a block event: position, block, id and parameter.
	 */
	public void addBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
		this.blockEvents.add(new Object[] { pos.toImmutable(), block, eventId, eventParam });
	}

	/**
	 * Empty: no render update is marked.
	 */
	public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
	}

	public void playSound(double x, double y, double z, String name, float volume, float pitch) {
		playSound(x, y, z, name, volume, pitch, false);
	}

	public void playSound(double x, double y, double z, String name, float volume, float pitch, boolean distanceDelay) {
		Minecraft.getMinecraft().getSoundHandler().playSound(new PositionedSound(new ResourceLocation(name), volume, pitch, x, y, z));
	}

	public static boolean doesBlockHaveSolidTopSurface(IBlockAccess world, BlockPos pos) {
		Block block = world.getBlockState(pos).getBlock();
		return block.getMaterial().isOpaque() && block.isFullCube();
	}

	/**
	 * Sky light (15 under open sky) in bits 20 and up, block light in bits 4 and up.
	 */
	public int getCombinedLight(BlockPos pos, int lightValue) {
		// Sky light is only 15 or 0 here; the game also gives lower sky light under cover.
		int sky = getChunkFromBlockCoords(pos).canSeeSky(pos) ? 15 : 0;
		int block = Math.max(lightValue, getBlockState(pos).getBlock().getLightValue());
		return sky << 20 | block << 4;
	}

	/**
	 * The 16-block cube of blocks that holds the position; the same object each time.
	 */
	public Chunk getChunkFromBlockCoords(BlockPos pos) {
		// Chunks here are 16 blocks tall as well as wide, unlike the game's chunks, which are full
		// columns of the world's height; for example, (17, 70, -1) falls in the chunk at (16, 64,
		// -16).
		BlockPos origin = new BlockPos(pos.getX() >> 4 << 4, pos.getY() >> 4 << 4, pos.getZ() >> 4 << 4);
		Chunk chunk = this.chunks.get(origin);
		if (chunk == null) {
			chunk = new Chunk(this, origin);
			this.chunks.put(origin, chunk);
		}
		return chunk;
	}

	public List<LivingEntity> getEntityList() {
		return this.loadedEntityList;
	}

	public void spawnEntityInWorld(LivingEntity entity) {
		entity.world = this;
		this.loadedEntityList.add(entity);
		if (entity instanceof EntityPlayer) {
			this.playerEntities.add((EntityPlayer) entity);
		}
	}

	/**
	 * The renderer hears of the removal while the entity is still in its chunk.
	 */
	public void removeEntity(LivingEntity entity) {
		// The entity leaves the lists at once here, unlike the game's world, which only marks it
		// dead and drops it from the entity list during its next entity update.
		DynamicLightManager.onEntityRemoved(entity, Minecraft.getMinecraft().renderGlobal.chunkCache);
		this.loadedEntityList.remove(entity);
		this.playerEntities.remove(entity);
		entity.isDead = true;
	}

	public EntityPlayer getPlayerEntityByName(String name) {
		for (EntityPlayer player : this.playerEntities) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public List<LivingEntity> getEntitiesWithinAABB(AxisBox box) {
		List<LivingEntity> list = new ArrayList<LivingEntity>();
		for (LivingEntity entity : this.loadedEntityList) {
			if (entity.getBoundingBox().intersectsWith(box)) {
				list.add(entity);
			}
		}
		return list;
	}

	public List<AxisBox> getCollisionBoxes(AxisBox area) {
		List<AxisBox> boxes = new ArrayList<AxisBox>();
		for (BlockPos pos : BlockPos.getAllInBox(area)) {
			BlockState state = getBlockState(pos);
			AxisBox box = state.getBlock().getCollisionBox(this, pos, state);
			if (box != null && box.intersectsWith(area)) {
				boxes.add(box);
			}
		}
		return boxes;
	}

	/**
	 * Tells each block the entity's box stands in that the entity touches it.
	 */
	public void doBlockCollisions(LivingEntity entity) {
		AxisBox box = entity.getBoundingBox();
		for (BlockPos pos : BlockPos.getAllInBox(new AxisBox(box.minX + 0.001, box.minY + 0.001, box.minZ + 0.001, box.maxX - 0.001, box.maxY - 0.001, box.maxZ - 0.001))) {
			BlockState state = getBlockState(pos);
			state.getBlock().onEntityCollision(this, pos, state, entity);
		}
	}

	/**
	 * Whether the face of the block at pos toward side is drawn, as the block decides from its
	 * neighbour.
	 */
	public boolean isFaceShown(BlockPos pos, EnumFacing side) {
		return getBlockState(pos).getBlock().shouldSideBeRendered(this, pos.offset(side), side);
	}

	/**
	 * One game tick: the due scheduled updates, then three random ticks among the blocks.
	 */
	public void tick() {
		this.time++;
		for (Object[] update : new ArrayList<Object[]>(this.scheduledUpdates)) {
			if ((Long) update[2] <= this.time) {
				this.scheduledUpdates.remove(update);
				BlockState state = getBlockState((BlockPos) update[0]);
				if (state.getBlock() == update[1]) {
					state.getBlock().onTick(this, (BlockPos) update[0], state, this.rand);
				}
			}
		}
		List<BlockPos> positions = new ArrayList<BlockPos>(this.blocks.keySet());
		// Three positions are picked for the whole world, and only among blocks that were set; the
		// game picks three per chunk section among all positions, air included.
		for (int i = 0; i < 3 && !positions.isEmpty(); i++) {
			BlockPos pos = positions.get(this.rand.nextInt(positions.size()));
			BlockState state = getBlockState(pos);
			if (state.getBlock().getTickRandomly()) {
				state.getBlock().updateTick(this, pos, state, this.rand);
			}
		}
	}
}

/**
 * The server's world; its scheduled tasks run on the game's thread at the next tick.
 */
class WorldServer extends World {
	private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();

	public void addScheduledTask(Runnable task) {
		this.tasks.add(task);
	}

	@Override
	public void tick() {
		Runnable task;
		while ((task = this.tasks.poll()) != null) {
			task.run();
		}
		super.tick();
	}
}

class DemoWorldServer extends WorldServer {
	public static final WorldInfo demoWorldSettings = new WorldInfo("Demo_World");
}

class WorldInfo {
	private final String worldName;

	public WorldInfo(String worldName) {
		this.worldName = worldName;
	}

	public String getWorldName() {
		return this.worldName;
	}
}

/**
 * A 16-block cube of the world, named by its lowest corner.
 */
class Chunk {
	private final World world;
	private final BlockPos pos;
	public boolean modified;

	public Chunk(World world, BlockPos pos) {
		this.world = world;
		this.pos = pos;
	}

	public BlockPos getPos() {
		return this.pos;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	/**
	 * No block that stops light above the position, up to the top of the world.
	 */
	public boolean canSeeSky(BlockPos pos) {
		for (int y = pos.getY() + 1; y < 256; y++) {
			if (this.world.getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).getBlock().getLightOpacity() > 0) {
				return false;
			}
		}
		return true;
	}

	public EntityContainer getEntities() {
		EntityContainer entities = new EntityContainer();
		for (LivingEntity entity : this.world.loadedEntityList) {
			if (this.world.getChunkFromBlockCoords(new BlockPos(entity)) == this) {
				entities.add(entity);
			}
		}
		return entities;
	}
}

class EntityContainer extends ArrayList<LivingEntity> {
}

/**
 * The renderer's view of the world's chunks.
 */
class ChunkCache {
	private final Minecraft game;

	public ChunkCache(Minecraft game) {
		this.game = game;
	}

	public World getWorld() {
		return this.game.world;
	}

	public Chunk getChunk(BlockPos pos) {
		return getWorld() == null ? null : getWorld().getChunkFromBlockCoords(pos);
	}

	public Chunk getNeighbor(Chunk chunk, EnumFacing facing) {
		return chunk == null ? null : getChunk(chunk.getPos().offset(facing, 16));
	}
}

class BlockPos {
	public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
	protected int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z) {
		this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
	}

	public BlockPos(LivingEntity entity) {
		this(entity.posX, entity.posY, entity.posZ);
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

	public BlockPos add(int x, int y, int z) {
		return new BlockPos(this.x + x, this.y + y, this.z + z);
	}

	public BlockPos offset(EnumFacing facing, int n) {
		return add(facing.x * n, facing.y * n, facing.z * n);
	}

	public BlockPos offset(EnumFacing facing) {
		return offset(facing, 1);
	}

	public BlockPos up() {
		return offset(EnumFacing.UP);
	}

	public BlockPos down() {
		return offset(EnumFacing.DOWN);
	}

	public BlockPos north() {
		return offset(EnumFacing.NORTH);
	}

	public BlockPos south() {
		return offset(EnumFacing.SOUTH);
	}

	public BlockPos west() {
		return offset(EnumFacing.WEST);
	}

	public BlockPos east() {
		return offset(EnumFacing.EAST);
	}

	public BlockPos toImmutable() {
		return new BlockPos(this.x, this.y, this.z);
	}

	public static List<BlockPos> getAllInBox(AxisBox box) {
		List<BlockPos> list = new ArrayList<BlockPos>();
		for (int x = MathHelper.floor(box.minX); x <= MathHelper.floor(box.maxX); x++) {
			for (int y = MathHelper.floor(box.minY); y <= MathHelper.floor(box.maxY); y++) {
				for (int z = MathHelper.floor(box.minZ); z <= MathHelper.floor(box.maxZ); z++) {
					list.add(new BlockPos(x, y, z));
				}
			}
		}
		return list;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockPos && ((BlockPos) o).x == this.x && ((BlockPos) o).y == this.y && ((BlockPos) o).z == this.z;
	}

	@Override
	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public String toString() {
		return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}
}

class MutableBlockPos extends BlockPos {
	public MutableBlockPos() {
		super(0, 0, 0);
	}

	public MutableBlockPos set(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}

enum EnumFacing {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public static final EnumFacing[] VALUES = values();
	public final int x, y, z;

	EnumFacing(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public EnumFacing getOpposite() {
		return VALUES[ordinal() ^ 1];
	}

	public int getFrontOffsetX() {
		return this.x;
	}

	public int getFrontOffsetY() {
		return this.y;
	}

	public int getFrontOffsetZ() {
		return this.z;
	}
}

class Vec3 {
	public final double xCoord, yCoord, zCoord;

	public Vec3(double x, double y, double z) {
		this.xCoord = x;
		this.yCoord = y;
		this.zCoord = z;
	}
}

class AxisBox {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AxisBox(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = Math.min(x1, x2);
		this.minY = Math.min(y1, y2);
		this.minZ = Math.min(z1, z2);
		this.maxX = Math.max(x1, x2);
		this.maxY = Math.max(y1, y2);
		this.maxZ = Math.max(z1, z2);
	}

	public AxisBox offset(double x, double y, double z) {
		return new AxisBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	/**
	 * This box stretched to cover a move by x, y, z.
	 */
	public AxisBox addCoord(double x, double y, double z) {
		return new AxisBox(Math.min(this.minX, this.minX + x), Math.min(this.minY, this.minY + y), Math.min(this.minZ, this.minZ + z),
				Math.max(this.maxX, this.maxX + x), Math.max(this.maxY, this.maxY + y), Math.max(this.maxZ, this.maxZ + z));
	}

	public boolean intersectsWith(AxisBox o) {
		return o.maxX > this.minX && o.minX < this.maxX && o.maxY > this.minY && o.minY < this.maxY && o.maxZ > this.minZ && o.minZ < this.maxZ;
	}

	/**
	 * How far the moving box may go along x before it hits this one.
	 */
	public double calculateXOffset(AxisBox o, double x) {
		if (o.maxY <= this.minY || o.minY >= this.maxY || o.maxZ <= this.minZ || o.minZ >= this.maxZ) {
			return x;
		}
		if (x > 0 && o.maxX <= this.minX) {
			return Math.min(x, this.minX - o.maxX);
		}
		if (x < 0 && o.minX >= this.maxX) {
			return Math.max(x, this.maxX - o.minX);
		}
		return x;
	}

	public double calculateYOffset(AxisBox o, double y) {
		if (o.maxX <= this.minX || o.minX >= this.maxX || o.maxZ <= this.minZ || o.minZ >= this.maxZ) {
			return y;
		}
		if (y > 0 && o.maxY <= this.minY) {
			return Math.min(y, this.minY - o.maxY);
		}
		if (y < 0 && o.minY >= this.maxY) {
			return Math.max(y, this.maxY - o.minY);
		}
		return y;
	}

	public double calculateZOffset(AxisBox o, double z) {
		if (o.maxX <= this.minX || o.minX >= this.maxX || o.maxY <= this.minY || o.minY >= this.maxY) {
			return z;
		}
		if (z > 0 && o.maxZ <= this.minZ) {
			return Math.min(z, this.minZ - o.maxZ);
		}
		if (z < 0 && o.minZ >= this.maxZ) {
			return Math.max(z, this.maxZ - o.minZ);
		}
		return z;
	}
}

class MathHelper {
	public static float sin(float value) {
		// This is an exact sine; the game's helper reads a lookup table, so its results differ
		// slightly.
		return (float) Math.sin(value);
	}

	public static float cos(float value) {
		return (float) Math.cos(value);
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	public static float sqrt(double value) {
		return (float) Math.sqrt(value);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float abs(float value) {
		return Math.abs(value);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : (value > max ? max : value);
	}

	/**
	 * The angle brought into -180 to 180.
	 */
	public static float wrapDegrees(float value) {
		value %= 360.0F;
		if (value >= 180.0F) {
			value -= 360.0F;
		}
		if (value < -180.0F) {
			value += 360.0F;
		}
		return value;
	}
}

class TileEntity {
	public World world;
	public BlockPos pos;
	public boolean dirty;

	public void markDirty() {
		this.dirty = true;
	}
}

/**
 * A chest's contents: 27 slots, opened as "minecraft:chest", with a name that a renamed stack
 * gives it.
 */
class TileEntityContainer extends TileEntity implements Inventory, InteractionObject {
	private final ItemStack[] stacks = new ItemStack[27];
	private String name = "container.chest";

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public String getGuiId() {
		return "minecraft:chest";
	}

	@Override
	public int getSizeInventory() {
		return this.stacks.length;
	}

	@Override
	public ItemStack getStackInSlot(int index) {
		return this.stacks[index];
	}

	@Override
	public void setInventorySlotContents(int index, ItemStack stack) {
		this.stacks[index] = stack;
	}
}

class SignTileEntity extends TileEntity {
}

class CommandBlockLogic {
}
