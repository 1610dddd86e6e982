package com.bellalia.common.bean;

/**
 * Posted when the user answered an upgrade prompt (1: went to the download page or cancelled a
 * forced upgrade).
 */
public class AppUpdateEvent {
    public int type;

    public AppUpdateEvent(int type) {
        this.type = type;
    }
}
