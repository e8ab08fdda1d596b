/*
 * Byte codes for block types, with BLOCK_TYPES listing them in order so that each code equals its
 * index.
 */
package unnamed;

public final class BlockModes{
	public static final byte FIRST_BLOCK = 0;

	public static final byte SHORT_BLOCK = 1;

	public static final byte MEDIUM = 2;

	public static final byte LONG_BLOCK = 3;

	public static final byte NO_BLOCK = 4;

	public static final byte[] BLOCK_TYPES = { FIRST_BLOCK, SHORT_BLOCK, MEDIUM, LONG_BLOCK, NO_BLOCK,

	};

}
