package unnamed;

import java.util.Iterator;

public class InventoryUtil
{
	
	public static void quickMoveFromInventory(Item itemToQuickMove) {
		for(int l = 9; l < 36; l++) {
			final ItemStack itemStack = Fonts.minecraft.player.inventoryContainer.getSlot(l).getStack();
			if(itemStack == null || itemStack.getItem() != itemToQuickMove) continue;
			Fonts.minecraft.playerController.windowClick(0, l, 0, 1, Fonts.minecraft.player);
			break;
	    }
	}
	public static boolean hasPreferredItemSlot(int hotbarSlot, int[] preferredItems) {
		int heldIndex = 0;
		int foundIndex = 0;
		int heldRank = preferredItems.length;
		int foundRank = -1;
		if (Minecraft.getInstance().player.inventory.hotbar[hotbarSlot] != null) {
			for (final int preferredId : preferredItems) {
				final int heldId = Item.getIdFromItem(Minecraft.getInstance().player.inventory.hotbar[hotbarSlot].getItem());
				if (heldId == preferredId) {
					heldRank = heldIndex;
					break;
				}
				++heldIndex;
			}
			for (final int preferredId : preferredItems) {
				if (getItem(preferredId) != -1) {
					foundRank = foundIndex;
					break;
				}
				++foundIndex;
			}
			if (foundRank > -1) {
				return foundRank < heldRank;
			}
		}
		return false;
	}
	public static int getItem(int itemID)
	{
	    for (int i = 9; i < 45; ++i)
	    {
	        ItemStack itemStack = Minecraft.getInstance().player.inventoryContainer.getSlot(i).getStack();
	        if (itemStack != null && Item.getIdFromItem(itemStack.getItem()) == itemID)
	        {
	        	return i;
	        }
	    }

	    return -1;
	}
	public static boolean containsItem(Item item) {
	    for (int l = 0; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack == null || itemStack.getItem() != item) continue;
	        return true;
	    }
	    return false;
	}
	public static void moveToHeldSlot(Item target) {
	    for (int slot = 0; slot <= 8; ++slot) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(slot);
	        if (is == null || is.getItem() != target) continue;
	        int prevSlot = Fonts.minecraft.player.inventory.currentItem;
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(slot));
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldItemPacket(Fonts.minecraft.player.inventory.getCurrentItemSlot()));
	        Fonts.minecraft.player.stopUsingItem();
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(prevSlot));
	        break;
	    }
	}
	public static void useItemFromHotbar(Item target) {
	    for (int slot = 0; slot <= 8; ++slot) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(slot);
	        if (is == null || is.getItem() != target) continue;
	        int prevSlot = Fonts.minecraft.player.inventory.currentItem;
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(slot));
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldItemPacket(Fonts.minecraft.player.inventory.getCurrentItemSlot()));
	        for (int i = 0; i <= 32; ++i) {
	            Fonts.minecraft.getNetHandler().sendPacket(new PlayerPacket(Fonts.minecraft.player.onGround));
	        }
	        Fonts.minecraft.getNetHandler().sendPacket(new PlayerActionPacket(PlayerAction.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
	        Fonts.minecraft.player.stopUsingItem();
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(prevSlot));
	        break;
	    }
	}
	public static void selectBlockInHotbar() {
	    for (int slot = 0; slot <= 8; ++slot) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(slot);
	        if (is == null || !(is.getItem() instanceof ItemBlock)) continue;
	        final int prevSlot = Fonts.minecraft.player.inventory.currentItem;
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(slot));
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldItemPacket(Fonts.minecraft.player.inventory.getCurrentItemSlot()));
	        Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(prevSlot));
	        break;
	    }
	}
	public static void dropFromHotbar(Item itemToDrop) {
	    for (int l = 0; l <= 8; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack == null || itemStack.getItem() != itemToDrop) continue;
	        Fonts.minecraft.playerController.windowClick(0, 36 + l, 1, 4, Fonts.minecraft.player);
	        break;
	    }
	}
	public static int findSlot(Item target) {
	    for (int l = 0; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack == null || itemStack.getItem() != target) continue;
	        return l;
	    }
	    return -1;
	}
	public static int countItems(Item target) {
	    int count = 0;
	    for (int l = 0; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack == null || itemStack.getItem() != target) continue;
	        count += itemStack.stackSize;
	    }
	    return count;
	}
	public static boolean matchesEffect(final ItemStack item, final Potion potion, final boolean noTag) {
	    if (item == null) {
	        return false;
	    }
	    if (!(item.getItem() instanceof ItemWithTags)) {
	        return false;
	    }
	    final ItemWithTags itemTagged = (ItemWithTags)item.getItem();
	    if (noTag && !ItemWithTags.isTagged(item.getTagCompound())) {
	        return false;
	    }
	    if (itemTagged.getTags(item) == null) {
	        if (potion == null) {
	            return true;
	        }
	        return false;
	    }
	    else {
	        if (potion == null) {
	            return false;
	        }
	        final Iterator iterator = itemTagged.getTags(item).iterator();
	        while (iterator.hasNext()) {
	            if (((Tag) iterator.next()).getId() == potion.getId()) {
	                return true;
	            }
	        }
	        return false;
	    }
	}
	public boolean isBlockItem(final ItemStack item) {
	    return item != null && item.getItem() instanceof ItemBlock;
	}
	public static void quickMoveMatchingFromInventory(final Potion potion, final boolean noTag) {
	    for (int l = 9; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventoryContainer.getSlot(l).getStack();
	        if (itemStack != null && matchesEffect(itemStack, potion, noTag)) {
	            Fonts.minecraft.playerController.windowClick(Fonts.minecraft.player.openContainer.windowId, l, 0, 1, Fonts.minecraft.player);
	            break;
	        }
	    }
	}
	public static void swapMatchingFromInventory(final Potion potion, final boolean noTag) {
	    for (int l = 9; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventoryContainer.getSlot(l).getStack();
	        if (itemStack != null && matchesEffect(itemStack, potion, noTag)) {
	            Fonts.minecraft.playerController.windowClick(Fonts.minecraft.player.openContainer.windowId, l, 1, 2, Fonts.minecraft.player);
	            break;
	        }
	    }
	}
	public static void moveBlockToHotbar() {
	    for (int l = 9; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventoryContainer.getSlot(l).getStack();
	        if (itemStack != null && itemStack.getItem() instanceof ItemBlock) {
	            Fonts.minecraft.playerController.windowClick(0, l, 0, 1, Fonts.minecraft.player);
	            break;
	        }
	    }
	}
	public static boolean containsMatchingInHotbar(final Potion potion, final boolean noTag) {
	    for (int l = 0; l <= 8; ++l) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (is != null && matchesEffect(is, potion, noTag)) {
	            return true;
	        }
	    }
	    return false;
	}
	public static boolean containsMatching(final Potion potion, final boolean noTag) {
	    for (int l = 0; l < 36; ++l) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (is != null && matchesEffect(is, potion, noTag)) {
	            return true;
	        }
	    }
	    return false;
	}
	public static void clickHotbarSlot(int slot, int key) {
	    Minecraft.getInstance().playerController.windowClick(Minecraft.getInstance().player.inventoryContainer.windowId, slot, key, 2, Minecraft.getInstance().player);
	}
	public static void selectMatchingInHotbar(final Potion potion, final boolean noTag) {
	    for (int l = 0; l <= 8; ++l) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (is != null && matchesEffect(is, potion, noTag)) {
	            final int prevSlot = Fonts.minecraft.player.inventory.currentItem;
	            Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(l));
	            Fonts.minecraft.getNetHandler().sendPacket(new HeldItemPacket(Fonts.minecraft.player.inventory.getCurrentItemSlot()));
	            Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(prevSlot));
	            break;
	        }
	    }
	}
	public static void useMatchingItem(final Potion potion) {
	    for (int l = 0; l <= 8; ++l) {
	        final ItemStack is = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (is != null && matchesEffect(is, potion, false)) {
	            final int prevSlot = Fonts.minecraft.player.inventory.currentItem;
	            Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(l));
	            Fonts.minecraft.getNetHandler().sendPacket(new HeldItemPacket(Fonts.minecraft.player.inventory.getCurrentItemSlot()));
	            for (int b = 0; b <= 32; ++b) {
	                Fonts.minecraft.getNetHandler().sendPacket(new PlayerPacket(Fonts.minecraft.player.onGround));
	            }
	            Fonts.minecraft.getNetHandler().sendPacket(new PlayerActionPacket(PlayerAction.RELEASE_USE_ITEM, BlockPos.ORIGIN, EnumFacing.DOWN));
	            Fonts.minecraft.player.stopUsingItem();
	            Fonts.minecraft.getNetHandler().sendPacket(new HeldSlotPacket(prevSlot));
	            break;
	        }
	    }
	}
	public static void dropMatchingFromHotbar(final Potion potion, final boolean noTag) {
	    for (int l = 0; l <= 8; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack != null && matchesEffect(itemStack, potion, noTag)) {
	            Fonts.minecraft.playerController.windowClick(0, 36 + l, 1, 4, Fonts.minecraft.player);
	            break;
	        }
	    }
	}
	public static int findMatchingSlot(final Potion potion, final boolean noTag) {
	    for (int l = 0; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack != null && matchesEffect(itemStack, potion, noTag)) {
	            return l;
	        }
	    }
	    return -1;
	}
	public static int countMatching(final Potion potion, final boolean noTag) {
	    int count = 0;
	    for (int l = 0; l < 36; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack != null && matchesEffect(itemStack, potion, noTag)) {
	            count += itemStack.stackSize;
	        }
	    }
	    return count;
	}
	public static int countItemInContainer(PlayerBase editedPlayer, Item item, int damage) {
		int count = 0;
		for (int i = 0; i < editedPlayer.inventory.mainInventory.length; i++) {
			if (editedPlayer.inventory.mainInventory[i] != null
				&& item.equals(editedPlayer.inventory.mainInventory[i].getItem())
				&& (damage == -1 || editedPlayer.inventory.mainInventory[i].getMetadata() == damage)) {
				count += editedPlayer.inventory.mainInventory[i].stackSize;
			}
		}
		return count;
	}
	public static boolean isHotbarFull() {
	    for (int l = 0; l <= 8; ++l) {
	        final ItemStack itemStack = Fonts.minecraft.player.inventory.getStackInSlot(l);
	        if (itemStack == null) {
	            return false;
	        }
	    }
	    return true;
	}
}
