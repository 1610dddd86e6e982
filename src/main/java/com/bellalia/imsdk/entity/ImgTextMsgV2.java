package com.bellalia.imsdk.entity;

import java.util.Map;

/**
 * Image-and-text card message (mpt) parameter.
 */
public class ImgTextMsgV2 {
    public String title;
    public String pic;
    public String url;
    public String content;
    public String digest;
    public String footer;
    public long time;
    /** 1 opens url in the IM web page */
    public int style;
    public Map<String, String> bizParam;

    public String getTitle() {
        return title;
    }
}
