package com.talnora.jiangbei.IBaseImpl;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter and model from the type arguments its class gives the base class
 * (BaseActivity&lt;P, M&gt; or BaseFragment&lt;P, M&gt;). A screen that extends the base raw gets
 * neither.
 */
final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * Walks up from the screen's class to the class directly below base and returns new
     * instances of base's two type arguments, {presenter, model}; an entry is null where the
     * argument is missing or cannot be instantiated (abstract class, interface, type variable).
     */
    static Object[] newInstances(Class<?> screen, Class<?> base) {
        Object[] result = new Object[2];
        Class<?> c = screen;
        while (c != null && c.getSuperclass() != null) {
            if (c.getSuperclass() == base) {
                Type sup = c.getGenericSuperclass();
                if (sup instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                    for (int i = 0; i < args.length && i < 2; i++) {
                        result[i] = newInstance(args[i]);
                    }
                }
                break;
            }
            c = c.getSuperclass();
        }
        return result;
    }

    private static Object newInstance(Type type) {
        Class<?> cls = null;
        if (type instanceof Class) {
            cls = (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            cls = (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (cls == null || cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
            return null;
        }
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
