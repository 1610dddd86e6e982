package com.bellalia.router.simpleImpl;

/**
 * 分发给各模块的事件类型
 */
public enum Event {
    /**
     * 网页即将加载的链接，extra[0] 为 url；模块返回 true 表示已处理
     */
    URL
}
