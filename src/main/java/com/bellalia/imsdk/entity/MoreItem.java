package com.bellalia.imsdk.entity;

/**
 * One entry of the chat "more" panel: its label and its icon; the icon id is also the item key.
 */
public class MoreItem {
    public String name;
    public int resId;

    public MoreItem(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
