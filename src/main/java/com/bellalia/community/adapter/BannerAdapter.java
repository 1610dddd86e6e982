/*
 * Feeds a ViewPager an endless banner carousel: each page is a new ImageView loaded from a
 * banner's image URL, with a default image for empty or failed loads. Tapping a page checks the
 * network, then opens BannerDetailActivity with the banner's title and H5 URL.
 */
package com.bellalia.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.BaseDataAdapter;
import com.bellalia.community.R;
import com.bellalia.community.activity.BannerDetailActivity;
import com.bellalia.community.model.results.BannerResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter implements
		BaseDataAdapter<BannerResult.Data> {

	private Context context;

	public BannerAdapter(Context context) {
		this.context = context;
	}

	private List<BannerResult.Data> data;

	@Override
	public void setData(List<BannerResult.Data> data) {
		// Null becomes an empty list so later reads see a list; setData must run before the first
		// instantiateItem, which reads data without a null check.
		this.data = (data != null) ? data : new ArrayList<BannerResult.Data>();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = new ImageView(container.getContext());
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setImageResource(R.drawable.def_banner_bg);

		BannerResult.Data item;
		// An empty list yields a blank placeholder item; otherwise the position wraps by modulo,
		// e.g. 3 banners and position 7 give index 1.
		if (data.isEmpty()) {
			item = new BannerResult.Data();
		} else {
			int i = position % data.size();
			item = data.get(i);
		}
		final String h5Url = item.getH5Url();
		final String title = item.getTitle();

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.def_banner_bg)
				.showImageOnFail(R.drawable.def_banner_bg)
				.displayer(new RoundedBitmapDisplayer(0)).cacheInMemory(true)
				.cacheOnDisk(true).build();
		ImageLoaderHelper.getInstance().displayImage(item.getImgUrl(), view,
				options);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (!NetUtil.checkNetworkEnable(context)) {
					ToastUtil.showToast(context, "网络异常，请检查您的网络设置");
					return;
				}

				// Banners without an H5 URL do nothing on tap.
				if (!TextUtils.isEmpty(h5Url)) {

					Intent intent = new Intent(context,
							BannerDetailActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("h5Url", h5Url);
					// NEW_TASK lets the stored Context start the activity even when it is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}

			}
		});

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public List<BannerResult.Data> getData() {
		return data;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so identity is the match.
		return view == object;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE makes the pager endless over a non-empty list; an empty or null list
		// gets one placeholder page.
		return (data != null && !data.isEmpty()) ? Integer.MAX_VALUE : 1;
	}

	@Override
	public Object invoke(Object... objs) {
		return null;
	}
}
