/*
 * Carries a bitstream error code along with a cause. Its message is built from the code in hex, so
 * FRAME_RESET_NEEDED (261) reads "Bitstream errorcode 105".
 */
package unnamed;

public class BitstreamException extends ErrorException implements BitstreamErrors {

	private int errorCode = UNKNOWN_ERROR;

	/**
	 * This constructor leaves the code at UNKNOWN_ERROR.
	 */
	public BitstreamException(String msg, Throwable t) {
		super(msg, t);
	}

	public BitstreamException(int errorcode, Throwable t) {
		this(describeErrorCode(errorcode), t);
		// The code is set after this() returns, because the delegated constructor can only take
		// the message.
		this.errorCode = errorcode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public static String describeErrorCode(int errorcode) {
		return "Bitstream errorcode " + Integer.toHexString(errorcode);
	}
}
