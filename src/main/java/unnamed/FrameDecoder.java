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
			userSettings.copyFrom(initialSettings);
		}
	}

	public static DecoderSettings getDefaultSettings(){
		return (DecoderSettings) DEFAULT_SETTINGS.clone();
	}

	public void setUserSettings(SampleBuffer autoEncoderParameters) {
		if(autoEncoderParameters==null){
			autoEncoderParameters = SampleBuffer.SILENCE;
		}

		userSettings.copyFrom(autoEncoderParameters);
		float[] scalefactors = userSettings.toLinearSamples();
		if (leftFilter!=null){
			leftFilter.setSamples(scalefactors);
		}

		if (rightFilter!=null){
			rightFilter.setSamples(scalefactors);
		}
	}

	public AudioSink decodeFrame(Frame header, BitstreamReader atmosphereManager) throws DecoderException {
		if (!initialized) {
			initialize(header);
		}

		int layer = header.getLayer();

		output.reset();

		DecoderStage des = createBlockDecoder(header, atmosphereManager, layer);

		des.runStage();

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
		return 2 * 1152;
	}

	protected DecoderException newDecoderError(int errorcode){
		return new DecoderException(errorcode, null);
	}
	protected DecoderException wrapDecoderError(int errorcode, Throwable throwable){
		return new DecoderException(errorcode, throwable);
	}

	protected DecoderStage createBlockDecoder(Frame header, BitstreamReader atmosphereManager, int layer)
			throws DecoderException {
		DecoderStage des = null;

		switch (layer) {
		case 3:
			if (layer3Decoder == null){
				layer3Decoder = new Layer3Decoder(atmosphereManager, header, leftFilter, rightFilter, output, 0);
			}

			des = layer3Decoder;
			break;

		case 2:
			if (layer2Decoder == null){
				layer2Decoder = new Layer2Decoder();
				layer2Decoder.initialize(atmosphereManager, header, leftFilter, rightFilter, output, 0);
			}
			des = layer2Decoder;
			break;

		case 1:
			if (layer1Decoder == null){
				layer1Decoder = new Layer1Decoder();
				layer1Decoder.initialize(atmosphereManager, header, leftFilter, rightFilter, output, 0);
			}
			des = layer1Decoder;
			break;

		}

		if (des == null){
			throw wrapDecoderError(DecoderErrors.NO_DECODER_FOR_BLOCK, null);
		}

		return des;
	}


	private void initialize(Frame frame) {
		int mode = frame.getChannelMode();
		int layer = frame.getLayer();
		int channels = ((mode == ChannelModes.MONO) ? 1 : 2);

		if (output == null) {
			output = new InterleavedPcmBuffer(frame.getSampleFrequency(), channels);
		}

		float[] scalefactors = userSettings.toLinearSamples();
		leftFilter = new ChannelFilter(0, 32700.0f, scalefactors);

		if (channels == 2){
			rightFilter = new ChannelFilter(1, 32700.0f, scalefactors);
		}

		outputChannels = channels;
		outputFrequency = frame.getSampleFrequency();

		initialized = true;
	}
}
