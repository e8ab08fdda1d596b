package unnamed;

/**
 * Base of the error code groups: bitstream errors are numbered from BITSTREAM_ERROR, decoder errors
 * from DECODER_ERROR.
 */
public interface ErrorConstants {
	int BITSTREAM_ERROR = 0x100;

	int DECODER_ERROR = 0x200;
}
