/*
 * Serializable flat record of one session: order, user and group ids, name, head image, content,
 * time, price and unread count.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

public class DutySessionData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String orderId;
    public String headUrl;
    public String userId;
    public String groupId;
    public String name;
    public String content;
    public String time;
    public long price;
    public int unreadCount;

}
