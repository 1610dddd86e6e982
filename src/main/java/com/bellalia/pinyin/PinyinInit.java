/*
 * Fills three public static lookup maps from PinyinResource when an instance is built. The maps
 * start empty, and each new instance replaces all three, so lookups made before construction see
 * empty tables.
 */
package com.bellalia.pinyin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地化 PinYin
 */
public class PinyinInit {
    public static Map<String, String> PINYIN_TABLE = new HashMap<String, String>();
    public static Map<String, String> MUTIL_PINYIN_TABLE = new HashMap<String, String>();
    public static Map<String, String> CHINESE_MAP = new HashMap<String, String>();

    /**
     * 初始化拼音资源文件
     */
    public PinyinInit(final Context context) {
        PINYIN_TABLE = PinyinResource.getPinyinResource(context);
        MUTIL_PINYIN_TABLE = PinyinResource.getMutilPinyinResource(context);
        CHINESE_MAP = PinyinResource.getChineseResource(context);
    }
}
