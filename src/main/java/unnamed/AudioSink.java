package unnamed;

/** Where decoded PCM samples go, channel by channel. */
public abstract class AudioSink {
	public abstract void writeSample(int channel, short sample);

	/** Writes 32 samples of one channel. */
	public abstract void writeFloats(int channel, float[] samples);

	public abstract void flush(int mode);

	public abstract void close();

	/** Starts a new frame. */
	public abstract void reset();

	public abstract void finish();
}
