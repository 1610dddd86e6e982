// Stand-in for com.handmark.pulltorefresh.library.internal.LoadingLayout (Android-PullToRefresh, not served here): header/footer view of PullToRefreshBase.
package com.handmark.pulltorefresh.library.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

/**
 * One header or footer. PullToRefreshBase drives it through onPull, pullToRefresh,
 * releaseToRefresh, refreshing and reset; subclasses draw each step in the *Impl methods.
 */
@SuppressLint("ViewConstructor")
public abstract class LoadingLayout extends FrameLayout {

    protected static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;

    protected FrameLayout mInnerLayout;
    protected final ImageView mHeaderImage;
    protected final ProgressBar mHeaderProgress;
    protected final TextView mHeaderText;
    protected final TextView mSubHeaderText;

    /** Holds mHeaderImage and mHeaderProgress. */
    protected View pullToRefreshImageLayout;
    /** Holds mHeaderText and mSubHeaderText. */
    protected View pullToRefreshTextLayout;
    protected View pullRefreshLeftView;
    protected View pullRefreshRightView;
    protected TextView refreshCountTextView;
    /** Invisible copy of refreshCountTextView, measured for its wrap_content width. */
    protected TextView countTwinTextView;
    /** Holds leftImage, middleImage and rightImage (ids left_image, middle_image, right_image). */
    protected View patientLayout;
    protected ImageView leftImage;
    protected ImageView middleImage;
    protected ImageView rightImage;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    /**
     * The scroll direction is only stored: this stub always inflates one layout and sets vertical
     * gravity, whereas the library inflates a separate horizontal header layout for a horizontal
     * scroll direction and uses LEFT or RIGHT gravity for it.
     */
    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;

        LayoutInflater.from(context).inflate(R.layout.ptr_loading_layout, this);
        mInnerLayout = (FrameLayout) findViewById(R.id.ptr_inner);
        mHeaderImage = (ImageView) findViewById(R.id.ptr_image);
        mHeaderProgress = (ProgressBar) findViewById(R.id.ptr_progress);
        mHeaderText = (TextView) findViewById(R.id.ptr_text);
        mSubHeaderText = (TextView) findViewById(R.id.ptr_sub_text);
        pullToRefreshImageLayout = findViewById(R.id.ptr_image_layout);
        pullToRefreshTextLayout = findViewById(R.id.ptr_text_layout);
        pullRefreshLeftView = findViewById(R.id.ptr_left_view);
        pullRefreshRightView = findViewById(R.id.ptr_right_view);
        refreshCountTextView = (TextView) findViewById(R.id.ptr_refresh_count);
        countTwinTextView = (TextView) findViewById(R.id.ptr_count_twin);
        patientLayout = findViewById(R.id.ptr_patient_layout);
        leftImage = (ImageView) findViewById(R.id.left_image);
        middleImage = (ImageView) findViewById(R.id.middle_image);
        rightImage = (ImageView) findViewById(R.id.right_image);

        // The footer sits below the list, so its content hangs from the top edge.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();
        if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
            lp.gravity = android.view.Gravity.TOP;
            mPullLabel = context.getString(R.string.ptr_pull_up_label);
            mRefreshingLabel = context.getString(R.string.ptr_refreshing_up_label);
            mReleaseLabel = context.getString(R.string.ptr_release_up_label);
        } else {
            lp.gravity = android.view.Gravity.BOTTOM;
            mPullLabel = context.getString(R.string.ptr_pull_down_label);
            mRefreshingLabel = context.getString(R.string.ptr_refreshing_down_label);
            mReleaseLabel = context.getString(R.string.ptr_release_down_label);
        }

        Drawable imageDrawable = null;
        if (attrs != null) {
            if (attrs.hasValue(R.styleable.PullToRefresh_ptrHeaderBackground)) {
                Drawable background = attrs.getDrawable(R.styleable.PullToRefresh_ptrHeaderBackground);
                if (background != null) {
                    setBackgroundDrawable(background);
                }
            }
            if (attrs.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor)) {
                // In this stub, ptrHeaderTextColor also colours the sub-header. The library takes
                // the sub-header colour from its own ptrHeaderSubTextColor attribute and also
                // applies ptrHeaderTextAppearance, which this stub ignores.
                ColorStateList colors = attrs.getColorStateList(R.styleable.PullToRefresh_ptrHeaderTextColor);
                if (colors != null) {
                    mHeaderText.setTextColor(colors);
                    mSubHeaderText.setTextColor(colors);
                }
            }
            if (attrs.hasValue(R.styleable.PullToRefresh_ptrDrawable)) {
                imageDrawable = attrs.getDrawable(R.styleable.PullToRefresh_ptrDrawable);
            }
        }
        if (imageDrawable == null) {
            imageDrawable = context.getResources().getDrawable(getDefaultDrawableResId());
        }
        setLoadingDrawable(imageDrawable);
        mHeaderText.setText(mPullLabel);
    }

    /** Height of the visible part (the part a pull reveals). */
    public final int getContentSize() {
        // This always returns the height, with a dimension fallback before layout. The library
        // returns the inner layout's width for a horizontal scroll direction, and gives 0 before
        // the view is measured.
        int h = mInnerLayout.getHeight();
        if (h <= 0) {
            ViewGroup.LayoutParams lp = mInnerLayout.getLayoutParams();
            h = lp != null && lp.height > 0 ? lp.height : getResources().getDimensionPixelSize(R.dimen.refresh_header_height_twitter);
        }
        return h;
    }

    public final void setLoadingDrawable(Drawable imageDrawable) {
        mHeaderImage.setImageDrawable(imageDrawable);
        onLoadingDrawableSet(imageDrawable);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        if (label == null || label.length() == 0) {
            mSubHeaderText.setVisibility(View.GONE);
        } else {
            mSubHeaderText.setText(label);
            mSubHeaderText.setVisibility(View.VISIBLE);
        }
    }

    /** scaleOfLayout: pulled distance / content size (1 = fully revealed). */
    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        mHeaderText.setText(mPullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        mHeaderText.setText(mReleaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        mHeaderText.setText(mRefreshingLabel);
        refreshingImpl();
    }

    public final void reset() {
        mHeaderText.setText(mPullLabel);
        mHeaderImage.setVisibility(View.VISIBLE);
        resetImpl();
    }

    /** Shows how many new items the last refresh brought (0 or less: nothing new). */
    public void setUpdateCount(int count) {
        if (count > 0) {
            refreshCountTextView.setText(String.format(getResources().getString(R.string.refresh_count_hint), count));
        } else {
            refreshCountTextView.setText(getResources().getString(R.string.refresh_no_content_hint));
        }
        refreshCountTextView.setVisibility(View.VISIBLE);
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}
