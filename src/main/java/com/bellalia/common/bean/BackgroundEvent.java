package com.bellalia.common.bean;

/**
 * Posted when the app goes to the background.
 */
public class BackgroundEvent {
    public final long time;

    public BackgroundEvent() {
        this.time = System.currentTimeMillis();
    }
}
