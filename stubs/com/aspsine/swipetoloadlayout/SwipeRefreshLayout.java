// Stand-in for com.aspsine.swipetoloadlayout.SwipeRefreshLayout (the app's SwipeToLoadLayout variant, not served here): pull-down refresh from the support SwipeRefreshLayout, plus load-more footer and empty view.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one scrolling child (id swipe_target in the layouts). Pulling it down past its top calls
 * OnRefreshListener.onRefresh; setLoadingMore(true) shows the footer and calls
 * OnLoadMoreListener.onLoadMore (when load-more is enabled); setEmptyView covers the child with a
 * text (and optional picture) that reports taps to the OnClickEmptyListener.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    private static final String DEFAULT_EMPTY_TEXT = "暂无数据";
    private static final String LOADING_MORE_TEXT = "正在加载…";

    private com.aspsine.swipetoloadlayout.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnClickEmptyListener mClickEmptyListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore = false;
    private final TextView mFooterView;
    private final TextView mEmptyView;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new TextView(context);
        mFooterView.setText(LOADING_MORE_TEXT);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        mFooterView.setBackgroundColor(Color.argb(0xEE, 0xF5, 0xF5, 0xF5));
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooterView.setVisibility(View.GONE);

        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        mEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEmptyView.setVisibility(View.GONE);
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickEmptyListener != null) {
                    mClickEmptyListener.onClickEmpty();
                }
            }
        });

        super.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML child, so the refresh logic still takes that child as its target.
        addView(mEmptyView);
        addView(mFooterView);
    }

    public void setOnRefreshListener(com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnClickEmptyListener(OnClickEmptyListener listener) {
        mClickEmptyListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            setLoadingMore(false);
        }
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** true starts loading more (once, until set back to false); false hides the footer. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mLoadingMore || isRefreshing()) {
                return;
            }
            mLoadingMore = true;
            mFooterView.setVisibility(View.VISIBLE);
            mFooterView.bringToFront();
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (mLoadingMore) {
            mLoadingMore = false;
            mFooterView.setVisibility(View.GONE);
        }
    }

    /** Covers the list with emptyStr (a default text when empty) and, if emptyRes > 0, that picture above it. */
    public void setEmptyView(String emptyStr, int emptyRes) {
        mEmptyView.setText(TextUtils.isEmpty(emptyStr) ? DEFAULT_EMPTY_TEXT : emptyStr);
        if (emptyRes > 0) {
            mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, emptyRes, 0, 0);
        } else {
            mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.bringToFront();
    }

    public void cancelEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The support layout only measures its target and spinner; the two extra views are done here.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        mEmptyView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int footerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        mFooterView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int b = getMeasuredHeight() - getPaddingBottom();
        mEmptyView.layout(l, t, l + mEmptyView.getMeasuredWidth(), t + mEmptyView.getMeasuredHeight());
        mFooterView.layout(l, b - mFooterView.getMeasuredHeight(), l + mFooterView.getMeasuredWidth(), b);
    }
}
