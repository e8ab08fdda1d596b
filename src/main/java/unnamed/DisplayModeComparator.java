/*
 * Orders LWJGL display modes ascending by width, then height, then bits per pixel, then refresh
 * frequency; each later key is compared only when all earlier ones tie.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator
{

    @Override
    public int compare(Object o1, Object o2)
    {
        DisplayMode first = (DisplayMode)o1;
        DisplayMode second = (DisplayMode)o2;
        // Each key is compared by subtraction; for example, widths 1280 and 1920 give -640, so the
        // narrower mode sorts first.
        return first.getWidth() != second.getWidth() ? first.getWidth() - second.getWidth() : first.getHeight() != second.getHeight() ? first.getHeight() - second.getHeight() : first.getBitsPerPixel() != second.getBitsPerPixel() ? first.getBitsPerPixel() - second.getBitsPerPixel() : first.getFrequency() != second.getFrequency() ? first.getFrequency() - second.getFrequency() : 0;
    }
}
