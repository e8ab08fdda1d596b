package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LibraryUtilsTest {
	static class Vec extends Vector4 {
		Vec(int x, int y, int z, int w) {
			super(x, y, z, w);
		}
	}

	@Test
	public void stringPatternsSplitsPaddingAndAffixes() throws Exception {
		TestGame.start();
		assertTrue(StringUtils.matchesPattern("abbc", "a*c", '*', '?'));
		assertTrue(StringUtils.matchesPattern("xaby", "*a?*", '*', '?'));
		assertFalse(StringUtils.matchesPattern("abbc", "a?c", '*', '?'));
		assertFalse(StringUtils.matchesPattern("ab", "ab*ab", '*', '?'));
		assertTrue(StringUtils.matchesAnyPattern("a.txt", new String[] { "*.png", "a*" }, '*'));
		assertArrayEquals(new String[] { "a", "", "b", "" }, StringUtils.split("a,,b;", ",;"));
		assertEquals(0, StringUtils.split("", ",").length);
		assertEquals("008", StringUtils.incrementPadded("007"));
		assertEquals("100", StringUtils.incrementPadded("099"));
		assertEquals("", StringUtils.incrementPadded("999"));
		assertEquals("bc.t", StringUtils.removeAffixes("abc.txt", new String[] { "", "a", "ab" }, new String[] { "xt", ".txt" }));
		assertEquals("a.png", StringUtils.replaceSuffix("a", ".txt", ".png"));
	}

	@Test
	public void versionCodesCrcAndVectors() throws Exception {
		TestGame.start();
		assertEquals(183, new Version(1, 8, 3).toCode());
		assertEquals(189, new Version(1, 8, 12).toCode());
		assertEquals(112, new Version(1, 12, 2).toCode());
		CrcRegister crc = new CrcRegister();
		for (byte b : "123456789".getBytes()) {
			crc.shiftCrc(b, 8);
		}
		assertEquals((short) 0xAEE7, crc.getCrcAndReset());
		crc.shiftCrc(0x313233, 24);
		crc.shiftCrc(0x34353637, 32);
		crc.shiftCrc(0x3839, 16);
		assertEquals((short) 0xAEE7, crc.getCrcAndReset());
		Vec v = new Vec(1, 1, 1, 1);
		v.addScaled(2, new Vec(3, 0, 0, 0));
		assertEquals("(5, 2, 2, 2)", v.toString());
		v.setToSum(v, v);
		v.clampInto(3, 6, v);
		assertEquals("(6, 4, 4, 4)", v.toString());
	}

	@Test
	public void fieldProvidersFindByNameTypeAndIndexOrGiveNull() throws Exception {
		TestGame.start();
		ReflectorClass version = new ReflectorClass("unnamed.Version");
		assertEquals("minor", new NamedFieldProvider(version, "minor").getField().getName());
		assertNull(new NamedFieldProvider(version, "build").getField());
		assertNull(new NamedFieldProvider(new ReflectorClass("unnamed.NoSuchClass"), "minor").getField());
		assertEquals("patch", new TypedFieldProvider(version, int.class, 2).getField().getName());
		assertEquals("suffix", new TypedFieldProvider(version, String.class).getField().getName());
		assertNull(new TypedFieldProvider(version, int.class, 3).getField());
		assertNull(new TypedFieldProvider(version, Object.class).getField());
	}
}
