/*
 * DownTimer forwards its countdown to these callbacks: remaining milliseconds on each tick, then
 * finish.
 */
package com.bellalia.mdt.util;

public interface DownTimerListener {

    /**
     * @param millisUntilFinished 剩余时间
     */
    public void onTick(long millisUntilFinished);

    public void onFinish();
}
