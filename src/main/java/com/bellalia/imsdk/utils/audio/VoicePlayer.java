/*
 * Wraps a single MediaPlayer held in mPlayer. play stops any current playback, then prepares and
 * starts the new source. It schedules mTick on the main-thread Handler, and mTick reports one more
 * elapsed second each time it runs. Completion, a player error or a setup exception all go through
 * release, which cancels the tick and drops the player. Then the listener gets onFinishPlay or
 * onErrorPlay.
 */
package com.bellalia.imsdk.utils.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice file at a time with the framework MediaPlayer and reports the elapsed seconds,
 * the end of playback and errors.
 */
public class VoicePlayer {

    public interface OnMediaStateChange {
        void onSecondsChange(int seconds);

        void onFinishPlay(MediaPlayer mp);

        void onErrorPlay();
    }

    private MediaPlayer mPlayer;
    private OnMediaStateChange mListener;
    /**
     * Bound to the main looper, so onSecondsChange always arrives on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Once release has nulled the player, a tick that was already queued stops
            // rescheduling itself.
            if (mPlayer == null) return;
            // Counts from 0 for each play, so the first callback, one second in, reports 1.
            mSeconds++;
            if (mListener != null) mListener.onSecondsChange(mSeconds);
            mHandler.postDelayed(this, 1000);
        }
    };

    public void setOnMediaStateChangeListener(OnMediaStateChange listener) {
        this.mListener = listener;
    }

    /**
     * Stops what is playing and plays the file (path or url).
     */
    public void play(String path) {
        // The previous player is stopped first, so the listener gets its onFinishPlay before the
        // new source starts.
        stop();
        if (path == null) {
            if (mListener != null) mListener.onErrorPlay();
            return;
        }
        mPlayer = new MediaPlayer();
        mSeconds = 0;
        try {
            mPlayer.setDataSource(path);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                    if (mListener != null) mListener.onFinishPlay(mp);
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    release();
                    if (mListener != null) mListener.onErrorPlay();
                    return true;
                }
            });
            // prepare is synchronous: the call blocks until the source, local or remote, is ready.
            mPlayer.prepare();
            mPlayer.start();
            mHandler.postDelayed(mTick, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (mListener != null) mListener.onErrorPlay();
        }
    }

    public boolean isPlaying() {
        try {
            // isPlaying throws IllegalStateException in some player states, and that case is
            // reported as not playing.
            return mPlayer != null && mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Stops playback; the listener is told the play finished.
     */
    public void stop() {
        if (mPlayer == null) {
            return;
        }
        // Kept in a local because release nulls the field, yet the listener is still handed this
        // player.
        MediaPlayer mp = mPlayer;
        try {
            mp.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        release();
        if (mListener != null) mListener.onFinishPlay(mp);
    }

    private void release() {
        mHandler.removeCallbacks(mTick);
        if (mPlayer != null) {
            try {
                mPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer = null;
        }
    }
}
