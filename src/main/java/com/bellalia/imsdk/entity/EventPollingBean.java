/*
 * Holds one page of polled events and the timestamp for the next poll.
 */
package com.bellalia.imsdk.entity;

import java.util.List;

public class EventPollingBean {

    public List<EventPL> list;
    //下一次请求的lastTS
    public long ts;

}
