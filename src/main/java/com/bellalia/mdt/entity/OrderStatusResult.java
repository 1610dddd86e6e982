/*
 * Returns an order's target options, int status, ifInviteAll flag and detail object.
 */
package com.bellalia.mdt.entity;

public class OrderStatusResult {
    public MdtOptionResult target;
    public int status;
    public int ifInviteAll;
    public OrderDetailVO orderDetail;

}
