/*
 * Loads key=value text assets from assets/pinyin/ into a new HashMap on every call, with one
 * getter per file that all share getResource. Callers that need a table more than once should keep
 * the map. A file that cannot be opened is logged and yields an empty map. A read failure partway
 * through keeps the entries read so far.
 */
package com.bellalia.pinyin;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 读取拼音资源文件（assets/pinyin/ 下的 pinyin.dict、mutil_pinyin.dict、chinese.dict），
 * 每行一条 "键=值"，# 开头为注释。文件不存在时返回空表，PinyinHelper 退回到内置的 GB2312 首字母表。
 */
public class PinyinResource {
    private static final String TAG = "PinyinResource";
    private static final String DIR = "pinyin/";

    /**
     * 单字 -> 读音，多个读音以逗号分隔，如 "中=zhōng,zhòng"
     */
    public static Map<String, String> getPinyinResource(Context context) {
        return getResource(context, DIR + "pinyin.dict");
    }

    /**
     * 多音词 -> 各字读音，以逗号分隔
     */
    public static Map<String, String> getMutilPinyinResource(Context context) {
        return getResource(context, DIR + "mutil_pinyin.dict");
    }

    /**
     * 繁体 -> 简体
     */
    public static Map<String, String> getChineseResource(Context context) {
        return getResource(context, DIR + "chinese.dict");
    }

    private static Map<String, String> getResource(Context context, String name) {
        Map<String, String> map = new HashMap<>();
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            // Lines are decoded as UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                int eq = line.indexOf('=');
                // Blank lines, # comments and lines with nothing before '=' are skipped. For
                // "中=zhōng,zhòng" the key is 中, and since the split is at the first '=', any later
                // '=' stays in the value.
                if (line.isEmpty() || line.startsWith("#") || eq <= 0)
                    continue;
                // A repeated key keeps the value from its last line.
                map.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            Log.w(TAG, "no pinyin resource " + name);
        } finally {
            if (in != null) {
                try {
                    // Closing the underlying stream ends the read. A close failure is ignored
                    // because the map is already complete.
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return map;
    }
}
