package com.bellalia.common.http;

import java.io.Serializable;

/**
 * Common part of every server reply: resultCode "1" means success, resultMsg carries the
 * message. Subclasses add their data field.
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SUCCESS_CODE = "1";

    public String resultCode;
    public String resultMsg;
    public String detailMsg;
    /** true when this reply was read from the local cache rather than the network */
    private transient boolean fromLocalCache;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = String.valueOf(resultCode);
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getDetailMsg() {
        return detailMsg;
    }

    public void setDetailMsg(String detailMsg) {
        this.detailMsg = detailMsg;
    }

    public boolean isFromLocalCache() {
        return fromLocalCache;
    }

    public void setFromLocalCache(boolean fromLocalCache) {
        this.fromLocalCache = fromLocalCache;
    }

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(resultCode);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{resultCode='" + resultCode + "', resultMsg='" + resultMsg + "'}";
    }
}
