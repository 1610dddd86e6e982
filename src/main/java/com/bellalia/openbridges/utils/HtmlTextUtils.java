/*
 * Builds two lines of styled text: the points value in red, then the label 积分 in dark grey.
 */
package com.bellalia.openbridges.utils;

import android.text.Html;
import android.text.Spanned;

public class HtmlTextUtils {
    public static Spanned getPoints(String points) {
        return Html.fromHtml("<font color=\"#FF4949\">" + points + "</font>" + "<br/>" +
                "<font color=\"#333333\">积分</font>");
    }
}
