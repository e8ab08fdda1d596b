package unnamed;

public class EventLoad extends CancellableEvent {
}
