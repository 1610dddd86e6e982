/*
 * Groups event types that carry no data; HomeFragment posts HomeFilterEvent.
 */
package com.bellalia.mdt.entity.event;

public class EmptyEvent {
    /**
     * 首页筛选类型改变
     */
    public static class HomeFilterEvent {
    }
}
