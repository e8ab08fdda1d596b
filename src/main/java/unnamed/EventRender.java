package unnamed;

public class EventRender extends CancellableEvent {
    
    public float partialTicks;
    
    public EventRender(float deltaTime) {
        partialTicks = deltaTime;
    }
}
