package com.bellalia.common.widget;

/**
 * Page changes of a tabbed screen, forwarded from its pager.
 */
public interface CustomOnPageChangeListener {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
