/*
 * Empty event type with no fields or data.
 */
package com.bellalia.mdt.entity.event;

public class AvatarChangeEvent {
}
