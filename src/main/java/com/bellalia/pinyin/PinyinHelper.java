package com.bellalia.pinyin;

import java.io.UnsupportedEncodingException;
import java.text.Normalizer;

/**
 * 汉字转拼音。
 * A character's reading comes from PinyinInit.PINYIN_TABLE when a pinyin resource was loaded.
 * Otherwise the built-in table gives the first letter of the reading for the 3755 common
 * characters of GB2312 level 1, which are ordered by pinyin (the range of each initial starts at
 * the code of 啊 芭 擦 搭 蛾 发 噶 哈 击 喀 垃 妈 拿 哦 啪 期 然 撒 塌 挖 昔 压 匝). That is what the
 * callers need: the index letter of a name and a key for ordering and matching names.
 */
public class PinyinHelper {
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private static final int[] GB_BOUNDS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final int GB_END = 0xD7F9;

    /**
     * 每个汉字的拼音以 separator 隔开，不带声调，如 "张三" -> "zhang#san"（只有首字母表时为 "z#s"）；
     * 非汉字原样保留
     */
    public static String convertToPinyinString(String str, String separator) {
        return convertToPinyinString(str, separator, PinyinFormat.WITHOUT_TONE);
    }

    public static String convertToPinyinString(String str, String separator, PinyinFormat format) {
        if (str == null)
            return "";
        StringBuilder sb = new StringBuilder();
        boolean lastPinyin = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String pinyin = toPinyin(c, format);
            if (pinyin != null) {
                if (sb.length() > 0)
                    sb.append(separator);
                sb.append(pinyin);
                lastPinyin = true;
            } else {
                if (lastPinyin)
                    sb.append(separator);
                sb.append(c);
                lastPinyin = false;
            }
        }
        return sb.toString();
    }

    /**
     * 拼音首字母，如 "中国" -> "zg"；非汉字原样保留
     */
    public static String getShortPinyin(String str) {
        if (str == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String pinyin = toPinyin(c, PinyinFormat.WITHOUT_TONE);
            sb.append(pinyin != null && pinyin.length() > 0 ? pinyin.charAt(0) : c);
        }
        return sb.toString();
    }

    public static boolean hasPinyin(char c) {
        return toPinyin(c, PinyinFormat.WITHOUT_TONE) != null;
    }

    /**
     * @return the reading of c, or null when c is not a known Chinese character
     */
    private static String toPinyin(char c, PinyinFormat format) {
        String key = String.valueOf(c);
        String simple = PinyinInit.CHINESE_MAP.get(key);
        if (simple != null && simple.length() == 1)
            key = simple;
        String readings = PinyinInit.PINYIN_TABLE.get(key);
        if (readings != null && readings.length() > 0) {
            int comma = readings.indexOf(',');
            String reading = comma > 0 ? readings.substring(0, comma) : readings;
            return format == PinyinFormat.WITHOUT_TONE ? withoutTone(reading) : reading;
        }
        char initial = gbInitial(key.charAt(0));
        return initial == 0 ? null : String.valueOf(initial);
    }

    private static String withoutTone(String reading) {
        String plain = Normalizer.normalize(reading, Normalizer.Form.NFD)
                .replace("u\u0308", "v").replace("U\u0308", "V")
                .replaceAll("[\\p{Mn}0-9]", "");
        return plain.toLowerCase();
    }

    private static char gbInitial(char c) {
        if (c < 0x4E00 || c > 0x9FA5)
            return 0;
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2)
            return 0;
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < GB_BOUNDS[0] || code > GB_END)
            return 0;
        for (int i = GB_BOUNDS.length - 1; i >= 0; i--) {
            if (code >= GB_BOUNDS[i])
                return INITIALS.charAt(i);
        }
        return 0;
    }
}
