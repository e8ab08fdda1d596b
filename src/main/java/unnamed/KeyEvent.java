package unnamed;

public class KeyEvent extends CancellableEvent {
	public int key;

	public KeyEvent(int key) {
		this.key = key;
	}
}
