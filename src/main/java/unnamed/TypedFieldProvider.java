package unnamed;

import java.lang.reflect.Field;

public class TypedFieldProvider implements FieldProvider
{
    private ReflectorClass targetClass;
    private Class fieldType;
    private int index;

    /**
     * Index 0 selects the first field of the type.
     */
    public TypedFieldProvider(ReflectorClass targetClass, Class fieldType)
    {
        this(targetClass, fieldType, 0);
    }

    public TypedFieldProvider(ReflectorClass targetClass, Class fieldType, int index)
    {
        this.targetClass = null;
        this.fieldType = null;
        this.targetClass = targetClass;
        this.fieldType = fieldType;
        this.index = index;
    }

    /**
     * Matches field types exactly, so subtypes are not counted. Fields are counted in the order
     * getDeclaredFields returns them, and the index-th match is made accessible.
     */
    @Override
    public Field getField()
    {
        Class oclass = this.targetClass.getTargetClass();

        if (oclass == null)
        {
            return null;
        }
        else
        {
            try
            {
                Field[] afield = oclass.getDeclaredFields();
                int i = 0;

                // Example: index 1 skips the first matching field and returns the second. If there
                // are fewer matches, the method logs and returns null.
                for (int j = 0; j < afield.length; ++j)
                {
                    Field field = afield[j];

                    if (field.getType() == this.fieldType)
                    {
                        if (i == this.index)
                        {
                            field.setAccessible(true);
                            return field;
                        }

                        ++i;
                    }
                }

                Config.log("(Reflector) Field not present: " + oclass.getName() + ".(type: " + this.fieldType + ", index: " + this.index + ")");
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
