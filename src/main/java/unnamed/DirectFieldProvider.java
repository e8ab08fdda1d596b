/*
 * Hands back the Field given at construction on every call, with no lookup or accessibility
 * change.
 */
package unnamed;

import java.lang.reflect.Field;

public class DirectFieldProvider implements FieldProvider
{
    private Field field;

    public DirectFieldProvider(Field field)
    {
        this.field = field;
    }

    @Override
    public Field getField()
    {
        return this.field;
    }
}
