package unnamed;

/** Base of the MP3 reader's and decoder's exceptions. */
public class ErrorException extends Exception {
	public ErrorException(String msg, Throwable t) {
		super(msg, t);
	}
}
