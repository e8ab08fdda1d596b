package unnamed;

public class ChestStealerModule extends Module {
	
	public DelayTimer delayTimer = new DelayTimer();
	
	public ChestStealerModule() {
        super("ChestStealer", Category.World);
        this.addSetting(new Setting("Delay", this, 55, 0, 120, true));
        this.addSetting(new Setting("Close", this, true));
    }

	@Subscribe
    public void onUpdate(MotionEvent e) {
		if(e.phase == UpdatePhase.POST) return;
        if (mc.player.openContainer != null && mc.player.openContainer instanceof ContainerChest) {
            ContainerChest chest = (ContainerChest)mc.player.openContainer;
            boolean chestEmpty = true;
            // 90 slots in total means a double chest with 54 chest slots
            int chestSlots = (chest.inventorySlots.size() == 90 ? 54 : 27);
            for(int i = 0; i < chestSlots; i++) {
            	if(chest.getSlot(i).getHasStack())
            		chestEmpty = false;
            }
            if(!chestEmpty) {
            	for (int i = 0; i < chest.getLowerChestInventory().getSizeInventory(); i++) {
                    if (chest.getLowerChestInventory().getStackInSlot(i) != null && delayTimer.hasPassed((long)this.getSetting("Delay").getSliderValue())) {
                    mc.playerController.windowClick(chest.windowId, i, 0, 1, mc.player);
                    delayTimer.reset();
                    }
                }
            }else {
            if(getSetting("Close").bool()) {
            mc.player.closeScreen();
            mc.displayGuiScreen(null);
            }
            }
        }
    }
}
