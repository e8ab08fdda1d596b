// Stand-in for LWJGL 2's OpenGL 1.1 calls: nothing is drawn; it counts the vertices sent and the matrix stack depth and keeps the current colour.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_LINES = 1, GL_LINE_STRIP = 3, GL_TRIANGLES = 4, GL_QUADS = 7, GL_ZERO = 0, GL_ONE = 1, GL_SRC_ALPHA = 770,
			GL_ONE_MINUS_SRC_ALPHA = 771, GL_LEQUAL = 515, GL_ALWAYS = 519;
	public static int vertexCount, matrixDepth;
	public static float red = 1.0F, green = 1.0F, blue = 1.0F, alpha = 1.0F;

	public static void glBegin(int mode) {
	}

	public static void glEnd() {
	}

	public static void glVertex3d(double x, double y, double z) {
		vertexCount++;
	}

	public static void glPushMatrix() {
		matrixDepth++;
	}

	public static void glPopMatrix() {
		matrixDepth--;
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glNormal3f(float x, float y, float z) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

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
