// Stand-in for LWJGL 2's OpenGL 1.1 calls: nothing is drawn; it counts the vertices and quads sent, keeps the model-view matrix stack and the current colour.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

public class GL11 {
	public static final int GL_LINES = 1, GL_LINE_STRIP = 3, GL_TRIANGLES = 4, GL_QUADS = 7, GL_ZERO = 0, GL_ONE = 1, GL_SRC_ALPHA = 770,
			GL_ONE_MINUS_SRC_ALPHA = 771, GL_LEQUAL = 515, GL_ALWAYS = 519;
	public static int vertexCount, quadCount, matrixDepth;
	public static float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;
	/** The current model-view matrix, column-major as OpenGL keeps it. */
	public static float[] matrix = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };
	private static final Deque<float[]> stack = new ArrayDeque<float[]>();
	private static int mode, begun;

	public static void glBegin(int mode) {
		GL11.mode = mode;
		begun = vertexCount;
	}

	public static void glEnd() {
		quadCount += mode == GL_QUADS ? (vertexCount - begun) / 4 : 0;
	}

	public static void glVertex3d(double x, double y, double z) {
		// The coordinates are dropped and only the count is kept, where OpenGL emits a vertex.
		vertexCount++;
	}

	public static void glPushMatrix() {
		stack.push(matrix.clone());
		matrixDepth++;
	}

	public static void glPopMatrix() {
		matrix = stack.isEmpty() ? matrix : stack.pop();
		matrixDepth--;
	}

	public static void glScalef(float x, float y, float z) {
		multiply(new float[] { x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1 });
	}

	public static void glTranslatef(float x, float y, float z) {
		multiply(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, x, y, z, 1 });
	}

	/** A rotation by angle degrees about the axis; a zero axis leaves the matrix as it is. */
	public static void glRotatef(float angle, float x, float y, float z) {
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		if (length == 0) {
			return;
		}
		x /= length;
		y /= length;
		z /= length;
		float c = (float) Math.cos(Math.toRadians(angle)), s = (float) Math.sin(Math.toRadians(angle)), t = 1 - c;
		multiply(new float[] { x * x * t + c, y * x * t + z * s, x * z * t - y * s, 0, x * y * t - z * s, y * y * t + c, y * z * t + x * s, 0,
				x * z * t + y * s, y * z * t - x * s, z * z * t + c, 0, 0, 0, 0, 1 });
	}

	private static void multiply(float[] m) {
		float[] product = new float[16];
		for (int column = 0; column < 4; column++) {
			for (int row = 0; row < 4; row++) {
				for (int k = 0; k < 4; k++) {
					product[4 * column + row] += matrix[4 * k + row] * m[4 * column + k];
				}
			}
		}
		matrix = product;
	}

	/**
	 * The normal is ignored here, while OpenGL keeps it as the current normal.
	 */
	public static void glNormal3f(float x, float y, float z) {
	}

	/**
	 * Capabilities are not tracked, so glEnable and glDisable do nothing in this stub.
	 */
	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	/**
	 * Blending is ignored, where OpenGL sets the blend factors.
	 */
	public static void glBlendFunc(int sfactor, int dfactor) {
	}

	public static void glColor4d(double red, double green, double blue, double alpha) {
		glColor4f((float) red, (float) green, (float) blue, (float) alpha);
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
		GL11.red = red;
		GL11.green = green;
		GL11.blue = blue;
		GL11.alpha = alpha;
	}
}
