/*
 * Computes a 16-bit CRC with polynomial 0x8005 and start value 0xFFFF. shiftCrc feeds the low
 * `bits` bits of a value, most significant first, and getCrcAndReset returns the result and
 * restores the start value for the next frame.
 */
package unnamed;

public final class CrcRegister {
	private static short POLY = (short) 0x8005;

	private short crcValue = (short) 0xffff;

	public void shiftCrc(int value, int bits) {
		// bits must be at least 1; the loop then tests each bit from bit bits-1 down to bit 0.
		int bitSelect = 1 << (bits - 1);

		do {
			boolean nextBitOne = !((value & bitSelect) == 0);
			boolean crcHi = !((crcValue & 0x8000) == 0);

			if (nextBitOne ^ crcHi) {

				crcValue <<= 1;
				crcValue ^= POLY;
			} else {
				crcValue <<= 1;
			}
		} while ((bitSelect = bitSelect >>> 1) != 0);
	}

	public short getCrcAndReset() {
		short value = crcValue;

		crcValue = (short) 0xffff;

		return value;
	}
}
