/*
 * Finds the index-th declared field, counting from 0, whose type is exactly fieldType on the class
 * a ReflectorClass resolves, makes it accessible and returns it. The search reruns on each
 * getField call. With no class, no such field or an error it returns null, logging a missing field
 * and printing stack traces for errors.
 */
package unnamed;

import java.lang.reflect.Field;

public class TypedFieldProvider implements FieldProvider
{
    private ReflectorClass targetClass;
    private Class fieldType;
    private int index;

    public TypedFieldProvider(ReflectorClass targetClass, Class fieldType)
    {
        // The two-argument form picks the first field of the type.
        this(targetClass, fieldType, 0);
    }

    public TypedFieldProvider(ReflectorClass targetClass, Class fieldType, int index)
    {
        this.targetClass = targetClass;
        this.fieldType = fieldType;
        this.index = index;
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
                // Index counts in the order getDeclaredFields returns, which the JDK leaves
                // unspecified.
                Field[] fields = cls.getDeclaredFields();
                int matches = 0;

                for (int j = 0; j < fields.length; ++j)
                {
                    Field field = fields[j];

                    // Types must match exactly, so a subclass or a primitive's wrapper does not
                    // count. For example, index 1 skips the first field of the type and returns
                    // the second.
                    if (field.getType() == this.fieldType)
                    {
                        if (matches == this.index)
                        {
                            field.setAccessible(true);
                            return field;
                        }

                        ++matches;
                    }
                }

                Config.log("(Reflector) Field not present: " + cls.getName() + ".(type: " + this.fieldType + ", index: " + this.index + ")");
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
