/*
 * Describes an HTTP request before it is sent. Builder keeps the method name and URL, and forwards
 * every parameter, header, body and cache setting to a RequestParams.Builder it owns. Method
 * supplies the three verb strings. TypeAdapter captures a generic response type at runtime so a
 * parsed result keeps its full type.
 */
package com.bellalia.net.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public class RequestBean {

    /**
     * Not instantiable; only the nested types are used.
     */
    private RequestBean() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String method;//GET/POST/DELETE
        private String url;
        /**
         * Created when this Builder is constructed, so the common parameters and headers are
         * copied in at that moment; setParams replaces the whole instance, and the earlier
         * settings with it.
         */
        public RequestParams.Builder params = RequestParams.builder();


        public String getUrl() {
            return url;
        }

        public String getMethod() {
            return method;
        }

        public RequestParams.Builder getHttpRequestParam() {
            return params;
        }

        public Builder setParams(RequestParams.Builder params) {
            this.params = params;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setMethod(Method method) {
            this.method = method.getMethodStr();
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * 添加请求参数
         */
        public Builder putParams(RequestParams.Builder params) {
            // With no current params, the given builder is adopted as is. Otherwise only its
            // key/value map is merged, and a merged value replaces an existing one for the same
            // key. Its headers, files, path keys and body settings are not copied.
            if (this.params == null) {
                this.params = params;
            } else {
                //1.add k/v {?,?}参数
                for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                    putParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public Builder putParam(String key, String value) {
            params.putParam(key, value);
            return this;
        }

        /**
         * Numeric and boolean overloads go through String.valueOf, so 2.5f becomes "2.5" and true
         * becomes "true".
         */
        public Builder putParam(String key, int value) {
            return putParam(key, String.valueOf(value));
        }

        public Builder putParam(String key, long value) {
            return putParam(key, String.valueOf(value));
        }

        public Builder putParam(String key, float value) {
            return putParam(key, String.valueOf(value));
        }

        public Builder putParam(String key, double value) {
            return putParam(key, String.valueOf(value));
        }

        public Builder putParam(String key, boolean value) {
            return putParam(key, String.valueOf(value));
        }

        public Builder putParam(File file) {
            params.putParam(file);
            return this;
        }

        public Builder putParam(List<File> files) {
            params.putParam(files);
            return this;
        }

        public Builder addHeader(String header) {
            params.addHeader(header);
            return this;
        }

        public Builder addHeader(String name, String value) {
            params.addHeader(name, value);
            return this;
        }

        public Builder addHeader(String name, int value) {
            return addHeader(name, String.valueOf(value));
        }

        public Builder addHeader(String name, long value) {
            return addHeader(name, String.valueOf(value));
        }

        public Builder addHeader(String name, float value) {
            return addHeader(name, String.valueOf(value));
        }

        public Builder addHeader(String name, double value) {
            return addHeader(name, String.valueOf(value));
        }

        public Builder addHeader(String name, boolean value) {
            return addHeader(name, String.valueOf(value));
        }

        public Builder setRequestBodyString(String body) {
            params.setRequestBodyString(body);
            return this;
        }

        /**
         * OkHttp parses the media type string and returns null for a malformed one.
         */
        public Builder setRequestBody(String mediaType, String body) {
            params.setRequestBody(MediaType.parse(mediaType), body);
            return this;
        }


        /**
         * 用于拼接到url尾部
         */
        public Builder putParam(String key) {
            params.putParam(key);
            return this;
        }

        public Builder putParam(String[] keys) {
            params.putParam(keys);
            return this;
        }

        public Builder urlEncoder() {
            params.urlEncoder();
            return this;
        }

        public Builder setCacheControl(CacheControl cacheControl) {
            params.setCacheControl(cacheControl);
            return this;
        }

        @Deprecated
        public Builder applicationJson(JSONObject jsonParams) {
            params.applicationJson(jsonParams);
            return this;
        }

        //已有方式使用与获取请求参数，不推荐使用
        @Deprecated
        public Builder applicationJson(String json) {
            params.applicationJson(json);
            return this;
        }

        /**
         * Same effect as applicationJson: it sets the JSON flag and stores the text.
         */
        public Builder putParamJson(String json) {
            return applicationJson(json);
        }

        public Builder putParamJson(JSONObject jsonParams) {
            return applicationJson(jsonParams);
        }
    }

    /**
     * Each constant carries its verb text, which setMethod(Method) stores in the builder.
     */
    public enum Method {
        GET("GET"),
        POST("POST"),
        DELETE("DELETE");
        private String method;

        Method(String method) {
            this.method = method;
        }

        public String getMethodStr() {
            return method;
        }
    }

    /**
     * Must be created as a subclass, usually an anonymous one such as new
     * TypeAdapter<List<String>>(){}, so the type argument survives erasure.
     */
    public static class TypeAdapter<T> {
        private Type responseClass = null;

        public TypeAdapter() {
            // super.getClass() returns the runtime subclass, whose generic superclass is
            // TypeAdapter<X>, so X is kept. Created directly, the superclass is Object, which is
            // not a ParameterizedType, and the cast throws ClassCastException.
            this.responseClass = ((ParameterizedType) TypeAdapter.super
                    .getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
        }

        public Type getResponseClass() {
            return responseClass;
        }
    }
}
