/*
 * Describes a follow-up record message as a header icon, a header, a footer, a list of typed items
 * and free-form business parameters set by the caller.
 */
package com.bellalia.imsdk.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 复诊单消息参数
 */
public class DocMsgParam {

    public String headerIcon;
    public String header;
    public String footer;
    public ArrayList<DocMsgItem> list;
    /**
     * 复诊单业务方传递的自定义参数，比如orderId，orderNum，status，docId,patientId或者eventId，orderId
     */
    public Map<String,String> bizParam;

    public static class DocMsgItem {
        /**
         * Decides whether title and content, or the pic list, carry this item's data.
         */
        public int type;
        //type 1.医生意见，2.复诊问题，3.复诊提醒，4.变更单详情，5.图片，6.咨询单
        /**
         * type 为1，2，3，4时候，title，content 这2个字段可访问
         *      为 5 时候  pic标签可访问
         */
        public String title;
        public String content;
        public ArrayList<DocPicItem> pic;
    }

    /**
     * Wraps one picture url.
     */
    public static class DocPicItem {
        public String url;
    }

}
