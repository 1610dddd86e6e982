/*
 * Event carrying the selection mode and service type as plain ints; the empty constructor leaves
 * both at 0.
 */
package com.bellalia.common.event;

/**
 * Posted when a drug selection is confirmed.
 */
public class DrugSelectOkEvent {
    public int drugSelectMode;
    public int drugSelectServiceType;

    public DrugSelectOkEvent() {
    }

    public DrugSelectOkEvent(int drugSelectMode, int drugSelectServiceType) {
        this.drugSelectMode = drugSelectMode;
        this.drugSelectServiceType = drugSelectServiceType;
    }
}
