package com.bellalia.common.utils;

/**
 * Receives what ObserverUtil.sendObserver sends from a screen it watches.
 */
public interface Observer {
    /**
     * @param observable the sender (an object or its class)
     * @param what       the sender's message id
     * @param arg1       extra value, 0 when unused
     * @param arg2       extra value, 0 when unused
     * @param data       the payload
     */
    void onEvent(Object observable, int what, int arg1, int arg2, Object data);
}
