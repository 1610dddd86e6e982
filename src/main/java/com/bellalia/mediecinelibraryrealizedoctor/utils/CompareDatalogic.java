package com.bellalia.mediecinelibraryrealizedoctor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Chooses the name a medicine is shown by from its general name, trade name and title.
 */
public class CompareDatalogic {

    /**
     * "trade name(general name)" when both are known and differ; otherwise whichever of the two is
     * known; the title when neither is.
     */
    public static String getShowName(String generalName, String tradeName, String title) {
        boolean hasGeneral = !TextUtils.isEmpty(generalName);
        boolean hasTrade = !TextUtils.isEmpty(tradeName);
        if (hasGeneral && hasTrade) {
            if (generalName.equals(tradeName)) {
                return tradeName;
            }
            return tradeName + "(" + generalName + ")";
        }
        if (hasTrade) {
            return tradeName;
        }
        if (hasGeneral) {
            return generalName;
        }
        return title == null ? "" : title;
    }

    /**
     * The name as getShowName gives it, for a line that also shows the specification: a
     * specification the name already ends with is not repeated, and when the name is wider than
     * the text view the general name part is left out.
     */
    public static String getShowNameWithSpec(String generalName, String tradeName, String title, TextView textView,
                                      String specification, Context context) {
        String name = getShowName(generalName, tradeName, title);
        if (!TextUtils.isEmpty(specification) && name.endsWith(specification) && name.length() > specification.length()) {
            name = name.substring(0, name.length() - specification.length()).trim();
        }
        if (textView != null && textView.getWidth() > 0 && !TextUtils.isEmpty(tradeName)
                && textView.getPaint().measureText(name) > textView.getWidth()) {
            name = tradeName;
        }
        return name;
    }
}
