package unnamed;

/** Decodes the samples of a Layer I frame; Layer2Decoder builds on it. */
public class Layer1Decoder implements DecoderStage {
	BitstreamReader in;

	Frame frame;

	AudioSink sink;

	ChannelFilter[] filters;

	int channels, bound;

	/** Per channel and subband: the allocation, then the scalefactors of the frame's three parts. */
	final int[][] alloc = new int[2][32];

	final float[][][] scales = new float[2][3][32];

	/** Per channel: up to three time slots of 32 subband samples. */
	final float[][] samples = new float[2][96];

	/** The filters get the frame's subband samples; which is 0: all channels are decoded. */
	public void initialize(BitstreamReader reader, Frame header, ChannelFilter left, ChannelFilter right, AudioSink out, int which) {
		in = reader;
		frame = header;
		sink = out;
		filters = new ChannelFilter[] { left, right };
	}

	public void runStage() throws DecoderException {
		start(32);
		for (int sb = 0; sb < 32; sb++) {
			for (int ch = 0; ch < (sb < bound ? channels : 1); ch++) {
				alloc[ch][sb] = alloc[sb < bound ? ch : 1][sb] = in.getBits(4);
				if (alloc[ch][sb] == 15) {
					throw new DecoderException(DecoderErrors.INVALID_BLOCK, null);
				}
			}
		}
		check(4 * (bound * channels + 32 - bound));
		for (int sb = 0; sb < 32; sb++) {
			for (int ch = 0; ch < channels; ch++) {
				scales[ch][0][sb] = alloc[ch][sb] == 0 ? 0 : scale(in.getBits(6));
			}
		}
		for (int t = 0; t < 12; t++) {
			for (int sb = 0; sb < 32; sb++) {
				for (int ch = 0; ch < (sb < bound ? channels : 1); ch++) {
					int a = alloc[ch][sb];
					store(ch, sb, 0, a == 0 ? 0 : fraction(in.getBits(a + 1), (2 << a) - 1), 0);
				}
			}
			output(1);
		}
	}

	/** Sets the channel count and the first subband whose samples both channels share. */
	void start(int limit) {
		channels = frame.channels();
		bound = frame.mode == ChannelModes.JOINT_STEREO ? Math.min(limit, 4 * frame.modeExtension + 4) : limit;
	}

	void check(int bits) throws DecoderException {
		if (!frame.checksumMatches(bits)) {
			throw new DecoderException(DecoderErrors.INVALID_BLOCK, null);
		}
	}

	/** Stores a sample of time slot t, scaled by each channel's scalefactor of that part; shared above the bound. */
	void store(int ch, int sb, int t, float value, int part) {
		for (int c = ch; c < (sb < bound ? ch + 1 : channels); c++) {
			samples[c][32 * t + sb] = value * scales[c][part][sb];
		}
	}

	void output(int slots) {
		for (int t = 0; t < slots; t++) {
			for (int ch = 0; ch < channels; ch++) {
				filters[ch].synthesize(samples[ch], 32 * t, 1, sink);
			}
		}
	}

	/** The scalefactor with index i: 2^(1 - i/3). */
	static float scale(int i) {
		return (float) Math.pow(2, 1 - i / 3.0);
	}

	/** The value of code v out of the given number of quantisation levels, from -1 to 1. */
	static float fraction(int v, int levels) {
		return (float) (2 * v - levels + 1) / levels;
	}
}
