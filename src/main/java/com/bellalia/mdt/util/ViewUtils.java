package com.bellalia.mdt.util;

import android.widget.TextView;

import com.bellalia.mdt.exception.TextEmptyException;

/**
 * Reading text out of input views.
 */
public class ViewUtils {

    /**
     * The view's text without surrounding blanks; "" when it has none.
     */
    public static String getText(TextView tv) {
        if (tv == null || tv.getText() == null) {
            return "";
        }
        return tv.getText().toString().trim();
    }

    /**
     * The view's trimmed text.
     *
     * @throws TextEmptyException carrying the view, when the text is empty
     */
    public static String checkTextEmpty(TextView tv) throws TextEmptyException {
        String text = getText(tv);
        if (text.length() == 0) {
            throw new TextEmptyException(tv);
        }
        return text;
    }
}
