/*
 * Push payload with a title, content, a click url, a fastjson param object and a notify flag.
 */
package com.bellalia.imsdk.entity;

import com.alibaba.fastjson.JSONObject;

public class HwPushBean {
    public String title;
    public String content;
    //点击打开url
    public String url;
    //bizType:businessNotify,imMsg
    public JSONObject param;
    public boolean notify;
}
