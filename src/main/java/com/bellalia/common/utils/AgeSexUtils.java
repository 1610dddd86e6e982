/*
 * Styles a TextView as a sex badge: code 1 and code 2 each pick their own left icon and
 * background, any other code clears the icon and uses a neutral background. The label is always
 * set.
 */
package com.bellalia.common.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.R;

public class AgeSexUtils {

    /**
     * 根据性别设置view的样式
     * @param view
     * @param sex
     * @param lable
     */
    public static void setSexInfo(TextView view, int sex, String lable){
        Drawable bg = null;
        switch (sex) {
            case 1:
                bg=view.getResources().getDrawable(R.drawable.boy);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                bg.setBounds(0, 0, bg.getMinimumWidth(),bg.getMinimumHeight());
                view.setCompoundDrawables(bg, null, null, null);
                view.setBackgroundResource(R.drawable.boy_bg);
                break;

            case 2:
                bg=view.getResources().getDrawable(R.drawable.girl);
                bg.setBounds(0, 0, bg.getMinimumWidth(),bg.getMinimumHeight());
                view.setCompoundDrawables(bg, null, null, null);
                view.setBackgroundResource(R.drawable.girl_bg);
                break;

            default:
                view.setCompoundDrawables(null, null, null, null);
                view.setBackgroundResource(R.drawable.unkonw_bg);
                break;
        }
        view.setText(lable);

        boolean gone = false;
        // Hidden only when the sex is unknown and the label is empty; e.g. sex 0 with label "" is
        // GONE, sex 0 with "30" stays visible.
        if( ! (sex == 1 || sex == 2) && TextUtils.isEmpty(lable)){
            gone = true;
        }
        view.setVisibility(gone? View.GONE: View.VISIBLE);
    }
}
