/*
 * Takes a Serializable list of ImageInfo and a start index from the Intent, shows each picture on
 * a zoomable PhotoView page and keeps an "n/total" label in step with the pager. OpenUi builds the
 * Intent; onCreate reads the extras, falls back to an empty list and page 0 on missing or bad
 * input, then sets the adapter before moving to the start page. The inner adapter builds a new
 * view for each page and removes it when the pager lets that page go.
 */
package com.bellalia.healthplanlibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.entity.ImageInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages full screen through a list of pictures, starting at the tapped one. A tap on a picture
 * closes the screen.
 */
public class ViewImgActivity extends FragmentActivity {

	private static final String KEY_LIST = "imageInfoList";
	private static final String KEY_POSITION = "position";

	private List<ImageInfo> mList;
	private TextView mIndex;

	public static void OpenUi(Activity activity, ArrayList<ImageInfo> list, int position) {
		Intent intent = new Intent(activity, ViewImgActivity.class);
		// The list travels as a Serializable extra, so its items must be serializable too.
		intent.putExtra(KEY_LIST, list);
		intent.putExtra(KEY_POSITION, position);
		activity.startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hp_view_img_activity);
		mList = (List<ImageInfo>) getIntent().getSerializableExtra(KEY_LIST);
		if (mList == null) {
			mList = new ArrayList<>();
		}
		int position = getIntent().getIntExtra(KEY_POSITION, 0);
		// A start index outside the list, such as 5 in a list of 3, falls back to the first page.
		if (position < 0 || position >= mList.size()) {
			position = 0;
		}
		mIndex = (TextView) findViewById(R.id.hp_img_index);
		ViewPager pager = (ViewPager) findViewById(R.id.hp_img_pager);
		pager.setAdapter(new ImgPagerAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				showIndex(index);
			}
		});
		pager.setCurrentItem(position);
		// Set directly because no page-change callback is relied on for the starting page, for
		// example page 0, which is already current.
		showIndex(position);
	}

	private void showIndex(int position) {
		// The label is 1-based: index 0 of 4 shows "1/4"; an empty list shows nothing.
		mIndex.setText(mList.isEmpty() ? "" : (position + 1) + "/" + mList.size());
	}

	private class ImgPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView view = new PhotoView(container.getContext());
			ImageLoader.getInstance().displayImage(mList.get(position).getShowUrl(), view);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			// The same view is added to the container and returned as the page key, which
			// isViewFromObject matches by identity.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page's view once the pager no longer keeps that page.
			container.removeView((View) object);
		}
	}
}
