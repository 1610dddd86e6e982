/*
 * Shows a list of image locations in a ViewPager, one zoomable PhotoView per page, each loaded
 * asynchronously by the shared Universal Image Loader instance. instantiateItem inflates a page
 * and starts the load with the fixed display options and a listener that hides that page's spinner
 * once loading ends. It returns the inflated layout itself as the page key, which isViewFromObject
 * and destroyItem rely on. When the adapter is built with a MultiImageViewerActivity, tapping a
 * photo calls that activity's onBackPressed.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bellalia.healthplanlibrary.R;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageGalleryAdapter extends PagerAdapter {
    private final List<String> mImageUrls;
    private final Context mContext;
    /**
     * Left null by the two-argument constructor, which makes photo taps do nothing.
     */
    private MultiImageViewerActivity mActivity;
    /**
     * Shared by every page: images are decoded as ARGB_8888 and cached in memory and on disk. Each
     * view is cleared before loading so a reused PhotoView does not briefly show an earlier image.
     * Empty or failed URIs show the download-fail icon.
     */
    private final DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888).
                    cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true).
                    showImageForEmptyUri(R.drawable.image_download_fail_icon).showImageOnFail(R.drawable.image_download_fail_icon).build();
    public ImageGalleryAdapter(Context context, List<String> imageUrls) {
        super();
        this.mImageUrls = imageUrls;
        this.mContext = context;
    }
    public ImageGalleryAdapter(Context context, List<String> imageUrls, MultiImageViewerActivity mActivity) {
        super();
        this.mImageUrls = imageUrls;
        this.mContext = context;
        this.mActivity = mActivity;
    }
    @Override
    public int getCount() {
        // One page per entry in the URL list.
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root layout as its key, so an identity comparison
        // matches the view to its page.
        return view == o;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the root layout returned by instantiateItem, so it can be cast back to a View
        // and removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final  View imageLayout = LayoutInflater.from(mContext).inflate(R.layout.gallery_image, null);

        final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.iv_photo);

        // The attacher adds pinch-zoom and tap handling to this PhotoView; the listener below
        // refreshes it once the bitmap arrives.
        final PhotoViewAttacher attacher=new PhotoViewAttacher(imageView);
        final ProgressBar progress_bar = (ProgressBar) imageLayout.findViewById(R.id.progress_bar);

        SimpleImageLoadingListener listener= new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(final String imageUri, final View view, Bitmap loadedImage) {
                // Refreshes the attacher so its zoom and bounds fit the newly loaded image rather
                // than the empty view it started with.
                attacher.update();
                // The completion and failure callbacks hide the progress bar.
                progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progress_bar.setVisibility(View.GONE);
            }
        };

        // Plain local paths get a file:// scheme for the image loader
        String url=mImageUrls.get(position);
        if(url.startsWith("http")||url.startsWith("file")||url.startsWith("drawable")) {
            ImageLoader.getInstance().displayImage(mImageUrls.get(position), imageView, mImageOptions,listener);
        }else {
            ImageLoader.getInstance().displayImage("file://" + mImageUrls.get(position), imageView, mImageOptions, listener);
        }
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // Only the three-argument constructor sets this field.
                if (mActivity != null) {
                    mActivity.onBackPressed();
                }
            }
        });

        // The page must be attached to the container before its layout is returned as the key.
        container.addView(imageLayout, 0);
        return imageLayout;
    }
}
