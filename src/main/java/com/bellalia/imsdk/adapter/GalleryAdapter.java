package com.bellalia.imsdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bellalia.common.R;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.common.utils.AndroidLifecycleUtils;
import com.bellalia.common.utils.Utils;
import com.bellalia.imsdk.activities.ChatImgActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryAdapter extends PagerAdapter {

    private final Context mContext;
    private Activity mActivity;
    private final List<String> mImageUrls;
    private final static int MAX_SIZE = 4096;
    private final static int MAX_SCALE = 8;

    private RequestManager mRequestManager;
    private final DisplayImageOptions mImageOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .resetViewBeforeLoading(true)
            .showImageForEmptyUri(R.drawable.image_download_fail_icon)
            .showImageOnFail(R.drawable.image_download_fail_icon)
            .build();

    public GalleryAdapter(Context context, Activity activity, List<String> urls) {
        mImageUrls = urls;
        mContext = context;
        mActivity = activity;
        mRequestManager = Glide.with(mContext);
    }

    /**
     * Without an Activity, the tap and long-press handlers do nothing.
     */
    public GalleryAdapter(Context context, List<String> urls) {
        mImageUrls = urls;
        mContext = context;
        mRequestManager = Glide.with(mContext);
    }


    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches pages.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added.
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.common_gallery_image, null);
        final View progress_bar = view.findViewById(R.id.progress_bar);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.iv_photo);
        final SubsamplingScaleImageView scaleImageView = (SubsamplingScaleImageView) view.findViewById(R.id.sub_imageview);
        // Each page starts in PhotoView mode; only the size check after loading switches it to the
        // subsampling view.
        photoView.setVisibility(View.VISIBLE);
        scaleImageView.setVisibility(View.GONE);
        final String imageUrl = getDisplayUrl(mImageUrls.get(position));
        scaleImageView.setMaxScale(10f);

        // The attacher adds zoom and tap handling to photoView; update() is called after every
        // image change so it recomputes its matrix for the new drawable.
        final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (mActivity == null) {
                    return;
                }
                    mActivity.finish();
            }
        });
        attacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only these two host types have a menu to show; for any other Activity the press
                // is still consumed by returning true.
                if (mActivity instanceof MultiImageViewerActivity) {
                    ((MultiImageViewerActivity) mActivity).showMenu();
                } else if (mActivity instanceof ChatImgActivity) {
                    ((ChatImgActivity) mActivity).showMenu();
                }
                return true;
            }
        });


        // When this check fails, nothing is requested and the page keeps showing its progress bar.
        if(AndroidLifecycleUtils.canLoadImage(mContext)) {
            mRequestManager
                    .load(imageUrl)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.image_download_fail_icon)
                    .error(R.drawable.image_download_fail_icon)
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            attacher.update();
                            progress_bar.setVisibility(View.GONE);
                            // Returning false leaves Glide's normal handling in place, so the
                            // target still receives the result or failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            attacher.update();
                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            // Very tall or long images are shown with the subsampling view
                            if(height < MAX_SIZE && (float) height / width <= MAX_SCALE || imageUrl.endsWith(".gif")) {
                                photoView.setImageBitmap(resource);
                            } else {
                                photoView.setVisibility(View.GONE);
                                scaleImageView.setVisibility(View.VISIBLE);
                                scaleImageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(mActivity == null) {
                                            return;
                                        }
                                         mActivity.finish();
                                    }
                                });
                                // The image is requested again as a file, because the subsampling
                                // view decodes from a file path rather than from a bitmap.
                                mRequestManager.load(imageUrl).downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                        float imageScale = Utils.getImageScale(mContext, resource.getAbsolutePath());
                                        // Utils.getImageScale picks the starting scale, and
                                        // ImageViewState uses center (0,0) with orientation 0,
                                        // which places the image's top-left corner in view.
                                        scaleImageView.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(imageScale, new PointF(0, 0), 0));
                                    }
                                });
                            }
                            // Runs for both branches, so the progress bar hides as soon as the
                            // bitmap arrives, even before the file for the subsampling view is
                            // ready.
                            attacher.update();
                            progress_bar.setVisibility(View.GONE);
                        }
                    });
        }

        ImageLoadingListener imageLoadListener = new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                attacher.update();
                progress_bar.setVisibility(View.GONE);
            }
        };

        // The page must be added to the container before it is returned.
        container.addView(view, 0);
        return view;
    }

    private String getDisplayUrl(String url) {
        if(TextUtils.isEmpty(url)) {
            return "";
        } else if(url.startsWith("http") || url.startsWith("file") || url.startsWith("drawable")) {
            return url;
        } else {
            return "file://" + url;
        }
    }

}
