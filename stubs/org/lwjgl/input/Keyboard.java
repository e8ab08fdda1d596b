// Stand-in for LWJGL 2's Keyboard: the key codes and their names.
package org.lwjgl.input;

import java.util.Arrays;
import java.util.List;

public class Keyboard {
	public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_BACK = 14, KEY_TAB = 15, KEY_RETURN = 28, KEY_RSHIFT = 54;
	private static final List<String> NAMES = Arrays.asList(("NONE ESCAPE 1 2 3 4 5 6 7 8 9 0 MINUS EQUALS BACK TAB Q W E R T Y U I O P LBRACKET RBRACKET RETURN"
			+ " LCONTROL A S D F G H J K L SEMICOLON APOSTROPHE GRAVE LSHIFT BACKSLASH Z X C V B N M COMMA PERIOD SLASH RSHIFT MULTIPLY LMENU SPACE"
			+ " CAPITAL F1 F2 F3 F4 F5 F6 F7 F8 F9 F10").split(" "));

	/**
	 * The code of the key with that name, or KEY_NONE.
	 */
	public static int getKeyIndex(String name) {
		// Names past F10, such as F11, give KEY_NONE in this stub, while LWJGL returns their
		// codes.
		int index = NAMES.indexOf(name);
		return index >= 0 ? index : KEY_NONE;
	}
}
