/*
 * Carries one boolean flag, set at construction but publicly writable.
 */
package com.bellalia.imsdk.entity.event;

public class CreditChangeEvent {
    public boolean isShow;

    public CreditChangeEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
