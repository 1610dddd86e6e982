package com.bellalia.imsdk.net;

import android.os.Handler;
import android.os.Looper;

/**
 * A short burst of session polls after something that creates or changes a group (e.g. a new
 * order): the group list is fetched now and a few more times over the next half minute.
 */
public class GroupPolling {
    private static final int TIMES = 4;
    private static final long INTERVAL = 8 * 1000L;

    private static GroupPolling instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mLeft;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            ImPolling.getInstance().fetchGroups();
            mLeft--;
            if (mLeft > 0) {
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    };

    public static synchronized GroupPolling getInstance() {
        if (instance == null) {
            instance = new GroupPolling();
        }
        return instance;
    }

    public void startTask() {
        mHandler.removeCallbacks(mTask);
        mLeft = TIMES;
        mHandler.post(mTask);
    }

    public void stopTask() {
        mHandler.removeCallbacks(mTask);
        mLeft = 0;
    }
}
