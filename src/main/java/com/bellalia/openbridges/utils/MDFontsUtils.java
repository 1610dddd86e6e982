/*
 * Loads typefaces from the app's font assets and caches each one in a static field the first time
 * it is asked for, so later calls share one Typeface. The setters apply one cached face to any
 * number of TextViews and take the Context from the first view.
 */
package com.bellalia.openbridges.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class MDFontsUtils {

    /**
     * Each is null until its getter runs. These fields are public and not final, so a value
     * assigned from outside replaces what the getters return.
     */
    public static Typeface OCTICONS = null;
    public static Typeface RANKNUMOCTICONS = null;
    public static Typeface DINNUMOCTICONS = null;


    public static Typeface getOcticons(Context context) {
        if (OCTICONS == null) {
            OCTICONS = getTypeface(context, "fonts/qalink_founts.ttf");
        }
        return OCTICONS;
    }

    public static Typeface getRankNumOcticons(Context context) {
        if (RANKNUMOCTICONS == null) {
            RANKNUMOCTICONS = getTypeface(context, "fonts/din_cond_bold.otf");
        }
        return RANKNUMOCTICONS;
    }

    public static Typeface getDinNumOcticons(Context context) {
        if (DINNUMOCTICONS == null) {
            DINNUMOCTICONS = getTypeface(context, "fonts/DIN-Medium.otf");
        }
        return DINNUMOCTICONS;
    }


    /**
     * A null or empty array does nothing. A null element throws NullPointerException.
     */
    public static void setOcticons(TextView... tvs) {
        if (tvs == null || tvs.length == 0) {
            return;
        }
        Typeface face = getOcticons(tvs[0].getContext());
        for (TextView tv : tvs) {
            tv.setTypeface(face);
        }
    }

    public static void setRankNumOcticons(TextView... tvs) {
        if (tvs == null || tvs.length == 0) {
            return;
        }
        Typeface face = getRankNumOcticons(tvs[0].getContext());
        for (TextView tv : tvs) {
            tv.setTypeface(face);
        }
    }

    public static void setDinNumOcticons(TextView... tvs) {
        if (tvs == null || tvs.length == 0) {
            return;
        }
        Typeface face = getDinNumOcticons(tvs[0].getContext());
        for (TextView tv : tvs) {
            tv.setTypeface(face);
        }
    }


    /**
     * Creates a new Typeface on every call. Only the three getters above cache their result.
     */
    public static Typeface getTypeface(Context context, String fontPath) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }
}
