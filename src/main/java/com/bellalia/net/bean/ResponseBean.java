/*
 * Holds a parsed server reply: a result code, messages, typed data and optional paging details.
 */
package com.bellalia.net.bean;

public class ResponseBean<T> {
    public static final int SUCCESS = 1;
    public static final int INTERCEPTED = -100;
    /**
     * Starts at -1, so a reply that never sets the code matches neither SUCCESS nor 0.
     */
    public int resultCode = -1;
    public String resultMsg;
    public T data;
    public PageData page;
    public String detailMsg;//错误信息提示，resultCode!=0时使用

    public String getErrorMsg() {
        // Code 0 yields resultMsg, and any other code yields detailMsg.
        if (resultCode == 0) {
            return resultMsg;
        } else {
            return detailMsg;
        }
    }

    @Override
    public String toString() {
        // Leaves detailMsg out of the text.
        return "ResponseBean{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", data=" + (data != null ? data.toString() : "data is null") +
                ", page=" + (page != null ? page.toString() : "page is null") +
                '}';
    }
}
