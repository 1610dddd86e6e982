/*
 * Enum of the value types a Key can declare. Most constants carry a Class, while PARCELABLE and
 * BUNDLE carry only package and simple-name strings and leave clazz null.
 */
package com.bellalia.annotation;

public enum Type {
    STRING(String.class), INT(int.class), BOOLEAN(boolean.class), FLOAT(float.class), DOUBLE(double.class), LONG(long.class), SHORT(short.class),
    Serializable(java.io.Serializable.class), PARCELABLE("android.os", "Parcelable"), BUNDLE("android.os", "Bundle");
    public Class clazz;
    public String pkg;
    public String name;

    Type(Class clazz) {
        this.clazz = clazz;
    }

    Type(String pkg, String name) {
        this.pkg = pkg;
        this.name = name;
    }
}
