/*
 * Shows a horizontal row of circular avatar images that overlap, each loaded through Universal
 * Image Loader from a list of paths. Callers fill the path list with addImage or setImageList, and
 * recreateView then builds one child per path inside the inner RelativeLayout, sized from this
 * view's height. If the view has not been laid out yet, the rebuild waits for the next global
 * layout pass. resetImages pairs child i with path i and starts a load only where the view's tag
 * differs from its path.
 */
package com.bellalia.openbridges.views;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellalia.common.widget.CircleBorderImageView;
import com.bellalia.openbridges.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:一个LinearLayout，将关联的图片叠加显示
 */
public class OpenHeadImageLayout extends LinearLayout {

    private int miniHeight = 40;

    /**
     * Inner container that holds the avatar views and receives the click listener.
     */
    private RelativeLayout imageContent;
    /**
     * Index i here matches child i of imageContent after recreateView.
     */
    private List<String> imagePaths;
    private static final String TAG = "LayerImageLayout";

    private ImageLoader imageLoader = ImageLoader.getInstance();

    public OpenHeadImageLayout(Context context) {
        this(context, null);
    }

    public OpenHeadImageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenHeadImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageContent = new RelativeLayout(context);
        addView(imageContent);
        imagePaths = new ArrayList<>();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener goes to the inner container, not to this layout itself.
        imageContent.setOnClickListener(l);
    }

    /**
     * 清除图片
     *
     * @param resetView 是否更新界面
     */
    public void clearImage(boolean resetView) {
        imagePaths.clear();
        // With resetView false, the old avatar views stay on screen until the next recreateView.
        if (resetView)
            recreateView();
    }

    /**
     * 重构View,会增加头像或者减少头像
     */
    public void recreateView() {
        // A height of 0 means layout has not happened, and every avatar size comes from getHeight.
        // The listener removes itself before retrying, so it runs once per pass, and it registers
        // again if the height is still 0.
        if (getHeight() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    recreateView();
                }
            });
            return;
        }
        // Rebuilt views carry no tag, so resetImages reloads every non-empty path.
        imageContent.removeAllViews();
        for (int i = 0; i < imagePaths.size(); i++) {
            imageContent.addView(createImageView(i));
        }
        resetImages();
    }


    public void removeCallbacks() {
        imageContent.removeAllViews();
    }

    private ImageView createImageView(int index) {
        CircleBorderImageView imageView = new CircleBorderImageView(getContext());
        // Each avatar is a square as tall as this view. For example, at height 40 px, index 2 gets
        // leftMargin 2 * 40 * 0.75 + 0.5 = 60.5, which truncates to 60.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getHeight(), getHeight());
        // 每个头像相对前一个右移 3/4 高度，形成重叠
        params.leftMargin = (int) (index * getHeight() * 0.75F + 0.5F);
        imageView.setLayoutParams(params);
        imageView.setBorderWidth(2);
        imageView.setBorderColor(Color.WHITE);
        imageView.setMinimumWidth(getHeight());
        imageView.setMinimumHeight(getHeight());
        return imageView;
    }

    /**
     * 添加图片路径
     */
    public OpenHeadImageLayout addImage(String path) {
        imagePaths.add(path);
        // Does not refresh the display, so call recreateView after adding. Returns this so calls
        // can be chained.
        return this;
    }

    /**
     * 设置图片
     */
    public void setImageList(List<String> paths) {
        imagePaths.clear();
        // A null list leaves the paths empty, so the rebuild removes every avatar.
        if (paths != null)
            imagePaths.addAll(paths);
        recreateView();
    }

    private void resetImages() {
        Log.d(TAG, "resetImages: height = " + getHeight() + " width = " + getWidth());
        for (int i = 0; i < imageContent.getChildCount(); i++) {
            ImageView imageView = (ImageView) imageContent.getChildAt(i);
            // The tag holds the path last requested for this view, so an unchanged path is
            // skipped. A null path always takes this branch.
            if (imagePaths.get(i) == null || !TextUtils.equals(imagePaths.get(i), (CharSequence) imageView.getTag())) {

                // The placeholder replaces any old picture while the new load is pending.
                imageView.setImageResource(R.drawable.ic_default_head);
                imageLoader.displayImage(imagePaths.get(i), imageView);
                imageView.setTag(imagePaths.get(i));
            }
        }
    }


}
