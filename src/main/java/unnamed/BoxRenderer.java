package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class BoxRenderer
{
	public static void drawHighlightBox(double x, double y, double z)
    {
        Fonts.minecraft.renderGlobal.updateRender(Fonts.minecraft.timer.renderPartialTicks, 0);
        y += 1;

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x + 0.5, y, z);
            glVertex3d(x, y + 1, z);
            glVertex3d(x, y, z + 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z + 0.5);
            glVertex3d(x, y + 1, z);
            glVertex3d(x + 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z - 0.5);
            glVertex3d(x, y + 1, z);
            glVertex3d(x - 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x - 0.5, y, z);
            glVertex3d(x, y + 1, z);
            glVertex3d(x, y, z - 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x + 0.5, y, z);
            glVertex3d(x, y - 1, z);
            glVertex3d(x, y, z + 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z + 0.5);
            glVertex3d(x, y - 1, z);
            glVertex3d(x + 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z - 0.5);
            glVertex3d(x, y - 1, z);
            glVertex3d(x - 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x - 0.5, y, z);
            glVertex3d(x, y - 1, z);
            glVertex3d(x, y, z - 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z - 0.5);
            glVertex3d(x, y + 1, z);
            glVertex3d(x + 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x + 0.5, y, z);
            glVertex3d(x, y + 1, z);
            glVertex3d(x, y, z - 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z + 0.5);
            glVertex3d(x, y + 1, z);
            glVertex3d(x - 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x - 0.5, y, z);
            glVertex3d(x, y + 1, z);
            glVertex3d(x, y, z + 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z - 0.5);
            glVertex3d(x, y - 1, z);
            glVertex3d(x + 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x + 0.5, y, z);
            glVertex3d(x, y - 1, z);
            glVertex3d(x, y, z - 0.5);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x, y, z + 0.5);
            glVertex3d(x, y - 1, z);
            glVertex3d(x - 0.5, y, z);
        }
        glEnd();

        glBegin(GL_TRIANGLES);
        {
            glVertex3d(x - 0.5, y, z);
            glVertex3d(x, y - 1, z);
            glVertex3d(x, y, z + 0.5);
        }
        glEnd();
    }
	public static void drawBox(AxisBox box) {
		if(box==null)return;
		glBegin(GL_LINE_STRIP);
		glVertex3d(box.minX, box.minY, box.minZ);
		glVertex3d(box.maxX, box.minY, box.minZ);
		glVertex3d(box.maxX, box.minY, box.maxZ);
		glVertex3d(box.minX, box.minY, box.maxZ);
		glVertex3d(box.minX, box.minY, box.minZ);
		glEnd();
		glBegin(GL_LINE_STRIP);
		glVertex3d(box.minX, box.maxY, box.minZ);
		glVertex3d(box.maxX, box.maxY, box.minZ);
		glVertex3d(box.maxX, box.maxY, box.maxZ);
		glVertex3d(box.minX, box.maxY, box.maxZ);
		glVertex3d(box.minX, box.maxY, box.minZ);
		glEnd();
		glBegin(GL_LINES);
		glVertex3d(box.minX, box.minY, box.minZ);
		glVertex3d(box.minX, box.maxY, box.minZ);
		glVertex3d(box.maxX, box.minY, box.minZ);
		glVertex3d(box.maxX, box.maxY, box.minZ);
		glVertex3d(box.maxX, box.minY, box.maxZ);
		glVertex3d(box.maxX, box.maxY, box.maxZ);
		glVertex3d(box.minX, box.minY, box.maxZ);
		glVertex3d(box.minX, box.maxY, box.maxZ);
		glEnd();
	}
}
