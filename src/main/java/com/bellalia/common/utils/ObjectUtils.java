/*
 * Reflection helpers over an object's fields. getAllField collects them, and copy, getProperties
 * and the by-name getter and setter build on it or on getField. Field access is forced with
 * setAccessible. Most failures are swallowed and become null or an empty or partial result rather
 * than being thrown.
 */
package com.bellalia.common.utils;

import com.bellalia.common.bean.SingleMap;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ObjectUtils {

    static final String TAG = "ObjectUtils";

    /**
     * Declared fields of the runtime class are put after the public ones, so a same-named declared
     * field replaces an inherited public one. Non-public superclass fields are not included,
     * static fields are, and the order follows the HashMap.
     */
    public static Collection<Field> getAllField(Object obj) {
        Field[] publicFields = obj.getClass().getFields();
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        Map<String, Field> fieldMap = new HashMap<String, Field>();
        if (publicFields != null)
            for (Field field : publicFields) {
                fieldMap.put(field.getName(), field);
            }
        if (declaredFields != null)
            for (Field field : declaredFields) {
                fieldMap.put(field.getName(), field);
            }

        return fieldMap.values();
    }

    public static Object copy(Object entity) {
        if (entity == null)
            return null;
        try {
            // Needs an accessible no-arg constructor. Any exception, here or while setting fields,
            // makes the whole copy null rather than partial.
            Object obj = entity.getClass().newInstance();
            Field[] fields = null;
            fields = (Field[]) getAllField(entity).toArray(new Field[]{});
            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                // Null and final fields are skipped, so the copy keeps whatever the no-arg
                // constructor set for them.
                if (fields[i].get(entity) == null || Modifier.isFinal(fields[i].getModifiers()))
                    continue;
                // Primitives, String, Boolean and direct Number subclasses are shared as they are;
                // arrays are copied element by element; every other value is copied recursively.
                if (fields[i].getType().isPrimitive() || fields[i].getType().equals(String.class)
                        || Number.class.equals(fields[i].getType().getSuperclass())
                        || fields[i].getType().equals(Boolean.class)) {
                    fields[i].set(obj, fields[i].get(entity));
                } else {
                    // A field that points at the object itself is pointed at the new copy instead
                    // of being recursed into.
                    if (fields[i].get(entity) == entity) {
                        fields[i].set(obj, obj);
                    } else if (fields[i].get(entity).getClass().isArray()) {
                        Object src = fields[i].get(entity);
                        int len = Array.getLength(src);
                        Object dst = Array.newInstance(src.getClass().getComponentType(), len);
                        // Shallow: for object arrays the element references are shared with the
                        // source.
                        System.arraycopy(src, 0, dst, 0, len);
                        fields[i].set(obj, dst);
                    } else {
                        // A nested value that cannot be copied comes back null from the recursive
                        // call and is stored as null.
                        fields[i].set(obj, copy(fields[i].get(entity)));
                    }
                }
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An unknown name yields null; of the exceptions only IllegalAccessException is caught, and it
     * yields null too.
     */
    public static Object getFieldValue(Object target, String name) {
        if (target == null)
            return null;
        try {
            Field f = getField(target, name);
            if (f == null)
                return null;
            f.setAccessible(true);
            return f.get(target);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Final fields and unknown names are ignored silently. A value of the wrong type makes set
     * throw IllegalArgumentException, which is not caught.
     */
    public static void setFieldValue(Object target, String name, Object value) {
        if (target == null)
            return;
        try {
            Field f = getField(target, name);
            if (f == null)
                return;
            // 如果是常量，不执行这一步操作
            if (Modifier.isFinal(f.getModifiers()))
                return;
            f.setAccessible(true);
            f.set(target, value);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the no-arg constructor. A missing class, a missing constructor or a constructor failure
     * is logged and yields null.
     */
    public static Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            DcLog.i("newInstance", e.toString());
            return null;
        }
    }

    public static Object newInstance(Class cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            DcLog.i("newInstance", e.toString());
            return null;
        }
    }

    /**
     * 获得对象下的所有属性, filter 中列出的属性名除外.
     *
     * @param object
     * @param filter
     * @return
     */
    public static List<SingleMap<String, Object>> getProperties(Object object, String... filter) {
        List<SingleMap<String, Object>> list = new LinkedList<SingleMap<String, Object>>();
        if (object == null)
            return list;
        try {
            // Names are matched exactly, and no filter arguments keeps every field. An exception
            // partway stops the loop and returns the entries gathered so far.
            List<String> filterList = Arrays.asList(filter);
            for (Field f : getAllField(object)) {
                f.setAccessible(true);
                if (filterList.contains(f.getName()))
                    continue;
                list.add(new SingleMap<String, Object>(f.getName(), f.get(object)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Looks in the runtime class's own fields first, then in public ones including inherited
     * fields. Null means neither has the name, and a null object throws NullPointerException.
     */
    public static Field getField(Object object, String name) {
        Field field = null;
        try {
            field = object.getClass().getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            try {
                field = object.getClass().getField(name);
            } catch (NoSuchFieldException e2) {
            }
        }
        return field;
    }
}
