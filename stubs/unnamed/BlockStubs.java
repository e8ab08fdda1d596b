// Stand-in for the game's blocks (Block, block states, materials, the block registry and the pressure plates), made from the project's block classes where the game uses them.
package unnamed;

import java.util.List;
import java.util.Random;

interface IBlockState {
	Block getBlock();
}

/**
 * A block with a metadata value (0 to 15); each pair is one object, so states compare by
 * reference.
 */
class BlockState implements IBlockState {
	private final Block block;
	private final int metadata;

	BlockState(Block block, int metadata) {
		this.block = block;
		this.metadata = metadata;
	}

	@Override
	public Block getBlock() {
		return this.block;
	}

	public int getMetadata() {
		return this.metadata;
	}

	public BlockState withMetadata(int metadata) {
		return this.block.getStateFromMeta(metadata);
	}
}

class Block {
	private final BlockState[] states = new BlockState[16];
	protected final Material material;
	private final MapColor mapColor;
	protected String unlocalizedName = "block";
	private SoundType stepSound = SoundType.STONE;
	private boolean tickRandomly;
	private float hardness;
	private int lightValue;
	private Item item;
	public double minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;

	public Block(Material material, MapColor mapColor) {
		this.material = material;
		this.mapColor = mapColor;
		for (int i = 0; i < 16; i++) {
			this.states[i] = new BlockState(this, i);
		}
	}

	public Block(Material material) {
		this(material, material.getMapColor());
	}

	public Block setUnlocalizedName(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public String getUnlocalizedName() {
		return "tile." + this.unlocalizedName;
	}

	public BlockState getDefaultState() {
		return this.states[0];
	}

	public BlockState getStateFromMeta(int meta) {
		return this.states[meta];
	}

	public Item getItem() {
		if (this.item == null) {
			this.item = new ItemBlock(this);
		}
		return this.item;
	}

	public Material getMaterial() {
		return this.material;
	}

	public Block setStepSound(SoundType sound) {
		this.stepSound = sound;
		return this;
	}

	public Block setTickRandomly(boolean tickRandomly) {
		this.tickRandomly = tickRandomly;
		return this;
	}

	public boolean getTickRandomly() {
		return this.tickRandomly;
	}

	public Block setHardness(float hardness) {
		this.hardness = hardness;
		return this;
	}

	public Block setLightLevel(int lightValue) {
		this.lightValue = lightValue;
		return this;
	}

	public int getLightValue() {
		return this.lightValue;
	}

	public int getLightOpacity() {
		return isOpaqueCube() ? 255 : 0;
	}

	public final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public void setBlockBoundsDefault() {
	}

	public void setBlockBoundsBasedOnState(IBlockAccess world, BlockPos pos) {
	}

	public boolean isFullCube() {
		return true;
	}

	public boolean isOpaqueCube() {
		// The result is taken from the material here, while the game's Block returns true and
		// leaves transparent kinds to override it.
		return this.material.isOpaque();
	}

	public boolean isNormalCube() {
		return this.material.isOpaque() && isFullCube();
	}

	public boolean isSolid() {
		return this.material.isSolid();
	}

	public int getRenderType() {
		return this.material == Material.AIR ? -1 : 3;
	}

	public EnumWorldBlockLayer getRenderLayer() {
		return EnumWorldBlockLayer.SOLID;
	}

	public int getTickRate(World world) {
		return 10;
	}

	public AxisBox getCollisionBox(World world, BlockPos pos, IBlockState state) {
		if (!this.material.isSolid()) {
			return null;
		}
		setBlockBoundsBasedOnState(world, pos);
		return new AxisBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
	}

	public boolean canPlaceBlockAt(IBlockAccess world, BlockPos pos) {
		return world.getBlockState(pos).getBlock().getMaterial().isReplaceable();
	}

	public boolean canBlockStay(World world, BlockPos pos) {
		return true;
	}

	/**
	 * pos is the neighbour's position on the given side; a face against an opaque cube is hidden.
	 */
	public boolean shouldSideBeRendered(IBlockAccess world, BlockPos pos, EnumFacing side) {
		// Only the neighbour is checked here. The game also draws a face whose bound lies inside
		// the cell, whatever the neighbour is.
		return !world.getBlockState(pos).getBlock().isOpaqueCube();
	}

	public void onNeighborBlockChange(World world, BlockPos pos, IBlockState state, Block neighborBlock) {
	}

	/**
	 * A random tick.
	 */
	public void updateTick(World world, BlockPos pos, IBlockState state, Random rand) {
	}

	/**
	 * A scheduled tick.
	 */
	public void onTick(World world, BlockPos pos, IBlockState state, Random rand) {
	}

	public void onEntityCollision(World world, BlockPos pos, IBlockState state, LivingEntity entity) {
	}

	public void breakBlock(World world, BlockPos pos, IBlockState state) {
	}

	public void onBlockPlacedBy(World world, BlockPos pos, IBlockState state, Entity placer, ItemStack stack) {
	}

	public boolean onBlockActivated(World world, BlockPos pos, IBlockState state, PlayerBase player, EnumFacing side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public int getWeakPower(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing side) {
		return 0;
	}

	public int getStrongPower(IBlockAccess world, BlockPos pos, IBlockState state, EnumFacing side) {
		return 0;
	}

	public boolean canProvidePower() {
		return false;
	}

	public int quantityDropped(Random random) {
		return 1;
	}

	public Item getItemDropped(IBlockState state, Random rand, int fortune) {
		return getItem();
	}

	/**
	 * Spawns the dropped stacks as item entities at the position.
	 */
	public void dropBlockAsItem(World world, BlockPos pos, IBlockState state, int fortune) {
		int count = quantityDropped(world.rand);
		for (int i = 0; i < count; i++) {
			Item item = getItemDropped(state, world.rand, fortune);
			if (item != null) {
				ItemEntity entity = new ItemEntity(world);
				entity.getInventory().setInventorySlotContents(10, new ItemStack(item, 1));
				entity.setPosition(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
				world.spawnEntityInWorld(entity);
			}
		}
	}
}

class BlockContainer extends Block {
	public BlockContainer(Material material, MapColor mapColor) {
		super(material, mapColor);
	}

	public TileEntity createTileEntity(World world, int meta) {
		return new TileEntity();
	}
}

class BlockFence extends Block {
	public BlockFence() {
		super(Material.WOOD);
	}

	/**
	 * isOpaqueCube is not overridden, so a fence counts as opaque here through its wood material,
	 * unlike the game's fence, which is never an opaque cube.
	 */
	@Override
	public boolean isFullCube() {
		return false;
	}
}

/**
 * The game's stone and wooden pressure plates: powered (15, kept as the state's metadata) while
 * any entity is in the sensed box.
 */
class PressurePlate extends BasePressurePlate {
	public PressurePlate(Material material) {
		super(material);
	}

	@Override
	protected int getInputPower(World world, BlockPos pos) {
		// Every entity in the box counts here, for the stone plate too, while the game's stone
		// plate reacts only to living entities.
		List<LivingEntity> entities = world.getEntitiesWithinAABB(getSensitivityBox(pos));
		return entities.isEmpty() ? 0 : 15;
	}

	@Override
	protected int getPower(IBlockState state) {
		// The power itself is the metadata here, 0 or 15. The game keeps only a powered flag,
		// stored as metadata 1, and reads it back as 15.
		return ((BlockState) state).getMetadata();
	}

	@Override
	protected IBlockState withPower(IBlockState state, int power) {
		return ((BlockState) state).withMetadata(power);
	}
}

/**
 * The game's block registry; the blocks that are this project's classes are made from them.
 */
class Blocks {
	public static final Block AIR = new Block(Material.AIR).setUnlocalizedName("air");
	public static final Block STONE = new Block(Material.ROCK).setUnlocalizedName("stone");
	public static final Block DIRT = new Block(Material.GROUND).setUnlocalizedName("dirt");
	public static final Block COAL_ORE = new OreBlock().setUnlocalizedName("oreCoal");
	public static final Block GLASS = new BlockTransparent(Material.GLASS, false).setUnlocalizedName("glass");
	public static final Block STAINED_GLASS = new BlockTransparent(Material.GLASS, false).setUnlocalizedName("stainedGlass");
	public static final Block ICE = new BlockTransparent(Material.ICE, false).setUnlocalizedName("ice");
	public static final Block LAVA = new Block(Material.LAVA).setLightLevel(15).setUnlocalizedName("lava");
	public static final Block WATER = new Block(Material.WATER).setUnlocalizedName("water");
	public static final Block BEACON = new Block(Material.GLASS).setLightLevel(15).setUnlocalizedName("beacon");
	public static final Block TORCH = new Block(Material.CIRCUITS).setLightLevel(14).setUnlocalizedName("torch");
	public static final Block STONE_PRESSURE_PLATE = new PressurePlate(Material.ROCK).setUnlocalizedName("pressurePlateStone");
	public static final Block CHEST = new BlockNamedTileEntity().setUnlocalizedName("chest");
	public static final Block chest = CHEST;
	public static final Block anvil = new Block(Material.ANVIL).setUnlocalizedName("anvil");
	public static final Block trappedChest = new Block(Material.WOOD).setUnlocalizedName("chestTrap");
	public static final Block enderChest = new Block(Material.ROCK).setUnlocalizedName("enderChest");
	public static final Block enchantingTable = new Block(Material.ROCK).setUnlocalizedName("enchantmentTable");
}

class Material {
	public static final Material AIR = new Material(MapColor.AIR, false, false, true);
	public static final Material ROCK = new Material(MapColor.STONE, true, true, false);
	public static final Material GROUND = new Material(MapColor.DIRT, true, true, false);
	public static final Material WOOD = new Material(MapColor.WOOD, true, true, false);
	public static final Material IRON = new Material(MapColor.IRON, true, true, false);
	public static final Material ANVIL = new Material(MapColor.IRON, true, true, false);
	public static final Material GLASS = new Material(MapColor.AIR, true, false, false);
	public static final Material ICE = new Material(MapColor.ICE, true, false, false);
	public static final Material WATER = new Material(MapColor.WATER, false, false, true);
	public static final Material LAVA = new Material(MapColor.TNT, false, false, true);
	public static final Material CIRCUITS = new Material(MapColor.AIR, false, false, false);
	private final MapColor mapColor;
	private final boolean solid, opaque, replaceable;

	public Material(MapColor mapColor, boolean solid, boolean opaque, boolean replaceable) {
		this.mapColor = mapColor;
		this.solid = solid;
		this.opaque = opaque;
		this.replaceable = replaceable;
	}

	public MapColor getMapColor() {
		return this.mapColor;
	}

	public boolean isSolid() {
		return this.solid;
	}

	public boolean isOpaque() {
		return this.opaque;
	}

	public boolean isReplaceable() {
		return this.replaceable;
	}
}

class MapColor {
	public static final MapColor AIR = new MapColor(0), STONE = new MapColor(7368816), DIRT = new MapColor(9923917), WOOD = new MapColor(9402184),
			IRON = new MapColor(10987431), ICE = new MapColor(10526975), WATER = new MapColor(4210943), TNT = new MapColor(16711680);
	public final int colorValue;

	public MapColor(int colorValue) {
		this.colorValue = colorValue;
	}
}

class SoundType {
	public static final SoundType STONE = new SoundType("stone"), WOOD = new SoundType("wood"), METAL = new SoundType("stone");
	public final String name;

	public SoundType(String name) {
		this.name = name;
	}
}

enum EnumWorldBlockLayer {
	SOLID, CUTOUT, TRANSLUCENT
}
