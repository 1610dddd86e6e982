package com.bellalia.common.media.entity;

import java.io.Serializable;

/**
 * Common envelope of the server's answers: resultCode 1 is success, anything else carries the
 * reason in resultMsg. Response classes extend it with their own data fields.
 */
public class Result implements Serializable {
    private static final long serialVersionUID = 1L;

    public int resultCode;
    public String resultMsg;
    /** The raw response body, kept by HttpManager. */
    public String allMsg;
    /** The message of a "logged out elsewhere" answer (code 1030103). */
    public String logoutdes;

    public Result() {
    }

    public Result(int resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public boolean isSuccess() {
        return resultCode == 1;
    }

    /**
     * A copy that shares no mutable object with this one, made by serializing and reading back.
     */
    public Object deepCopy() throws Exception {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        java.io.ObjectOutputStream oo = new java.io.ObjectOutputStream(bo);
        oo.writeObject(this);
        oo.close();
        java.io.ObjectInputStream oi = new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bo.toByteArray()));
        try {
            return oi.readObject();
        } finally {
            oi.close();
        }
    }

    @Override
    public String toString() {
        return "Result{resultCode=" + resultCode + ", resultMsg='" + resultMsg + "'}";
    }
}
