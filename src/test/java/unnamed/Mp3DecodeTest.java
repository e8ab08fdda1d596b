package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

/**
 * Decoded PCM against mpg123's (--no-gapless) for the files in src/test/resources/mp3. mpg123 scales
 * by 32768 and rounds; the decoder scales by 32700 and truncates, so a sample may differ by up to 1.5
 * from the reference times 32700 / 32768, and 2 leaves room for the two decoders' float rounding.
 */
public class Mp3DecodeTest {
	private static final String DIR = "src/test/resources/mp3/";

	@Test
	public void exampleTurnsMp3IntoWav() throws Exception {
		File wav = File.createTempFile("mp3", ".wav");
		try {
			Mp3ToWav.main(new String[] { DIR + "l3_stereo.mp3", wav.getPath() });
			ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
			assertEquals(2, b.getShort(22));
			assertEquals(44100, b.getInt(24));
			short[] pcm = new short[b.getInt(40) / 2];
			((ByteBuffer) b.position(44)).asShortBuffer().get(pcm);
			assertMatches("l3_stereo", pcm);
		} finally {
			wav.delete();
		}
	}

	@Test
	public void everyLayerAndModeMatchesTheReference() throws Exception {
		for (String name : new String[] { "l3_mono.mp3", "l3_stereo.mp3", "l3_joint.mp3", "l3_mpeg2.mp3", "l3_mpeg25.mp3",
				"mixed_intensity.mp3",
				"l2_stereo.mp2", "l2_joint.mp2", "l2_low.mp2", "l2_mpeg2.mp2" }) {
			assertMatches(name.substring(0, name.length() - 4), decode(read(name), null));
		}
		assertMatches("l1_joint", decode(layer1(), null));
	}

	@Test
	public void equaliserScalesSubbands() throws Exception {
		short[] plain = decode(read("l2_stereo.mp2"), null);
		float[] bands = new float[32];
		Arrays.fill(bands, SampleBuffer.NEGATIVE_INFINITY);
		for (short s : decode(read("l2_stereo.mp2"), new SampleBuffer(bands))) {
			assertEquals(0, s);
		}
		Arrays.fill(bands, 1); // 2^1
		short[] loud = decode(read("l2_stereo.mp2"), new SampleBuffer(bands));
		for (int i = 0; i < plain.length; i++) {
			assertEquals(2 * plain[i], loud[i], 2);
		}
	}

	@Test
	public void id3TagIsSkipped() throws Exception {
		assertTrue(new BitstreamReader(new ByteArrayInputStream(read("l3_id3.mp3"))).getTagLength() > 10);
		assertMatches("l3_mono", decode(read("l3_id3.mp3"), null)); // the same audio as l3_mono, tagged
	}

	@Test
	public void badInputEndsInErrorCodes() throws Exception {
		byte[] mp3 = read("l3_stereo.mp3");
		try {
			decode(Arrays.copyOf(mp3, mp3.length - 100), null);
			fail();
		} catch (BitstreamException e) {
			assertEquals(BitstreamErrors.UNEXPECTED_EOF, e.getErrorCode());
		}
		mp3[8] ^= 4; // a side info bit of the first frame, under its checksum
		try {
			decode(mp3, null);
			fail();
		} catch (DecoderException e) {
			assertEquals(DecoderErrors.INVALID_BLOCK, e.getErrorCode());
		}
		byte[] garbage = new byte[20000];
		new Random(1).nextBytes(garbage);
		assertNull(new BitstreamReader(new ByteArrayInputStream(garbage)).readFrame());
	}

	@Test
	public void peekedBitsAreReadNext() throws Exception {
		BitstreamReader reader = new BitstreamReader(new ByteArrayInputStream(read("l3_stereo.mp3")));
		reader.readFrame();
		int peeked = reader.peekBits(12);
		assertEquals(peeked, reader.getBits(12));
		assertEquals(reader.peekBits(16), reader.getBits(16)); // across a word
	}

	private static byte[] read(String name) throws Exception {
		return Files.readAllBytes(Paths.get(DIR + name));
	}

	private static void assertMatches(String name, short[] pcm) throws Exception {
		byte[] ref = read(name + ".pcm");
		assertEquals(name, ref.length / 2, pcm.length);
		for (int i = 0; i < pcm.length; i++) {
			assertEquals(name + " at " + i, (short) (ref[2 * i] & 0xFF | ref[2 * i + 1] << 8) * 32700.0 / 32768, pcm[i], 2);
		}
	}

	static short[] decode(byte[] mp3, SampleBuffer equaliser) throws Exception {
		BitstreamReader reader = new BitstreamReader(new ByteArrayInputStream(mp3));
		FrameDecoder decoder = new FrameDecoder();
		decoder.setUserSettings(equaliser);
		short[] all = new short[0];
		for (Frame frame; (frame = reader.readFrame()) != null; reader.reset()) {
			InterleavedPcmBuffer pcm = (InterleavedPcmBuffer) decoder.decodeFrame(frame, reader);
			all = Arrays.copyOf(all, all.length + pcm.getBufferLength());
			System.arraycopy(pcm.getSamples(), 0, all, all.length - pcm.getBufferLength(), pcm.getBufferLength());
		}
		return all;
	}

	/**
	 * Six Layer I frames, which no encoder at hand writes: 44.1 kHz, 384 kbit/s, joint stereo with
	 * subbands from 8 up shared, with checksums; subbands 0 to 9 carry sawtooth-like codes.
	 */
	static byte[] layer1() {
		byte[] out = new byte[6 * 416];
		CrcRegister crc = new CrcRegister();
		for (int f = 0, bit = 0; f < 6; f++) {
			int header = 0xFFFE0000 | 12 << 12 | 1 << 6 | 1 << 4, start = bit;
			bit = put(out, bit, 32, header) + 16;
			crc.shiftCrc(header & 0xFFFF, 16);
			for (int sb = 0; sb < 32; sb++) {
				for (int ch = 0; ch < (sb < 8 ? 2 : 1); ch++) {
					bit = put(out, bit, 4, alloc(sb, ch));
					crc.shiftCrc(alloc(sb, ch), 4);
				}
			}
			put(out, start + 32, 16, crc.getCrcAndReset());
			for (int sb = 0; sb < 32; sb++) {
				for (int ch = 0; ch < 2; ch++) {
					bit = alloc(sb, ch) == 0 ? bit : put(out, bit, 6, 8 + sb + 3 * ch);
				}
			}
			for (int t = 0; t < 12; t++) {
				for (int sb = 0; sb < 32; sb++) {
					for (int ch = 0; ch < (sb < 8 ? 2 : 1); ch++) {
						int a = alloc(sb, ch);
						bit = a == 0 ? bit : put(out, bit, a + 1, (7 * t + 5 * sb + 12 * f + ch) % ((2 << a) - 1));
					}
				}
			}
			bit = start + 416 * 8;
		}
		return out;
	}

	private static int alloc(int sb, int ch) {
		return sb < 10 ? 1 + (sb + (sb < 8 ? ch : 0)) % 6 : 0;
	}

	private static int put(byte[] out, int bit, int n, int value) {
		for (int i = n - 1; i >= 0; i--, bit++) {
			out[bit >> 3] |= (value >> i & 1) << 7 - (bit & 7);
		}
		return bit;
	}
}
