/*
 * Subclass of NiceVideoPlayer that changes only how full screen is left. When the mode is 11, it
 * restores the action bar and the custom status bar view. It then moves the shared container out
 * of the activity's content view and back into this view. Finally it sets the mode to 10 and tells
 * the controller.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExNiceVideoPlayer extends NiceVideoPlayer {
    public ExNiceVideoPlayer(@NonNull Context context) {
        super(context);
    }

    public ExNiceVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExNiceVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true only when it actually left full screen; in any other mode nothing is changed
     * and false is returned.
     */
    @Override
    public boolean exitFullScreen() {
        // 11: full screen mode, 10: normal mode
        if (mCurrentMode == 11) {
            NiceUtil.showActionBar(mContext);
            NiceUtil.setCustomizeStatusBarViewVis(mContext, true);
            ((ViewGroup) NiceUtil.scanForActivity(mContext).findViewById(android.R.id.content)).removeView(mContainer);

            // The container was detached from the activity content just above, so it is re-added
            // here filling this view in both directions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            addView(mContainer, params);
            // The mode is updated before notifying the controller so onPlayModeChanged receives
            // the new normal value.
            mCurrentMode = 10;
            mController.onPlayModeChanged(mCurrentMode);
            LogUtil.d("MODE_NORMAL");
            return true;
        }
        return false;
    }
}
