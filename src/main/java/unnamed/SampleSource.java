/*
 * Supplies one gain per band; this default returns 0 for every band, so a SampleBuffer built from
 * it is flat.
 */
package unnamed;

public abstract class SampleSource {

	public SampleSource(){
	}

	public float getSample(int band){
		return 0;
	}
}
