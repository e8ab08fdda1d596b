package unnamed;

public class EventInit extends CancellableEvent {
}
