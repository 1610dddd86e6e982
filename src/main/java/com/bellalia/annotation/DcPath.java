/*
 * Annotation carrying an array of Key entries under params.
 */
package com.bellalia.annotation;

public @interface DcPath {
    Key[] params();
}
