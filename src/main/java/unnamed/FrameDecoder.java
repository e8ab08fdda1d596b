/*
 * Decodes MPEG audio frames one at a time into an AudioSink. The first decodeFrame fixes the
 * channel count, sample frequency, output sink and per-channel filters from that frame's header.
 * Each later call resets the sink, runs the layer decoder for the frame, flushes, and returns the
 * sink. Layer decoders are built once per layer and cached, and they keep the reader, filters and
 * sink they were built with, so setOutput only takes effect if called before the first frame.
 */
package unnamed;

public class FrameDecoder implements DecoderErrors {

	private static final DecoderSettings DEFAULT_SETTINGS = new DecoderSettings();

	private AudioSink output;

	private ChannelFilter leftFilter;

	private ChannelFilter rightFilter;

	private Layer3Decoder layer3Decoder;

	private Layer2Decoder layer2Decoder;

	private Layer1Decoder layer1Decoder;

	private int outputFrequency;

	private int outputChannels;

	/**
	 * Equaliser gains are kept here before the filters exist; initialize turns them into linear
	 * factors for the new filters.
	 */
	private SampleBuffer userSettings = new SampleBuffer();

	private DecoderSettings settings;

	private boolean initialized;

	public FrameDecoder(){
		this(null);
	}

	public FrameDecoder(DecoderSettings settings){
		if(settings==null){
			settings = DEFAULT_SETTINGS;
		}

		this.settings = settings;

		SampleBuffer initialSettings = this.settings.getUserSettings();

		if(initialSettings!=null){
			// The settings' buffer is copied into userSettings, so changing it later does not
			// affect this decoder.
			userSettings.copyFrom(initialSettings);
		}
	}

	public static DecoderSettings getDefaultSettings(){
		// Callers get the result of clone() on the shared default, not the default itself.
		return (DecoderSettings) DEFAULT_SETTINGS.clone();
	}

	public void setUserSettings(SampleBuffer equaliser) {
		if(equaliser==null){
			// A null equaliser falls back to FLAT (all zero), which gives a linear factor of 1 for
			// every band.
			equaliser = SampleBuffer.FLAT;
		}

		userSettings.copyFrom(equaliser);
		float[] eqFactors = userSettings.toLinearSamples();
		// Before the first frame the filters are still null, so only userSettings changes;
		// initialize applies it later.
		if (leftFilter!=null){
			leftFilter.setEqualiser(eqFactors);
		}

		if (rightFilter!=null){
			rightFilter.setEqualiser(eqFactors);
		}
	}

	public AudioSink decodeFrame(Frame header, BitstreamReader reader) throws DecoderException {
		if (!initialized) {
			initialize(header);
		}

		int layer = header.getLayer();

		// The sink is cleared before each frame so its output holds only this frame's samples.
		output.reset();

		DecoderStage stage = createBlockDecoder(header, reader, layer);

		stage.runStage();

		output.flush(1);

		return output;
	}

	public void setOutput(AudioSink out){
		output = out;
	}

	public int getOutputFrequency() {
		return outputFrequency;
	}

	public int getOutputChannels() {
		return outputChannels;
	}

	public int getOutputBlockSize() {
		// 2 × 1152 = 2304.
		return 2 * 1152;
	}

	protected DecoderException newDecoderError(int errorcode){
		return new DecoderException(errorcode, null);
	}
	protected DecoderException wrapDecoderError(int errorcode, Throwable throwable){
		return new DecoderException(errorcode, throwable);
	}

	protected DecoderStage createBlockDecoder(Frame header, BitstreamReader reader, int layer)
			throws DecoderException {
		DecoderStage stage = null;

		// A layer other than 1, 2 or 3 leaves stage null and raises NO_DECODER_FOR_BLOCK.
		switch (layer) {
		case 3:
			if (layer3Decoder == null){
				// The header and reader given on the first layer-3 frame are kept in the cached
				// decoder; later calls reuse it without passing them again.
				layer3Decoder = new Layer3Decoder(reader, header, leftFilter, rightFilter, output, 0);
			}

			stage = layer3Decoder;
			break;

		case 2:
			if (layer2Decoder == null){
				layer2Decoder = new Layer2Decoder();
				layer2Decoder.initialize(reader, header, leftFilter, rightFilter, output, 0);
			}
			stage = layer2Decoder;
			break;

		case 1:
			if (layer1Decoder == null){
				layer1Decoder = new Layer1Decoder();
				layer1Decoder.initialize(reader, header, leftFilter, rightFilter, output, 0);
			}
			stage = layer1Decoder;
			break;

		}

		if (stage == null){
			throw wrapDecoderError(DecoderErrors.NO_DECODER_FOR_BLOCK, null);
		}

		return stage;
	}


	private void initialize(Frame frame) {
		int mode = frame.getChannelMode();
		int layer = frame.getLayer();
		int channels = ((mode == ChannelModes.MONO) ? 1 : 2);

		// A sink set with setOutput beforehand is kept; otherwise an interleaved PCM buffer
		// matching the frame's rate and channels is made.
		if (output == null) {
			output = new InterleavedPcmBuffer(frame.getSampleFrequency(), channels);
		}

		float[] eqFactors = userSettings.toLinearSamples();
		leftFilter = new ChannelFilter(0, 32700.0f, eqFactors);

		// For mono the right filter stays null and is passed to the layer decoders as null.
		if (channels == 2){
			rightFilter = new ChannelFilter(1, 32700.0f, eqFactors);
		}

		outputChannels = channels;
		outputFrequency = frame.getSampleFrequency();

		initialized = true;
	}
}
