/*
 * Creates presenters by reflection and wires a viewer into them, and reads type arguments from a
 * class's generic superclass.
 */
package com.bellalia.common.utils;

import com.bellalia.common.constract.BaseContract;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public class PresenterInitUtil {

    /**
     * 直接创建实体类
     */
    public static <P> P createPresenter(Object viewer, Class<? extends BaseContract.IPresenter> clazz) {
        if (viewer == null) {
            return null;
        }

        try {
            Constructor<?> constructor = clazz.getConstructor();
            Object presenter = constructor.newInstance();
            Method[] methods = clazz.getMethods();
            for (Method method : methods) {
                String methodName = method.getName();
                if ("setViewer".equals(methodName)) {
                    method.invoke(presenter, viewer);
                }
            }

            // Unchecked cast: a wrong P surfaces as ClassCastException at the caller, not here.
            return (P) presenter;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * Only works when the object's direct superclass is parameterized and the chosen argument is a
     * plain class. For class A extends Base<Foo, Bar>, index 1 gives Bar.class. A raw superclass
     * or a type-variable argument throws ClassCastException, and a too-large index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Class getGenericType(Object object, int index) {
        return (Class) ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
    }
}
