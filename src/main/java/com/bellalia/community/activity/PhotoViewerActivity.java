/*
 * Shows a single image full screen in a zoomable PhotoView and closes on any tap. An empty or
 * missing url shows the placeholder drawable straight away without starting the image loader.
 * Otherwise Universal Image Loader fetches the url with memory and disk caching, using the same
 * placeholder for an empty uri or a failed load. The progress bar stays up until the loader
 * reports completion, failure or cancellation.
 */
package com.bellalia.community.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.bellalia.community.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows one picture full screen, zoomable. The picture is the "intent_extra_image_url" extra: a
 * web url, "file://" path or "drawable://" resource. A tap closes the screen.
 */
public class PhotoViewerActivity extends Activity {

	/**
	 * Key of the string extra holding the image address; PublishActivity puts the same key as a
	 * literal.
	 */
	public static final String INTENT_EXTRA_IMAGE_URL = "intent_extra_image_url";

	private PhotoView photoView;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_photo_viewer);
		photoView = (PhotoView) findViewById(R.id.photo_view);
		progressBar = (ProgressBar) findViewById(R.id.pb_load);
		// The tap listener finishes the activity, so the image cannot be dismissed by a tap while
		// it is still loading without leaving the screen.
		photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				finish();
			}
		});
		String url = getIntent().getStringExtra(INTENT_EXTRA_IMAGE_URL);
		// The loader is skipped entirely here, so the progress bar must be hidden by hand.
		if (TextUtils.isEmpty(url)) {
			progressBar.setVisibility(View.GONE);
			photoView.setImageResource(R.drawable.no_load1);
			return;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.no_load1)
				.showImageOnFail(R.drawable.no_load1)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		// The loader is given a default configuration only if the application has not set one up
		// already; an existing configuration is kept.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		// Each of the three end states hides the progress bar, so it does not keep spinning after
		// a failure or cancel.
		ImageLoader.getInstance().displayImage(url, photoView, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				progressBar.setVisibility(View.GONE);
			}
		});
	}
}
