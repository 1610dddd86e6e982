/*
 * Event object that carries one integer code, given to its constructor.
 */
package com.bellalia.edc.entity;

public class AnyEventType {
    public int what;

    public AnyEventType(int what) {
        this.what = what;
    }
}
