/*
 * Shows one zoomable page per image URL; a null list gives zero pages. instantiateItem builds a
 * PhotoView, attaches it to the pager at full size and starts a Glide load into it. The view
 * itself is the page key, so isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package com.bellalia.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pager adapter that shows one zoomable image per URL. A tap on an image goes to the listener
 * given by the host.
 */
public class ImageGalleryAdapter extends PagerAdapter {
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private List<String> mImageUrls;

    public ImageGalleryAdapter(Context context, View.OnClickListener onClickListener, List<String> imageUrls) {
        this.mContext = context;
        this.mOnClickListener = onClickListener;
        this.mImageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mContext);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mOnClickListener != null) {
            // Every page shares the same host listener, so it cannot tell from the listener which
            // page was tapped.
            photoView.setOnClickListener(mOnClickListener);
        }
        // The view is attached before loading, so the page exists even if the load fails.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = mImageUrls.get(position);
        try {
            // If starting the load throws, the trace is printed and the page stays empty.
            Glide.with(mContext).load(url).into(photoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned view becomes the key that the pager later passes back to destroyItem.
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
