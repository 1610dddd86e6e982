/*
 * Holds one button's label text and its red-dot value as strings, read and written through plain
 * getters and setters.
 */
package com.bellalia.edc.cordova;

public class ButtonParams{

    private String label;
    private String redDot;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRedDot() {
        return redDot;
    }

    public void setRedDot(String redDot) {
        this.redDot = redDot;
    }
}
