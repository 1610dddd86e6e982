/*
 * Event object carrying a single status string, set at construction.
 */
package com.bellalia.edc.entity.event;

/**
 * 实名认证通知
 */
public class VerifiedEvent {

    public String status;

    public VerifiedEvent(String status) {
        this.status = status;
    }
}
