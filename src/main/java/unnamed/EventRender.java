package unnamed;

public class EventRender extends CancellableEvent {
    
    public float partialTicks;
    
    public EventRender(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
