package com.bellalia.imsdk.entity;

import java.util.Map;

/**
 * 客户端与服务器端通讯
 */
public class ImWebSocketBean {

    /**
     * 请求指令名称
     */
    public String cmd;
    /**
     * 请求ID，可以标示一次请求，用于判断是否重复请求
     */
    public String reqId;
    /**
     * Paired with reqId, which ties an acknowledgement to its request.
     */
    public boolean ack;
    /**
     * 请求参数
     */
    public Map<String, Object> params;
    /**
     * 最后更新时间，毫秒
     */
    public long lastUpdateTime;


    /**
     * 消息cmd type == "message"
     */
    public static final String CMD_MSG = "message";
    /**
     * 通知cmd type == event
     * {"cmd": "event”,  “params”： { "eventName": "evnetName", "userId"：“userId”, } }
     */
    public static final String CMD_EVENT = "event";

    /**
     * 业务的推送，cmd == "bizNotify"事件参数 “params”： { "bizType"："bizName"}
     */
    public static final String CMD_NOTIFY = "bizNotify";


}
