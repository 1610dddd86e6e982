package com.bellalia.imsdk.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 八大模板消息参数
 */
public class EightMsgParam {

    public String header;
    public String footer;
    public ArrayList<EightMsgItem> list;
    /**
     * 八大类模板的业务参数定义：
     *  eventType会诊："eventId":2,"meetingId":115,docId":121309,订单id="orderId":6047
     *  eventType复诊："orderId":6132,"msgId":"572f513b6b33bbfb2df6d74b"
     *  eventType转诊："orderId":6414,"msgId":"572f513b6b33bbfb2df6d74b"
     *
     */
    public Map<String,String> bizParam;

    public static class EightMsgItem {
        //1.标题 2.文字 3.介绍 4.照片 5.剂量
        public String title;//标题
        public String content;//文字
        public String introduce;//介绍
        /**
         * A single picture string, unlike the picture list in DocMsgParam items.
         */
        public String pic;//图片
        public String dose;//剂量
    }
}
