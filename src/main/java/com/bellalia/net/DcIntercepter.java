/*
 * OkHttp interceptor that, when a subclass supplies a RequestBean.Builder, drops the incoming
 * request and builds a new one from that bean's URL, method, parameters, cache control and
 * headers, then proceeds the chain with it. With no bean, the original request passes through
 * unchanged.
 */
package com.bellalia.net;

import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.RequestParams;
import com.bellalia.net.util.UrlUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * **************************************************************
 * 自动处理请求行、请求体
 * ***************************************************************
 */
public abstract class DcIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;

        if (getRequestBean() == null){
            request = chain.request();
        }else {
            // Constants.getUrl resolves the bean's URL; for GET, DELETE and HEAD the parameters
            // are then encoded onto it by UrlUtils.formatUrl, while POST carries them in the body.
            String url = Constants.getUrl(getRequestBean().getUrl());
            String method = getRequestBean().getMethod();
            RequestParams.Builder params = getRequestBean().getHttpRequestParam();
            Request.Builder builder = new Request.Builder();
            // Method names must be upper case to match; any other value adds neither a query
            // string nor a body.
            switch (method.intern()){
                case "GET":
                    url = UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder());
                    builder.get();
                    break;
                case "DELETE":
                    url = UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder());
                    builder.delete();
                    break;
                case "HEAD":
                    url = UrlUtils.formatUrl(url, params.getParams(),params.isUrlEncoder());
                    builder.head();
                    break;
                case "POST":
                    RequestBody requestBody = params.getRequestBody();
                    if (requestBody != null)
                        builder.post(requestBody);
                    break;
            }
            if(params.cacheControl != null)
                builder.cacheControl(params.cacheControl);
            // The final URL also serves as the request tag, and the params' headers replace any
            // set on the builder earlier.
            builder.url(url)
                    .tag(url)
                    .headers(params.headers.build());
            request = builder.build();
        }
        return chain.proceed(request);
    }

    public abstract RequestBean.Builder getRequestBean();
}
