// Stand-in for the game's items, item stacks, inventories and containers (net.minecraft.item, inventory), with the plain slot clicks of the game.
package unnamed;

import java.util.ArrayList;
import java.util.List;

class Item {
	private static final List<Item> REGISTRY = new ArrayList<Item>();
	private final String name;
	public int maxUseDuration;
	public EnumAction useAction = EnumAction.NONE;

	public Item(String name) {
		this.name = name;
		REGISTRY.add(this);
	}

	public static int getIdFromItem(Item item) {
		// Numbers items from 256 in the order they were constructed; the game's registry gives
		// each item a fixed id, so these ids need not match the game's.
		return REGISTRY.indexOf(item) + 256;
	}

	public String getUnlocalizedName() {
		return "item." + this.name;
	}
}

/**
 * The item of a block.
 */
class ItemBlock extends Item {
	private final Block block;

	public ItemBlock(Block block) {
		super(block.getUnlocalizedName());
		this.block = block;
	}

	public Block getBlock() {
		return this.block;
	}

	@Override
	public String getUnlocalizedName() {
		return this.block.getUnlocalizedName();
	}
}

class ItemSword extends Item {
	public ItemSword(String name) {
		super(name);
		this.maxUseDuration = 72000;
		this.useAction = EnumAction.BLOCK;
	}
}

/**
 * An item whose stacks carry enchantment tags.
 */
class ItemWithTags extends Item {
	public ItemWithTags(String name) {
		super(name);
	}

	public static boolean isTagged(List<Tag> tags) {
		return tags != null && !tags.isEmpty();
	}

	public List<Tag> getTags(ItemStack stack) {
		return stack.getTagCompound();
	}
}

class Tag {
	private final int id;

	public Tag(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}
}

class ItemMap extends Item {
	public ItemMap(String name) {
		super(name);
	}

	public MapData getMapData(ItemStack stack, World world) {
		// Always null; the game finds or creates the map's data in the world.
		return null;
	}
}

class MapData {
}

enum EnumAction {
	NONE, EAT, DRINK, BLOCK, BOW
}

class Items {
	public static final Item COAL = new Item("coal"), LAVA_BUCKET = new Item("bucketLava"), BLAZE_POWDER = new Item("blazePowder"),
			MAGMA_CREAM = new Item("magmaCream"), GLOWSTONE_DUST = new Item("yellowDust"), REDSTONE_TORCH = new Item("notGate"),
			TORCH = new Item("torch"), SEA_LANTERN = new Item("seaLantern"), WRITABLE_BOOK = new Item("writingBook"),
			DIAMOND_SWORD = new ItemSword("swordDiamond"), APPLE = new Item("apple"), BOW = new Item("bow");
	public static final ItemMap FILLED_MAP = new ItemMap("map");

	static {
		APPLE.maxUseDuration = 32;
		APPLE.useAction = EnumAction.EAT;
		BOW.maxUseDuration = 72000;
		BOW.useAction = EnumAction.BOW;
	}
}

class ItemStack {
	private final Item item;
	public int stackSize;
	private int metadata;
	private String displayName;
	private List<Tag> tags;

	public ItemStack(Item item, int stackSize) {
		this(item, stackSize, 0);
	}

	public ItemStack(Item item, int stackSize, int metadata) {
		this.item = item;
		this.stackSize = stackSize;
		this.metadata = metadata;
	}

	public ItemStack(Block block, int stackSize) {
		this(block.getItem(), stackSize);
	}

	public Item getItem() {
		return this.item;
	}

	public int getMetadata() {
		return this.metadata;
	}

	public String getUnlocalizedName() {
		return this.item.getUnlocalizedName();
	}

	public boolean hasDisplayName() {
		return this.displayName != null;
	}

	public String getDisplayName() {
		// Without a custom name this gives the unlocalized key, such as item.coal; the game gives
		// the translated name.
		return hasDisplayName() ? this.displayName : this.item.getUnlocalizedName();
	}

	public ItemStack setStackDisplayName(String name) {
		this.displayName = name;
		return this;
	}

	public List<Tag> getTagCompound() {
		return this.tags;
	}

	public int getMaxItemUseDuration() {
		return this.item.maxUseDuration;
	}

	public EnumAction getItemUseAction() {
		return this.item.useAction;
	}

	/**
	 * The same item, size and damage.
	 */
	public boolean isSameStack(ItemStack other) {
		// Tags are not compared; the game's stack equality also needs equal tags.
		return other != null && this.item == other.item && this.stackSize == other.stackSize && this.metadata == other.metadata;
	}

	@Override
	public String toString() {
		return this.stackSize + "x" + getUnlocalizedName();
	}
}

interface IInventory {
	int getSizeInventory();

	ItemStack getStackInSlot(int index);

	void setInventorySlotContents(int index, ItemStack stack);
}

/**
 * What a player screen shows; the game's IInventory under the name the client player uses.
 */
interface Inventory extends IInventory {
}

/**
 * Something that opens a screen by its id, such as "minecraft:chest".
 */
interface InteractionObject {
	String getGuiId();
}

class BasicInventory implements Inventory {
	private final ItemStack[] stacks;

	public BasicInventory(int size) {
		this.stacks = new ItemStack[size];
	}

	public BasicInventory(ItemStack[] stacks) {
		this.stacks = stacks;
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

/**
 * The player's inventory: slots 0 to 8 are the hotbar (mainInventory and hotbar are one array),
 * 9 to 35 the rest, 36 to 39 the armour.
 */
class InventoryPlayer implements Inventory {
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] hotbar = this.mainInventory;
	public final ItemStack[] armorInventory = new ItemStack[4];
	public int currentItem;
	private ItemStack itemStack;

	@Override
	public int getSizeInventory() {
		return 40;
	}

	@Override
	public ItemStack getStackInSlot(int index) {
		return index < 36 ? this.mainInventory[index] : this.armorInventory[index - 36];
	}

	@Override
	public void setInventorySlotContents(int index, ItemStack stack) {
		if (index < 36) {
			this.mainInventory[index] = stack;
		} else {
			this.armorInventory[index - 36] = stack;
		}
	}

	public ItemStack getCurrentItem() {
		return this.mainInventory[this.currentItem];
	}

	public ItemStack getCurrentItemSlot() {
		return getCurrentItem();
	}

	public ItemStack getItemStack() {
		return this.itemStack;
	}

	public void setItemStack(ItemStack stack) {
		this.itemStack = stack;
	}
}

class Slot {
	public final IInventory inventory;
	public final int index;

	public Slot(IInventory inventory, int index) {
		this.inventory = inventory;
		this.index = index;
	}

	public ItemStack getStack() {
		return this.inventory.getStackInSlot(this.index);
	}

	public boolean getHasStack() {
		return getStack() != null;
	}

	public void putStack(ItemStack stack) {
		this.inventory.setInventorySlotContents(this.index, stack);
	}
}

/**
 * A window's slots. The player's own ends with its 27 main slots and 9 hotbar slots, as every
 * container does; a shift-click moves a stack between the player part and the rest.
 */
class Container {
	public int windowId;
	public final List<Slot> inventorySlots = new ArrayList<Slot>();

	public Container(int windowId) {
		this.windowId = windowId;
	}

	public void addSlots(IInventory inventory, int first, int count) {
		for (int i = 0; i < count; i++) {
			this.inventorySlots.add(new Slot(inventory, first + i));
		}
	}

	public Slot getSlot(int index) {
		return this.inventorySlots.get(index);
	}

	/**
	 * Where a shift-click on the slot puts its stack: the first slot of the other part that is
	 * empty, or -1.
	 */
	protected int transferTarget(int index) {
		int playerStart = this.inventorySlots.size() - 36;
		boolean fromPlayer = index >= playerStart;
		int from = fromPlayer ? (this.windowId == 0 ? (index >= playerStart + 27 ? playerStart : playerStart + 27) : 0) : playerStart;
		int to = fromPlayer ? (this.windowId == 0 ? (index >= playerStart + 27 ? playerStart + 27 : playerStart + 36) : playerStart) : playerStart + 36;
		// Takes only an empty slot, in forward order, and never merges into a part-filled stack of
		// the same item; the game merges first and moves a stack out of a chest toward the hotbar
		// end first.
		for (int i = from; i < to; i++) {
			if (!getSlot(i).getHasStack()) {
				return i;
			}
		}
		return -1;
	}
}

class ContainerChest extends Container {
	private final IInventory chest;

	public ContainerChest(InventoryPlayer player, IInventory chest, int windowId) {
		super(windowId);
		this.chest = chest;
		addSlots(chest, 0, chest.getSizeInventory());
		addSlots(player, 9, 27);
		addSlots(player, 0, 9);
	}

	public IInventory getLowerChestInventory() {
		return this.chest;
	}
}

class Merchant {
}

class Stat {
	public final String name;
	public boolean independent = true;

	public Stat(String name) {
		this.name = name;
	}
}

class StatList {
	public static final Stat CHEST_OPENED = new Stat("stat.chestOpened");
}
