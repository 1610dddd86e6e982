/*
 * Event object carrying one int code, set by its constructor.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.event;

public class DrugEventType {

    public int what = 0;

    public DrugEventType(int what){
        this.what = what;
    }
}
