/*
 * Pairs an item type code with optional display text; the one-argument constructor leaves content
 * null.
 */
package com.bellalia.common.bean;

public class ItemViewType {
    public int type;//item类型
    public String content;//每个分类item的文字

    public ItemViewType(int type) {
        this.type = type;
    }

    public ItemViewType(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
