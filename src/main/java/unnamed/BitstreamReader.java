/*
 * Reads MPEG audio frames from a stream. The constructor first skips any leading ID3v2 tag. Frame
 * then drives the reader: it finds a sync word, loads the frame's bytes with readBytes, packs them
 * with unpackWords, and pulls fields out with readBits. The reader keeps one byte buffer, one word
 * buffer and a bit cursor (wordIndex, bitIndex); reset sets all three to -1, and the next
 * readFrame then loads a fresh frame. A PushbackInputStream lets header probes and whole frames be
 * pushed back onto the stream.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class BitstreamReader implements BitstreamErrors {
	static byte ANY_HEADER = 0;

	static byte MATCHING_HEADER = 1;

	/**
	 * 433 words of 4 bytes each hold exactly the 1732 bytes of frameBytes.
	 */
	private static final int BUFFER_WORDS = 433;

	private final int[] buffer = new int[BUFFER_WORDS];

	private int bufferLength;

	/**
	 * readBytes fills this from offset 0, so maxBytes must not exceed 1732.
	 */
	private byte[] frameBytes = new byte[1732];

	/**
	 * -1 marks bytes that are loaded but not yet unpacked into words; unreadFrame relies on this
	 * marker.
	 */
	private int wordIndex;

	private int bitIndex;

	/**
	 * Holds the header bits masked with 0xFFF80C00 by setHeader; isValidHeader compares candidates
	 * against it in matching mode.
	 */
	private int referenceHeader;

	private int tagLength = 0;

	private boolean referenceMono;

	/**
	 * Entry n keeps the low n bits, so readBits can return at most 17 bits per call.
	 */
	private final int[] bitMasks = { 0x00000000,

	0x00000001, 0x00000003, 0x00000007, 0x0000000F,

	0x0000001F, 0x0000003F, 0x0000007F, 0x000000FF,

	0x000001FF, 0x000003FF, 0x000007FF, 0x00000FFF,

	0x00001FFF, 0x00003FFF, 0x00007FFF, 0x0000FFFF,

	0x0001FFFF

	};

	private final PushbackInputStream input;

	private final Frame frame = new Frame();

	private final byte[] headerBytes = new byte[4];

	private CrcRegister[] crcs = new CrcRegister[1];

	private byte[] tagBytes = null;

	private boolean firstFrame = true;

	public BitstreamReader(InputStream in) {
		if (in == null) {
			throw new NullPointerException("in");
		}

		// The buffered stream is needed because readTag uses mark and reset to look at the first
		// ten bytes.
		final BufferedInputStream bin = new BufferedInputStream(in);

		readTag(bin);
		firstFrame = true;

		// The pushback size equals frameBytes, so unreadFrame can push back a whole frame.
		this.input = new PushbackInputStream(bin, 1732);
		this.reset();
	}

	public int getTagLength() {
		return tagLength;
	}

	private void readTag(InputStream in) {
		int tagSize = -1;
		try {
			// The limit of 10 covers the 3+3+4 bytes that parseId3Size reads before reset rewinds.
			in.mark(10);
			tagLength = tagSize = parseId3Size(in);
		} catch (IOException ioe) {
		} finally {
			try {
				in.reset();
			} catch (IOException ioe) {
			}
		}

		try {
			if (tagSize > 0) {
				tagBytes = new byte[tagSize];
				// The tag, including its 10-byte header, is taken off the stream here, so frame
				// reading starts right after it.
				in.read(tagBytes, 0, tagBytes.length);
			}
		} catch (IOException ioe) {
		}
	}

	private int parseId3Size(InputStream in) throws IOException {
		// Starting at -10 makes the method return 0 when there is no "ID3" marker, so readTag
		// stores no tag bytes.
		int size = -10;
		byte[] id3v2Header = new byte[4];
		byte majorVersion = -1;
		byte revision = -1;

		in.read(id3v2Header, 0, 3);

		if ((id3v2Header[0] == 'I' && id3v2Header[1] == 'D' && id3v2Header[2] == '3')) {
			in.read(id3v2Header, 0, 3);
			majorVersion = id3v2Header[0];
			revision = id3v2Header[1];

			in.read(id3v2Header, 0, 4);
			// Each size byte adds 7 bits; for the bytes 0,0,2,1 the size is 2<<7 + 1 = 257, and
			// the method returns 267 once the 10-byte header is added.
			size = (id3v2Header[0] << 21) + (id3v2Header[1] << 14) + (id3v2Header[2] << 7) + (id3v2Header[3]);
		}

		return (size + 10);
	}

	public InputStream getTagStream() {
		if (tagBytes == null) {
			return null;
		}

		return new ByteArrayInputStream(tagBytes);
	}

	public void close() throws BitstreamException {
		try {
			input.close();
		} catch (IOException ex) {
			throw wrapError(IO_ERROR, ex);
		}
	}

	public Frame readFrame() throws BitstreamException {
		Frame result = null;
		try {
			result = ensureFrame();
			// Only the first frame gets frameBytes handed to it through setFrameBytes.
			if (firstFrame == true) {
				result.setFrameBytes(this.frameBytes);
				firstFrame = false;
			}
		} catch (BitstreamException ex) {
			// After a reset request the reader clears its state and retries once. A missing header
			// is swallowed on either path, so the end of the stream shows up as a null result, not
			// an exception.
			if ((ex.getErrorCode() == FRAME_RESET_NEEDED)) {
				try {
					this.reset();

					result = ensureFrame();

				} catch (BitstreamException bs1) {
					if (bs1.getErrorCode() != HEADER_NOT_FOUND) {
						throw wrapError(bs1.getErrorCode(), bs1);
					}
				}
			} else if (ex.getErrorCode() != HEADER_NOT_FOUND) {
				throw wrapError(ex.getErrorCode(), ex);
			}
		}
		return result;
	}

	private Frame ensureFrame() throws BitstreamException {
		// Frame data is read only after reset (bufferLength -1), so calling readFrame twice
		// without a reset returns the same Frame again.
		if (bufferLength == -1) {
			readFrameData();

		}

		return frame;
	}

	private void readFrameData() throws BitstreamException {
		frame.readFrom(this, crcs);

	}

	public void unreadFrame() throws BitstreamException {
		// Bytes are pushed back only between readBytes and unpackWords, while both cursor fields
		// are still -1.
		if (wordIndex == -1 && bitIndex == -1 && bufferLength > 0) {
			try {
				input.unread(frameBytes, 0, bufferLength);
			} catch (IOException ex) {
				throw newError(IO_ERROR);
			}
		}
	}

	public void reset() {
		bufferLength = -1;
		wordIndex = -1;
		bitIndex = -1;
	}

	public boolean hasValidHeader(int syncMode) throws BitstreamException {
		boolean result = false;
		int syncHeader = 0;
		int numRead = 0;

		// Up to four bytes are read for the probe; at end of stream fewer come back.
		numRead = readUpTo(headerBytes, 0, 4);

		syncHeader = ((headerBytes[0] << 24) & 0xFF000000) | ((headerBytes[1] << 16) & 0x00FF0000)
				| ((headerBytes[2] << 8) & 0x0000FF00) | ((headerBytes[3] << 0) & 0x000000FF);
		try {
			// The probed bytes go back onto the stream, so this check consumes nothing.
			input.unread(headerBytes, 0, numRead);

		} catch (IOException ex) {
		}

		// Zero bytes means end of stream, which counts as valid. One to three bytes falls through
		// and returns false.
		switch (numRead) {
		case 0:
			result = true;
			break;

		case 4:
			result = isValidHeader(syncHeader, syncMode, referenceHeader);
			break;
		}

		return result;
	}

	public int getBits(int n) {
		return readBits(n);
	}

	public int peekBits(int n) {
		final int word = wordIndex, bit = bitIndex;
		final int value = readBits(n);
		wordIndex = word;
		bitIndex = bit;
		return value;
	}

	protected BitstreamException newError(int errorcode) {
		return new BitstreamException(errorcode, null);
	}

	protected BitstreamException wrapError(int errorcode, Throwable throwable) {
		return new BitstreamException(errorcode, throwable);
	}

	int findSyncWord(byte syncMode) throws BitstreamException {
		int sync = 0;
		// The first three bytes prime a window. The loop then shifts in one byte at a time, so the
		// search slides by a single byte until a valid header appears or the stream ends.
		int readBytes = readUpTo(headerBytes, 0, 3);
		if (readBytes != 3) {
			throw wrapError(HEADER_NOT_FOUND, null);
		}

		sync = ((headerBytes[0] << 16) & 0x00FF0000) | ((headerBytes[1] << 8) & 0x0000FF00)
				| ((headerBytes[2] << 0) & 0x000000FF);
		do {
			sync <<= 8;
			readBytes = readUpTo(headerBytes, 3, 1);
			if (readBytes != 1) {
				throw wrapError(HEADER_NOT_FOUND, null);
			}

			sync |= headerBytes[3] & 0xFF;
		} while (!isValidHeader(sync, syncMode, referenceHeader));

		return sync;
	}

	public boolean isValidHeader(int sync, int syncMode, int refHeader) {
		boolean result = true;

		// In ANY_HEADER mode only the top 11 bits must all be set.
		if (syncMode == ANY_HEADER) {
			result = ((sync & 0xFFE00000) == 0xFFE00000);
		} else {
			// Matching mode needs the bits under 0xFFF80C00 to equal the reference header, and the
			// mono flag (bits 6 and 7 both set) to agree with it.
			result = ((sync & 0xFFF80C00) == refHeader);
			int mono = (sync & 0x000000C0) == 0x000000C0 ? 1 : 0;
			result = result && (mono == (referenceMono ? 1 : 0));
		}
		if (result) {

			// A valid header can't have the version bits equal to 01, layer bits equal to 00, or
			// sampling-rate bits equal to 11.
			final int ver = (sync >>> 19) & 3;
			result = (ver != 0x01);
		}
		if (result) {

			final int layer = (sync >>> 17) & 3;
			result = (layer != 0x00);
		}
		if (result) {

			final int samplingRate = (sync >>> 10) & 3;
			result = (samplingRate != 0x03);
		}

		return result;
	}

	int readBytes(int maxBytes) throws BitstreamException {
		// Bytes past the end of the stream are zero, but the return value counts only the bytes
		// actually read.
		int nRead = readFullyZeroPadded(frameBytes, 0, maxBytes);
		bufferLength = maxBytes;
		wordIndex = -1;
		bitIndex = -1;
		return nRead;
	}

	void unpackWords() {
		int b1, b2, b3, b4;
		int a = 0;
		byte[] bbuffer = frameBytes;
		final int blength = bufferLength;
		// Bytes are packed big-endian, four per word. A short tail is zero-filled, so with
		// bufferLength 6 the second word holds bytes 4 and 5 followed by two zeros.
		for (int i = 0; i < blength; i += 4, ++a) {
			b1 = b2 = b3 = b4 = 0;
			b1 = bbuffer[i];
			if ((i + 1) < blength) {
				b2 = bbuffer[i + 1];
			}

			if ((i + 2) < blength) {
				b3 = bbuffer[i + 2];
			}

			if ((i + 3) < blength) {
				b4 = bbuffer[i + 3];
			}

			buffer[a] = (((b1 << 24) & 0xFF000000) | ((b2 << 16) & 0x00FF0000) | ((b3 << 8) & 0x0000FF00)
					| ((b4) & 0x000000FF));
		}

		// The bit cursor restarts at the first word only once unpacking is done.
		wordIndex = 0;
		bitIndex = 0;
	}

	public int readBits(int n) {
		int returnValue = 0;
		final int bitsLeft = 32 - bitIndex;

		if (wordIndex < 0) {
			wordIndex = 0;
		}

		// The bits fit in the current word: the wanted bits are shifted down and masked, and the
		// cursor moves to the next word when all 32 bits are used.
		if (n <= bitsLeft) {

			returnValue = buffer[wordIndex] >>> (bitsLeft - n);
			returnValue &= bitMasks[n];

			bitIndex += n;

			if (bitIndex == 32) {
				bitIndex = 0;
				wordIndex++;
			}
		} else {

			int index = wordIndex;

			// Join the low half of this word with the high half of the next one.
			int low = buffer[index++] & 0x0000FFFF;
			int nextHigh = buffer[index] & 0xFFFF0000;
			returnValue = ((low << 16) & 0xFFFF0000) | ((nextHigh >>> 16) & 0x0000FFFF);
			// Example: at bitIndex 28 (4 bits left), n=6 puts the wanted bits at 19..14 of the
			// joined value, and a shift of 16+4-6=14 brings them down to 5..0.
			returnValue >>>= (16 + bitsLeft - n);
			returnValue &= bitMasks[n];

			wordIndex++;
			// The cursor ends in the next word, past the n-bitsLeft bits taken from it (2 in the
			// example).
			bitIndex = n - bitsLeft;
		}

		return returnValue;
	}

	void setHeader(int header) {
		// This uses the same mask as isValidHeader, so later headers must match the version,
		// layer, sampling-rate and related fields of this header.
		referenceHeader = (header & 0xFFF80C00);
		referenceMono = ((header & 0x000000C0) == 0x000000C0) ? true : false;
	}

	private int readFullyZeroPadded(byte[] b, int offs, int len) throws BitstreamException {
		int nRead = 0;
		try {
			while (len > 0) {
				int bytesread = input.read(b, offs, len);
				if (bytesread == -1) {
					// At end of stream the rest of the range is zeroed, so the frame buffer never
					// keeps bytes from an earlier frame.
					while (len-- > 0) {
						b[offs++] = 0;
					}
					break;
				}
				nRead = nRead + bytesread;
				offs += bytesread;
				len -= bytesread;
			}
		} catch (IOException ex) {
			throw wrapError(IO_ERROR, ex);
		}
		return nRead;
	}

	private int readUpTo(byte[] b, int offs, int len) throws BitstreamException {
		int nRead = 0;
		try {
			while (len > 0) {
				int bytesread = input.read(b, offs, len);
				// Unlike readFullyZeroPadded, this stops at end of stream without padding, so
				// callers compare the count to decide.
				if (bytesread == -1) {
					break;
				}
				nRead = nRead + bytesread;
				offs += bytesread;
				len -= bytesread;
			}
		} catch (IOException ex) {
			throw wrapError(IO_ERROR, ex);
		}
		return nRead;
	}
}
