package unnamed;

public class DualSlotHandler implements GuiListEntry {

	private final Minecraft client = Minecraft.getInstance();

	private final GuiButton primarySlot;
	private final GuiButton secondarySlot;

	public DualSlotHandler(GuiButton slot1, GuiButton slot2) {
		this.primarySlot = slot1;
		this.secondarySlot = slot2;
	}

	@Override
	public void setSelected(int index, int x, int y) {
	}

	@Override
	public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean selected) {
		if (primarySlot != null) {
			primarySlot.yPosition = y;
			primarySlot.drawButton(client, mouseX, mouseY);
		}

		if (secondarySlot != null) {
			secondarySlot.yPosition = y;
			secondarySlot.drawButton(client, mouseX, mouseY);
		}
	}

	@Override
	public boolean mousePressed(int index, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
		if (primarySlot.mousePressed(client, mouseX, mouseY)) {
			if (primarySlot instanceof OptionButton) {
				client.gameSettings.setOptionValue(((OptionButton) primarySlot).getOption(), 1);
				primarySlot.displayString = client.gameSettings.getDisplayString(GameOption.byId(primarySlot.id));
			}

			return true;
		}

		if (secondarySlot != null && secondarySlot.mousePressed(client, mouseX, mouseY)) {
			if (secondarySlot instanceof OptionButton) {
				client.gameSettings.setOptionValue(((OptionButton) secondarySlot).getOption(), 1);
				secondarySlot.displayString = client.gameSettings.getDisplayString(GameOption.byId(secondarySlot.id));
			}

			return true;
		}

		return false;
	}

	@Override
	public void mouseReleased(int index, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
		if (primarySlot != null) {
			primarySlot.mouseReleased(mouseX, mouseY);
		}

		if (secondarySlot != null) {
			secondarySlot.mouseReleased(mouseX, mouseY);
		}
	}

}
