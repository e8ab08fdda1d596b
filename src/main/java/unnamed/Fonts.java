/*
 * Builds four shared AtmosFontRenderer instances once, in the static initializer, by loading
 * TrueType files through the game's resource manager and wrapping each built FontBuilder as every
 * style of a renderer. getFont falls back to a logical default Font when a resource is missing or
 * unreadable, so the initializer still completes on a bad font file. The class must first be
 * touched only once Minecraft.getMinecraft() and its font renderer exist, because the static
 * fields read them.
 */
package unnamed;

import java.awt.Font;
import java.io.InputStream;

public class Fonts
{
	public static Minecraft minecraft = Minecraft.getMinecraft();
	public static FontRenderer defaultFont = Minecraft.getMinecraft().fontRendererObj;

	public static AtmosFontRenderer titleFont;
	public static AtmosFontRenderer smallTitleFont;
	public static AtmosFontRenderer bodyFont;
	public static AtmosFontRenderer smallBodyFont;

	static
	{
		ConsoleLogger.logInfo("Setting up AtmosFontRenderer", "INFO");

		// Character table covering every code point below the array length, each slot holding its
		// own index, so every builder renders the same contiguous range.
		char[] chars = new char['Ā'];
		for (int i = 0; i < chars.length; i++) chars[i] = ((char)i);

		FontBuilder builder = new FontBuilder(getFont("Comfortaa", 0, 21), true, true);
		builder.setCharacters(chars);
		builder.build();
		// The same builder fills all four slots, so every style of this renderer draws with one
		// glyph set.
		bodyFont = new AtmosFontRenderer(builder, builder, builder, builder);

		builder = new FontBuilder(getFont("Comfortaa", 0, 20), true, true);
		builder.setCharacters(chars);
		builder.build();
		smallBodyFont = new AtmosFontRenderer(builder, builder, builder, builder);

		builder = new FontBuilder(getFont("Gugi", 0, 82), true, true);
		builder.setCharacters(chars);
		builder.build();
		titleFont = new AtmosFontRenderer(builder, builder, builder, builder);

		builder = new FontBuilder(getFont("Gugi", 0, 50), true, true);
		builder.setCharacters(chars);
		builder.build();
		smallTitleFont = new AtmosFontRenderer(builder, builder, builder, builder);
	}

	private static Font getFont(String name, int type, int size)
	{
		try
		{
			ConsoleLogger.logInfo("Loading font (NAME: " + name + ", TYPE:" + type + ", SIZE:" + size + ")", "INFO");
			// The path is the lowercased name under atmosphere/ with a .ttf extension, e.g. Gugi
			// becomes atmosphere/gugi.ttf; try-with-resources closes the stream even if createFont
			// throws.
			try (InputStream in = Minecraft.getMinecraft().getResourceManager().getResource(new ResourceLocation("atmosphere/" + name.toLowerCase() + ".ttf")).getInputStream())
			{
				return Font.createFont(0, in).deriveFont(type, size);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ConsoleLogger.logInfo("Error loading font.", "ERROR"); }
		// Reached only after an exception; the fallback keeps the requested style and size.
		return new Font("default", type, size);
	}
}
