/*
 * Forwards each overridden callback to the wrapped target ResponseCallBack, catching and printing
 * any Exception the target throws so it does not reach the caller. onWorkThreadHandle returns null
 * when the target throws, and getResponseClass is passed straight through without a catch.
 */
package com.bellalia.net.response;

import com.bellalia.net.bean.ResponseBean;

import java.lang.reflect.Type;

/**
 * 封装的回调
 */
public class ResponseCallBackWrap<T> extends ResponseCallBack<T> {
    /**
     * Raw-typed, so calls on it are unchecked, though the constructor only accepts a
     * ResponseCallBack of the same T.
     */
    private ResponseCallBack target;

    public ResponseCallBackWrap(ResponseCallBack<T> target) {
        this.target = target;
    }

    @Override
    public void onSuccessful(String message, ResponseBean<T> bean) {
        try {
            target.onSuccessful(message, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage, String message, ResponseBean<T> bean) {
        try {
            target.onFailure(errorCode, errorMessage, message, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            target.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreRequest() {
        try {
            target.onPreRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ResponseBean<T> onWorkThreadHandle(int errorCode, String errorMessage,
            ResponseBean<T> bean) {
        try {
            return target.onWorkThreadHandle(errorCode, errorMessage, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the target threw, so the caller gets null instead of a bean.
        return null;
    }

    @Override
    public Type getResponseClass() {
        // Not inside a try/catch, so an exception from the target's getResponseClass reaches the
        // caller.
        return target.getResponseClass();
    }
}
