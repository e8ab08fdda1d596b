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
            ContainerChest c = (ContainerChest)mc.player.openContainer;
            boolean stealingClosed = true;
            // 90 slots in total means a double chest with 54 chest slots
            int count = (c.inventorySlots.size() == 90 ? 54 : 27);
            for(int i = 0; i < count; i++) {
            	if(c.getSlot(i).getHasStack())
            		stealingClosed = false;
            }
            if(!stealingClosed) {
            	for (int i = 0; i < c.getLowerChestInventory().getSizeInventory(); i++) {
                    if (c.getLowerChestInventory().getStackInSlot(i) != null && delayTimer.hasPassed((long)this.getSetting("Delay").getSliderValue())) {
                    mc.playerController.windowClick(c.windowId, i, 0, 1, mc.player);
                    delayTimer.reset();
                    }
                }
            }else {
            if(getSetting("Close").bool()) {
            mc.player.closeScreen();
            mc.displayGuiScreen((GuiScreen)null);
            }
            }
        }
    }
}
