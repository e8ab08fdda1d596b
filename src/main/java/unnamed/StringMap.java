package unnamed;

import java.util.HashMap;

public class StringMap {
    public HashMap map = new HashMap();

    public void put(String key, String value) {
        this.map.put(key, value);
    }

    public void remove(String key) {
        this.map.remove(key);
    }

    public void replace(String key, String newValue) {
        if (this.contains(key)) {
            this.remove(key);
            this.put(key, newValue);
        }
    }

    public boolean contains(String key) {
        if (this.map.get(key) != null) {
            return true;
        }
        return false;
    }

    public String get(String key) {
        return (String) this.map.get(key);
    }
}
