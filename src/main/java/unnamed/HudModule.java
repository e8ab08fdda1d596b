/*
 * A Render module that draws the client's HUD: a theme-dependent logo and a right-aligned list of
 * modules. On each EventLoad, onEvent relabels the module with its theme, draws the logo through
 * renderHud, then calls renderArraylist with arguments that come from user settings for Classic
 * and are fixed for the other themes. The list animates each module's stage as a slide-in width,
 * which also sets how far the next row moves down. hueOffset persists across calls so rainbow
 * colors drift from frame to frame.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;

import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

public class HudModule
	extends Module
{

	public HudModule()
	{
		super("HUD", Category.Render, true);
		ArrayList<String> options = new ArrayList<>();
		options.add("Classic");
		options.add("E_xTrM");
		options.add("Virtue");
		options.add("ETB");
		options.add("Exhibobo");
		// Classic is the default theme and Left the default border; Red, Green and Blue sliders
		// range from 0 to 255.
		addSetting(new Setting("Theme", this, "Classic", options));
		addSetting(new Setting("MCFont", this, true));
		ArrayList<String> border = new ArrayList<>();
		border.add("None");
		border.add("Right");
		border.add("Left");
		border.add("RightSmall");
		border.add("LeftSmall");
		addSetting(new Setting("Border", this, "Left", border));
		addSetting(new Setting("Background", this, true));
		addSetting(new Setting("AnimSlide", this, true));
		ArrayList<String> colorOptions = new ArrayList<String>();
		colorOptions.add("Rainbow");
		colorOptions.add("OldRainbow");
		colorOptions.add("Category");
		colorOptions.add("Custom");
		addSetting(new Setting("Color", this, "Custom", colorOptions));
		addSetting(new Setting("Red", this, 100.0D, 0.0D, 255.0D, true));
		addSetting(new Setting("Green", this, 100.0D, 0.0D, 255.0D, true));
		addSetting(new Setting("Blue", this, 255.0D, 0.0D, 255.0D, true));
		addSetting(new Setting("Spacer4", this));
		addSetting(new Setting("Logo", this, true));
		addSetting(new Setting("Arraylist", this, true));
		addSetting(new Setting("TabGui", this, true));
		addSetting(new Setting("LittleME", this, false));
		addSetting(new Setting("Keystrokes", this, false));
	}

	@Subscribe
	public void onEvent(EventLoad event)
	{
		GuiHelper render = new GuiHelper(mc);
		String theme = getSetting("Theme").getStringValue();
		// Appends the theme after a gray color code, e.g. HUD Classic, so the list entry shows the
		// active theme.
		setDisplayName(getName() + ChatColor.GRAY + " " + theme);
		if (getSetting("Logo").bool()) renderHud(render);
		// With Arraylist off only the logo is drawn.
		if (!getSetting("Arraylist").bool()) return;
		switch (theme)
		{
			// An unrecognized theme draws no list.
			default: break;
			case "Classic":
				// Only Classic reads the Border, Color, Background and AnimSlide settings; the
				// other themes pass fixed values.
				renderArraylist(getSetting("Border").getStringValue(), getSetting("Color").getStringValue(), new Color(0, 0, 0), getSetting("Background").bool(), getSetting("AnimSlide").bool(), getSetting("MCFont").bool());
				break;
			case "Exhibobo":
				renderArraylist("None", "Category", new Color(0, 0, 0), false, true, true);
				break;
			case "Virtue":
				// ThemeCustom is not a Color option and is reached only from these theme cases; it
				// makes renderArraylist use the passed customColor.
				renderArraylist("None", "ThemeCustom", new Color(255, 255, 255), false, true, true);
				break;
			case "E_xTrM":
				renderArraylist("RightSmall", "ThemeCustom", new Color(115, 0, 255), true, true, getSetting("MCFont").bool());
				break;
			case "ETB":
				renderArraylist("None", "Rainbow", new Color(0, 0, 0), false, true, false);
				break;
		}
	}

	public void renderHud(GuiHelper render)
	{
		String theme = getSetting("Theme").getStringValue();
		if (theme.equalsIgnoreCase("Classic"))
		{
			if (getSetting("MCFont").bool())
			{
				// Push and pop confine the 2.5x scale to this logo so later drawing stays
				// unscaled.
				GL11.glPushMatrix();
				GL11.glScalef(2.5F, 2.5F, 2.5F);
				Fonts.defaultFont.drawStringWithShadow("Atmosphere", 2.0F, 2.0F, ColorUtil.getColor().getRGB());
				GL11.glScalef(1.0F, 1.0F, 1.0F);
				GL11.glPopMatrix();
			}
			else
			{
				Fonts.smallTitleFont.drawString("Atmosphere", 3.0F, 1.0F, ColorUtil.getColor().getRGB());
			}

		}

		if (theme.equalsIgnoreCase("E_xTrM"))
		{
			GL11.glPushMatrix();
			GL11.glScalef(1.7F, 1.7F, 1.0F);
			Fonts.defaultFont.drawStringWithShadow("A", 2.0F, 2.0F, ColorUtil.getColor().getRGB());
			// This scale multiplies with the first, so the rest of the word draws at 1.275x (1.7
			// times 0.75) beside the larger first letter.
			GL11.glScalef(0.75F, 0.75F, 0.75F);
			Fonts.defaultFont.drawStringWithShadow("tmosphere", 11.0F, 5.0F, 16777215);
			GL11.glPopMatrix();
			// Drawn after the pop, so the version text is at normal scale.
			Fonts.defaultFont.drawStringWithShadow("b" + Atmosphere.instance.version, 83.0F, 3.0F, ColorUtil.getColor().getRGB());
		}

		if (theme.equalsIgnoreCase("Virtue"))
		{
			Fonts.defaultFont.drawStringWithShadow(Atmosphere.instance.name + " " + ChatColor.GRAY + "b" + Atmosphere.instance.version, 2.0F, 2.0F, -1);
		}

		if (theme.equalsIgnoreCase("ETB")) {}
	}

	/**
	 * Stage holds an entry's current visible width in pixels, or -1 when hidden; x positions
	 * subtract it from the scaled screen width so entries align to the right edge.
	 */
	public void renderArraylist(String border, String colorMode, Color customColor, boolean drawBackground, boolean animSlide, boolean minecraftFont)
	{
		GuiHelper render = GuiFactory.createGuiHelper();
		// Sorting a copy leaves the module manager's own list order unchanged.
		ArrayList<Module> mods = new ArrayList<>();
		for (Module m : Atmosphere.instance.manager.moduleManager.getModules()) mods.add(m);
		Collections.sort(mods, new ModuleNameComparator(this, minecraftFont));
		// hue starts at this frame's offset and advances per drawn row while the offset advances
		// 0.01 per call; HSBtoRGB uses only the fractional part, so the wrap at 255 just keeps the
		// float small.
		float hue = this.hueOffset;
		this.hueOffset += 0.01F;
		if (this.hueOffset >= 255.0F) this.hueOffset = 0.0F;

		int y = 1;
		int textYOffset = minecraftFont ? 0 : 0;
		int index = 0;

		// Row height is the vanilla font height plus one, or the body font height minus one when
		// the custom font is used.
		int height = fontRenderer.FONT_HEIGHT + 1;
		if (!minecraftFont) height = Fonts.bodyFont.getHeight() - 1;


		for (Module m : mods)
		{
			// Without animation, stage snaps each frame to the full text width when enabled and to
			// -1 when disabled.
			if (!animSlide)
			{
				if (m.isEnabled()) m.setStage((int)getTextWidth(m.getDisplayName(), !minecraftFont));
				else m.setStage(-1);
			}

			boolean canRender = false;
			// With animation a row is drawn while its stage is not -1, so a disabled module keeps
			// rendering as it slides out.
			if (animSlide) {
				if ((m.isVisible()) && (m.getStage() != -1)) canRender = true;
			}
			else {
				if ((m.isVisible()) && (m.isEnabled())) canRender = true;
			}


			if (canRender)
			{
				int padding = 2;
				// A border widens the background by 2 pixels to leave room for the strip.
				if (!border.equalsIgnoreCase("None")) padding += 2;
				int color = 16777215;
				switch (m.getCategory())
				{
					case Movement:
						color = -11559169;
						break;
					case Player:
						color = -23233;
						break;
					case Combat:
						color = -566437;
						break;
					case Render:
						color = -16739584;
						break;
					case World:
						color = -1513454;
						break;
					case Misc:
						color = -444695;
						break;
					case Exploits:
						color = -8321816;
						break;
					default:
						color = -1;
						break;
				}

				// Precedence is Rainbow, OldRainbow, Category, else the global ColorUtil color;
				// ThemeCustom lands in that last branch and is then replaced by customColor.
				if (colorMode.equalsIgnoreCase("Rainbow")) color = Color.HSBtoRGB(hue, 0.55F, 1.0F);
				else if (colorMode.equalsIgnoreCase("OldRainbow")) color = ColorUtil.getRainbowColor(index * 1000000L, 1.0F, 1).getRGB();
				else if (colorMode.equalsIgnoreCase("Category")) color = color;
				else color = ColorUtil.getColor().getRGB();

				if (colorMode.equalsIgnoreCase("ThemeCustom")) color = customColor.getRGB();

				// Background spans from stage plus padding left of the right edge to the edge,
				// from one pixel above the row to its bottom.
				if (drawBackground) Gui.drawRect(render.getScaledWidth() - m.getStage() - padding, y - 1, render.getScaledWidth(), y + height - 1, -872415232);


				switch (border)
				{
					case "Left":
						// Left draws a 2-pixel bar just left of the text; LeftSmall draws a
						// 1-pixel bar inset vertically.
						Gui.drawRect(render.getScaledWidth() - m.getStage() - 4, y - 1, render.getScaledWidth() - m.getStage() - 2, y + height - 1, color);
						drawText(m.getDisplayName(), render.getScaledWidth() - m.getStage(), y - textYOffset, color, !minecraftFont);
						break;
					case "LeftSmall":
						Gui.drawRect(render.getScaledWidth() - m.getStage() - 3, y, render.getScaledWidth() - m.getStage() - 2, y + height - 2, color);
						drawText(m.getDisplayName(), render.getScaledWidth() - m.getStage(), y - textYOffset, color, !minecraftFont);
						break;
					case "Right":
						// Right shifts the text 2 pixels left to make room for a 2-pixel bar at
						// the screen edge.
						drawText(m.getDisplayName(), render.getScaledWidth() - m.getStage() - 2, y - textYOffset, color, !minecraftFont);
						Gui.drawRect(render.getScaledWidth() - 2, y - 1, render.getScaledWidth(), y + height - 1, color);
						break;
					case "RightSmall":
						drawText(m.getDisplayName(), render.getScaledWidth() - m.getStage() - 2, y - textYOffset, color, !minecraftFont);
						// RightSmall draws a 1-pixel strip in a fixed color at the edge and a
						// 1-pixel colored strip just inside it.
						Gui.drawRect(render.getScaledWidth() - 1, y - 1, render.getScaledWidth(), y + height - 2, -16777216);
						Gui.drawRect(render.getScaledWidth() - 2, y, render.getScaledWidth() - 1, y + height - 2, color);
						break;
					case "None":
						drawText(m.getDisplayName(), render.getScaledWidth() - m.getStage(), y - textYOffset, color, !minecraftFont);
						break;
				}


				// Each row's hue steps by 0.075, so adjacent rows get different rainbow colors.
				hue += 0.075F;
				if (hue >= 255.0F) hue = 0.0F;

				if (animSlide)
				{
					// slide the entry width towards the text width, or back out once disabled
					for (int step = 0; step < 2; step++)
					{

						// Two steps run per frame: an enabled entry grows by 1 toward its text
						// width and is clamped if the text shrank, and a disabled one shrinks by 1
						// until -1. E.g. a 40-pixel entry needs 41 steps, about 21 frames, either
						// way.
						if ((m.getStage() < (int)getTextWidth(m.getDisplayName(), !minecraftFont)) && (m.isEnabled())) m.setStage(m.getStage() + 1);
						if ((m.getStage() > (int)getTextWidth(m.getDisplayName(), !minecraftFont)) && (m.isEnabled())) m.setStage((int)getTextWidth(m.getDisplayName(), !minecraftFont));
						if ((m.getStage() != -1) && (!m.isEnabled())) m.setStage(m.getStage() - 1);
					}
				}

				// The row advances by half its stage, capped at the full height, so growing or
				// shrinking entries pull their neighbours along; e.g. height 10 and stage 8 move y
				// by 4.
				y += Math.min(height, Math.min(m.getStage() / 2, height));
				index++;
			}
		}
	}

	/**
	 * useAtmosFont selects the body font drawn one pixel up and left; otherwise the vanilla
	 * renderer draws with shadow.
	 */
	public void drawText(String s, int x, int y, int color, boolean useAtmosFont)
	{
		if (!useAtmosFont)
		{
			fontRenderer.drawStringWithShadow(s, (float) x, (float) y, color);
		}
		else
		{
			Fonts.bodyFont.drawString(s, x - 1, y - 1, color);
		}
	}

	/**
	 * Vanilla widths get 1 pixel of slack; body font widths add 2, or 10 when the text has a
	 * section-sign color code, or 7 if it also contains a lowercase i anywhere.
	 */
	public float getTextWidth(String s, boolean useAtmosFont)
	{
		if (!useAtmosFont)
		{
			return fontRenderer.getStringWidth(s) + 1;
		}
		if (s.contains("§"))
		{
			if (s.contains("i")) return Fonts.bodyFont.getStringWidth(s) + 7.0F;
			return Fonts.bodyFont.getStringWidth(s) + 10.0F;
		}
		return Fonts.bodyFont.getStringWidth(s) + 2.0F;
	}

	private float hueOffset = 0.0F;

	/**
	 * Captured from Fonts.defaultFont when the module is constructed.
	 */
	private final FontRenderer fontRenderer = Fonts.defaultFont;

	@Override
	protected void onEnable()
	{
		// Enabling sets the window title to the client name and version; disabling restores a
		// fixed title.
		Display.setTitle(Atmosphere.instance.name + " " + "b" + Atmosphere.instance.version);
		super.onEnable();
	}

	@Override
	protected void onDisable()
	{
		Display.setTitle("Minecraft 1.8.8");
		super.onDisable();
	}
}
