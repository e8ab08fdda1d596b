/*
 * Start, stop, pause and volume control for something that plays.
 */
package unnamed;

public interface PlaybackControl {
	public abstract void start();

	public abstract void stop();

	public abstract boolean isRunning();

	public abstract void pause();

	public abstract boolean isPaused();

	public abstract double getVolume();

	public abstract void setVolume(double volume);
}
