/*
 * Declares an empty nested class whose instances carry no data beyond their type.
 */
package com.bellalia.healthplanlibrary.entity.event;

public class EmptyEvent {

    public static class BridgeUpdateEvent {
    }
}
