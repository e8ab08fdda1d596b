package unnamed;

public class EventShutdown extends CancellableEvent {
}
