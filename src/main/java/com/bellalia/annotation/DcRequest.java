/*
 * Marks methods with a url and an HTTP method, POST by default; class retention keeps it out of
 * runtime reflection.
 */
package com.bellalia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface DcRequest {
    String url() default "";

    String method() default "POST";

}
