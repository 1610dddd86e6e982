/*
 * Carries an optional source object of any type. The no-argument constructor leaves it null.
 */
package com.bellalia.imsdk.entity.event;

public class NewMsgEvent {
    public Object from;

    public NewMsgEvent() {

    }

    public NewMsgEvent(Object from){
        this.from = from;
    }
}
