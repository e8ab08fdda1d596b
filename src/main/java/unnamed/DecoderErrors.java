/*
 * Error codes for frame decoding, numbered upward from 512 (0x200).
 */
package unnamed;

public interface DecoderErrors extends ErrorConstants {

	int UNKNOWN_ERROR = 512;

	int NO_DECODER_FOR_BLOCK = 513;

	int INVALID_BLOCK = 514;
}
