/*
 * Wraps a list of ButtonParams in one buttons field; the list is stored and returned as passed,
 * with no copy.
 */
package com.bellalia.edc.cordova;

import java.util.List;

public class ButtonResponse{

    private List<ButtonParams> buttons;

    public List<ButtonParams> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonParams> buttons) {
        this.buttons = buttons;
    }
}
