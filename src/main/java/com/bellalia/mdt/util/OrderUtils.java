package com.bellalia.mdt.util;

import com.bellalia.mdt.entity.MdtOptionResult;

/**
 * Display texts for order data.
 */
public class OrderUtils {

    /**
     * 1 is male, 2 is female; anything else is unknown.
     */
    public static String getSexStr(int sex) {
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        }
        return "未知";
    }

    /**
     * The same for a sex sent as text ("1", "2").
     */
    public static String getSexStr(String sex) {
        if (sex == null) {
            return getSexStr(0);
        }
        try {
            return getSexStr(Integer.parseInt(sex.trim()));
        } catch (NumberFormatException e) {
            return getSexStr(0);
        }
    }

    /**
     * The chosen items and the free text of an opinion; "" for none.
     */
    public static String getMdtOptionResultText(MdtOptionResult result) {
        if (result == null) {
            return "";
        }
        return result.makeShowText();
    }
}
