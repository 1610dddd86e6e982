/*
 * Declares a recommendation provider that extends ARouter's IProvider, so callers can look it up
 * through the router. Callers get a LinearLayout for a Context and pass a layout to fill with a
 * page type and a column type. Every other method takes an item position.
 */
package com.bellalia.router.medical.services;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMedicalRecommendServices extends IProvider {

    LinearLayout getRecommendLayout(Context context);

    void fill(LinearLayout recommendLayout, String pageType, String columnType);

    void addBuryingPoint(int position, String param, String channel);

    void addVideoPlayBuryingPoint(int position, String url, String source);

    void negativeFeedback(Context context, View view, String url, String source, int position);

    /**
     * 是否在ItemView之下，适配中间banner的位置
     * @param position
     * @return
     */
    boolean isBelowRefreshView(int position);

    /**
     * 是否在ItemView之上，适配中间banner的位置
     * @param position
     * @return
     */
    boolean isAboveRefreshView(int position);


}
