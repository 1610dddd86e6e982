package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * PagerSlidingTabStrip with unread marks: each tab can show a count badge or a dot. An adapter
 * that implements IcoTextTab draws its own tabs.
 */
public class NewPagerSlidingTabStrip extends PagerSlidingTabStrip {
    private final SparseArray<TextView> badges = new SparseArray<>();

    /** Marks an adapter whose tabs may carry unread marks. */
    public interface MessageTagProvider {
    }

    /** An adapter that builds each tab's view itself. */
    public interface IcoTextTab {
        View getView(int position, ViewGroup parent);
    }

    public NewPagerSlidingTabStrip(Context context) {
        super(context);
    }

    public NewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        badges.clear();
        super.notifyDataSetChanged();
    }

    @Override
    protected View createTab(int position) {
        View tab;
        if (pager.getAdapter() instanceof IcoTextTab) {
            tab = ((IcoTextTab) pager.getAdapter()).getView(position, tabsContainer);
            if (tab == null) {
                tab = super.createTab(position);
            }
        } else {
            tab = super.createTab(position);
        }
        FrameLayout frame = new FrameLayout(getContext());
        if (tab.getParent() != null) {
            ((ViewGroup) tab.getParent()).removeView(tab);
        }
        frame.addView(tab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F04B4B"));
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.END);
        lp.topMargin = dp(4);
        lp.rightMargin = dp(4);
        frame.addView(badge, lp);
        badges.put(position, badge);
        return frame;
    }

    /** Shows count on tab position (99+ above 99); 0 hides it. */
    public void setMessageCount(int position, int count) {
        TextView badge = badges.get(position);
        if (badge == null) {
            return;
        }
        badge.setBackgroundResource(0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F04B4B"));
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(3), 0, dp(3), 0);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Like setMessageCount, with dotId (a drawable) as the badge background; with count 0 the
     * drawable alone shows as a dot.
     */
    public void setMessageCount(int position, int count, int dotId) {
        TextView badge = badges.get(position);
        if (badge == null) {
            return;
        }
        if (dotId != 0) {
            badge.setBackgroundResource(dotId);
        }
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            badge.setText("");
            badge.setMinWidth(dp(8));
            badge.setPadding(0, 0, 0, 0);
        }
        badge.setVisibility(count > 0 || dotId != 0 ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides a plain dot on tab position. */
    public void setMessageVisible(int position, boolean visible) {
        TextView badge = badges.get(position);
        if (badge == null) {
            return;
        }
        if (visible) {
            badge.setText("");
            badge.setMinWidth(dp(8));
            badge.setPadding(0, 0, 0, 0);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
            lp.height = dp(8);
            lp.width = dp(8);
            badge.setLayoutParams(lp);
        }
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
