// Stand-in for LWJGL 2's Display (the game's window): it keeps the title.
package org.lwjgl.opengl;

public class Display {
	private static String title = "";

	public static void setTitle(String newTitle) {
		// No window exists, so the title is only stored.
		title = newTitle;
	}

	public static String getTitle() {
		return title;
	}
}
