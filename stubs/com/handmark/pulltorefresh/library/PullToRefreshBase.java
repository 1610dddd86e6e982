// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (Android-PullToRefresh, not served here): pull down to refresh, pull up to load more.
package com.handmark.pulltorefresh.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.CustomLoadingLayout;
import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.handmark.pulltorefresh.library.internal.PatientLoadingLayout;

/**
 * Wraps a scrolling view T between a header and a footer LoadingLayout. When T is at its top,
 * dragging down reveals the header; released past the header's height it refreshes and calls
 * OnRefreshListener.onRefresh or OnRefreshListener2.onPullDownToRefresh. At T's bottom, dragging
 * up does the same with the footer and onPullUpToRefresh. onRefreshComplete hides them again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    /** Which directions may be pulled. */
    public enum Mode {
        /**
         * The library also has MANUAL_REFRESH_ONLY (0x4); without it, a ptrMode of 4 falls through
         * mapIntToValue to PULL_FROM_START in this stub.
         */
        DISABLED(0x0), PULL_FROM_START(0x1), PULL_FROM_END(0x2), BOTH(0x3);

        private final int mIntValue;

        Mode(int value) {
            mIntValue = value;
        }

        static Mode mapIntToValue(int value) {
            for (Mode mode : values()) {
                if (mode.mIntValue == value) {
                    return mode;
                }
            }
            return PULL_FROM_START;
        }

        public boolean permitsPullToRefresh() {
            return this != DISABLED;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }

        int getIntValue() {
            return mIntValue;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /** Called for a refresh from either end. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Separate callbacks for the header (pull down) and the footer (pull up). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int STYLE_FLIP = 0;
    private static final int STYLE_CUSTOM = 1;
    private static final int STYLE_PATIENT = 2;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private State mState = State.RESET;
    private boolean mShowIndicator = true;

    T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;

    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private int mTouchSlop;
    private float mLastMotionX, mLastMotionY;
    private float mInitialMotionX, mInitialMotionY;
    private boolean mIsBeingDragged = false;
    private ValueAnimator mScrollAnimator;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        mMode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
            mMode = Mode.mapIntToValue(a.getInteger(R.styleable.PullToRefresh_ptrMode, 0));
        }
        // This stub reads only mode, indicator and animation style; the library also applies other
        // attributes here, such as backgrounds, over-scroll and scrolling while refreshing.
        mShowIndicator = a.getBoolean(R.styleable.PullToRefresh_ptrShowIndicator, mShowIndicator);
        // In the library ptrAnimationStyle 0 is the rotating image and 1 the flip arrow, with
        // rotate as the default; here 0 picks FlipLoadingLayout, 2 PatientLoadingLayout, and any
        // other value, a missing attribute included, CustomLoadingLayout.
        int style = a.getInteger(R.styleable.PullToRefresh_ptrAnimationStyle, STYLE_CUSTOM);

        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addViewInternal(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The layouts read their attributes in their constructors, so the array is recycled after.
        mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, style, a);
        mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, style, a);
        a.recycle();

        updateUIForMode();
    }

    private LoadingLayout createLoadingLayout(Context context, Mode mode, int style, TypedArray attrs) {
        LoadingLayout layout;
        switch (style) {
            case STYLE_FLIP:
                layout = new FlipLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            case STYLE_PATIENT:
                layout = new PatientLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
            default:
                layout = new CustomLoadingLayout(context, mode, getPullToRefreshScrollDirection(), attrs);
                break;
        }
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    /** Children declared inside the tag in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    protected final void addViewInternal(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        if (mode != null && mode != mMode) {
            mMode = mode;
            updateUIForMode();
        }
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final State getState() {
        return mState;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    public final boolean isPullToRefreshEnabled() {
        return mMode.permitsPullToRefresh();
    }

    /**
     * This stub only stores the flag and never draws anything for it; in the library, list-based
     * views add or remove indicator arrows over the list when it changes.
     */
    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
    }

    public boolean getShowIndicator() {
        return mShowIndicator;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Ends a refresh: the header or footer goes back out of sight. */
    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setStateInternal(State.RESET, true);
        }
    }

    /** Starts a refresh from code, as a pull down would (a pull up if only the end is allowed). */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            // The library enters a separate MANUAL_REFRESHING state here, which isRefreshing also
            // counts; this stub has no such state and uses REFRESHING for both pulls and calls
            // from code.
            setState(State.REFRESHING, doScroll);
        }
    }

    /**
     * Moves to a state from code. REFRESHING calls the refresh listener (as a pull down unless
     * only the end may be pulled); the optional flag says whether to scroll the header into view.
     */
    public final void setState(State state, final boolean... params) {
        boolean doScroll = params == null || params.length == 0 || params[0];
        if (state == State.REFRESHING && !mIsBeingDragged) {
            mCurrentMode = !mMode.showHeaderLoadingLayout() && mMode.showFooterLoadingLayout()
                    ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        }
        setStateInternal(state, doScroll);
    }

    private void setStateInternal(State state, boolean doScroll) {
        mState = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                currentLayout().pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                currentLayout().releaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing(doScroll);
                break;
        }
    }

    private LoadingLayout currentLayout() {
        return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    private boolean isShown(LoadingLayout layout) {
        return layout.getParent() == this;
    }

    private void onReset() {
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        smoothScrollTo(0, new Runnable() {
            @Override
            public void run() {
                mHeaderLayout.setVisibility(View.INVISIBLE);
                mFooterLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void onRefreshing(boolean doScroll) {
        // Only the current layout is switched to refreshing here; the library calls refreshing on
        // the header and the footer whenever the mode shows them. It also has a
        // ptrShowViewWhileRefreshing option that, when off, scrolls back to 0 instead of holding
        // the layout open, which this stub lacks.
        final LoadingLayout layout = currentLayout();
        Runnable callListener = new Runnable() {
            @Override
            public void run() {
                callRefreshListener();
            }
        };
        if (isShown(layout)) {
            layout.setVisibility(View.VISIBLE);
            layout.refreshing();
        }
        if (doScroll && isShown(layout)) {
            int target = mCurrentMode == Mode.PULL_FROM_END ? layout.getContentSize() : -layout.getContentSize();
            smoothScrollTo(target, callListener);
        } else {
            callListener.run();
        }
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    /** Puts the header and footer the mode allows above and below the wrapper. */
    private void updateUIForMode() {
        if (mHeaderLayout.getParent() == this) {
            removeView(mHeaderLayout);
        }
        if (mFooterLayout.getParent() == this) {
            removeView(mFooterLayout);
        }
        if (mMode.showHeaderLoadingLayout()) {
            addViewInternal(mHeaderLayout, 0, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, mHeaderLayout.getContentSize()));
        }
        if (mMode.showFooterLoadingLayout()) {
            addViewInternal(mFooterLayout, -1, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, mFooterLayout.getContentSize()));
        }
        refreshLoadingViewsSize();
        mCurrentMode = mMode != Mode.BOTH ? mMode : Mode.PULL_FROM_START;
        if (isRefreshing() && !isShown(currentLayout())) {
            scrollTo(0, 0);
        }
    }

    /** Negative padding keeps the header and footer just outside the visible area. */
    private void refreshLoadingViewsSize() {
        int top = isShown(mHeaderLayout) ? -mHeaderLayout.getContentSize() : 0;
        int bottom = isShown(mFooterLayout) ? -mFooterLayout.getContentSize() : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wrapper takes exactly this view's height, so the footer starts right below it.
        final int height = h;
        post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRefreshableViewWrapper.getLayoutParams();
                if (lp.height != height) {
                    lp.height = height;
                    lp.weight = 0;
                    mRefreshableViewWrapper.requestLayout();
                }
                refreshLoadingViewsSize();
            }
        });
    }

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = mInitialMotionY = event.getY();
                mLastMotionX = mInitialMotionX = event.getX();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, this stub leaves the move to the inner view, so the content
                // can still scroll; the library by default intercepts such moves (and consumes
                // them in onTouchEvent) unless scrolling while refreshing has been enabled.
                if (!isRefreshing() && isReadyForPull()) {
                    final float y = event.getY(), x = event.getX();
                    final float diff = y - mLastMotionY;
                    final float absDiff = Math.abs(diff);
                    if (absDiff > mTouchSlop && absDiff > Math.abs(x - mLastMotionX)) {
                        if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            mLastMotionY = y;
                            mLastMotionX = x;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_START;
                        } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            mLastMotionY = y;
                            mLastMotionX = x;
                            mIsBeingDragged = true;
                            mCurrentMode = Mode.PULL_FROM_END;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (!isRefreshing() && isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = mInitialMotionX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == State.RELEASE_TO_REFRESH
                            && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        setStateInternal(State.REFRESHING, true);
                        return true;
                    }
                    if (isRefreshing()) {
                        smoothScrollTo(0, null);
                        return true;
                    }
                    setStateInternal(State.RESET, true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        final int newScrollValue;
        final LoadingLayout layout = currentLayout();
        final int itemDimension = layout.getContentSize();
        if (mCurrentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        } else {
            newScrollValue = Math.round(Math.min(mInitialMotionY - mLastMotionY, 0) / FRICTION);
        }
        setHeaderScroll(newScrollValue);
        if (newScrollValue != 0 && !isRefreshing()) {
            layout.setVisibility(View.VISIBLE);
            layout.onPull(Math.abs(newScrollValue) / (float) itemDimension);
            if (mState != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setStateInternal(State.PULL_TO_REFRESH, true);
            } else if (mState == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setStateInternal(State.RELEASE_TO_REFRESH, true);
            }
        }
    }

    private void setHeaderScroll(int value) {
        int max = Math.round(getHeight() / FRICTION);
        value = Math.min(max, Math.max(-max, value));
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        scrollTo(0, value);
    }

    /** Animates the scroll to newScrollValue, then runs onDone (if not overtaken by another scroll). */
    private void smoothScrollTo(int newScrollValue, final Runnable onDone) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        final int oldScrollValue = getScrollY();
        if (oldScrollValue == newScrollValue) {
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(oldScrollValue, newScrollValue);
        animator.setDuration(SMOOTH_SCROLL_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mScrollAnimator == animator) {
                    mScrollAnimator = null;
                }
                if (!mCancelled && onDone != null) {
                    onDone.run();
                }
            }
        });
        mScrollAnimator = animator;
        animator.start();
    }
}
