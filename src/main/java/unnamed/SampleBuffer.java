/*
 * Holds 32 per-band equaliser gains, each clamped to -1..1, with negative infinity allowed through
 * as a mute marker. toLinearSamples turns each gain into the factor 2^value, so -1 gives 0.5, 0
 * gives 1, 1 gives 2, and negative infinity gives 0.
 */
package unnamed;

public final class SampleBuffer {
	public static final float NEGATIVE_INFINITY = Float.NEGATIVE_INFINITY;

	public static final SampleBuffer FLAT = new SampleBuffer();

	private static final int SUBBAND_COUNT = 32;

	private final float[] samples = new float[SUBBAND_COUNT];

	public SampleBuffer(){
	}

	public SampleBuffer(float[] bands){
		setSamples(bands);
	}

	public SampleBuffer(SampleSource eq){
		setFromSource(eq);
	}

	public void setSamples(float[] values){
		reset();

		// Values past the 32nd are ignored; with fewer values the rest stay 0 because of the reset
		// above.
		final int length = values.length > SUBBAND_COUNT ? SUBBAND_COUNT : values.length;

		for(int i=0; i < length; i++){
			samples[i] = clampSample(values[i]);
		}
	}

	public void setFromSource(SampleSource eq){
		reset();

		for(int i=0; i < SUBBAND_COUNT; i++){
			samples[i] = clampSample(eq.getSample(i));
		}
	}

	public void copyFrom(SampleBuffer values){
		// The self check matters because setSamples resets first, so copying a buffer onto itself
		// would zero it.
		if(values!=this){
			setSamples(values.samples);
		}
	}

	public void reset(){
		for(int i=0; i < SUBBAND_COUNT; i++){
			samples[i] = 0;
		}
	}

	public int getSize() {
		return samples.length;
	}

	/**
	 * Returns the previous gain; a band outside 0..31 is ignored and returns 0.
	 */
	public float swapSample(int band, float value){
		float old = 0;

		if(band >= 0 && band < SUBBAND_COUNT){
			old = samples[band];
			samples[band] = clampSample(value);
		}

		return old;
	}

	public float getSample(int band){
		float f = 0;

		if(band >= 0 && band < SUBBAND_COUNT){
			f = samples[band];
		}

		return f;
	}

	private float clampSample(float samp){
		// NaN also passes through unchanged, because every comparison below is false for it.
		if(samp==Float.NEGATIVE_INFINITY){
			return samp;
		}
		if (samp > +1.0){
			return +1.0f;
		}
		if (samp < -1.0){
			return -1.0f;
		}

		return samp;
	}

	float[] toLinearSamples(){
		float [] linear = new float[SUBBAND_COUNT];

		for(int i=0; i < SUBBAND_COUNT; i++){
			linear[i] = toLinear(samples[i]);
		}

		return linear;
	}

	float toLinear(float value){
		if(value==SampleBuffer.NEGATIVE_INFINITY){
			return 0;
		}
		return (float)Math.pow(2.0, value);
	}
}
