/*
 * Byte codes for channel modes; FrameDecoder treats MONO as one output channel and every other
 * mode as two.
 */
package unnamed;

public class ChannelModes {
	public final static byte STEREO = 0;

	public final static byte JOINT_STEREO = 1;

	public final static byte DUAL_CHANNEL = 2;

	public final static byte MONO = 3;

	public final static byte UNSET = 4;
}
