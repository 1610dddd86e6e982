/*
 * Builds a row of equal-width tabs from a ViewPager's adapter inside a horizontal scroll view, and
 * draws a grey bottom line plus a coloured indicator under the current tab. setViewPager or
 * setViewPagerAndTagListener must run first: it registers an inner page listener and calls
 * notifyDataSetChanged, which creates one tab per adapter page. While the user swipes, the page
 * listener updates currentPosition and currentPositionOffset. onDraw reads these two fields to
 * slide the indicator between tabs, and scrollToChild keeps the current tab in view. Every page
 * event is then passed on to an optional delegate listener.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for a ViewPager: one tab per page with the page title, an indicator line under the
 * current one that follows the swipe, and a tap on a tab opens its page. A TagLinstener can put a
 * small picture (e.g. "hot") on a tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    protected static final int COLOR_SELECTED = Color.parseColor("#24BC92");
    protected static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * Children are the tabs in page order, so child index equals page position. findTitle,
     * scrollToChild and onDraw all rely on this.
     */
    protected final LinearLayout tabsContainer;
    protected ViewPager pager;
    /**
     * Adapter count at the last rebuild. onDraw and setCurrentPage bound their checks with it.
     */
    protected int tabCount;
    protected int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the swipe from currentPosition toward the next page, as reported by
     * onPageScrolled.
     */
    protected float currentPositionOffset = 0f;
    protected ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * createTab reads this field, so it must be set before the tabs are built.
     * setViewPagerAndTagListener sets it before calling setViewPager.
     */
    protected TagLinstener tagListener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint();
    private int indicatorHeight;

    /** The picture put on tab position, offset by (x, y) dp from its top right corner. */
    public static class TagInfo {
        public int drawableRes;
        public int position;
        public int offsetX;
        public int offsetY;

        public TagInfo(int drawableRes, int position, int offsetX, int offsetY) {
            this.drawableRes = drawableRes;
            this.position = position;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    /** Gives the tag of a tab, or null for none. */
    public interface TagLinstener {
        TagInfo getTagInfo(int position);
    }

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches the container to the strip's width, so the zero-width, weight-1
        // tabs divide that width. setWillNotDraw(false) is needed for onDraw to run at all.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 2 dp in pixels. At density 3 this is 6 px.
        indicatorHeight = dp(2);
        indicatorPaint.setColor(COLOR_SELECTED);
        underlinePaint.setColor(Color.parseColor("#E5E5E5"));
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Tabs are built from the adapter, so a pager without one is rejected.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setViewPagerAndTagListener(ViewPager pager, TagLinstener tagListener) {
        this.tagListener = tagListener;
        setViewPager(pager);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Does nothing until a pager that has an adapter is set.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        // Clears the old tabs so that repeated calls rebuild the row instead of appending to it.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab = createTab(i);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            tabsContainer.addView(tab, i, lp);
        }
        // Syncs with the pager so that the selected title is coloured straight after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /** A title tab, with the tag picture when the tag listener gives one. */
    protected View createTab(int position) {
        FrameLayout frame = new FrameLayout(getContext());
        TextView text = new TextView(getContext());
        CharSequence title = pager.getAdapter().getPageTitle(position);
        // A null page title becomes empty text.
        text.setText(title == null ? "" : title);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setPadding(dp(12), 0, dp(12), 0);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (tagListener != null) {
            TagInfo info = tagListener.getTagInfo(position);
            // A drawableRes of 0 is treated the same as no tag.
            if (info != null && info.drawableRes != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), info.drawableRes);
                ImageView tag = new ImageView(getContext());
                tag.setImageDrawable(drawable);
                // TOP|END pins the picture to the tab's top-right corner. The translation then
                // shifts it by the dp offsets without changing layout; for example, offsetX -4
                // moves it 4 dp left and offsetY 2 moves it 2 dp down.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
                tag.setTranslationX(dp(info.offsetX));
                tag.setTranslationY(dp(info.offsetY));
                frame.addView(tag, lp);
            }
        }
        return frame;
    }

    /** The title TextView of a tab, if it has one. */
    protected TextView findTitle(View tab) {
        // Depth-first search that returns the first TextView found, so a tab whose tag picture
        // came before its text would still find the text.
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        if (tab instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tab;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findTitle(group.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = findTitle(tabsContainer.getChildAt(i));
            if (title != null) {
                // Only the tab at currentPosition gets the selected colour; every other tab is
                // reset to the normal colour.
                title.setTextColor(i == currentPosition ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
        // Redraws so the indicator moves along with the colours.
        invalidate();
    }

    public void setCurrentPage(int position) {
        // Positions outside 0 to tabCount-1, or a call made with no pager set, are ignored.
        if (pager != null && position >= 0 && position < tabCount) {
            pager.setCurrentItem(position);
            currentPosition = position;
            // Clearing the offset makes the indicator snap fully under the chosen tab.
            currentPositionOffset = 0;
            updateTabStyles();
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // Scrolls so the target point sits a third of the strip's width from the left edge. For
        // example, tab left 400, offset 60 and width 900 give 400 + 60 - 300 = 160. The first tab
        // with no offset scrolls to its own left edge, 0.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing in the layout editor, when there are no tabs, and when currentPosition has
        // no matching child.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();
        // A 1 px line across the full container width, under both the tabs and the indicator.
        canvas.drawRect(0, height - 1, tabsContainer.getWidth(), height, underlinePaint);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // The indicator is blended linearly toward the next tab. For example, offset 0.25 with the
        // current tab spanning 0–200 and the next 200–400 gives 50–250. The last tab has no next
        // tab and is never blended.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a swipe, position is the page on the left of the pair being shown, so
            // currentPosition may be the page being left or the one being entered.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // Converts the fraction to pixels using the current tab's width, so the scroll
                // follows the swipe smoothly.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling settles, the strip is realigned to the settled page with no
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Resets the offset and recolours the titles; the indicator position is redrawn from
            // these fields in onDraw.
            currentPosition = position;
            currentPositionOffset = 0;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
