/*
 * Collects decoded audio in one short array with the channels interleaved. Each channel has its
 * own write position, which starts at its channel index and steps by the channel count; with two
 * channels the first fills 0, 2, 4… and the second 1, 3, 5…. getBufferLength reads the first
 * channel's position, and reset rewinds all positions so the same array is refilled for the next
 * block.
 */
package unnamed;

public class InterleavedPcmBuffer extends AudioSink {

   /**
    * Fixed capacity of 2304 shorts; writing past it throws ArrayIndexOutOfBoundsException.
    */
   private short[] samples = new short[2304];
   /**
    * There are only two slots, so a channel count above two makes the constructor throw.
    */
   private int[] offsets = new int[2];
   private int channels;
   private int sampleRate;

   public InterleavedPcmBuffer(int sampleRate, int channels) {
      this.channels = channels;
      this.sampleRate = sampleRate;
      for(int i = 0; i < channels; ++i) {
         this.offsets[i] = (short)i;
      }
   }

   public int getChannels() {
      return this.channels;
   }

   public int getSampleRate() {
      return this.sampleRate;
   }

   public short[] getSamples() {
      return this.samples;
   }

   public int getBufferLength() {
      return this.offsets[0];
   }

   @Override
   public void writeSample(int channel, short sample) {
      this.samples[this.offsets[channel]] = sample;
      this.offsets[channel] += this.channels;
   }

   @Override
   public void writeFloats(int channel, float[] values) {
      int pos = this.offsets[channel];
      // Each call takes exactly 32 values and clamps them to ±32767 before the truncating cast.
      for(int i = 0; i < 32; ++i) {
         float sample = values[i];
         if(sample > 32767.0F) {
            sample = 32767.0F;
         }

         if(sample < -32767.0F) {
            sample = -32767.0F;
         }

         this.samples[pos] = (short)sample;
         pos += this.channels;
      }

      this.offsets[channel] = pos;
   }

   @Override
   public void flush(int mode) {
   }

   @Override
   public void close() {
   }

   @Override
   public void reset() {
      for(int i = 0; i < this.channels; ++i) {
         this.offsets[i] = (short)i;
      }

   }

   @Override
   public void finish() {
   }
}
