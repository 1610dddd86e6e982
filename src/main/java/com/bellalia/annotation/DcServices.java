/*
 * Annotation naming an optional target both as a string and as a Class.
 */
package com.bellalia.annotation;

public @interface DcServices {
    String target() default "";

    Class targetType() default Object.class;
}
