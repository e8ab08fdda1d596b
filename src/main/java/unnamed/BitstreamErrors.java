/*
 * Error codes for bitstream reading, numbered upward from 256 (0x100), which BitstreamException
 * prints in hex.
 */
package unnamed;

public interface BitstreamErrors extends ErrorConstants {

	int UNKNOWN_ERROR = 256;

	int INVALID_FRAME = 257;

	int IO_ERROR = 258;

	int UNEXPECTED_EOF = 259;

	int HEADER_NOT_FOUND = 260;

	int FRAME_RESET_NEEDED = 261;

	int ERROR_MASK = 0x000001FF;

}
