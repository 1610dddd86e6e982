// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshListView (Android-PullToRefresh, not served here): a ListView with pull-to-refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The XML attributes (divider, selector, scrollbars ...) belong to the inner list; it gets
        // its own id so it does not repeat this view's.
        ListView lv = new ListView(context, attrs);
        lv.setId(android.R.id.list);
        // Like the library, the list's first row is a header (where the library keeps its
        // loading view), so item positions count from 1; callers subtract it.
        lv.addHeaderView(new FrameLayout(context), null, false);
        return lv;
    }
}
