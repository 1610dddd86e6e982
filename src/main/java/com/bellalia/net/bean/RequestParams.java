/*
 * Collects the headers and body for an OkHttp request. A Builder starts from a charset header plus
 * the common parameters and headers held by DCHttpManager. It then gathers key/value parameters,
 * upload files, URL path placeholders, JSON text or objects, and an optional ready-made body.
 * getRequestBody() chooses one body form from that state, and formartUrl() appends the
 * placeholders to a base URL. The task key is read from the DcHttpContext given at construction.
 */
package com.bellalia.net.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bellalia.net.DCHttpManager;
import com.bellalia.net.DcHttpContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {

    /**
     * Only the nested Builder is used; the static factories create it with or without a context.
     */
    private RequestParams() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(DcHttpContext httpContext) {
        return new Builder(httpContext);
    }

    public static class Builder {
        /**
         * Every write here uses set, so each header name holds a single value and a later write
         * replaces an earlier one.
         */
        public final Headers.Builder headers = new Headers.Builder();
        /**
         * A HashMap, so form, multipart and JSON fields come out in hash order rather than
         * insertion order; getParams() returns this live map.
         */
        private final Map<String, String> params = new HashMap<>();
        /**
         * Deduplicated by absolute path in putParam(File).
         */
        private List<File> uploadFiles = new ArrayList<>();
        /**
         * Accumulates the "/{key}" segments that formartUrl appends.
         */
        private StringBuilder pathSb = new StringBuilder();
        public CacheControl cacheControl;//设置请求缓存策略，支持资源缓存
        private boolean urlEncoder;
        private boolean applicationJson;
        private JSONObject jsonParams;
        private RequestBody requestBody;
        private String json;
        /**
         * Read once in init(); null when the builder has no context.
         */
        private String httpTaskKey;
        protected DcHttpContext httpContext;

        public String getJsonStr() {
            // JSON text takes precedence over the JSON object, and "{}" is returned when neither
            // is set. Unlike getRequestBody(), this method still returns whitespace-only text.
            if (!TextUtils.isEmpty(json)) {
                return this.json;
            } else if (jsonParams != null) {
                return jsonParams.toJSONString();
            }
            return "{}";
        }

        public Builder putParam(File file) {

            // Null or missing files are dropped, and so is a second file with the same absolute
            // path.
            if (file == null || !file.exists()) {

                return this;

            }

            if (isContainsFile(file)) return this;

            uploadFiles.add(file);

            return this;

        }

        public Builder putParam(List<File> files) {
            if (files == null || files.isEmpty()) {
                return this;
            }

            for (File file : files) {
                putParam(file);
            }

            return this;
        }

        private boolean isContainsFile(File file) {
            if (!uploadFiles.isEmpty()) {
                for (File f : uploadFiles) {
                    if (f == null) continue;
                    if (f.getAbsolutePath().equals(file.getAbsolutePath())) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * 用于拼接到url尾部
         */
        public Builder putParam(String key) {
            pathSb.append("/").append("{").append(key).append("}");
            return this;
        }

        public Builder putParam(String[] keys) {
            if (keys == null || keys.length <= 0) {
                return this;
            }

            for (String key : keys) {
                // Null and blank keys are skipped, so no empty placeholder is added.
                if (key == null || key.trim().length() <= 0) {
                    continue;
                }

                putParam(key);
            }

            return this;
        }

        public String formartUrl(String url) {
            String path = pathSb.toString();
            // Drops one slash when both sides have one. For url "api/" with keys id and name, the
            // path is "/{id}/{name}" and the result is "api/{id}/{name}". With no keys, the url is
            // returned unchanged.
            if (url.endsWith("/") && path.startsWith("/")) {
                path = path.substring(1);
            }

            return url + path;
        }

        public Builder setJsonParams(JSONObject jsonParams) {
            this.jsonParams = jsonParams;
            return this;
        }

        public Builder() {
            // Passes a null context, so no task key is set.
            this(null);
        }

        public Builder(DcHttpContext context) {
            this.httpContext = context;
            init();
        }

        private void init() {
            // Set before the common headers are applied, so a common header named charset replaces
            // this value.
            headers.set("charset", "UTF-8");
            //公共参数
            Map<String, String> commParams = DCHttpManager.getInstance().getCommonParams();
            if (commParams != null && !commParams.isEmpty()) {
                // The entries are copied into this builder's own map, so later puts here leave the
                // manager's map unchanged.
                this.params.putAll(commParams);
            }

            //公共头
            Headers commonHeaders = DCHttpManager.getInstance().getCommonHeaders();
            if (commonHeaders != null && commonHeaders.size() > 0) {
                for (int i = 0; i < commonHeaders.size(); i++) {
                    String headerName = commonHeaders.name(i);
                    String headerValue = commonHeaders.value(i);
                    headers.set(headerName, headerValue);
                }
            }

            if (httpContext != null) {
                this.httpTaskKey = httpContext.getHttpTaskKey();
            }
        }

        public String getHttpTaskKey() {
            return httpTaskKey;
        }

        public Builder putParam(String key, String value) {
            // A null value is sent as an empty string, and a null or empty key is ignored. An
            // existing key is overwritten, including one copied from the common parameters.
            if (value == null) {
                value = "";
            }
            if (!TextUtils.isEmpty(key)) {
                this.params.put(key, value);
            }

            return this;
        }

        public Builder putParam(String key, int value) {
            putParam(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(String key, long value) {
            putParam(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(String key, float value) {
            putParam(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(String key, double value) {
            putParam(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(String key, boolean value) {
            putParam(key, String.valueOf(value));
            return this;
        }

        public Builder addHeader(String header) {

            // Splits at the first colon and trims only the name, so "Accept: text/html" passes
            // name "Accept" and value " text/html". A header with no colon throws
            // IllegalArgumentException.
            int colon = header.indexOf(":");

            if (colon == -1) {

                throw new IllegalArgumentException("Unexpected header: " + header);

            }

            return addHeader(header.substring(0, colon).trim(), header.substring(colon + 1));

        }

        public Builder addHeader(String name, String value) {
            if (value == null) {
                value = "";
            }
            if (!TextUtils.isEmpty(name)) {
                this.headers.set(name, value);
            }
            return this;
        }

        public Builder addHeader(String name, int value) {
            addHeader(name, String.valueOf(value));
            return this;
        }

        public Builder addHeader(String name, long value) {
            addHeader(name, String.valueOf(value));
            return this;
        }

        public Builder addHeader(String name, float value) {
            addHeader(name, String.valueOf(value));
            return this;
        }

        public Builder addHeader(String name, double value) {
            addHeader(name, String.valueOf(value));
            return this;
        }

        public Builder addHeader(String name, boolean value) {
            addHeader(name, String.valueOf(value));
            return this;
        }

        public Builder urlEncoder() {
            // Only records the flag; in this class it is read only through isUrlEncoder().
            this.urlEncoder = true;
            return this;
        }

        public Builder setCacheControl(CacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        @Deprecated
        public Builder applicationJson(JSONObject jsonParams) {
            // Sets both the JSON flag and the object; if JSON text is also set, getRequestBody()
            // uses the text.
            this.applicationJson = true;
            this.jsonParams = jsonParams;
            return this;
        }

        public Builder applicationJson() {
            // Sets the flag alone. getRequestBody() then serializes the text, else the object,
            // else the parameter map.
            this.applicationJson = true;
            return this;
        }

        @Deprecated
        public Builder applicationJson(String json) {
            this.applicationJson = true;
            this.json = json;
            return this;
        }

        public Builder putParamJson(String json) {
            return applicationJson(json);
        }

        public Builder putParamJson(JSONObject jsonParams) {
            return applicationJson(jsonParams);
        }

        public boolean isUrlEncoder() {
            return urlEncoder;
        }

        public void clear() {
            // Empties only the key/value map, common parameters included. Headers, files, path
            // keys, JSON and the custom body are kept.
            this.params.clear();
        }

        public Builder setCustomRequestBody(RequestBody body) {
            // The stored body is used by getRequestBody() only when the JSON flag is off.
            this.requestBody = body;
            return this;
        }

        public Builder setRequestBodyString(String body) {
            setRequestBody(MediaType.parse("text/plain; charset=utf-8"), body);
            return this;
        }

        public Builder setRequestBody(String mediaType, String body) {
            setRequestBody(MediaType.parse(mediaType), body);
            return this;
        }

        public Builder setRequestBody(MediaType mediaType, String body) {
            RequestBody requestBody = RequestBody.create(mediaType, body);
            setCustomRequestBody(requestBody);
            return this;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public RequestBody getRequestBody() {
            RequestBody body;
            // The body is chosen in this order: JSON when the flag is set, then a custom body,
            // then multipart when files exist, and otherwise a form body. For example, params plus
            // one file, with no JSON flag and no custom body, give a multipart body with each
            // param as a field plus the file.
            if (applicationJson) {
                String json;
                // Blank JSON text falls through to the object. With no object, the parameter map
                // becomes a JSON object of string values.
                if (this.json != null && this.json.trim().length() > 0) {
                    json = this.json;
                } else {//采用之前默认的方式获取参数字符串，不推荐
                    if (jsonParams == null) {
                        JSONObject jsonParams = new JSONObject();
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            jsonParams.put(entry.getKey(), entry.getValue());
                        }
                        json = jsonParams.toJSONString();
                    } else {
                        json = jsonParams.toJSONString();
                    }
                }
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            } else if (this.requestBody != null) {
                body = this.requestBody;
            } else {
                if (!uploadFiles.isEmpty()) {//文件上传
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                    for (File file : uploadFiles) {
                        // Files that no longer exist at build time are skipped.
                        if (file == null || !file.exists()) continue;
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        // Every file goes under the same part name "file", with its own filename
                        // and an octet-stream type.
                        multipartBuilder.addFormDataPart("file", file.getName(), fileBody);
                    }

                    body = multipartBuilder.build();
                } else {
                    FormBody.Builder formBody = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        formBody.add(entry.getKey(), entry.getValue());
                    }
                    body = formBody.build();
                }
            }

            return body;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Writes the map as "a=1&b=2" text and appends the JSON object's text directly after
            // it. It then adds a newline and, inside braces, each file path followed by a
            // semicolon. JSON set as text and path keys are not included.
            Set<Map.Entry<String, String>> entryset = params.entrySet();
            for (Map.Entry<String, String> entry : entryset) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (sb.length() > 0) {
                    sb.append("&");
                }
                sb.append(key).append("=").append(value);
            }
            if (jsonParams != null) {
                sb.append(jsonParams.toJSONString());
            }

            if (!uploadFiles.isEmpty()) {
                sb.append("\n").append("{");
                for (File f : uploadFiles) {
                    sb.append(f.getAbsolutePath()).append(";");
                }
                sb.append("}");
            }
            return sb.toString();
        }
    }

}
