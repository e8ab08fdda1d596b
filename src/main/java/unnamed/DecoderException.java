/*
 * Carries a decoder error code along with a cause. Its message comes from the code in hex, so
 * NO_DECODER_FOR_BLOCK (513) reads "Decoder errorcode 201".
 */
package unnamed;

public class DecoderException extends ErrorException implements DecoderErrors {

	private int errorCode = UNKNOWN_ERROR;

	public DecoderException(String msg, Throwable t){
		super(msg, t);
	}

	public DecoderException(int errorcode, Throwable t){
		this(describeDecoderError(errorcode), t);
		// The code is set after this() returns; the message-only constructor keeps UNKNOWN_ERROR.
		this.errorCode = errorcode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public static String describeDecoderError(int errorcode){
		return "Decoder errorcode "+Integer.toHexString(errorcode);
	}
}
