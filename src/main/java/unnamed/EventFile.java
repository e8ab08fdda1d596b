package unnamed;

import java.io.File;

public class EventFile extends CancellableEvent {
    
    public File file;
    
    public EventFile(File source) {
        file = source;
    }
    
}
