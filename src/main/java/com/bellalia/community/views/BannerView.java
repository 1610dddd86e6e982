/*
 * Shows up to five banner images in a ViewPager that advances itself every two seconds, with a row
 * of dots and a marker dot that follows the page. setBannerData fills a reused adapter, rebuilds
 * the dots and jumps the pager to a large index. A Timer then posts page advances to a Handler,
 * and touches pause and resume that Timer. Page-change callbacks map the pager index back to a dot
 * with modulo pagers and move the marker by its left margin.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellalia.common.media.utils.DisplayUtil;
import com.bellalia.common.widget.BaseDataAdapter;
import com.bellalia.community.R;
import com.bellalia.community.adapter.BannerAdapter;
import com.bellalia.community.model.results.BannerResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

	public static final int DEF_PHOTOTURN_PAGES = 5;
	public static final long TIME_TAKE_TURN = 2000;

	/**
	 * Edge of each dot in pixels and also the gap between dots, so dots sit 2 * dotWidth apart.
	 */
	private int dotWidth = DisplayUtil.dip2px(getContext(), 10);
	private Context mContext;
	private ViewPager mPager;
	private LinearLayout mDotContent;
	private View mDotTarget;
	private int pagers = DEF_PHOTOTURN_PAGES;
	private Handler mHandler;
	private Timer mTimer;
	private BaseDataAdapter adapter;

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BannerView(Context mContext, AttributeSet attrs, int defStyle) {
		super(mContext, attrs, defStyle);
		this.mContext = mContext;
		// Created on the constructing thread, so posted page changes run on that thread's Looper
		// rather than on the Timer thread.
		mHandler = new Handler();
		initView();
	}

	private void initView() {
		mPager = new ViewPager(mContext);
		// The pager is added before the dot layout is inflated into this RelativeLayout, so the
		// dots are drawn over the images. The view stays hidden until setBannerData runs.
		addView(mPager);
		inflate(mContext, R.layout.photo_viewpager_dot, this);
		mDotContent = (LinearLayout) findViewById(R.id.dot_content);
		mDotTarget = findViewById(R.id.dot_target);
		mPager.addOnPageChangeListener(this);
		setVisibility(View.GONE);
	}

	public void setBannerData(List<BannerResult.Data> bannerys) {
		// Cancels the running Timer so it cannot advance the pager while the adapter is swapped.
		stopTakeTurn();
		setVisibility(View.VISIBLE);
		if (bannerys == null) {
			bannerys = new ArrayList<BannerResult.Data>();
		}
		// Only the first five items are kept.
		if (bannerys.size() > DEF_PHOTOTURN_PAGES) {
			List<BannerResult.Data> firstPages = new ArrayList<BannerResult.Data>();
			for (int i = 0; i < DEF_PHOTOTURN_PAGES; i++) {
				firstPages.add(bannerys.get(i));
			}
			bannerys = firstPages;
		}
		pagers = bannerys.size();
		initDots(pagers);
		if (adapter == null) {
			adapter = new BannerAdapter(getContext());
		}
		adapter.setData(bannerys);
		mPager.setAdapter((PagerAdapter) adapter);
		// Posted so the jump and the Timer restart happen after setAdapter returns. With 5 items
		// the start index is 5000, and 5000 % 5 = 0 puts the marker on the first dot. With no
		// items the index is 0 and statTakeTurn returns early.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// start far into the looping pager so it can be swiped both ways
				mPager.setCurrentItem(pagers * 1000, false);
				statTakeTurn();
			}
		});
	}

	/**
	 * Replaces any previous Timer; the first advance and each later one come TIME_TAKE_TURN ms
	 * apart.
	 */
	public void statTakeTurn() {
		stopTakeTurn();
		if (pagers == 0) {
			return;
		}
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				changePage();
			}
		}, TIME_TAKE_TURN, TIME_TAKE_TURN);

	}

	private void changePage() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mPager.setCurrentItem(mPager.getCurrentItem() + 1);
			}
		});
	}

	public void stopTakeTurn() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Pauses auto-advance while a finger is down and restarts it on release or cancel; the
		// event is still passed on so the pager can be swiped.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			stopTakeTurn();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			statTakeTurn();
			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		setDotTargetPos(position, positionOffset);
	}

	public void setDotTargetPos(int position, float posOffset) {
		if (pagers == 0) {
			mDotTarget.setVisibility(View.GONE);
			return;
		}
		// Maps the large pager index to a dot, e.g. index 5002 with 5 pages gives dot 2.
		position = position % pagers;
		// Returns early while scrolling from the last page toward the wrapped first page, and in
		// the mirrored case at the first page, so the marker does not slide past the end dots.
		if (position == pagers - 1 && posOffset > 0.0f || position == 0
				&& posOffset < 0.0f) {
			return;
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDotTarget
				.getLayoutParams();
		// The marker moves one dot pitch (2 * dotWidth) per page, rounded to the nearest pixel:
		// with dotWidth 10, position 2 and offset 0.5, (int)(25 + 0.5) = 25, doubled to 50.
		layoutParams.leftMargin = 2 * (int) (dotWidth * (position + posOffset) + 0.5f);
		mDotTarget.setLayoutParams(layoutParams);
	}

	@Override
	public void onPageSelected(int position) {
		setDotTargetPos(position, 0f);
	}

	private void initDots(int count) {
		mDotContent.removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView ivDot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth,
					dotWidth);
			// Only the gaps between dots get a margin, which keeps the row aligned with the marker
			// offset computed in setDotTargetPos.
			if (i != 0) {
				params.leftMargin = dotWidth;
			}
			ivDot.setLayoutParams(params);
			ivDot.setImageResource(R.drawable.dot_unfocus);
			mDotContent.addView(ivDot);
		}
		mDotTarget.setVisibility(View.VISIBLE);
		// With count 0 this call hides the marker again.
		setDotTargetPos(0, 0f);
	}
}
