/*
 * Holds two string ids returned together: a message group id and an order id.
 */
package com.bellalia.healthplanlibrary.entity;

public class BeginCareRes {
    /**
     * msgGroupId : 761531001839664256
     * orderId : 84520
     */

    public String msgGroupId;
    public String orderId;
}
