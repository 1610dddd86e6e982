/*
 * Carries an integer type code. The two constants name the expected codes, but the constructor
 * accepts any value.
 */
package com.bellalia.imsdk.entity.event;

public class ForbiddenWordEvent {

    public static final int TYPE_CANCEL = 2001;
    public static final int TYPE_FORBIDE = 2002;

    public int type;

    public ForbiddenWordEvent(int type) {
        this.type = type;
    }
}
