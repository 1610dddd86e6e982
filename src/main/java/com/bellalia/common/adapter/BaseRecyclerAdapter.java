/*
 * Keeps rows in mDatas, taken from the caller without copying. Each bind sets a click listener on
 * the row's itemView and then hands the item to the subclass's onBind. Every change method edits
 * mDatas and sends either a matching item notification or a full refresh.
 */
package com.bellalia.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses create the holders and bind them in
 * onBind; a click on a row reports the row's item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas = new ArrayList<T>();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this(context);
        if (datas != null) {
            mDatas = datas;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Object item, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    /**
     * No range check; a bad position throws.
     */
    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void addData(T item) {
        mDatas.add(item);
        // The new item sits at the last index, which is size minus one after the add.
        notifyItemInserted(mDatas.size() - 1);
    }

    public void addData(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // After removing index 2 of 5 items, 4 remain, so rows 2 and 3 (4 - 2 = 2 rows) are
        // rebound and their stored positions stay correct.
        notifyItemRangeChanged(position, mDatas.size() - position);
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final T item = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, because inserts and removes move
                // rows without rebinding them; NO_POSITION means the row is leaving or the layout
                // is pending.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mDatas.get(pos), v, pos);
                }
            }
        });
        onBind(holder, position, item);
    }

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, T data);
}
