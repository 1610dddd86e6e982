/*
 * Wraps a key-value map, storing the same reference that was passed in.
 */
package com.bellalia.imsdk.entity.event;

import java.util.Map;

public class SocketNotifyEvent {
    public Map<String, Object> params;

    public SocketNotifyEvent(Map<String, Object> params) {
        this.params = params;
    }
}
