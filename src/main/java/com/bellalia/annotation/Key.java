/*
 * Annotation pairing a key string with a Type, STRING by default.
 */
package com.bellalia.annotation;

public @interface Key {
    String key();

    Type type() default Type.STRING;
}
