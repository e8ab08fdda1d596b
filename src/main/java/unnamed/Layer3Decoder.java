package unnamed;

import java.util.Arrays;

/**
 * Decodes a Layer III frame (MPEG-1, 2 and 2.5): side info, main data with the reservoir of earlier
 * frames, scalefactors, Huffman decoding, requantisation, reordering of short blocks, MS and intensity
 * stereo, alias reduction, IMDCT with window switching and overlap, frequency inversion and synthesis.
 */
public class Layer3Decoder implements DecoderStage {
	/** Scalefactor band starts, long blocks: 44.1, 48, 32 kHz; 22.05, 16, 11.025 and 12 kHz; 24 kHz; 8 kHz. */
	private static final int[][] LONG_BANDS = {
			{ 0, 4, 8, 12, 16, 20, 24, 30, 36, 44, 52, 62, 74, 90, 110, 134, 162, 196, 238, 288, 342, 418, 576 },
			{ 0, 4, 8, 12, 16, 20, 24, 30, 36, 42, 50, 60, 72, 88, 106, 128, 156, 190, 230, 276, 330, 384, 576 },
			{ 0, 4, 8, 12, 16, 20, 24, 30, 36, 44, 54, 66, 82, 102, 126, 156, 194, 240, 296, 364, 448, 550, 576 },
			{ 0, 6, 12, 18, 24, 30, 36, 44, 54, 66, 80, 96, 116, 140, 168, 200, 238, 284, 336, 396, 464, 522, 576 },
			{ 0, 6, 12, 18, 24, 30, 36, 44, 54, 66, 80, 96, 114, 136, 162, 194, 232, 278, 332, 394, 464, 540, 576 },
			{ 0, 12, 24, 36, 48, 60, 72, 88, 108, 132, 160, 192, 232, 280, 336, 400, 476, 566, 568, 570, 572, 574, 576 } };

	/** Scalefactor band starts, short blocks: 44.1, 48, 32, 22.05, 24 kHz; 16, 11.025 and 12 kHz; 8 kHz. */
	private static final int[][] SHORT_BANDS = {
			{ 0, 4, 8, 12, 16, 22, 30, 40, 52, 66, 84, 106, 136, 192 },
			{ 0, 4, 8, 12, 16, 22, 28, 38, 50, 64, 80, 100, 126, 192 },
			{ 0, 4, 8, 12, 16, 22, 30, 42, 58, 78, 104, 138, 180, 192 },
			{ 0, 4, 8, 12, 18, 24, 32, 42, 56, 74, 100, 132, 174, 192 },
			{ 0, 4, 8, 12, 18, 26, 36, 48, 62, 80, 104, 136, 180, 192 },
			{ 0, 4, 8, 12, 18, 26, 36, 48, 62, 80, 104, 134, 174, 192 },
			{ 0, 8, 16, 24, 36, 52, 72, 96, 124, 160, 162, 164, 166, 192 } };

	/** The band tables of the sample rate indices (see Frame.rateIndex). */
	private static final int[] LONG_OF_RATE = { 0, 1, 2, 3, 4, 3, 3, 3, 5 }, SHORT_OF_RATE = { 0, 1, 2, 3, 4, 5, 5, 5, 6 };

	private static final int[] PRETAB = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 3, 3, 3, 2, 0 };

	/** MPEG-1 scalefactor lengths of bands 0-10 and 11-20 by scalefac_compress. */
	private static final String SLEN1 = "0000311122233344", SLEN2 = "0123012312312323";

	/**
	 * MPEG-2 scalefactor counts of the four band groups: six cases of scalefac_compress (three, then
	 * three for the intensity stereo channel), each for long, short and mixed blocks.
	 */
	private static final int[] LSF_COUNTS = { 6, 5, 5, 5, 9, 9, 9, 9, 6, 9, 9, 9, 6, 5, 7, 3, 9, 9, 12, 6, 6, 9, 12, 6, 11, 10, 0,
			0, 18, 18, 0, 0, 15, 18, 0, 0, 7, 7, 7, 0, 12, 12, 12, 0, 6, 15, 12, 0, 6, 6, 6, 3, 12, 9, 9, 6, 6, 12, 9, 6, 8, 8,
			5, 0, 15, 12, 9, 0, 6, 18, 9, 0 };

	/**
	 * The Huffman tables 1, 2, 3, 5 to 13, 15, 16 and 24, then count1 table A, as code trees written
	 * depth first: '.' is a node whose 0 branch and then 1 branch follow; a leaf is the pair x, y as two
	 * hex digits (for table A one hex digit, the bits v w x y).
	 */
	private static final String[] TREES = {
			"...11011000",
			"......220212.212011.011000",
			"......220212.21201011.0100",
			"........33233231..1303.3022..1221.022011.011000",
			".......330323.3230.1331..220212..212001.11.1000",
			"..........5545.5453.3544..255215..51.0534.50.4333...244214.4140....0423.3203.1331..302212..21.022011" +
			".011000",
			"...........55544553..354425..520515..51.3443..503324...421441..0440.2332....1331.033022.0220.122111." +
			".011000",
			".........554535.53.5405..4425.5215..5134.43.5004...2442.3340.1441...233213.31.0330...220212.2120..11" +
			"01.1000",
			"...........7767.7657..756647..7456.6537...7346..555463.2772....640770.62.4535..06.534417...71.3626.." +
			".255215.51.3443..1661.60.0550.....2442.3304.1441..4023.3203..1331.3022...1221.022011.011000",
			"..........7767.7675..6647.74.5755...566537.7346....4554.355327.72.6407..71.1770..3663.60.4425.....52" +
			"051562..260616..61.5134..50.4333.2442.....1441.0440.2332.1331...03302221..12.022011..011000",
			"..........776776.5775..6647.7465..5637..735527...7246.6417..71.0770.3663....4554.44.0605.2662..61.16" +
			"60..3553.2552....1551.3443...500424.4214..3341.2332.....40033013.3122.1221....02200011.0110",
			"...................fefcfdedff.efdf..eecf.debf...fbce.dc.afe9.ecdd....facdbe.eb9f..f9ea.bddb....8ff8." +
			"cc.ae9e..8e.7f7ef7..da.adbc..cbf66f....e85f.9dd9..f5e7.acbb...4ff4..cae6f3.3f.8dd8....2ff2..6e9c0f.." +
			".c95eab..7dd74e....c8d63e.b9.9baa.1ff1....f0.bae5..e48c.6de3..e2.2e0e.1ee1....e05d.d57c..c74d.8bb8.." +
			".d49a.a96c.c63d......d37b2d.d21d..b7.5cc5..997ac3....a7974bd1..0dd0.8aa8....4cc4.6bb6.3c2c..c25b..b5" +
			"891c.....c1.980c.c0.b46a...a6793b.b3.885a...2b.a569.a4.7887..94.7776b2...1bb1..0bb0.964a...3aa3.5995" +
			".2aa2.....1aa1..0a68a0...864993..3958.8567...2992..577538..83.6647..7456.6573...1991..0990.4884...72" +
			".466428.8218......372717.71.5507...7036.6345..5426.6235..81.0880..1661.0660.....534425.5205.1551...3" +
			"443.5024..423314....41.0440..233213..3103.3022..1221.0220..11011000",
			".............ffef.fedf.ee.fdcf...fcde.edbf.fb.ceec...ddaf.fabe..ebcd.dc9f....f9ea.bddb..8ff8.cc9e..." +
			"e97f.f7ad..dabc.6f.ae0f....cbf6..8ee8.5f9d..f57e.e7ac...cabb..d98d4f..f43f.f3d8.....e62f.f2.6ef0..1f" +
			"f1.9cc9...5eab.bae5..7dd7.4ee4....8cc8.3e6d..d6e3.9bb9...2eaa.e21e..e1.0ee0.5dd5......7cc7.4d8b.d4.b" +
			"89a...a96c.c63d.d3d2....2d0d1d.7bb7..d1.5cd0.c58a....a84c.c46b..b6.990c.3cc3...7aa7.a6.c00b.c2.2c5b." +
			".....b51c.8998..c14b.b46a...3b79b3..9788.2b5a...b2.a51b.b1.b069...964a.a478..873aa3....5995.2aa2..1a" +
			"a1..0aa068...8649.9439..93.7709.5885......2967.7692.91.1990...4884.5775..3883.6647...2882.1881...740" +
			"8.8056..6537.7346....2772.6417..5571..077036...6345.5426..6216..066035.....61.5344.2552..1551..05503" +
			"4...4324.4233.41.1404...2332..400313..313022....1221.022011..011000",
			"...........effe.dffd..cffc.bffb..af.fa9f..f9f88f...7ff7.6ff6ff....5ff54f.f4f3..f0.3f......ce.ecddde." +
			"e9.ead9.ee.edeb..becd..dcdbae...cc.adda..7eacca...c97d5ebdf2....2f0f1f.f1.....9e.bccb..8ee8.9de7...b" +
			"b8d.d86e.e69c....abba.e5d7.4e.e48c..c83e.6d.d69b.....b9aae1.d4.b8a9..7b.b7d0e3...0ee0.5dd5..7cc7.4d8" +
			"b.......9a6c.c63d..5cc50d...8aa8.994c..b67a3c....5b891c.c0.9879.e2.2e1e....d32d.d2d1..3b.97881d...c4" +
			"6b.c3a7.2c.c2b5.....c10c.4bb4..6aa6b3...5aa52b.b21b...b1.0bb0..6996.4aa4...7887a3..3a592a........956" +
			"8a1..867794...495767a2..1a.0aa0..3993.5885...2992..760919..91.9048..8475.3883.....662882..477418..81" +
			"80..085637...73.6546.2772...64550717....71.7036..6345.5426..6216.61.0660...53.3544.2552.51.1505....." +
			".3443.5024..423314..41.0440.2332..1331..033022..1221.0220..11011000",
			"........effe.dffd..cffc.bffb..fa.af9f.f9f8....8f7ff7.6ff6..5ff5.4ff4....3ff3.2ff2..f1.1ff0...0f..eed" +
			"e.edce...ecdd.beeb..cddc.aeea....bddb.cc9e..e9ad.dabc...cb8e.e89d..d97e.e7acff.........cabb.8dd8...0" +
			"ee00de6...6e9cc9.5eba...e5.ab7d.d7e4..8cc8..4e2e3e....6dd6.e39b..b9aa.e21e...e15d.d57c..c74d.8bb8..." +
			"..d49a.a96c..c63d.d32d...d21d.7bb7..d15c.c58a....a899.4cc4..6bb6..d00c3c...c37a.a72c..c25b.b51c....." +
			".8998.c14b...c00b3b..b00a1a..b4.6aa6..7997..a00990...b388..2b5ab2...a51b.b169.96a4.....4a7887.3aa3.." +
			"5995.2aa2...a168.8677..4994.3993......5885.2967..7692.1991...4884.5775..3883.6628....8218.4774..81.0" +
			"880.5665...17.077073..372772....4664.5571..3663.4554...2662.1661...066035.5344.......2552.15.0550.51" +
			".3443..2442.3314...41.0440.2332.1331....03302212.21.0220..1101.1000",
			"......bf.de..759..63.ac..21.480" };

	/** Per table_select: the tree (-1: all values zero) and the linbits. */
	private static final int[] TREE_OF_TABLE = { -1, 0, 1, 2, -1, 3, 4, 5, 6, 7, 8, 9, 10, 11, -1, 12, 13, 13, 13, 13, 13, 13,
			13, 13, 14, 14, 14, 14, 14, 14, 14, 14 };

	private static final int[] LINBITS = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 6, 8, 10, 13, 4, 5, 6,
			7, 8, 9, 11, 13 };

	/** Each tree as pairs of entries for the 0 and 1 branch: the index of the next pair, or ~value at a leaf. */
	private static final int[][] NODES = new int[TREES.length][];

	private static final float[][] COS36 = new float[36][18], COS12 = new float[12][6];

	/** The IMDCT windows by block type: normal, start, short (12 values), stop. */
	private static final float[][] WINDOWS = new float[4][36];

	private static final float[] CS = new float[8], CA = new float[8];

	static {
		for (int t = 0; t < TREES.length; t++) {
			String s = TREES[t];
			int[] nodes = NODES[t] = new int[2 * s.length() + 1], stack = new int[32];
			int top = 0, free = 0, leaf = t < TREES.length - 1 ? 2 : 1;
			stack[top++] = nodes.length - 1;
			for (int i = 0; i < s.length();) {
				int slot = stack[--top];
				if (s.charAt(i) == '.') {
					nodes[slot] = free;
					stack[top++] = free + 1;
					stack[top++] = free;
					free += 2;
					i++;
				} else {
					nodes[slot] = ~Integer.parseInt(s.substring(i, i += leaf), 16);
				}
			}
		}
		double[] c = { -0.6, -0.535, -0.33, -0.185, -0.095, -0.041, -0.0142, -0.0037 };
		for (int i = 0; i < 8; i++) {
			CS[i] = (float) (1 / Math.sqrt(1 + c[i] * c[i]));
			CA[i] = (float) (c[i] / Math.sqrt(1 + c[i] * c[i]));
		}
		for (int i = 0; i < 36; i++) {
			for (int k = 0; k < 18; k++) {
				COS36[i][k] = (float) Math.cos(Math.PI / 72 * (2 * i + 19) * (2 * k + 1));
			}
			if (i < 12) {
				for (int k = 0; k < 6; k++) {
					COS12[i][k] = (float) Math.cos(Math.PI / 24 * (2 * i + 7) * (2 * k + 1));
				}
			}
			float wide = (float) Math.sin(Math.PI / 36 * (i + 0.5));
			float narrow = (float) Math.sin(Math.PI / 12 * (i % 6 + 0.5 + (i < 18 ? 0 : 6)));
			WINDOWS[0][i] = wide;
			WINDOWS[1][i] = i < 18 ? wide : i < 24 ? 1 : i < 30 ? narrow : 0;
			WINDOWS[2][i] = i < 12 ? (float) Math.sin(Math.PI / 12 * (i + 0.5)) : 0;
			WINDOWS[3][i] = i < 6 ? 0 : i < 12 ? narrow : i < 18 ? 1 : wide;
		}
	}

	/** The side info of one granule of one channel. */
	private static final class Granule {
		int part23, bigValues, gain, compress, type, preflag, scaleShift, count1, region1, region2;

		boolean mixed;

		final int[] table = new int[3], subgain = new int[3];
	}

	private final BitstreamReader in;

	private final Frame frame;

	private final ChannelFilter[] filters;

	private final AudioSink sink;

	private final Granule[][] granules = { { new Granule(), new Granule() }, { new Granule(), new Granule() } };

	private final int[] scfsi = new int[2], slen = new int[4], values = new int[576];

	/** MPEG-2 intensity stereo: per band, the position that marks a band as not intensity coded. */
	private final int[] isMaxLong = new int[22], isMaxShort = new int[13];

	private final int[][] longFactors = new int[2][22];

	private final int[][][] shortFactors = new int[2][13][3];

	/** Per channel: the spectrum, after the IMDCT the time samples (subband * 18 + slot); and the overlap. */
	private final float[][] xr = new float[2][576], overlap = new float[2][576];

	private final float[] y = new float[36];

	private final boolean[] intensityDone = new boolean[576];

	/** The main data of this and earlier frames, and the bit position in it. */
	private final byte[] main = new byte[4096];

	private int mainLength, pos;

	/** The filters get the decoded samples; which is 0: all channels are decoded. */
	public Layer3Decoder(BitstreamReader reader, Frame header, ChannelFilter left, ChannelFilter right, AudioSink out, int which) {
		in = reader;
		frame = header;
		filters = new ChannelFilter[] { left, right };
		sink = out;
	}

	public void runStage() throws DecoderException {
		boolean lsf = frame.lsf;
		int channels = frame.channels(), sideBytes = lsf ? (channels == 1 ? 9 : 17) : (channels == 1 ? 17 : 32);
		int[] longBands = LONG_BANDS[LONG_OF_RATE[frame.rateIndex]], shortBands = SHORT_BANDS[SHORT_OF_RATE[frame.rateIndex]];
		int begin = in.getBits(lsf ? 8 : 9);
		in.getBits(lsf ? channels : channels == 1 ? 5 : 3);
		for (int ch = 0; ch < channels && !lsf; ch++) {
			scfsi[ch] = in.getBits(4);
		}
		for (int gr = 0; gr < (lsf ? 1 : 2); gr++) {
			for (int ch = 0; ch < channels; ch++) {
				readSideInfo(granules[gr][ch], lsf, longBands, shortBands);
			}
		}
		if (!frame.checksumMatches(sideBytes * 8)) {
			throw new DecoderException(DecoderErrors.INVALID_BLOCK, null);
		}
		if (mainLength > 511) {
			System.arraycopy(main, mainLength - 511, main, 0, 511);
			mainLength = 511;
		}
		pos = (mainLength - begin) * 8;
		boolean missing = pos < 0; // the reservoir this frame needs was not read
		int from = (frame.protection ? 2 : 0) + sideBytes, length = frame.size - 4 - from;
		System.arraycopy(frame.bytes, from, main, mainLength, length);
		mainLength += length;
		for (int gr = 0; gr < (lsf ? 1 : 2); gr++) {
			for (int ch = 0; ch < channels; ch++) {
				Granule g = granules[gr][ch];
				if (missing) {
					Arrays.fill(xr[ch], 0);
					continue;
				}
				int end = pos + g.part23;
				if (lsf) {
					readLsfScalefactors(g, ch);
				} else {
					readScalefactors(g, ch, gr);
				}
				readValues(g, end);
				pos = end;
				requantize(g, ch, longBands, shortBands);
			}
			if (frame.mode == ChannelModes.JOINT_STEREO && !missing) {
				stereo(granules[gr][1], longBands, shortBands);
			}
			for (int ch = 0; ch < channels; ch++) {
				Granule g = granules[gr][ch];
				float[] x = xr[ch];
				for (int sb = 1; sb < (g.type != 2 ? 32 : g.mixed ? 2 : 1); sb++) {
					for (int i = 0; i < 8; i++) {
						float a = x[18 * sb - 1 - i], b = x[18 * sb + i];
						x[18 * sb - 1 - i] = a * CS[i] - b * CA[i];
						x[18 * sb + i] = b * CS[i] + a * CA[i];
					}
				}
				imdct(g, x, overlap[ch]);
				for (int t = 0; t < 18; t++) {
					filters[ch].synthesize(x, t, 18, sink);
				}
			}
		}
	}

	private void readSideInfo(Granule g, boolean lsf, int[] longBands, int[] shortBands) {
		g.part23 = in.getBits(12);
		g.bigValues = Math.min(in.getBits(9), 288);
		g.gain = in.getBits(8);
		g.compress = in.getBits(lsf ? 9 : 4);
		if (in.getBits(1) == 1) {
			g.type = in.getBits(2);
			g.mixed = in.getBits(1) == 1;
			g.table[0] = in.getBits(5);
			g.table[1] = in.getBits(5);
			g.table[2] = 0;
			for (int w = 0; w < 3; w++) {
				g.subgain[w] = in.getBits(3);
			}
			g.region1 = g.type == 2 && !g.mixed ? 3 * shortBands[3] : longBands[8];
			g.region2 = 576;
		} else {
			g.type = 0;
			g.mixed = false;
			for (int i = 0; i < 3; i++) {
				g.table[i] = in.getBits(5);
			}
			int r0 = in.getBits(4), r1 = in.getBits(3);
			g.region1 = longBands[r0 + 1];
			g.region2 = longBands[Math.min(r0 + r1 + 2, 22)];
		}
		g.preflag = lsf ? 0 : in.getBits(1);
		g.scaleShift = in.getBits(1);
		g.count1 = in.getBits(1);
	}

	private void readScalefactors(Granule g, int ch, int gr) {
		int s1 = SLEN1.charAt(g.compress) - '0', s2 = SLEN2.charAt(g.compress) - '0';
		if (g.type == 2) {
			for (int sfb = 0; sfb < 8 && g.mixed; sfb++) {
				longFactors[ch][sfb] = bits(s1);
			}
			for (int sfb = g.mixed ? 3 : 0; sfb < 12; sfb++) {
				for (int w = 0; w < 3; w++) {
					shortFactors[ch][sfb][w] = bits(sfb < 6 ? s1 : s2);
				}
			}
		} else {
			for (int sfb = 0; sfb < 21; sfb++) {
				int group = sfb < 6 ? 0 : sfb < 11 ? 1 : sfb < 16 ? 2 : 3;
				if (gr == 0 || (scfsi[ch] >> 3 - group & 1) == 0) {
					longFactors[ch][sfb] = bits(sfb < 11 ? s1 : s2);
				}
			}
		}
	}

	private void readLsfScalefactors(Granule g, int ch) {
		int c = g.compress, table;
		if (ch == 1 && frame.mode == ChannelModes.JOINT_STEREO && (frame.modeExtension & 1) != 0) {
			c >>= 1;
			if (c < 180) {
				table = 3;
				lengths(c / 36, c % 36 / 6, c % 6, 0);
			} else if (c < 244) {
				table = 4;
				lengths((c - 180) >> 4, (c - 180) >> 2 & 3, (c - 180) & 3, 0);
			} else {
				table = 5;
				lengths((c - 244) / 3, (c - 244) % 3, 0, 0);
			}
		} else if (c < 400) {
			table = 0;
			lengths((c >> 4) / 5, (c >> 4) % 5, c >> 2 & 3, c & 3);
		} else if (c < 500) {
			table = 1;
			lengths((c - 400 >> 2) / 5, (c - 400 >> 2) % 5, (c - 400) & 3, 0);
		} else {
			table = 2;
			lengths((c - 500) / 3, (c - 500) % 3, 0, 0);
		}
		g.preflag = table == 2 ? 1 : 0;
		int counts = 4 * (3 * table + (g.type != 2 ? 0 : g.mixed ? 2 : 1));
		for (int k = 0, n = 0; k < 4; k++) {
			for (int j = 0; j < LSF_COUNTS[counts + k]; j++, n++) {
				int v = bits(slen[k]), max = (1 << slen[k]) - 1;
				if (g.type != 2 || g.mixed && n < 6) {
					longFactors[ch][n] = v;
					isMaxLong[n] = max;
				} else {
					int m = g.mixed ? n + 3 : n;
					shortFactors[ch][m / 3][m % 3] = v;
					isMaxShort[m / 3] = max;
				}
			}
		}
	}

	private void lengths(int a, int b, int c, int d) {
		slen[0] = a;
		slen[1] = b;
		slen[2] = c;
		slen[3] = d;
	}

	/** Huffman decoding of the big values and count1 regions up to the end of the granule's bits. */
	private void readValues(Granule g, int end) {
		int i = 0;
		for (; i < 2 * g.bigValues; i += 2) {
			int t = g.table[i < g.region1 ? 0 : i < g.region2 ? 1 : 2], tree = TREE_OF_TABLE[t];
			int pair = tree < 0 ? 0 : decode(NODES[tree]);
			values[i] = value(pair >> 4, LINBITS[t]);
			values[i + 1] = value(pair & 15, LINBITS[t]);
		}
		while (i + 4 <= 576 && pos < end) {
			int quad = g.count1 == 1 ? 15 - bits(4) : decode(NODES[TREES.length - 1]);
			for (int k = 0; k < 4; k++) {
				values[i + k] = value(quad >> 3 - k & 1, 0);
			}
			if (pos > end) {
				break; // the last quadruple ran past the granule: dropped
			}
			i += 4;
		}
		Arrays.fill(values, i, 576, 0);
	}

	private int decode(int[] nodes) {
		int n = 0;
		do {
			n = nodes[n + bits(1)];
		} while (n >= 0);
		return ~n;
	}

	private int value(int v, int linbits) {
		if (v == 15 && linbits > 0) {
			v += bits(linbits);
		}
		return v != 0 && bits(1) == 1 ? -v : v;
	}

	private int bits(int n) {
		int v = 0;
		for (; n > 0; n--, pos++) {
			v = v << 1 | (pos >> 3 < mainLength ? main[pos >> 3] >> (7 - (pos & 7)) & 1 : 0);
		}
		return v;
	}

	/** Requantises the values into xr; short blocks are reordered so each subband holds its three windows interleaved. */
	private void requantize(Granule g, int ch, int[] longBands, int[] shortBands) {
		float[] x = xr[ch];
		double shift = g.scaleShift == 1 ? 1 : 0.5;
		for (int sfb = 0; longBands[sfb] < (g.type != 2 ? 576 : g.mixed ? 36 : 0); sfb++) {
			double scale = Math.pow(2, (g.gain - 210) / 4.0 - shift * (longFactors[ch][sfb] + g.preflag * PRETAB[sfb]));
			for (int i = longBands[sfb]; i < longBands[sfb + 1]; i++) {
				x[i] = requantize(values[i], scale);
			}
		}
		for (int sfb = g.mixed ? 3 : 0; sfb < 13 && g.type == 2; sfb++) {
			int width = shortBands[sfb + 1] - shortBands[sfb], start = 3 * shortBands[sfb];
			for (int w = 0; w < 3; w++) {
				double scale = Math.pow(2, (g.gain - 210 - 8 * g.subgain[w]) / 4.0 - shift * shortFactors[ch][sfb][w]);
				for (int j = 0; j < width; j++) {
					x[start + 3 * j + w] = requantize(values[start + w * width + j], scale);
				}
			}
		}
	}

	private static float requantize(int v, double scale) {
		return (float) (Math.signum(v) * Math.pow(Math.abs(v), 4 / 3.0) * scale);
	}

	/** MS and intensity stereo; the right channel's granule tells the blocks and intensity positions. */
	private void stereo(Granule g, int[] longBands, int[] shortBands) {
		float[] r = xr[1];
		Arrays.fill(intensityDone, false);
		if ((frame.modeExtension & 1) != 0) {
			boolean longPart = g.type != 2 || g.mixed; // a mixed block's long part when no window has values in the short part
			if (g.type == 2) {
				for (int w = 0; w < 3; w++) {
					int last = g.mixed ? 2 : -1; // the last band holding values in this window
					for (int sfb = last + 1; sfb < 13; sfb++) {
						for (int i = 3 * shortBands[sfb] + w; i < 3 * shortBands[sfb + 1]; i += 3) {
							last = r[i] != 0 ? sfb : last;
						}
					}
					longPart &= last < 3;
					for (int sfb = last + 1; sfb < 13; sfb++) {
						int b = Math.min(sfb, 11);
						int illegal = frame.lsf ? isMaxShort[b] : 7;
						intensity(g, 3 * shortBands[sfb] + w, 3 * shortBands[sfb + 1], 3, shortFactors[1][b][w], illegal);
					}
				}
			}
			if (longPart) {
				int end = g.type != 2 ? 576 : 36, last = end - 1, sfb = 0;
				while (last >= 0 && r[last] == 0) {
					last--;
				}
				while (longBands[sfb] <= last) {
					sfb++;
				}
				for (; sfb < 22 && longBands[sfb] < end; sfb++) {
					int b = Math.min(sfb, 20);
					intensity(g, longBands[sfb], longBands[sfb + 1], 1, longFactors[1][b], frame.lsf ? isMaxLong[b] : 7);
				}
			}
		}
		for (int i = 0; i < 576 && (frame.modeExtension & 2) != 0; i++) {
			if (!intensityDone[i]) {
				float m = xr[0][i], s = r[i];
				xr[0][i] = (m + s) * 0.70710677f;
				r[i] = (m - s) * 0.70710677f;
			}
		}
	}

	private void intensity(Granule g, int from, int to, int step, int position, int illegal) {
		if (position == illegal) {
			return;
		}
		double left, right;
		if (frame.lsf) {
			double io = Math.pow(2, (g.compress & 1) == 1 ? -0.5 : -0.25);
			left = position % 2 == 1 ? Math.pow(io, (position + 1) / 2) : 1;
			right = position % 2 == 0 ? Math.pow(io, position / 2) : 1;
		} else {
			double t = Math.tan(position * Math.PI / 12);
			left = t / (1 + t);
			right = 1 / (1 + t);
		}
		for (int i = from; i < to; i += step) {
			float v = xr[0][i];
			xr[0][i] = (float) (v * left);
			xr[1][i] = (float) (v * right);
			intensityDone[i] = true;
		}
	}

	/** IMDCT, windowing and overlap of each subband, then frequency inversion of the odd subbands. */
	private void imdct(Granule g, float[] x, float[] previous) {
		for (int sb = 0; sb < 32; sb++) {
			int type = g.type == 2 && g.mixed && sb < 2 ? 0 : g.type, o = 18 * sb;
			Arrays.fill(y, 0);
			for (int w = 0; w < 3 && type == 2; w++) {
				for (int i = 0; i < 12; i++) {
					float sum = 0;
					for (int k = 0; k < 6; k++) {
						sum += x[o + 3 * k + w] * COS12[i][k];
					}
					y[6 + 6 * w + i] += sum * WINDOWS[2][i];
				}
			}
			for (int i = 0; i < 36 && type != 2; i++) {
				float sum = 0;
				for (int k = 0; k < 18; k++) {
					sum += x[o + k] * COS36[i][k];
				}
				y[i] = sum * WINDOWS[type][i];
			}
			for (int i = 0; i < 18; i++) {
				x[o + i] = sb % 2 == 1 && i % 2 == 1 ? -(y[i] + previous[o + i]) : y[i] + previous[o + i];
				previous[o + i] = y[18 + i];
			}
		}
	}
}
