package unnamed;

public class DelayTimer {
	private long lastTime = System.currentTimeMillis();

	public boolean hasElapsed(long milliseconds) {
		return System.currentTimeMillis() - this.lastTime >= milliseconds;
	}

	public boolean hasPassed(long milliseconds) {
		return hasElapsed(milliseconds);
	}

	public void reset() {
		this.lastTime = System.currentTimeMillis();
	}

	public void setTime(long time) {
		this.lastTime = time;
	}
}
