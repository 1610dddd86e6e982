/*
 * Static helpers that attach an empty-state view to a list. Each inflates mediec_empty_layout and
 * styles its tv_empty label grey and centered, with a drawable above the text. Each then adds the
 * view to the list's parent and registers it as the list's empty view. The overloads differ only
 * in list type, drawable and message.
 */
package com.bellalia.mediecinelibraryrealize.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.mediecinelibraryrealize.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NoDataView {
	/**
	 * The list must already sit in a ViewGroup parent or the getParent cast fails; calling this
	 * twice for one list adds a second empty view to that parent. This overload uses the
	 * mediec_adress_nool drawable with the no_add_address text.
	 */
	public static void setViewData(Context mActivity,PullToRefreshListView listView){
    	View empty_view = LayoutInflater.from(mActivity).inflate(R.layout.mediec_empty_layout, null);
    	// The layout is inflated with no root, so its own size attributes are dropped, and these
    	// params are set by hand to fill the parent.
    	empty_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	TextView tv_empty = (TextView) empty_view.findViewById(R.id.tv_empty);
    	tv_empty.setTextColor(mActivity.getResources().getColor(R.color.gray_999999));
    	tv_empty.setCompoundDrawablesWithIntrinsicBounds(null, mActivity.getResources().getDrawable(R.drawable.mediec_adress_nool), null, null);
    	tv_empty.setGravity(Gravity.CENTER);
    	tv_empty.setText(R.string.no_add_address);
    	((ViewGroup)listView.getParent()).addView(empty_view);
    	listView.setEmptyView(empty_view);
    }
	
	/**
	 * Same steps for a NoScrollerListView, but the caller picks the top drawable and the message;
	 * a null drawable shows no image.
	 */
	public static void setViewData(Context mActivity,NoScrollerListView listView,Drawable drawable,String string){
    	View empty_view = LayoutInflater.from(mActivity).inflate(R.layout.mediec_empty_layout, null);
    	empty_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	TextView tv_empty = (TextView) empty_view.findViewById(R.id.tv_empty);
    	tv_empty.setTextColor(mActivity.getResources().getColor(R.color.gray_999999));
    	tv_empty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    	tv_empty.setGravity(Gravity.CENTER);
    	tv_empty.setText(string);
    	((ViewGroup)listView.getParent()).addView(empty_view);
    	listView.setEmptyView(empty_view);
    }
	
	/**
	 * Same look as the first overload, with mediec_no_data as the text, for a NoScrollerListView.
	 */
	public static void setViewData(Context mActivity,NoScrollerListView listView){
    	View empty_view = LayoutInflater.from(mActivity).inflate(R.layout.mediec_empty_layout, null);
    	empty_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	TextView tv_empty = (TextView) empty_view.findViewById(R.id.tv_empty);
    	tv_empty.setTextColor(mActivity.getResources().getColor(R.color.gray_999999));
    	tv_empty.setCompoundDrawablesWithIntrinsicBounds(null, mActivity.getResources().getDrawable(R.drawable.mediec_adress_nool), null, null);
    	tv_empty.setGravity(Gravity.CENTER);
    	tv_empty.setText(R.string.mediec_no_data);
    	((ViewGroup)listView.getParent()).addView(empty_view);
    	listView.setEmptyView(empty_view);
    }
	
}
