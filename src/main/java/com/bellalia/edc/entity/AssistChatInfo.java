/*
 * Holds a session id, a chat-group id and a doctor id as public strings.
 */
package com.bellalia.edc.entity;

public class AssistChatInfo {
    public String id;           //会话Id
    public String msgGroupId;   //网络聊天Id
    public String doctorId;     //咨询医生Id
}
