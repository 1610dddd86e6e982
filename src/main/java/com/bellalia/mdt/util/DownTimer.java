/*
 * Runs one countdown at a time on Android's CountDownTimer and forwards its ticks and its finish
 * to a single listener. Each startDown cancels the previous timer before it creates a new one. The
 * listener field is read inside every callback, so setListener may be called before or after
 * starting.
 */
package com.bellalia.mdt.util;

import android.os.CountDownTimer;

public class DownTimer {

    private final String TAG = DownTimer.class.getSimpleName();

    private CountDownTimer mCountDownTimer;


    private DownTimerListener listener;

    /**
     *
     * @param millisInFuture 时间差  毫秒
     */
    public void startDown(final long millisInFuture) {
        // Uses a default interval of 1000 ms, so ticks come about once per second.
        startDown(millisInFuture,1000l);
    }

    /**
     *
     * @param millisInFuture 时间差  毫秒
     * @param countDownInterval 频率
     */
    public void startDown(final long millisInFuture,long countDownInterval) {
        // Cancels any running countdown first, so an older timer never keeps calling the listener.
        stopDown();
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                if(listener!=null){
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if(listener!=null){
                    listener.onFinish();
                }
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }
        };
        mCountDownTimer.start();
    }

    public void stopDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }
}
