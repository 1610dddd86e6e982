/*
 * Picks one uppercase index letter from the first character of a string. Empty input or a leading
 * digit gives "#". Otherwise that character goes through PinyinHelper.getShortPinyin, and the
 * result is kept only if it is a single ASCII letter; for example, a result of "z" returns "Z".
 */
package com.bellalia.pinyin;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 取首字的拼音首字母（大写），非字母时返回 "#"
 */
public class GB2Alpha {
    public String String2Alpha(String string) {
        String alpha = "#";
        try {
            if (TextUtils.isEmpty(string)) {
                return "#";
            }
            if (!TextUtils.isEmpty(string) && string.length() > 0) {
                // Only the first character is converted, and a digit there returns "#" before any
                // pinyin lookup.
                string = string.substring(0,1);
                if (isNumeric(string)) {
                    return "#";
                }
            }
            //交给我们的拼音工具类
            alpha = PinyinHelper.getShortPinyin(string);
            // isLetter requires exactly one ASCII letter, so a longer or non-letter result also
            // gives "#".
            if (!isLetter(alpha)) {
                return "#";
            }
        } catch (Exception e) {
        }
        return alpha.toUpperCase();
    }

    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    public boolean isLetter(String str){
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher isNum = pattern.matcher(str);
        if( isNum.matches() ){
            return true;
        }
        return false;
    }
}
