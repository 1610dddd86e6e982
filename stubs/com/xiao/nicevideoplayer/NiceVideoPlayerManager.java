// Stand-in for com.xiao.nicevideoplayer.NiceVideoPlayerManager (NiceVideoPlayer, not served here): keeps one player playing at a time.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    /** A new player releases the one that played before. */
    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            NiceVideoPlayer old = mVideoPlayer;
            mVideoPlayer = videoPlayer;
            if (old != null) {
                old.release();
            }
        }
    }

    /** Called by a player that released itself. */
    void forget(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer == videoPlayer) {
            mVideoPlayer = null;
        }
    }

    public void suspendNiceVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying())) {
            mVideoPlayer.pause();
        }
    }

    public void resumeNiceVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused())) {
            mVideoPlayer.restart();
        }
    }

    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer old = mVideoPlayer;
        mVideoPlayer = null;
        if (old != null) {
            old.release();
        }
    }

    /** Leaves full screen if the current player is in it; true when it did. */
    public boolean onBackPressd() {
        if (mVideoPlayer != null && mVideoPlayer.isFullScreen()) {
            return mVideoPlayer.exitFullScreen();
        }
        return false;
    }
}
