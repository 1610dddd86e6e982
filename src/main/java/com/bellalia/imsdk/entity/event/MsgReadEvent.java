/*
 * Holds a message id. The msg field is not set by the constructor and starts as null.
 */
package com.bellalia.imsdk.entity.event;

import com.bellalia.imsdk.db.po.ChatMessagePo;

public class MsgReadEvent {
    public String msgId;
    public ChatMessagePo msg;

    public MsgReadEvent(String msgId) {
        this.msgId = msgId;
    }
}
