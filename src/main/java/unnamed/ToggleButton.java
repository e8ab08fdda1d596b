package unnamed;

public class ToggleButton extends GuiButton {

	private ResourceLocation texture;
	private ResourceLocation hoverSound;
	private int soundIndex;
	private int hoverAnim;
	private boolean canPlaySound = true;

	public ToggleButton(int id, int x, int y, int sizeX, int sizeY, String name, ResourceLocation texture) {
		super(id, x, y, sizeX, sizeY, name);
		this.texture = texture;
		this.soundIndex = -1;
	}

	public ToggleButton(int id, int x, int y, String name, ResourceLocation texture) {
		super(id, x, y, name);
		this.texture = texture;
		this.soundIndex = -1;
	}

	public ToggleButton(int id, int x, int y, int sizeX, int sizeY, String name, ResourceLocation texture, int soundIndex) {
		super(id, x, y, sizeX, sizeY, name);
		this.texture = texture;
		this.soundIndex = soundIndex;
	}

	public ToggleButton(int id, int x, int y, String name, ResourceLocation texture, int soundIndex) {
		super(id, x, y, name);
		this.texture = texture;
		this.soundIndex = soundIndex;
	}

	@Override
	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		boolean isOver = mouseX >= xPosition && mouseX <= xPosition + width
				&& mouseY >= yPosition && mouseY <= yPosition + height;

		if (visible) {
			if (isOver && canPlaySound) {
				Minecraft.getMinecraft().getSoundHandler()
						.playSound(PositionedSound.create(new ResourceLocation("random.pop"), 2.0f));
				canPlaySound = false;
			}
			if (!isOver) {
				canPlaySound = true;
			}
			if (isOver && hoverAnim <= 1) {
				hoverAnim++;
			} else if (!isOver && hoverAnim > 0) {
				hoverAnim--;
			}
			mc.getTextureManager().bindTexture(texture);
			Gui.drawScaledCustomSizeModalRect(xPosition, (yPosition - hoverAnim), 0, 0, 50, height, width, height, width, height);
			if (!enabled) {
				Gui.drawRect(xPosition, yPosition, xPosition + width, yPosition + height, 0x60000000);
			}
		}
	}

}
