/*
 * Turns a request object into HTTP parameters by reflection. getRequestParams starts with the
 * access token and device=android, then adds every non-null field that toMap finds, using each
 * field's toString text. The url and responseClass fields carry the target and the class to parse
 * the reply into.
 */
package com.bellalia.common.http;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest implements Serializable {
    private String url;
    private Class<?> responseClass;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("access_token", JumpHelper.method.getToken());
        params.put("device", "android");
        params.putAll(toMap());
        return params;
    }


    public Map<String, String> toMap() {
        // getDeclaredFields sees only fields declared on the runtime class. On a subclass, this
        // class's url and responseClass are therefore not sent, while any static fields the
        // subclass declares are.
        Field[] fields = this.getClass().getDeclaredFields();
        if (fields != null) {
            Map<String, String> map = new HashMap<>();
            for (Field field : fields) {
                if (field != null) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(this);
                        String key = field.getName();
                        // Null-valued fields are left out of the map entirely.
                        if (value != null) {
                            map.put(key, value.toString());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            Logger.d("Monkey", "map = " + map);
            return map;
        }
        return null;
    }

    @Override
    public String toString() {
        return "BaseRequest{" +
                "map='" + toMap() + '\'' +
                '}';
    }
}
