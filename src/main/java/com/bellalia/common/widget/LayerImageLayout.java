/*
 * Shows a horizontally scrollable row of overlapping circular images, each a square as high as the
 * layout and loaded from a path through the ImageLoader. Paths are kept in a list, and
 * recreateView builds one view per path once the layout has a height. resetImages then loads each
 * path into the view at the same index and skips views whose tag already matches.
 */
package com.bellalia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bellalia.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LayerImageLayout extends HorizontalScrollView {

    private static final String TAG = "LayerImageLayout";

    private RelativeLayout imageContent;
    private List<String> imagePaths;
    private int miniHeight = 40;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * The other constructors funnel here. A single RelativeLayout child holds the images, because
     * a HorizontalScrollView hosts only one direct child.
     */
    public LayerImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageContent = new RelativeLayout(context);
        addView(imageContent);
        imagePaths = new ArrayList<>();
    }

    public LayerImageLayout(Context context) {
        this(context, null);
    }

    public LayerImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        imageContent.setOnClickListener(l);
    }

    /**
     * With recreate false, only the list is emptied, and existing views stay on screen until the
     * next rebuild.
     */
    public void clearImage(boolean recreate) {
        imagePaths.clear();
        if (recreate) {
            recreateView();
        }
    }

    /**
     * Image sizes come from the height, which is 0 before the first layout. The rebuild then waits
     * for a one-shot layout listener that removes itself and calls this again.
     */
    public void recreateView() {
        int height = getHeight();
        if (height == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    recreateView();
                }
            });
            return;
        }
        //根据传入的ImageView布局
        imageContent.removeAllViews();
        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView imageView = createImageView(i);
            imageContent.addView(imageView);
        }
        resetImages();
    }

    /**
     * 移除所有图片view
     */
    public void removeCallbacks() {
        // Removes the image views but keeps the path list.
        imageContent.removeAllViews();
    }

    private ImageView createImageView(int index) {
        CircleBorderImageView imageView = new CircleBorderImageView(getContext());
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(getHeight(), getHeight());
        // Each image starts three quarters of a height after the previous one, overlapping it by a
        // quarter: with height 40, the margins are 0, 30 and 60.
        leftParams.leftMargin = (int) ((index * getHeight() * 0.75f) + 0.5f);
        imageView.setLayoutParams(leftParams);
        imageView.setBorderWidth(2);
        imageView.setBorderColor(Color.WHITE);
        imageView.setMinimumWidth(getHeight());
        imageView.setMinimumHeight(getHeight());
        return imageView;
    }

    /**
     * Only appends to the list; nothing shows until recreateView runs.
     */
    public LayerImageLayout addImage(String path) {
        imagePaths.add(path);
        return this;
    }

    /**
     * A null list just clears the images.
     */
    public void setImageList(List<String> list) {
        imagePaths.clear();
        if (list != null) {
            imagePaths.addAll(list);
        }
        recreateView();
    }

    /**
     * 为每个图片view加载对应路径的图片，路径未变化的跳过
     */
    private void resetImages() {
        Log.d(TAG, "resetImages: height = " + getHeight() + " width = " + getWidth());
        for (int i = 0; i < imageContent.getChildCount(); i++) {
            ImageView imageView = (ImageView) imageContent.getChildAt(i);
            String tag = imagePaths.get(i);
            // Views from a rebuild carry no tag, so each one loads, and a null path always
            // reloads. The default head image is set first so the view does not keep an older
            // picture while loading.
            if (tag == null || !TextUtils.equals(tag, (CharSequence) imageView.getTag())) {
                imageView.setImageResource(R.drawable.ic_default_head);
                imageLoader.displayImage(imagePaths.get(i), imageView);
                imageView.setTag(tag);
            }
        }
    }
}
