package com.bellalia.imsdk.utils;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import java.util.regex.Pattern;

/**
 * Turns message text into display text: text with html markup (as type-200 rich messages carry)
 * is rendered as html, and with linkify web addresses become links.
 */
public class HtmlUtils {
    private static final Pattern HTML_TAG = Pattern.compile("<\\s*(a|font|b|i|u|br|p|span|strong|em)[\\s>/]",
            Pattern.CASE_INSENSITIVE);

    public static CharSequence transform200SpanString(String text, boolean linkify) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Spanned spanned;
        if (HTML_TAG.matcher(text).find()) {
            spanned = Html.fromHtml(text.replace("\r\n", "<br/>").replace("\n", "<br/>"));
        } else {
            spanned = new SpannableString(text);
        }
        SpannableString result = new SpannableString(spanned);
        if (linkify) {
            URLSpan[] existing = result.getSpans(0, result.length(), URLSpan.class);
            if (existing == null || existing.length == 0) {
                Linkify.addLinks(result, Linkify.WEB_URLS);
            }
        }
        return result;
    }
}
