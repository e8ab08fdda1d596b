// Stand-in for LWJGL 2's DisplayMode: a screen mode's size, depth and refresh rate.
package org.lwjgl.opengl;

/**
 * There is no equals here, so two modes with the same size, depth and rate are different objects,
 * unlike LWJGL, which compares the fields.
 */
public class DisplayMode {
	private final int width, height, bitsPerPixel, frequency;

	public DisplayMode(int width, int height, int bitsPerPixel, int frequency) {
		this.width = width;
		this.height = height;
		this.bitsPerPixel = bitsPerPixel;
		this.frequency = frequency;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public int getBitsPerPixel() {
		return this.bitsPerPixel;
	}

	public int getFrequency() {
		return this.frequency;
	}
}
