package unnamed;

/**
 * The header of one MPEG audio frame (MPEG-1, 2 and 2.5; layers I, II and III), read with the frame's
 * body through a BitstreamReader.
 */
public class Frame {
	/** Bitrates in kbit/s: MPEG-1 layers I, II and III, then MPEG-2/2.5 layer I and layers II/III. */
	private static final int[][] BITRATES = {
			{ 0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448 },
			{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384 },
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };

	private static final int[] RATES = { 44100, 48000, 32000 };

	int header, layer, bitrate, mode, modeExtension, size, checksum;

	/** 0 to 8 for 44.1, 48, 32 (MPEG-1), 22.05, 24, 16 (MPEG-2), 11.025, 12 and 8 kHz (MPEG-2.5). */
	int rateIndex;

	/** MPEG-2 or 2.5: lower sample rates, one granule per Layer III frame. */
	boolean lsf, protection;

	/** The frame after its header; the reader hands over its buffer, which holds every frame read. */
	byte[] bytes;

	private CrcRegister crc;

	private boolean synced;

	/**
	 * Finds and reads the next frame. The first frame counts only if another header or the end of the
	 * stream follows it; later frames must match its version, sample rate and mono/stereo.
	 */
	void readFrom(BitstreamReader reader, CrcRegister[] crcs) throws BitstreamException {
		for (;;) {
			int h = reader.findSyncWord(synced ? BitstreamReader.MATCHING_HEADER : BitstreamReader.ANY_HEADER);
			int version = h >>> 19 & 3, index = h >>> 12 & 15;
			layer = 4 - (h >>> 17 & 3);
			lsf = version != 3;
			rateIndex = (h >>> 10 & 3) + (version == 3 ? 0 : version == 2 ? 3 : 6);
			bitrate = BITRATES[lsf ? (layer == 1 ? 3 : 4) : layer - 1][index == 15 ? 0 : index] * 1000;
			int rate = getSampleFrequency(), pad = h >>> 9 & 1;
			size = layer == 1 ? (12 * bitrate / rate + pad) * 4 : (layer == 3 && lsf ? 72 : 144) * bitrate / rate + pad;
			if (bitrate == 0 || size > 1732) {
				continue; // free format or a bad bitrate: not a frame that can be read here
			}
			int n = reader.readBytes(size - 4);
			if (!synced && (n < size - 4 || !reader.hasValidHeader(BitstreamReader.ANY_HEADER))) {
				reader.unreadFrame();
				continue;
			}
			if (n < size - 4) {
				throw new BitstreamException(BitstreamErrors.UNEXPECTED_EOF, null);
			}
			if (!synced) {
				reader.setHeader(h);
				synced = true;
			}
			header = h;
			mode = h >>> 6 & 3;
			modeExtension = h >>> 4 & 3;
			protection = (h & 0x10000) == 0;
			reader.unpackWords();
			if (protection) {
				checksum = reader.getBits(16);
			}
			if (crcs[0] == null) {
				crcs[0] = new CrcRegister();
			}
			crc = crcs[0];
			return;
		}
	}

	/** Whether the frame has no checksum, or its checksum matches the header and the first bits after the checksum. */
	boolean checksumMatches(int bits) {
		if (!protection) {
			return true;
		}
		crc.shiftCrc(header & 0xFFFF, 16);
		for (int i = 2; bits > 0; i++, bits -= 8) {
			crc.shiftCrc((bytes[i] & 0xFF) >> Math.max(0, 8 - bits), Math.min(8, bits));
		}
		return crc.getCrcAndReset() == (short) checksum;
	}

	int channels() {
		return mode == ChannelModes.MONO ? 1 : 2;
	}

	public int getLayer() {
		return layer;
	}

	public int getChannelMode() {
		return mode;
	}

	public int getSampleFrequency() {
		return RATES[rateIndex % 3] >> rateIndex / 3;
	}

	public void setFrameBytes(byte[] frameBytes) {
		bytes = frameBytes;
	}
}
