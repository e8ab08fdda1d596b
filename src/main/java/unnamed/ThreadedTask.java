package unnamed;

public class ThreadedTask {
	
	private Thread thread;
	
    private long lastTick;

    public ThreadedTask() {
        EventBus.register(this);
    }
    
    public void init() {
    	
    }
    
    public void onMessage(String channel, String message) {
    	
    }
    
    public void stopThread() {
    	if (thread != null) thread.interrupt();
    	thread = null;
    }
    
}
