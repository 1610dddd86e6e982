// Stand-in for com.mob.tools.utils.R (ShareSDK's MobTools, not served here): the SDK's cache folder.
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {

    /** The folder (ending with a separator) where the share SDK keeps files, under the app's cache. */
    public static String getCachePath(Context context, String category) {
        File dir = new File(context.getCacheDir(), category == null ? "mob" : "mob" + File.separator + category);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
