package com.bellalia.common;

/**
 * EventBus event carrying a plain code (e.g. 7118: the disease tag selection was saved).
 */
public class CommEvent {
    public int what;
    public Object obj;

    public CommEvent(int what) {
        this.what = what;
    }

    public CommEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
