/*
 * Carries one playback state change of a NiceVideoPlayer: what holds one of the TYPE_ codes,
 * player is the source, and errCode and extra hold error details.
 */
package com.xiao.nicevideoplayer;

/**
 * 视频播放状态改变事件
 */
public class VideoPlayEvent {
    public NiceVideoPlayer player;
    public int what;
    public int errCode;
    public int extra;

    public static final int TYPE_START = 1;
    public static final int TYPE_COMPLETE = 2;
    public static final int TYPE_BOTTOM_GONE = 3;
    public static final int TYPE_BOTTOM_VISIBLE = 4;
    public static final int TYPE_PAUSE = 5;
    public static final int TYPE_RESTART = 6;
    public static final int TYPE_ERR = 7;
    public static final int TYPE_FULLSCREEN_ENTER = 8;
    public static final int TYPE_FULLSCREEN_EXIT = 9;

    public VideoPlayEvent(int what) {
        this.what = what;
    }

    public VideoPlayEvent(int what, NiceVideoPlayer player) {
        this.what = what;
        this.player = player;
    }

    /**
     * Only this constructor sets errCode and extra; the others leave them 0, and the one-argument
     * form also leaves player null.
     */
    public VideoPlayEvent(int what, NiceVideoPlayer player, int errCode, int extra) {
        this.what = what;
        this.player = player;
        this.errCode = errCode;
        this.extra = extra;
    }

}
