package com.bellalia.common.bean;

/**
 * Result of a WeChat payment: errCode 0 paid, -2 cancelled by the user, anything else failed.
 */
public class PaySuccessEvent {
    public int errCode;
    public String prepayId;

    public PaySuccessEvent(int errCode) {
        this.errCode = errCode;
    }
}
