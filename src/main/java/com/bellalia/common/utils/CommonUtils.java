package com.bellalia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bellalia.common.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Assorted helpers of the app: keyboard, text cutting and colouring, numbers, device facts.
 */
public class CommonUtils {
    /** Cache key of the last saved disease tag selection. */
    public static final String KEY_DISEASE_TAG = "common_disease_tag_selection";
    private static ArrayList<Object> diseaseTags = new ArrayList<>();

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The start of text that is at most length bytes long in charset (GBK counts a Chinese
     * character as 2), never cutting a character in half; the whole text when it fits.
     */
    public static String getSubString(String text, int length, String charset) {
        if (text == null) {
            return "";
        }
        try {
            if (text.getBytes(charset).length <= length) {
                return text;
            }
            StringBuilder sb = new StringBuilder();
            int count = 0;
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
                String c = new String(Character.toChars(text.codePointAt(i)));
                int n = c.getBytes(charset).length;
                if (count + n > length) {
                    break;
                }
                count += n;
                sb.append(c);
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            return text.length() > length ? text.substring(0, length) : text;
        }
    }

    /**
     * text cut to length characters with "..." when longer.
     */
    public static String getLengthString(String text, int length) {
        if (text == null) {
            return "";
        }
        if (text.length() <= length) {
            return text;
        }
        return text.substring(0, length) + "...";
    }

    /**
     * A number without a useless ".0" ("2.0" gives "2", "2.5" stays); non-numbers as their text.
     */
    public static String doubleTrans(Object value) {
        if (value == null) {
            return "";
        }
        String s = value.toString().trim();
        try {
            BigDecimal d = new BigDecimal(s);
            return d.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * text with every occurrence of each key shown in color.
     */
    public static SpannableStringBuilder getColorSpannBuilder(int color, String text, String[] keys) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || keys == null) {
            return builder;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            int index = text.indexOf(key);
            while (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), index, index + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(key, index + key.length());
            }
        }
        return builder;
    }

    /**
     * Keeps the chosen disease tags (in memory and in the object cache) for the screen that
     * asked for them; read back with getDiseaseTag.
     */
    public static void saveDiseaseTag(List<?> tags) {
        diseaseTags = tags == null ? new ArrayList<>() : new ArrayList<Object>(tags);
        if (tags instanceof Serializable) {
            CacheManager.writeObject(tags, KEY_DISEASE_TAG);
        } else {
            CacheManager.writeObject(new ArrayList<Object>(diseaseTags), KEY_DISEASE_TAG);
        }
    }

    /**
     * The tags last saved with saveDiseaseTag (empty when none).
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getDiseaseTag() {
        if (diseaseTags.isEmpty()) {
            Object cached = CacheManager.readObject(KEY_DISEASE_TAG);
            if (cached instanceof List) {
                diseaseTags = new ArrayList<Object>((List<?>) cached);
            }
        }
        return (ArrayList<T>) new ArrayList<Object>(diseaseTags);
    }

    /**
     * The integer in text, or 0 when it is not one (decimals are cut).
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * Opens the system settings page of the app packageName (to grant permissions).
     */
    public static Intent getAppDetailSettingIntent(String packageName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    public static String getPhoneModel() {
        return Build.MODEL == null ? "" : Build.MODEL.replace("/", "_");
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY.replace("/", "_");
    }

    /**
     * Universal Image Loader options for round avatars with the default head picture.
     */
    public static DisplayImageOptions getCircleOptions() {
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360))
                .showImageForEmptyUri(R.drawable.ic_default_head)
                .showImageOnFail(R.drawable.ic_default_head)
                .showImageOnLoading(R.drawable.ic_default_head)
                .build();
    }
}
