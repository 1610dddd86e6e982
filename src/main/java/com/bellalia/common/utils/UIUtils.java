/*
 * Styles a TextView as a badge from a numeric sex code and an age text. Code 1 and code 2 each get
 * their own icon and background, and any other code gets no icon and the unkonw_bg background. The
 * badge is hidden only when the code is unknown and the age is empty.
 */
package com.bellalia.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.R;

public class UIUtils {

    /**
     * 设置性别
     */
    public static void setSexInfo(TextView tv, int sex, String age){
        Drawable rightDrawable;
        switch (sex) {
            case 1:
                Resources resources = tv.getResources();
                rightDrawable = resources.getDrawable(R.drawable.boy);
                // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to
                // the drawable's minimum size first; it is passed as the left drawable.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv.setCompoundDrawables(rightDrawable, null, null, null);
                tv.setBackgroundResource(R.drawable.boy_bg);
                break;
            case 2:
                rightDrawable = tv.getResources().getDrawable(R.drawable.girl);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv.setCompoundDrawables(rightDrawable, null, null, null);
                tv.setBackgroundResource(R.drawable.girl_bg);
                break;
            default:
                tv.setCompoundDrawables(null, null, null, null);
                tv.setBackgroundResource(R.drawable.unkonw_bg);
                break;
        }
        tv.setText(age);
        // For example, sex 0 with age "" is GONE, while sex 0 with age "18" stays visible.
        tv.setVisibility((sex == 1 || sex == 2 || !TextUtils.isEmpty(age)) ? View.VISIBLE : View.GONE);
    }
}
