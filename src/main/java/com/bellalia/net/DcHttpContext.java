package com.bellalia.net;

/**
 * 请求的上下文：请求绑定的对象（Activity、Fragment 或 Context）和用于批量取消的任务 key
 */
public interface DcHttpContext {
    String getHttpTaskKey();

    Object getHttpContext();
}
