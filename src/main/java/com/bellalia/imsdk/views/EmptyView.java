/*
 * Builds a centred gray "no data" TextView with a search icon above the text, and registers it as
 * a list's empty view. For a plain AbsListView, the text is inserted into the list's parent right
 * after the list and starts hidden. The list then switches between itself and the text by whether
 * its adapter has rows. The pull-to-refresh variant hands the text view straight to that list
 * without any parent lookup.
 */
package com.bellalia.imsdk.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.imsdk.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Shows a centred "no data" text in place of an empty list.
 */
public class EmptyView {
    public static final String DEFAULT_TEXT = "暂无数据";

    private static TextView makeView(Activity activity, String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(activity.getResources().getColor(R.color.gray_999999));
        // The size is in sp, the TextView default, and the drawable padding below is in pixels.
        tv.setTextSize(15);
        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.im_ic_search_big, 0, 0);
        tv.setCompoundDrawablePadding(12);
        return tv;
    }

    /**
     * Puts the empty text beside the list in its parent; the list shows it while it has no rows.
     */
    public static void setViewData(Activity activity, AbsListView listView) {
        setViewData(activity, listView, DEFAULT_TEXT);
    }

    public static void setViewData(Activity activity, AbsListView listView, String text) {
        TextView tv = makeView(activity, text);
        // Starts hidden. setEmptyView then shows it only while the adapter is empty.
        tv.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) listView.getParent();
        if (parent != null) {
            // Index + 1 places it just after the list so it can fill the same area. Without a
            // parent it is registered but never attached to any layout.
            parent.addView(tv, parent.indexOfChild(listView) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listView.setEmptyView(tv);
    }

    public static void setViewData(Activity activity, PullToRefreshListView listView, String text) {
        listView.setEmptyView(makeView(activity, text));
    }
}
