/*
 * Carries either a source string or a forwarded-message record. Each constructor sets only one
 * field, so the other stays null.
 */
package com.bellalia.imsdk.entity.event;

import com.bellalia.imsdk.entity.ForwardMsgInfo;

public class CreateChatEvent {

    public String from;
    public ForwardMsgInfo msgInfo;

    public CreateChatEvent(String from) {
        this.from = from;
    }

    public CreateChatEvent(ForwardMsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }
}
