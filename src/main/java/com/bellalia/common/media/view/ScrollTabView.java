/*
 * Builds a vertical stack in code: the inflated header, a row of equal-width tab labels, a 2dp
 * indicator bar and a ViewPager. Tab taps and pager swipes both end in the pager's page-change
 * callback. That callback recolours the tabs, moves the bar under the chosen tab and passes the
 * position to the caller's listener. Pages exist only after setViewPagerItemView builds an adapter
 * over them. They then stay inflated in a list and are re-added rather than re-inflated.
 */
package com.bellalia.common.media.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A header (the given layout) over a row of tabs and a pager with one page per tab. Tapping a tab
 * or swiping the pager moves both. setViewPagerItemView inflates the pages and hands the caller
 * [header, page 1, page 2, ...] to bind.
 */
public class ScrollTabView extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#2A9DF4");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final View headerView;
    private final LinearLayout tabRow;
    private final View indicator;
    private final ViewPager viewPager;
    private final int tabCount;
    private final boolean scrollable;
    private final OnViewPagerSelectedListener selectedListener;
    /**
     * A tab's index in this list equals the page position it controls.
     */
    private final ArrayList<TextView> tabs = new ArrayList<>();
    /**
     * Filled by setViewPagerItemView. The adapter reads this list directly, so its size is the
     * page count.
     */
    private final ArrayList<View> pages = new ArrayList<>();

    /** Called once the pages are inflated, with the header first and then each page. */
    public interface OnInitView {
        void onInit(ArrayList<View> views);
    }

    public interface OnViewPagerSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * @param layoutId   header shown above the tabs
     * @param tabCount   number of tabs and pages
     * @param scrollable whether the pages can also be changed by swiping
     */
    public ScrollTabView(Context context, int layoutId, int tabCount, boolean scrollable,
                         OnViewPagerSelectedListener listener) {
        super(context);
        setOrientation(VERTICAL);
        this.tabCount = tabCount;
        this.scrollable = scrollable;
        this.selectedListener = listener;
        // Inflated against this view without attaching, so the layout's root params are resolved
        // for a LinearLayout before addView places it first.
        headerView = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(headerView);

        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < tabCount; i++) {
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(defaultTitle(i));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches with animation. The page-change callback below then recolours the
                    // tabs and informs the listener.
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs, each 44dp tall.
            tabRow.addView(tab, new LayoutParams(0, dp(44), 1));
            tabs.add(tab);
        }
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        indicator = new View(context);
        indicator.setBackgroundColor(COLOR_SELECTED);
        addView(indicator, new LayoutParams(0, dp(2)));

        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // With scrollable false, both touch hooks return false without calling super.
                // Swipes then never move pages, while tab taps still do through setCurrentItem.
                return ScrollTabView.this.scrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return ScrollTabView.this.scrollable && super.onTouchEvent(ev);
            }
        };
        // Gives the pager a unique id, which ViewPager uses to save and restore its state.
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for both swipes and tab taps, so the tabs follow the pager either way.
                selectTab(position);
                if (selectedListener != null) {
                    selectedListener.onPageSelected(position);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(360)));
        selectTab(0);
    }

    /**
     * The first two tabs get fixed titles and later tabs a numbered one; index 2 gives "第3页".
     */
    private static String defaultTitle(int index) {
        switch (index) {
            case 0:
                return "基本信息";
            case 1:
                return "说明书";
            default:
                return "第" + (index + 1) + "页";
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        // Bar width is the screen width over the tab count, and Math.max keeps a tabCount of 0
        // from dividing by zero. On a 1080px screen with 3 tabs, position 2 gives width 360 and
        // left margin 720.
        int width = getResources().getDisplayMetrics().widthPixels / Math.max(1, tabCount);
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.width = width;
        lp.leftMargin = width * position;
        indicator.setLayoutParams(lp);
    }

    /**
     * Inflates one page per layout id and passes [header, pages...] to initView.
     */
    public void setViewPagerItemView(int[] layoutIds, OnInitView initView) {
        // Clearing first lets a second call replace the pages instead of appending to them.
        pages.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int id : layoutIds) {
            pages.add(inflater.inflate(id, viewPager, false));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                // Pages are reused objects, so a page that is still attached is not added twice.
                if (page.getParent() == null) {
                    container.addView(page);
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the page; it stays in the list and instantiateItem re-adds it
                // later.
                container.removeView((View) object);
            }
        });
        // Keeps as many neighbours alive as there are pages, so every page stays attached.
        // ViewPager's limit cannot go below 1.
        viewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        if (initView != null) {
            ArrayList<View> views = new ArrayList<>();
            // views.get(0) is the header and views.get(i) is page i - 1.
            views.add(headerView);
            views.addAll(pages);
            initView.onInit(views);
        }
    }

    /**
     * Opens page position (without animation) and marks its tab.
     */
    public void setSelectedTab(int position) {
        // Checked against tabCount, not the number of pages, and out-of-range positions are
        // ignored.
        if (position < 0 || position >= tabCount) {
            return;
        }
        viewPager.setCurrentItem(position, false);
        // Marked directly as well, since the pager reports no page change when position is already
        // current.
        selectTab(position);
    }

}
