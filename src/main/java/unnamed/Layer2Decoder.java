package unnamed;

/** Decodes the samples of a Layer II frame. */
public class Layer2Decoder extends Layer1Decoder {
	private static final int[] LEVELS = { 0, 3, 5, 7, 9, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535 };

	/** The standard's allocation rows: per allocation value, the index (a = 0) of its LEVELS entry. */
	private static final String[] ROWS = { "abdfghijklmnopqr", "abcdefghijklmnor", "abcdefgr", "abcr", "abcefghijklmnopq",
			"abcefghi", "abcdefghijklmnop", "abce" };

	/**
	 * The allocation tables: the row of each subband up to the table's limit. MPEG-1 tables for higher
	 * and lower bitrates per channel, then the MPEG-2 table.
	 */
	private static final String[] TABLES = { "000111111112222222222223333", "000111111112222222222223333333", "44555555",
			"445555555555", "666655555557777777777777777777" };

	private final String[] rows = new String[32];

	private final int[][] scfsi = new int[2][32];

	public void runStage() throws DecoderException {
		int perChannel = frame.bitrate / frame.channels() / 1000, rate = frame.getSampleFrequency();
		String table = TABLES[frame.lsf ? 4 : (rate == 48000 && perChannel >= 56) || (perChannel >= 56 && perChannel <= 80) ? 0
				: rate != 48000 && perChannel >= 96 ? 1 : rate != 32000 && perChannel <= 48 ? 2 : 3];
		int limit = table.length(), bits = 0;
		start(limit);
		for (int sb = 0; sb < limit; sb++) {
			rows[sb] = ROWS[table.charAt(sb) - '0'];
			int n = Integer.numberOfTrailingZeros(rows[sb].length());
			for (int ch = 0; ch < (sb < bound ? channels : 1); ch++, bits += n) {
				alloc[ch][sb] = alloc[sb < bound ? ch : 1][sb] = rows[sb].charAt(in.getBits(n)) - 'a';
			}
		}
		for (int sb = 0; sb < limit; sb++) {
			for (int ch = 0; ch < channels; ch++) {
				if (alloc[ch][sb] != 0) {
					scfsi[ch][sb] = in.getBits(2);
					bits += 2;
				}
			}
		}
		check(bits);
		for (int sb = 0; sb < limit; sb++) {
			for (int ch = 0; ch < channels; ch++) {
				if (alloc[ch][sb] != 0) {
					float[][] s = scales[ch];
					int select = scfsi[ch][sb];
					s[0][sb] = scale(in.getBits(6));
					s[1][sb] = select == 0 || select == 3 ? scale(in.getBits(6)) : s[0][sb];
					s[2][sb] = select == 0 || select == 1 ? scale(in.getBits(6)) : select == 2 ? s[0][sb] : s[1][sb];
				}
			}
		}
		for (int gr = 0; gr < 12; gr++) {
			java.util.Arrays.fill(samples[0], 0);
			java.util.Arrays.fill(samples[1], 0);
			for (int sb = 0; sb < limit; sb++) {
				for (int ch = 0; ch < (sb < bound ? channels : 1); ch++) {
					int levels = LEVELS[alloc[ch][sb]];
					if (levels == 3 || levels == 5 || levels == 9) {
						int code = in.getBits(levels == 3 ? 5 : levels == 5 ? 7 : 10);
						for (int t = 0; t < 3; t++, code /= levels) {
							store(ch, sb, t, fraction(code % levels, levels), gr >> 2);
						}
					} else if (levels != 0) {
						for (int t = 0; t < 3; t++) {
							store(ch, sb, t, fraction(in.getBits(32 - Integer.numberOfLeadingZeros(levels)), levels), gr >> 2);
						}
					}
				}
			}
			output(3);
		}
	}
}
