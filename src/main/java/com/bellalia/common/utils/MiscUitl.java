/*
 * Checks collections for null or emptiness, and shows text in a TextView with one substring
 * colored and tappable through a ClickableSpan.
 */
package com.bellalia.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Collection;

/**
 * Small helpers: empty checks and clickable highlighted text.
 */
public class MiscUitl {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Shows text in textView with the first occurrence of highLight in color (no underline);
     * tapping that part calls listener.
     */
    public static void setTextHighLightWithClick(TextView textView, String text, String highLight, final int color,
                                                 final View.OnClickListener listener) {
        if (textView == null || text == null) {
            return;
        }
        SpannableString ss = new SpannableString(text);
        // Only the first match is styled; a null or absent highLight leaves the text plain but
        // still sets it.
        int start = highLight == null ? -1 : text.indexOf(highLight);
        if (start >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
            // edges.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the theme's link look: the given color instead of the link color,
                    // and no underline.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + highLight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the span draws but taps never reach onClick; a highlight
            // color of 0 hides the tap background.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
        textView.setText(ss);
    }
}
