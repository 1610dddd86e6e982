/*
 * Both required callbacks do nothing, so a subclass may override only onFinish or
 * onWorkThreadHandle and ignore results.
 */
package com.bellalia.net.response;

import com.bellalia.net.bean.ResponseBean;

/**
 * 回调的空实现，子类只需覆写关心的方法
 */
public class SimpleResponseCallback<T> extends ResponseCallBack<T> {
    @Override
    public void onSuccessful(String message, ResponseBean<T> bean) {
    }

    @Override
    public void onFailure(int errorCode, String errorMessage, String message, ResponseBean<T> bean) {
    }
}
