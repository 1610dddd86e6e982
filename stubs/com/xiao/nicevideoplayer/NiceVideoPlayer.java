// Stand-in for com.xiao.nicevideoplayer.NiceVideoPlayer (NiceVideoPlayer, not served here): video view playing through android.media.MediaPlayer on a TextureView.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;

/**
 * setUp(url, headers), setController(controller), start(). The picture and the controller live in
 * mContainer, which full screen moves into the activity's content view. State changes go to the
 * controller and, as VideoPlayEvent, to EventBus.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /** Only the system MediaPlayer is available here; both types use it. */
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;

    protected Context mContext;
    protected FrameLayout mContainer;
    protected NiceVideoPlayerController mController;
    protected int mCurrentState = STATE_IDLE;
    protected int mCurrentMode = MODE_NORMAL;

    private int mPlayerType = TYPE_NATIVE;
    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mBufferPercentage;
    private float mSpeed = 1.0f;
    private long mSkipToPosition;

    public NiceVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mContainer = new FrameLayout(mContext);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public int getPlayerType() {
        return mPlayerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        mContainer.removeView(mController);
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts from the idle state (later calls do nothing; use restart after a pause). */
    public void start() {
        if (mCurrentState != STATE_IDLE) {
            LogUtil.d("start() only works in the idle state");
            return;
        }
        // No audio focus is requested before the player is built. The library asks AudioManager
        // for STREAM_MUSIC focus at this point and gives it up again when the player is released.
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        initMediaPlayer();
        addTextureView();
    }

    /** Starts and then jumps to position (ms). */
    public void start(long position) {
        mSkipToPosition = position;
        start();
    }

    public void restart() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
            post(VideoPlayEvent.TYPE_RESTART);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
            post(VideoPlayEvent.TYPE_RESTART);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mMediaPlayer.reset();
            openMediaPlayer();
        }
    }

    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
            post(VideoPlayEvent.TYPE_PAUSE);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
            post(VideoPlayEvent.TYPE_PAUSE);
        }
    }

    public void seekTo(long pos) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    /** Playback speed, e.g. 1.25f (needs Android 6.0; older systems keep 1.0). */
    public void setSpeed(float speed) {
        mSpeed = speed;
        applySpeed();
    }

    public float getSpeed() {
        return mSpeed;
    }

    private void applySpeed() {
        if (mMediaPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (mCurrentState != STATE_PLAYING && mCurrentState != STATE_BUFFERING_PLAYING)) {
            return;
        }
        try {
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            params.setSpeed(mSpeed);
            mMediaPlayer.setPlaybackParams(params);
        } catch (RuntimeException e) {
            LogUtil.e("cannot set speed " + mSpeed, e);
        }
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    public boolean isPrepared() {
        return mCurrentState == STATE_PREPARED;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    public boolean isNormal() {
        return mCurrentMode == MODE_NORMAL;
    }

    public long getDuration() {
        return mMediaPlayer != null && mCurrentState >= STATE_PREPARED ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null && mCurrentState >= STATE_PREPARED ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    private void addTextureView() {
        if (mTextureView == null) {
            mTextureView = new TextureView(mContext);
            mTextureView.setSurfaceTextureListener(this);
        }
        mContainer.removeView(mTextureView);
        mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (mTextureView.isAvailable() && mSurfaceTexture == null) {
            onSurfaceTextureAvailable(mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            openMediaPlayer();
        } else {
            // Moving the view (full screen) must keep the same picture buffer.
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Kept while the player lives, so the view can be re-attached.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void openMediaPlayer() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        try {
            mMediaPlayer.setDataSource(mContext.getApplicationContext(), Uri.parse(mUrl == null ? "" : mUrl), mHeaders);
            if (mSurface == null && mSurfaceTexture != null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            // A failed open becomes STATE_ERROR plus an error event here. The library only logs
            // the exception, so its state stays where it was.
            LogUtil.e("cannot open " + mUrl, e);
            setState(STATE_ERROR);
            post(new VideoPlayEvent(VideoPlayEvent.TYPE_ERR, this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        }
    }

    private final MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            setState(STATE_PREPARED);
            mp.start();
            if (mSkipToPosition > 0) {
                mp.seekTo((int) mSkipToPosition);
                mSkipToPosition = 0;
            }
            // PLAYING is reported as soon as start is called. The library waits for
            // MEDIA_INFO_VIDEO_RENDERING_START before switching to PLAYING, so here the controller
            // sees PLAYING before the first frame is drawn.
            setState(STATE_PLAYING);
            applySpeed();
            NiceVideoPlayer.this.post(VideoPlayEvent.TYPE_START);
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // The picture size is fixed in pixels once, when this callback arrives, and only if
            // the container is already laid out. The library's texture view recomputes its size on
            // every measure, so it also refits after entering full screen or rotating.
            fitVideo(width, height);
        }
    };

    private final MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            setState(STATE_COMPLETED);
            mContainer.setKeepScreenOn(false);
            NiceVideoPlayer.this.post(VideoPlayEvent.TYPE_COMPLETE);
        }
    };

    private final MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // -38 is a call made in the wrong state; the player carries on.
            if (what != -38 && extra != -38) {
                // Codes of Integer.MIN_VALUE also end in STATE_ERROR here, whereas the library
                // ignores them just like -38.
                setState(STATE_ERROR);
                NiceVideoPlayer.this.post(new VideoPlayEvent(VideoPlayEvent.TYPE_ERR, NiceVideoPlayer.this, what, extra));
            }
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
                    setState(STATE_BUFFERING_PAUSED);
                } else {
                    setState(STATE_BUFFERING_PLAYING);
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mCurrentState == STATE_BUFFERING_PLAYING) {
                    setState(STATE_PLAYING);
                } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
                    setState(STATE_PAUSED);
                }
            }
            return true;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            mBufferPercentage = percent;
        }
    };

    /** Scales the picture to fit the container, keeping its proportions. */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (mTextureView == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int w = mContainer.getWidth();
        int h = mContainer.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        if (videoWidth * h > w * videoHeight) {
            lp.width = w;
            lp.height = w * videoHeight / videoWidth;
        } else {
            lp.height = h;
            lp.width = h * videoWidth / videoHeight;
        }
        lp.gravity = Gravity.CENTER;
        mTextureView.setLayoutParams(lp);
    }

    private void setState(int state) {
        mCurrentState = state;
        mContainer.setKeepScreenOn(state == STATE_PLAYING || state == STATE_BUFFERING_PLAYING);
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
        LogUtil.d("state " + state);
    }

    private void post(int what) {
        post(new VideoPlayEvent(what, this));
    }

    private void post(VideoPlayEvent event) {
        EventBus.getDefault().post(event);
    }

    /** Moves the player into the activity's content view, in landscape, without bars. */
    public void enterFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) {
            return;
        }
        Activity activity = NiceUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        NiceUtil.hideActionBar(mContext);
        NiceUtil.setCustomizeStatusBarViewVis(mContext, false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        removeView(mContainer);
        contentView.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrentMode = MODE_FULL_SCREEN;
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
        post(VideoPlayEvent.TYPE_FULLSCREEN_ENTER);
    }

    /** Puts the player back into this view in portrait; false if it was not full screen. */
    public boolean exitFullScreen() {
        if (mCurrentMode != MODE_FULL_SCREEN) {
            return false;
        }
        Activity activity = NiceUtil.scanForActivity(mContext);
        NiceUtil.showActionBar(mContext);
        NiceUtil.setCustomizeStatusBarViewVis(mContext, true);
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(mContainer);
        }
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrentMode = MODE_NORMAL;
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
        post(VideoPlayEvent.TYPE_FULLSCREEN_EXIT);
        return true;
    }

    public void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mCurrentState = STATE_IDLE;
        mBufferPercentage = 0;
    }

    /** Stops playback, leaves full screen and returns the controller to its first look. */
    public void release() {
        // No play position is saved here. When releasing from a playing, paused or buffering
        // state, the library stores the current position under the URL so a later start can
        // continue from it.
        if (isFullScreen()) {
            exitFullScreen();
        }
        mCurrentMode = MODE_NORMAL;
        releasePlayer();
        if (mController != null) {
            mController.reset();
        }
        NiceVideoPlayerManager.instance().forget(this);
    }
}
