/*
 * Pairs a count with a display message.
 */
package com.bellalia.mdt.entity;

/**
 * 存储目前的数量
 */
public class OrderTipInfo {

    public int count;
    public String msg; // 显示信息

}
