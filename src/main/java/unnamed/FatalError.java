/*
 * An Error subclass with no message or cause.
 */
package unnamed;

public class FatalError extends Error {
	public FatalError() {
		super();
	}
}
