/*
 * Holds a major.minor.patch version with an optional suffix, printed as text or packed into an
 * integer code.
 */
package unnamed;

public class Version
{
    private int major;
    private int minor;
    private int patch;
    private String suffix;

    public Version(int major, int minor)
    {
        this(major, minor, 0);
    }

    public Version(int major, int minor, int patch)
    {
        this(major, minor, patch, null);
    }

    public Version(int major, int minor, int patch, String suffix)
    {
        this.major = 0;
        this.minor = 0;
        this.patch = 0;
        this.suffix = null;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.suffix = suffix;
    }

    public int getMajor()
    {
        return this.major;
    }

    public int getMinor()
    {
        return this.minor;
    }

    public int getPatch()
    {
        return this.patch;
    }

    /**
     * Packs the version as major*100 + minor*10 + patch with patch capped at 9, or as major*100 +
     * minor when minor exceeds 9. For example, 1.8.9 and 1.8.12 both give 189, and 1.12.2 gives
     * 112.
     */
    public int toCode()
    {
        return this.minor > 9 ? this.major * 100 + this.minor : (this.patch > 9 ? this.major * 100 + this.minor * 10 + 9 : this.major * 100 + this.minor * 10 + this.patch);
    }

    public String toString()
    {
        // The suffix is appended with no separator, so 1.8.0 with suffix "_b" prints 1.8.0_b.
        return this.suffix == null ? this.major + "." + this.minor + "." + this.patch : this.major + "." + this.minor + "." + this.patch + this.suffix;
    }
}
