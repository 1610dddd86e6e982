/*
 * Shows a topic's photos side by side, sized from the display width rather than from this view's
 * own width. setData replaces the list, and reset rebuilds every ImageView. A single photo is
 * drawn larger with a 4:3 shape. Several photos are each drawn as a square about a third of the
 * width.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.community.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class TopicPhotoView extends LinearLayout {

    private List<String> imgs;

    private int layoutWidth;
    private int space;

    public TopicPhotoView(Context context) {
        this(context, null);
    }

    public TopicPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        space = 10;
        layoutWidth = 0;
        setOrientation(HORIZONTAL);
        // The gap between photos is 5dp, for example 15px at density 3. layoutWidth is the full
        // display width in pixels.
        space = (int) (5 * getResources().getDisplayMetrics().density);
        layoutWidth = getResources().getDisplayMetrics().widthPixels;
        reset();
    }

    public void setData(List<String> imgs) {
        this.imgs = imgs;
        reset();
    }

    private void reset() {
        removeAllViews();
        int resId = R.drawable.def_photo_bg;
        // A null or empty list hides the view.
        if (imgs == null || imgs.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            int viewWidth = caculorWidth(imgs.size());
            int viewHeight = caculorHeight(viewWidth, imgs.size());
            ImageLoaderHelper helper = ImageLoaderHelper.getInstance();
            int photoCount = imgs.size();
            for (int i = 0, count = photoCount; i < count; i++) {
                ImageView imageView = createImageView(viewWidth, viewHeight);
                // 最后一张图片右侧不留间距
                if (i != imgs.size() - 1) {
                    // The cast holds because createImageView gave the view
                    // LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams cParams = (LayoutParams) imageView.getLayoutParams();
                    cParams.rightMargin = space;
                    imageView.setLayoutParams(cParams);
                }
                imageView.setBackgroundResource(resId);
                addView(imageView);
                // The URL gets one suffix for a single photo and another for several. The
                // placeholder background also serves as the image for an empty URI or a failed
                // load, and results are cached on disk and in memory.
                helper.displayImage(
                        imgs.get(i) + (photoCount == 1 ? "-s2" : "-s1"),
                        imageView,
                        new DisplayImageOptions.Builder()
                                .cacheOnDisk(true)
                                .cacheInMemory(true)
                                .showImageForEmptyUri(resId).showImageOnFail(resId)
                                .build()
                );
            }
        }
    }

    private ImageView createImageView(int width, int height) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(cParams);
        return imageView;
    }

    /**
     * With several photos, the width is a third of the display width minus padding and two gaps.
     * At 1080px with no padding and density 3, (1080 - 30) / 3 + 0.5 gives 350. A single photo
     * takes 1.8/3 of the width: 1080 × 0.6 + 0.5 gives 648.
     */
    private int caculorWidth(int count) {
        if (count == 1) {
            return (int) ((layoutWidth - getPaddingLeft() - getPaddingRight()) * 1.8f / 3 + 0.5f);
        }
        return (int) ((layoutWidth - getPaddingLeft() - getPaddingRight() - space * 2) * 1.0f / 3 + 0.5f);
    }

    /**
     * A single photo is three quarters as tall as it is wide, so a width of 648 gives (int)(486 +
     * 0.5) = 486. Several photos are square.
     */
    private int caculorHeight(int width, int count) {
        if (count == 1) {
            return (int) (width * 3.f / 4 + 0.5f);
        }
        return width;
    }

}
