/*
 * Holds the network settings that DCHttpManager.init reads. The timeouts and interceptors go into
 * the OkHttp client builder, while common headers, common params and the global response handler
 * are handed out through the manager's getters. Instances come only from Builder.build, which
 * takes the builder's current values once. The collections are the same objects the builder held,
 * not copies.
 */
package com.bellalia.net;

import com.bellalia.net.response.GlobalResponseHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;

/**
 * 网络请求的配置：公共头、公共参数、拦截器、超时和全局结果处理
 */
public class DCHttpConfiguration {
    /**
     * Together with commonParams and interceptors, this is never null once built, because the
     * builder starts each with an empty value and its setters ignore null.
     */
    private final Headers commonHeaders;
    private final Map<String, String> commonParams;
    private final List<Interceptor> interceptors;
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;
    /**
     * May be null, because setResponseHandle accepts null and there is no default.
     */
    private final GlobalResponseHandle responseHandle;

    private DCHttpConfiguration(Builder builder) {
        this.commonHeaders = builder.commonHeaders;
        this.commonParams = builder.commonParams;
        this.interceptors = builder.interceptors;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.responseHandle = builder.responseHandle;
    }

    public Headers getCommonHeaders() {
        return commonHeaders;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public GlobalResponseHandle getResponseHandle() {
        return responseHandle;
    }

    /**
     * Each setter returns the builder itself, so calls chain before build. build can run more than
     * once, and each configuration it makes then shares the builder's collections.
     */
    public static class Builder {
        private Headers commonHeaders = new Headers.Builder().build();
        private Map<String, String> commonParams = new HashMap<>();
        private List<Interceptor> interceptors = new ArrayList<>();
        // 毫秒
        private long connectTimeout = 15000;
        private long readTimeout = 30000;
        private long writeTimeout = 30000;
        private GlobalResponseHandle responseHandle;

        public Builder setCommonHeaders(Headers commonHeaders) {
            if (commonHeaders != null)
                this.commonHeaders = commonHeaders;
            return this;
        }

        public Builder setCommonParams(Map<String, String> commonParams) {
            if (commonParams != null)
                this.commonParams = commonParams;
            return this;
        }

        public Builder setInterceptors(List<Interceptor> interceptors) {
            if (interceptors != null)
                this.interceptors = interceptors;
            return this;
        }

        /**
         * The value is not checked here. It reaches OkHttp unchanged in DCHttpManager.init, so
         * zero or a negative number is handled by OkHttp's own rules.
         */
        public Builder setConnectTimeout(long millis) {
            this.connectTimeout = millis;
            return this;
        }

        public Builder setReadTimeout(long millis) {
            this.readTimeout = millis;
            return this;
        }

        public Builder setWriteTimeout(long millis) {
            this.writeTimeout = millis;
            return this;
        }

        public Builder setResponseHandle(GlobalResponseHandle responseHandle) {
            this.responseHandle = responseHandle;
            return this;
        }

        public DCHttpConfiguration build() {
            return new DCHttpConfiguration(this);
        }
    }
}
