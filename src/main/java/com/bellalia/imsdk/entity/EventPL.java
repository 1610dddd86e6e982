package com.bellalia.imsdk.entity;

import java.util.Map;

/**
 * Event payload delivered by the IM server polling: eventType is a code (e.g. "12" group deleted)
 * and param carries its values.
 */
public class EventPL {
    public String eventType;
    public Map<String, String> param;
    public long ts;

    public EventPL() {
    }

    public EventPL(String eventType, Map<String, String> param) {
        this.eventType = eventType;
        this.param = param;
    }
}
