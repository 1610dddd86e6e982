/*
 * Empty event type with no fields and no behaviour.
 */
package com.bellalia.mdt.entity.event;

public class PatientUpdateEvent {
}
