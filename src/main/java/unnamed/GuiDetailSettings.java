/*
 * Shows fourteen detail options in two columns, each a value button or, for action settings, an
 * action button, plus a Done button with id 200. Clicking an option button with id below 200 calls
 * setOptionValue with 1 and relabels the button; Done saves the options and returns to the parent
 * screen. drawScreen draws the title, then the buttons, then the option list.
 */
package unnamed;

public class GuiDetailSettings extends GuiScreen
{
    private GuiScreen parentScreen;
    protected String title;
    private GameSettings settings;
    private static GameSetting[] DETAIL_SETTINGS = new GameSetting[] {GameSetting.CLOUDS, GameSetting.CLOUD_HEIGHT, GameSetting.TREES, GameSetting.RAIN, GameSetting.SKY, GameSetting.STARS, GameSetting.SUN_MOON, GameSetting.SHOW_CAPES, GameSetting.TRANSLUCENT_BLOCKS, GameSetting.HELD_ITEM_TOOLTIPS, GameSetting.DROPPED_ITEMS, GameSetting.ENTITY_SHADOWS, GameSetting.VIGNETTE, GameSetting.DYNAMIC_FOV};
    private GuiOptionList optionsList = new GuiOptionList(this);

    public GuiDetailSettings(GuiScreen parentScreen, GameSettings settings)
    {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui()
    {
        this.title = I18n.format("of.options.detailsTitle");
        this.buttonList.clear();

        for (int i = 0; i < DETAIL_SETTINGS.length; ++i)
        {
            GameSetting setting = DETAIL_SETTINGS[i];
            // Even indices go left and odd ones 160 pixels right, and each pair shares a row 21
            // pixels below the last. For example, i = 5 gives x = width/2 + 5 and y = height/6 +
            // 30.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;

            if (!setting.isAction())
            {
                this.buttonList.add(new GuiOptionValueButton(setting.getKey(), x, y, setting, this.settings.getOptionValue(setting)));
            }
            else
            {
                this.buttonList.add(new GuiOptionActionButton(setting.getKey(), x, y, setting));
            }
        }

        // Done sits below the option rows, and actionPerformed recognises it by id 200.
        this.buttonList.add(new GuiButton(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.format("gui.done")));
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.enabled)
        {
            // Ids below 200 are option buttons, and the instanceof check guards the cast.
            if (button.id < 200 && button instanceof GuiOptionButton)
            {
                this.settings.setOptionValue(((GuiOptionButton)button).getSetting(), 1);
                // The new label is the value of the setting whose id equals the button id.
                button.displayString = this.settings.getOptionValue(GameSetting.getById(button.id));
            }

            if (button.id == 200)
            {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.parentScreen);
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Drawn after the buttons so its output lands on top of them.
        this.optionsList.draw(mouseX, mouseY, this.buttonList);
    }
}
