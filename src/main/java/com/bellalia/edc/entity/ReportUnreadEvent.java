/*
 * Event that carries a single unread-type string.
 */
package com.bellalia.edc.entity;

public class ReportUnreadEvent {
    public String unReadType;
}
