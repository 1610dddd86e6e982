/*
 * Describes a message to forward by ids, by url, by newly created content, or as several records
 * at once, and is Serializable.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ForwardMsgInfo implements Serializable{
    /**
     * Values for type.
     */
    public static final int TYPE_ID = 0;
    public static final int TYPE_URL = 1;
    public static final int TYPE_CREAT = 2;
    public static final int TYPE_MULTI = 3;

    /**
     * 0：群，单聊id，消息id，model转发
     * 1：用户自定义消息(url转发)
     * 2：用户自定义消息(创建消息转发)
     */
    public int type;

    /**
     * 消息模板
     * 0：无模板
     * 1：移动到病历本
     */
    public int style=1;

    /**
     * 消息id
     */
    public String msgId;


    /**
     * Message type kept as a string, apart from the int type.
     */
    public String msg_type;

    /**
     * type:0 聊天记录id，单聊id或群id
     * type:1 ，要显示的消息模型
     * type:3 聊天记录id集合
     */
    public List<String> msgIdList;
    /**
     * Stored with msgIdList; nothing here reads it.
     */
    public boolean merge;

    /**
     * <p>
     * type:2，用户自定义消息类容
     */
    public String title;
    /**
     * desc, url, picUrl and footer carry more type 2 content, like title.
     */
    public String desc;
    public String url;
    public String picUrl;
    public String footer;

    /**
     * 用于群视频通话发送消息参数
     */
    public String meetingId;

    /**
     * 用来封装业务方自定义的信息;
     * 复诊单业务方传递的自定义参数，比如orderId，orderNum，status，docId,patientId或者eventId，orderId,备注信息
     */
    public Map<String, String> params;



    /**
     * There is no no-argument constructor, so each instance gets an explicit type; style starts at
     * 1.
     */
    public ForwardMsgInfo(int type) {
        this.type = type;
    }
    
}
