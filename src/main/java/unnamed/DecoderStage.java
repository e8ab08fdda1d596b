/*
 * One decoding step that FrameDecoder runs once per frame, after picking it by layer.
 */
package unnamed;

public interface DecoderStage {
	public void runStage() throws DecoderException;
}
