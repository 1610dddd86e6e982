/*
 * Implemented by the app and passed in through DCHttpConfiguration.Builder.setResponseHandle.
 * DCHttpManager.getResponseHanlde returns it, or null when none was set.
 */
package com.bellalia.net.response;

import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;

import java.util.Collection;

/**
 * 全局结果处理（如登录失效）：结果码在 getResultCode 中、且地址不在 getRequstFilter 中的响应
 * 交给 onResultHanlde，不再回调请求自己的 onSuccessful
 */
public interface GlobalResponseHandle {
    /**
     * 不做全局处理的请求地址
     */
    Collection<String> getRequstFilter();

    Collection<Integer> getResultCode();

    void onResultHanlde(RequestBean.Builder request, ResponseBean<?> response);
}
