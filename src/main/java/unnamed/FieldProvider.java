package unnamed;

import java.lang.reflect.Field;

public interface FieldProvider {
	Field getField();
}
