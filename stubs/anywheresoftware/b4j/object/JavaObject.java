// Stands in for this part of the B4A runtime, which no registry serves: calls on any object by
// reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject {
    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    /**
     * Calls the object's public method of that name whose parameters take args: boxed values for
     * primitive parameters, and a constant's name for an enum parameter. Null args means none.
     */
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        for (Method m : object.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != args.length)
                continue;
            Object[] converted = new Object[args.length];
            boolean fits = true;
            for (int i = 0; i < args.length && fits; i++) {
                converted[i] = args[i];
                if (types[i].isEnum() && args[i] instanceof String)
                    converted[i] = enumConstant(types[i], (String) args[i]);
                else
                    fits = MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])
                            || (args[i] == null && !types[i].isPrimitive());
            }
            if (!fits)
                continue;
            try {
                return m.invoke(object, converted);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new NoSuchMethodException(object.getClass().getName() + "." + name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumConstant(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }
}
