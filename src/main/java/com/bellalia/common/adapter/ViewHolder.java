/*
 * Holds child views found by id, for list rows or for any existing view. Row holders are created
 * through the five-argument get, which inflates the layout and stores the holder as the root's tag
 * so a recycled row gets it back. The two-argument get wraps a view that already exists. getView
 * searches the hierarchy once per id and then serves the view from a SparseArray. Each setter
 * returns this so calls can be chained.
 */
package com.bellalia.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：缓存一行（或任意一个根View）下按id查找过的子View。
 * The holder is kept as the convert view's tag, so a recycled row reuses its lookups.
 */
public class ViewHolder {
    /**
     * Maps view id to view; ids that were not found are not stored, so they are searched again
     * next time.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;
    private Context mContext;
    /**
     * Lets get tell whether a recycled row was inflated from the same layout; a wrapped root uses
     * 0.
     */
    private int mLayoutId;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mViews = new SparseArray<View>();
        this.mPosition = position;
        this.mLayoutId = layoutId;
        // Passing the parent applies its layout params, while attachToRoot false leaves attaching
        // the row to the list view.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag ties the row view to this holder so get can find it on reuse.
        this.mConvertView.setTag(this);
    }

    public ViewHolder(Context context, View root) {
        this.mContext = context;
        this.mViews = new SparseArray<View>();
        this.mConvertView = root;
        this.mPosition = 0;
        this.mLayoutId = 0;
    }

    /**
     * 拿到一个ViewHolder对象：convertView为null或不是同一布局生成的时候新建，否则复用。
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A convert view whose tag is not a ViewHolder gets a fresh holder and a fresh inflate.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // A row inflated from layout A and offered for layout B is not reused, so lookups
            // cached for A are never used for B.
            if (holder.mLayoutId == layoutId) {
                // The position is updated because a recycled row now shows a different item.
                holder.mPosition = position;
                return holder;
            }
        }
        return new ViewHolder(context, parent, layoutId, position);
    }

    /**
     * 包装一个已存在的View（如页面根布局），用于按id查找和设置子View。
     */
    public static ViewHolder get(Context context, View root) {
        return new ViewHolder(context, root);
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 通过控件的Id获取控件，找不到时返回null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The lookup searches the hierarchy only on the first request for each id. The setters
        // below call methods on the result, so their ids must exist under the root.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, int textRes) {
        TextView view = getView(viewId);
        view.setText(textRes);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // The color resource is resolved through the holder's context.
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * true 显示，false 隐藏（GONE）
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE, so the view also gives up its space; pass INVISIBLE to setVisibility to
        // keep the space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
