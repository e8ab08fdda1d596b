/*
 * Looks up a field by name on the class a ReflectorClass resolves and makes it accessible,
 * repeating the search on each getField call. Any failure, including an unresolved class, yields
 * null. A missing field is logged through Config; other errors print their stack trace.
 */
package unnamed;

import java.lang.reflect.Field;

public class NamedFieldProvider implements FieldProvider
{
    private ReflectorClass targetClass;
    private String fieldName;

    public NamedFieldProvider(ReflectorClass targetClass, String fieldName)
    {
        this.targetClass = targetClass;
        this.fieldName = fieldName;
    }

    @Override
    public Field getField()
    {
        Class cls = this.targetClass.getTargetClass();

        if (cls == null)
        {
            return null;
        }
        else
        {
            try
            {
                // getDeclaredField sees only fields declared on this exact class, not inherited
                // ones.
                Field field = cls.getDeclaredField(this.fieldName);
                field.setAccessible(true);
                return field;
            }
            catch (NoSuchFieldException nosuchfieldexception)
            {
                Config.log("(Reflector) Field not present: " + cls.getName() + "." + this.fieldName);
                return null;
            }
            catch (SecurityException securityexception)
            {
                securityexception.printStackTrace();
                return null;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
                return null;
            }
        }
    }
}
