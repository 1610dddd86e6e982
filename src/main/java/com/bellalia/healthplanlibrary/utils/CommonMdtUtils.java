/*
 * Maps a numeric patient level to a Chinese membership label: 1 through 4 each get their own, and
 * any other value gets the non-member label.
 */
package com.bellalia.healthplanlibrary.utils;

public class CommonMdtUtils {

    public static String makePatientLevel(int patinetLevel) {
        if (patinetLevel == 3) {
            return "VIP会员";
        } else if (patinetLevel == 4) {
            return "高级VIP会员";
        } else if (patinetLevel == 2) {
            return "高级会员";
        } else if (patinetLevel == 1) {
            return "普通会员";
        }
        return "非会员";
    }
}
