/*
 * Adapts a list of items to RecyclerView rows that share one layout. onCreateViewHolder inflates
 * that layout into a QuickRecyclerHolder, and onBindViewHolder passes the holder and the item at
 * that position to the subclass's convert. Each bind installs a row click handler that reads the
 * holder's current adapter position and reports it together with the RecyclerView this adapter is
 * attached to. mList is the shared row source: setList replaces it, addList appends to it, and
 * both call notifyDataSetChanged when they change it.
 */
package com.bellalia.common.adapter.quickutil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one default row layout; subclasses fill each row in convert. A click
 * on a row goes to the OnItemClickListener with the row's position.
 */
public abstract class QuickRecyclerAdapter<T> extends RecyclerView.Adapter<QuickRecyclerHolder> {
    /**
     * This field and context both hold the same Context passed to the constructor.
     */
    protected final Context mContext;
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final int mLayoutId;
    /**
     * Starts empty, and setList never stores null, so convert always reads from a real list.
     */
    protected List<T> mList = new ArrayList<T>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null before attaching and after detaching from that same view; a click in that state passes
     * null as the parent to onItemClick.
     */
    private RecyclerView mRecyclerView;

    public QuickRecyclerAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.context = context;
        this.mLayoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the live list, so edits made through it show only after the caller notifies the
     * adapter.
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * Replaces the rows and refreshes; null shows no rows.
     */
    public void setList(List<T> list) {
        // Stores the caller's list itself rather than a copy, so the caller's later changes appear
        // after the next notify.
        this.mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // Null or empty input returns before any refresh is triggered.
        if (list == null || list.isEmpty()) {
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears the reference only when detaching from the view it recorded, so detaching from
        // some other RecyclerView keeps it.
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public QuickRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root's layout params apply; attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = inflater.inflate(mLayoutId, parent, false);
        return QuickRecyclerHolder.getRecyclerHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final QuickRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than using the bound one, because rows
                // can move without being rebound; NO_POSITION drops the click.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mRecyclerView, v, pos);
                }
            }
        });
        // Runs after the row listener is set, so convert can replace that listener for this row.
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract void convert(QuickRecyclerHolder holder, T item, int position);
}
