/*
 * Narrows ResponseCallBack to a success path that receives only data and a failure path that
 * receives the whole bean.
 */
package com.bellalia.net.response;

import android.text.TextUtils;

import com.bellalia.net.bean.ResponseBean;

/**
 * 只关心 data 的回调：resultCode 为成功时把 data 交给 onSuccessful(String, T)，否则转到 onFailure
 */
public abstract class NormalResponseCallback<T> extends ResponseCallBack<T> {

    public abstract void onSuccessful(String message, T data);

    @Override
    public void onSuccessful(String message, ResponseBean<T> bean) {
        if (bean.resultCode == ResponseBean.SUCCESS) {
            onSuccessful(message, bean.data);
        } else {
            // A non-empty getErrorMsg wins. Otherwise resultMsg is passed, which may itself be
            // empty.
            String error = bean.getErrorMsg();
            onFailure(bean.resultCode, TextUtils.isEmpty(error) ? bean.resultMsg : error, message, bean);
        }
    }
}
