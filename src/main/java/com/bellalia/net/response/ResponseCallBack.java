package com.bellalia.net.response;

import com.bellalia.net.bean.ResponseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 请求回调。onPreRequest 在发起请求的线程，onWorkThreadHandle 在工作线程，其余在主线程；
 * onSuccessful 或 onFailure 之后总会调用 onFinish。
 */
public abstract class ResponseCallBack<T> {

    /**
     * 请求成功（服务器有响应），bean 为按 getResponseClass 解析的结果
     */
    public abstract void onSuccessful(String message, ResponseBean<T> bean);

    /**
     * 请求失败，errorCode 见 Constants，message 为读到的缓存（可能为空）
     */
    public abstract void onFailure(int errorCode, String errorMessage, String message, ResponseBean<T> bean);

    public void onFinish() {
    }

    public void onPreRequest() {
    }

    /**
     * 在工作线程处理结果，返回 null 时保留原结果
     */
    public ResponseBean<T> onWorkThreadHandle(int resultCode, String message, ResponseBean<T> bean) {
        return bean;
    }

    /**
     * data 字段的类型，取自子类声明的泛型参数，如 new NormalResponseCallback&lt;List&lt;Foo&gt;&gt;(){}；
     * 取不到时为 Object，data 保持 JSON 对象。
     */
    public Type getResponseClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(arg instanceof TypeVariable))
                return arg;
        }
        return Object.class;
    }
}
