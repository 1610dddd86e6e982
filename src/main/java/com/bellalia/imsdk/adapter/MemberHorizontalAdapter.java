/*
 * Shows members as a row of circular avatars built in code without a layout file. addData replaces
 * the whole list with a copy of the given selection, and removeData and removeAll shrink it, each
 * with the matching RecyclerView notification. A tap reports the member's id, the view and its
 * current position through BaseRecyclerAdapter.OnItemClickListener.
 */
package com.bellalia.imsdk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.adapter.BaseRecyclerAdapter;
import com.bellalia.common.media.net.glide.GlideUtils;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatars of the selected members in a horizontal row. The list mirrors the selection passed to
 * addData (a copy, kept index-aligned with it); a tap reports the member's user id.
 */
public class MemberHorizontalAdapter extends RecyclerView.Adapter<MemberHorizontalAdapter.Holder> {
    private final Context mContext;
    /**
     * Owned copy of the members; later changes to the caller's list show only after another
     * addData.
     */
    private final List<UserInfo> mDatas = new ArrayList<>();
    private BaseRecyclerAdapter.OnItemClickListener mListener;

    static class Holder extends RecyclerView.ViewHolder {
        ImageView avatar;

        Holder(ImageView itemView) {
            super(itemView);
            avatar = itemView;
        }
    }

    public MemberHorizontalAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the members of the selection.
     */
    public void addData(ArrayList<UserInfo> selection) {
        mDatas.clear();
        if (selection != null) {
            mDatas.addAll(selection);
        }
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Out-of-range positions are ignored; a valid one uses notifyItemRemoved, so only that
        // item is removed from view instead of all items being rebound.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mContext);
        // 40 dp in pixels, truncated; density 2.0 gives an 80 px square with a right margin of 80
        // / 5 = 16 px.
        int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.rightMargin = size / 5;
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(iv);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        UserInfo info = mDatas.get(position);
        GlideUtils.loadCircle(mContext, info.pic, holder.avatar, R.drawable.ic_default_circle_head);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it stays correct after
                // removeData shifts items; NO_POSITION means the item is leaving and the tap is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(mDatas.get(pos).id, v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
