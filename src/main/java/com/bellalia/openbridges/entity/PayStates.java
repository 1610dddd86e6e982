/*
 * Mirrors PayState with identical status codes, except that faultCode is a boxed Integer, so a
 * missing fault code stays null rather than 0 and must be null-checked before unboxing.
 */
package com.bellalia.openbridges.entity;

public class PayStates {
    public Integer faultCode;
    public String message;
    public String prePayId;
    public int feeAmount;
    public int status;
    public static final int clickpay = -100;
    public static final int paySuccess = 1;
    public static final int payFail = 2;
    /**
     * 标示免密支付成功
     */
    public final static int freePasswordSuccess = 3;
    public final static int freePasswordFail = 4;
    public static final int finishActivity = 6;
    public final static int getservermessage_havesetpaypassword = 7;
}
