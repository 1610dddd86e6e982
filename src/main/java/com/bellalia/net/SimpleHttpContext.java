/*
 * Wraps any owner object as a DcHttpContext, keying its tasks by the owner's simple class name
 * plus an underscore and this wrapper's own hash code.
 */
package com.bellalia.net;

public class SimpleHttpContext implements DcHttpContext {
    Object target;
    public SimpleHttpContext(Object target) {
        this.target = target;
    }

    @Override
    public String getHttpTaskKey() {
        return target.getClass().getSimpleName() + "_" + hashCode();
    }

    @Override
    public Object getHttpContext() {
        return target;
    }
}
