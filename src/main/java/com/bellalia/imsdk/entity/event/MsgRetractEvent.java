/*
 * Identifies a retracted message by group id and message id. The two-argument constructor leaves
 * msg null, and the three-argument one also attaches the message record.
 */
package com.bellalia.imsdk.entity.event;

import com.bellalia.imsdk.db.po.ChatMessagePo;

public class MsgRetractEvent {
    public String gid;
    public String msgId;
    public ChatMessagePo msg;

    public MsgRetractEvent(String gid, String msgId) {
        this.gid = gid;
        this.msgId = msgId;
    }

    public MsgRetractEvent(String gid, String msgId, ChatMessagePo msg){
        this.gid = gid;
        this.msgId = msgId;
        this.msg = msg;
    }
}
