package unnamed;

/**
 * The polyphase synthesis filter bank of one channel: each call takes 32 subband samples, weights them
 * with the equaliser factors and writes 32 PCM samples to an AudioSink.
 */
public class ChannelFilter {
	/**
	 * The standard's synthesis window D[0] to D[256] in units of 2^-16; the rest mirrors it:
	 * D[512 - i] = -D[i], but D[i] where i is a multiple of 64.
	 */
	private static final String WINDOW =
			"0 -1 -1 -1 -1 -1 -1 -2 -2 -2 -2 -3 -3 -4 -4 -5 -5 -6 -7 -7 -8 -9 -10 -11 -13 -14 -16 -17 -19 -21 -24 " +
			"-26 -29 -31 -35 -38 -41 -45 -49 -53 -58 -63 -68 -73 -79 -85 -91 -97 -104 -111 -117 -125 -132 -139 " +
			"-147 -154 -161 -169 -176 -183 -190 -196 -202 -208 213 218 222 225 227 228 228 227 224 221 215 208 " +
			"200 189 177 163 146 127 106 83 57 29 -2 -36 -72 -111 -153 -197 -244 -294 -347 -401 -459 -519 -581 " +
			"-645 -711 -779 -848 -919 -991 -1064 -1137 -1210 -1283 -1356 -1428 -1498 -1567 -1634 -1698 -1759 " +
			"-1817 -1870 -1919 -1962 -2001 -2032 -2057 -2075 -2085 -2087 -2080 -2063 2037 2000 1952 1893 1822 " +
			"1739 1644 1535 1414 1280 1131 970 794 605 402 185 -45 -288 -545 -814 -1095 -1388 -1692 -2006 -2330 " +
			"-2663 -3004 -3351 -3705 -4063 -4425 -4788 -5153 -5517 -5879 -6237 -6589 -6935 -7271 -7597 -7910 " +
			"-8209 -8491 -8755 -8998 -9219 -9416 -9585 -9727 -9838 -9916 -9959 -9966 -9935 -9863 -9750 -9592 " +
			"-9389 -9139 -8840 -8492 -8092 -7640 -7134 6574 5959 5288 4561 3776 2935 2037 1082 70 -998 -2122 " +
			"-3300 -4533 -5818 -7154 -8540 -9975 -11455 -12980 -14548 -16155 -17799 -19478 -21189 -22929 -24694 " +
			"-26482 -28289 -30112 -31947 -33791 -35640 -37489 -39336 -41176 -43006 -44821 -46617 -48390 -50137 " +
			"-51853 -53534 -55178 -56778 -58333 -59838 -61289 -62684 -64019 -65290 -66494 -67629 -68692 -69679 " +
			"-70590 -71420 -72169 -72835 -73415 -73908 -74313 -74630 -74856 -74992 75038";

	private static final float[] D = new float[512];

	/** The matrixing cosines: N[i][k] = cos((16 + i)(2k + 1) pi / 64). */
	private static final float[][] N = new float[64][32];

	static {
		String[] w = WINDOW.split(" ");
		for (int i = 0; i <= 256; i++) {
			D[i] = Integer.parseInt(w[i]) / 65536f;
			D[(512 - i) & 511] = i % 64 == 0 ? D[i] : -D[i];
		}
		for (int i = 0; i < 64; i++) {
			for (int k = 0; k < 32; k++) {
				N[i][k] = (float) Math.cos((16 + i) * (2 * k + 1) * Math.PI / 64);
			}
		}
	}

	private final int channel;

	private final float scale;

	private final float[] eq = new float[32], in = new float[32], out = new float[32], v = new float[1024];

	private int offset;

	public ChannelFilter(int channel, float scale, float[] eqFactors) {
		this.channel = channel;
		this.scale = scale;
		setEqualiser(eqFactors);
	}

	/** Sets the equaliser: one linear factor per subband. */
	public void setEqualiser(float[] eqFactors) {
		System.arraycopy(eqFactors, 0, eq, 0, 32);
	}

	/** Filters the subband samples samples[from], samples[from + step], ... (32 of them). */
	void synthesize(float[] samples, int from, int step, AudioSink sink) {
		for (int k = 0; k < 32; k++) {
			in[k] = samples[from + k * step] * eq[k];
		}
		offset = (offset - 64) & 1023;
		for (int i = 0; i < 64; i++) {
			float sum = 0;
			for (int k = 0; k < 32; k++) {
				sum += N[i][k] * in[k];
			}
			v[offset + i] = sum;
		}
		for (int j = 0; j < 32; j++) {
			float sum = 0;
			for (int i = 0; i < 16; i++) {
				sum += D[32 * i + j] * v[(offset + 64 * i + (i & 1) * 32 + j) & 1023];
			}
			out[j] = sum * scale;
		}
		sink.writeFloats(channel, out);
	}
}
