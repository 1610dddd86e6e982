/*
 * Builds a tabbed screen at runtime: a vertical layout with a tab strip above a view pager,
 * optionally placed under a header view the caller supplies. Subclasses call an initSlidableView
 * overload to page through ready-made views with title strings, or an initSlidableFragment
 * overload to bind their own PagerAdapter. Each overload first creates the strip and pager through
 * initSlidableMenu, then sets the content view, binds the adapter to the pager and the pager to
 * the strip. Page events go through an inner listener that records the selected index and forwards
 * the event to an optional subclass listener. The helper methods that touch the tabs do nothing
 * while pageTabs is still null, that is, before any init method has run.
 */
package com.bellalia.community.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellalia.common.widget.CustomOnPageChangeListener;
import com.bellalia.common.widget.NewPagerSlidingTabStrip;
import com.bellalia.common.widget.ViewPagerFixed;
import com.bellalia.community.R;

import java.util.ArrayList;

@SuppressWarnings({ "ResultOfMethodCallIgnored" })
public class SlidingAroundableActivity extends BaseActivity {
	// Created in initSlidableMenu together with pageTabs, so both stay null until an init method
	// runs, and each later init call replaces both.
	private ViewPagerFixed viewPager;
	private NewPagerSlidingTabStrip pageTabs;
	// Optional subclass listener that MyOnPageChangeListener forwards every pager event to; while
	// it is null, events only update currentIndex.
	private CustomOnPageChangeListener listener;
	// Last index written by setCurrentPoint; it starts at 0 and is not reset when initSlidableMenu
	// rebuilds the views.
	private int currentIndex = 0;
	// Holds the tab strip, 44dp high, and the pager filling the remaining height; the content-view
	// setup in every init method depends on initSlidableMenu having filled it first.
	protected LinearLayout slidingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// Looks up the title string and the tab-title string array in resources, then hands them to
	// the String overload below.
	protected void initSlidableView(int titleResId, int titleArrayResId,
							 ArrayList<View> views, int titleRightResId) {
		if (views == null || views.size() <= 0)
			finish();
		initSlidableView(getString(titleResId),
				getResources().getStringArray(titleArrayResId), views,
				titleRightResId);
	}

	// Titles and views are paired by index: the adapter reports views.size() pages and
	// getPageTitle reads titles[position], so titles needs at least as many entries as views.
	// setBtnRight is inherited and receives the caller's right-button resource id.
	protected void initSlidableView(String titleStr, String[] titles,
									ArrayList<View> views, int titleRightResId) {
		if (views == null || views.size() <= 0 || titles == null
				|| titles.length <= 0)
			finish();
		initSlidableMenu();
		setContentView(slidingLayout);
		setTitle(titleStr);
		setBtnRight(titleRightResId);
		MyPaperAdapter pagerAdapter = new MyPaperAdapter(views, titles);
		// A view created in code has no id, and a PagerAdapter that adds fragments uses its
		// container's id, so the pager is given id 1 before the adapter is attached.
		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	// Variant for a caller-built PagerAdapter; no title array is passed, unlike the view
	// overloads, and no right button is set.
	protected void initSlidableFragment(int titleResId, PagerAdapter pagerAdapter) {
		if (pagerAdapter == null)
			finish();
		initSlidableMenu();
		setContentView(slidingLayout);
		setTitle(titleResId);
		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 选项卡式指定标题
	 * @param headerView 标题
	 * @param titleArrayResId 选项资源Id
	 * @param pagerViews 布局列表
	 */
	protected void initSlidableView(View headerView, int titleArrayResId, ArrayList<View> pagerViews){
		// Each item of the array must be a reference to a string resource; getResourceId returns
		// the default 0 for an item that is not a reference, and each id is resolved with
		// getString.
		TypedArray a = getResources().obtainTypedArray(titleArrayResId);
		if(null == a || a.length() < 1 || null == pagerViews || pagerViews.isEmpty()) finish();
		final int len = a.length();
		String[] titles = new String[len];
		for (int i = 0; i < len; i++){
			titles[i] = getString(a.getResourceId(i, 0));
		}
		// Returns the TypedArray to the system once the titles are copied out; it must not be read
		// after this call.
		a.recycle();
		initSlidableView(headerView, titles, pagerViews);
	}

	/**
	 * 选项卡式指定标题
	 * @param headerView 标题
	 * @param titles 选项
	 * @param pagerViews 布局列表
	 */
	protected void initSlidableView(View headerView, String[] titles, ArrayList<View> pagerViews){
		// Stacks the header, full width and dp_48 high, above slidingLayout in a new vertical
		// LinearLayout, which becomes the content view; no window title is set, since the header
		// takes that role. A missing header or empty titles finishes the activity and returns
		// before anything is built.
		if (titles == null || titles.length <= 0 || headerView == null) {
			finish();
			return;
		}
		initSlidableMenu();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
				.getDimension(R.dimen.dp_48));
		layout.addView(headerView, params);
		layout.addView(slidingLayout);
		setContentView(layout);

		viewPager.setId(1);
		MyPaperAdapter pagerAdapter = new MyPaperAdapter(pagerViews, titles);
		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	// Resolves the title resource and delegates to the String overload, which also sets the right
	// button.
	protected void initSlidableFragment(int titleResId,
								 PagerAdapter pagerAdapter, int titleRightResId) {
		if (pagerAdapter == null)
			finish();
		initSlidableFragment(getString(titleResId), pagerAdapter,
				titleRightResId);
	}

	protected void initSlidableFragment(String titleStr,
			PagerAdapter pagerAdapter, int titleRightResId) {
		if(null == pagerAdapter)
			finish();
		initSlidableMenu();
		setContentView(slidingLayout);
		setTitle(titleStr);
		setBtnRight(titleRightResId);
		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	// Same header-above-tabs stack as the view overload, but the outer layout is painted with
	// bg_color and the caller's adapter is bound directly.
	protected void initSlidableFragment(View header, PagerAdapter pagerAdapter) {
		if (header == null) {
			finish();
			return;
		}
		initSlidableMenu();
		LinearLayout spaceTop = new LinearLayout(this);
		spaceTop.setBackgroundColor(getResources().getColor(R.color.bg_color));
		spaceTop.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
				.getDimension(R.dimen.dp_48));
		spaceTop.addView(header, params);
		spaceTop.addView(slidingLayout);
		setContentView(spaceTop);

		viewPager.setId(1);
		viewPager.setAdapter(pagerAdapter);
		pageTabs.setViewPager(viewPager);
		pageTabs.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	// Creates a new strip, a new pager and a new slidingLayout on every call, so any references
	// obtained earlier through getTabView or getPagerView no longer point at the views on screen.
	private void initSlidableMenu() {
		pageTabs = new NewPagerSlidingTabStrip(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources()
				.getDimension(R.dimen.dp_44));
		pageTabs.setLayoutParams(params);
		viewPager = new ViewPagerFixed(this);
		LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		slidingLayout = new LinearLayout(this);
		slidingLayout.setOrientation(LinearLayout.VERTICAL);
		slidingLayout.addView(pageTabs, params);
		slidingLayout.addView(viewPager, pagerParams);
	}

	// Moves the strip to the given page and records the index, returning true; before any init
	// method it returns false and records nothing. MyOnPageChangeListener also calls it, so
	// currentIndex follows swipes as well as calls from code, and synchronized pairs it with
	// getCurrentPoint.
	protected synchronized boolean setCurrentPoint(int currentIndex) {
		if (pageTabs != null) {
			pageTabs.setCurrentPage(currentIndex);
			this.currentIndex = currentIndex;
			return true;
		} else
			return false;

	}

	public synchronized int getCurrentPoint() {
		return currentIndex;
	}

	@SuppressWarnings("SameReturnValue")
	protected NewPagerSlidingTabStrip getTabView() {
		return pageTabs;
	}

	protected ViewPagerFixed getPagerView() {
		return viewPager;
	}

	// Pages over a fixed list of pre-built views, where each page object is the View itself; that
	// is why isViewFromObject compares by identity.
	@SuppressWarnings("NullableProblems")
	private class MyPaperAdapter extends PagerAdapter implements
			NewPagerSlidingTabStrip.MessageTagProvider {
		private ArrayList<View> list;
		private String[] titles = null;

		public MyPaperAdapter(ArrayList<View> list, String[] titles) {
			this.list = list;
			this.titles = titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			// A null list gives zero pages instead of an exception.
			return null == list ? 0 : list.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view only while the position is still inside the list; for a position
			// past the end of the list, the container is left as it is.
			if (position < list.size())
				container.removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A view that already has a parent is not added again, since adding a child that has a
			// parent throws; either way the view itself is returned as the page object. New pages
			// are inserted at index 0 of the container.
			if (list.get(position).getParent() == null)
				container.addView(list.get(position), 0);
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	// Puts a new adapter on the existing pager and asks the strip to rebuild its tabs; a null
	// adapter, or a call made before any init method, is ignored.
	protected void notifyDataSetChanged(PagerAdapter pagerAdapter) {
		if(null == pagerAdapter) return;
		if (pageTabs != null) {
			viewPager.setAdapter(pagerAdapter);
			pageTabs.notifyDataSetChanged();
		}
	}

	/**
	 * 设置标签是否显示
	 */
	protected void setTabVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the pager also takes the 44dp the strip used.
		if (pageTabs != null) {
			pageTabs.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	// Passes a count for the tab at the given position through to the strip, doing nothing before
	// initialisation.
	public void setMessageCount(int position,int count){
		if(pageTabs != null){
			pageTabs.setMessageCount(position,count);
		}
	}

	public void setMessageCount(int position,int count,int DotId){
		if(pageTabs != null){
			pageTabs.setMessageCount(position,count,DotId);
		}
	}
	public void setMessageVisible(int position, boolean visible) {
		if (pageTabs != null) {
			pageTabs.setMessageVisible(position, visible);
		}
	}

	/**
	 * 导航栏滑动事件监听
	 */
	protected void setOnPageChangeListener(CustomOnPageChangeListener listener) {
		// Can be set before or after an init call, because MyOnPageChangeListener reads this field
		// on each event.
		this.listener = listener;
	}

	// Installed on the strip by every init method. onPageSelected stores the index first, so
	// getCurrentPoint already returns the new page inside the subclass callback.
	private class MyOnPageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			setCurrentPoint(position);
			if (listener != null) {
				listener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (listener != null) {
				listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (listener != null) {
				listener.onPageScrollStateChanged(state);
			}
		}
	}
}
