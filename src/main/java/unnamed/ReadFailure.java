/*
 * An event type with nothing added to CancellableEvent.
 */
package unnamed;

public class ReadFailure extends CancellableEvent {
}
