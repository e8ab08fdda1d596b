package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Decodes an MP3 file (args[0]) into a 16-bit PCM WAV file (args[1]) with the stream's rate and channels. */
public class Mp3ToWav {
	public static void main(String[] args) throws Exception {
		BitstreamReader reader = new BitstreamReader(new FileInputStream(args[0]));
		FrameDecoder decoder = new FrameDecoder();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		int rate = 44100, channels = 2;
		for (Frame frame; (frame = reader.readFrame()) != null; reader.reset()) {
			InterleavedPcmBuffer pcm = (InterleavedPcmBuffer) decoder.decodeFrame(frame, reader);
			rate = pcm.getSampleRate();
			channels = pcm.getChannels();
			for (int i = 0; i < pcm.getBufferLength(); i++) {
				data.write(pcm.getSamples()[i]);
				data.write(pcm.getSamples()[i] >> 8);
			}
		}
		reader.close();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(args[1]))) {
			out.writeBytes("RIFF");
			out.writeInt(Integer.reverseBytes(36 + data.size()));
			out.writeBytes("WAVEfmt ");
			out.writeInt(Integer.reverseBytes(16));
			out.writeShort(Short.reverseBytes((short) 1));
			out.writeShort(Short.reverseBytes((short) channels));
			out.writeInt(Integer.reverseBytes(rate));
			out.writeInt(Integer.reverseBytes(rate * channels * 2));
			out.writeShort(Short.reverseBytes((short) (channels * 2)));
			out.writeShort(Short.reverseBytes((short) 16));
			out.writeBytes("data");
			out.writeInt(Integer.reverseBytes(data.size()));
			data.writeTo(out);
		}
	}
}
