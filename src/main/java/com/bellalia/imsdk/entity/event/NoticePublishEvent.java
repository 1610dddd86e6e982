package com.bellalia.imsdk.entity.event;

/*
* 下发公告的事件
* */
public class NoticePublishEvent {
}
