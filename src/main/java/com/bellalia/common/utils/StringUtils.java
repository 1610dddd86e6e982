package com.bellalia.common.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * String checks and conversions used across the app.
 */
public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 6 to 18 letters, digits or common symbols. */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,18}$");
    private static final Pattern FOUR_CODE = Pattern.compile("^\\d{4}$");
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** 6 to 18 visible ASCII characters, no spaces. */
    public static boolean isPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** A four-digit verification code. */
    public static boolean isFourIdentifyingCode(String code) {
        return code != null && FOUR_CODE.matcher(code.trim()).matches();
    }

    /**
     * A person's name: 2 to 20 length units (see getStrlength), with no digits or symbols other
     * than the middle dot.
     */
    public static boolean isUserName(String name) {
        if (name == null) {
            return false;
        }
        String n = name.trim();
        int len = getStrlength(n);
        if (len < 2 || len > 20) {
            return false;
        }
        for (int i = 0; i < n.length(); i++) {
            char c = n.charAt(i);
            if (!(Character.isLetter(c) || c == '·' || c == '•' || c == ' ')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Length where each Chinese (non-ASCII) character counts 2 and others 1; null gives 0.
     */
    public static int getStrlength(String s) {
        if (s == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            len += s.charAt(i) > 127 ? 2 : 1;
        }
        return len;
    }

    /** null becomes "". */
    public static String unNullString(String s) {
        return s == null ? "" : s;
    }

    /** Both null, or equal. */
    public static boolean strEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Turns the HTML entities the server puts in message text back into characters.
     */
    public static String replaceSpecialChar(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * The MIME type of a file suffix ("pdf" or ".pdf"), or "*&#47;*" when unknown.
     */
    public static String getMimeType(String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            return "*/*";
        }
        String ext = suffix.startsWith(".") ? suffix.substring(1) : suffix;
        ext = ext.toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            if ("doc".equals(ext)) mime = "application/msword";
            else if ("docx".equals(ext)) mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            else if ("xls".equals(ext)) mime = "application/vnd.ms-excel";
            else if ("xlsx".equals(ext)) mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            else if ("ppt".equals(ext)) mime = "application/vnd.ms-powerpoint";
            else if ("pptx".equals(ext)) mime = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            else if ("pdf".equals(ext)) mime = "application/pdf";
            else if ("txt".equals(ext)) mime = "text/plain";
            else if ("jpg".equals(ext) || "jpeg".equals(ext)) mime = "image/jpeg";
            else if ("png".equals(ext)) mime = "image/png";
            else if ("gif".equals(ext)) mime = "image/gif";
            else if ("mp3".equals(ext)) mime = "audio/mpeg";
            else if ("amr".equals(ext)) mime = "audio/amr";
            else if ("mp4".equals(ext)) mime = "video/mp4";
            else mime = "*/*";
        }
        return mime;
    }

    /**
     * Drops the Qiniu image-processing query ("?imageView2/...") so the full picture loads.
     */
    public static String thumbnailUrl2originalUrl(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf("?imageView2");
        if (index < 0) {
            index = url.indexOf("?imageMogr2");
        }
        return index >= 0 ? url.substring(0, index) : url;
    }

    /**
     * The avatar URL of a user: fileName itself when it is a URL, otherwise the file in the
     * avatar bucket; "" when there is no file name.
     */
    public static String getAvatarUrl(String userId, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            return fileName;
        }
        return QiNiuUtils.getFileUrl("avatar", fileName);
    }

    /**
     * Age at now of someone born at birthday (both ms): "N岁" from one year on, "N个月" below,
     * "N天" below a month; null when birthday is after now.
     */
    public static String getAgeStr(long birthday, long now) {
        if (birthday <= 0 || birthday > now) {
            return null;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthday);
        Calendar cur = Calendar.getInstance();
        cur.setTimeInMillis(now);
        int years = cur.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = cur.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = cur.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        if (years > 0) {
            return years + "岁";
        }
        if (months > 0) {
            return months + "个月";
        }
        long dayCount = (now - birthday) / (24L * 60 * 60 * 1000);
        return Math.max(1, dayCount) + "天";
    }

    /**
     * Week days as text: 0 or 7 is 周日, 1 to 6 周一 to 周六.
     */
    public static String getWeekString(int week) {
        int w = week % 7;
        if (w < 0) {
            w += 7;
        }
        return WEEK_NAMES[w];
    }

    /**
     * A list of week day numbers such as "1,3,5" as "周一、周三、周五"; other text stays as it is.
     */
    public static String getWeekString(String weeks) {
        if (TextUtils.isEmpty(weeks)) {
            return "";
        }
        String[] parts = weeks.split("[,，]");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            String p = part.trim();
            if (p.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("、");
            }
            try {
                sb.append(getWeekString(Integer.parseInt(p)));
            } catch (NumberFormatException e) {
                sb.append(p);
            }
        }
        return sb.toString();
    }

    /**
     * A price with two decimals ("12.50"); null or non-numeric text gives "0.00".
     */
    public static String getDecimalFormatMoney(Object price) {
        double value = 0;
        if (price instanceof Number) {
            value = ((Number) price).doubleValue();
        } else if (price != null) {
            try {
                value = Double.parseDouble(price.toString().trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        return new DecimalFormat("0.00").format(value);
    }
}
