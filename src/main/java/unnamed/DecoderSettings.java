package unnamed;

/** Settings a FrameDecoder starts with: the equaliser, or null for a flat one. */
public class DecoderSettings implements Cloneable {
	private SampleBuffer userSettings;

	public SampleBuffer getUserSettings() {
		return userSettings;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
