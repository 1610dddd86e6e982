// Stand-in for com.xiao.nicevideoplayer.TxVideoPlayerController (NiceVideoPlayer, not served here): title bar, play/pause, progress, speed and full-screen controls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * Top bar: mBack and mTitle. Centre: start button and status text. Bottom bar: play/pause,
 * position, seek bar, duration, speed and mFullScreen (toggles full screen). A tap on the picture
 * shows or hides the bars.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    private static final String[] SPEED_NAMES = {"1.0X", "1.25X", "1.5X", "2.0X"};
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};

    private final Context mContext;
    private final LinearLayout mTop;
    public final TextView mBack;
    public final TextView mTitle;
    private final TextView mCenterStart;
    private final TextView mStatus;
    private final LinearLayout mBottom;
    private final TextView mRestartPause;
    private final TextView mPosition;
    private final SeekBar mSeek;
    private final TextView mDuration;
    private final TextView mSpeed;
    public final TextView mFullScreen;
    private boolean mBarsVisible = true;
    private int mSpeedIndex = 0;

    public TxVideoPlayerController(Context context) {
        super(context);
        mContext = context;
        int barColor = Color.argb(0x99, 0, 0, 0);

        mTop = new LinearLayout(context);
        mTop.setOrientation(LinearLayout.HORIZONTAL);
        mTop.setGravity(Gravity.CENTER_VERTICAL);
        mTop.setBackgroundColor(barColor);
        mBack = text("返回", 15);
        mTitle = text("", 16);
        mTitle.setSingleLine(true);
        mTop.addView(mBack, new LinearLayout.LayoutParams(dp(56), dp(44)));
        mTop.addView(mTitle, new LinearLayout.LayoutParams(0, dp(44), 1));
        addView(mTop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = text("▶", 36);
        addView(mCenterStart, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
        mStatus = text("", 14);
        mStatus.setVisibility(View.GONE);
        LayoutParams statusLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mStatus, statusLp);

        mBottom = new LinearLayout(context);
        mBottom.setOrientation(LinearLayout.HORIZONTAL);
        mBottom.setGravity(Gravity.CENTER_VERTICAL);
        mBottom.setBackgroundColor(barColor);
        mRestartPause = text("▶", 16);
        mPosition = text("00:00", 12);
        mSeek = new SeekBar(context);
        mDuration = text("00:00", 12);
        mSpeed = text(SPEED_NAMES[0], 12);
        mFullScreen = text("全屏", 13);
        mBottom.addView(mRestartPause, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mBottom.addView(mPosition, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        mBottom.addView(mSeek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mBottom.addView(mDuration, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        mBottom.addView(mSpeed, new LinearLayout.LayoutParams(dp(48), dp(40)));
        mBottom.addView(mFullScreen, new LinearLayout.LayoutParams(dp(64), dp(40)));
        addView(mBottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mBack.setOnClickListener(this);
        mCenterStart.setOnClickListener(this);
        mRestartPause.setOnClickListener(this);
        mSpeed.setOnClickListener(this);
        mFullScreen.setOnClickListener(this);
        setOnClickListener(this);
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mNiceVideoPlayer == null) {
                    return;
                }
                if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
                    mNiceVideoPlayer.restart();
                }
                long position = mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100;
                mNiceVideoPlayer.seekTo(position);
            }
        });
        reset();
    }

    private TextView text(String value, int sizeSp) {
        TextView tv = new TextView(mContext == null ? getContext() : mContext);
        tv.setText(value);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (v == mCenterStart) {
            if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else {
                mNiceVideoPlayer.restart();
            }
        } else if (v == mBack) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            }
        } else if (v == mRestartPause) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else {
                mNiceVideoPlayer.restart();
            }
        } else if (v == mFullScreen) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
        } else if (v == mSpeed) {
            SpeedDialog dialog = new SpeedDialog(mContext, mSpeedIndex);
            dialog.setOnDialogResultListener(new SpeedDialog.OnDialogResultListener() {
                @Override
                public void onDialogResult(Object result) {
                    int index = (Integer) result;
                    if (index >= 0 && index < SPEEDS.length) {
                        mSpeedIndex = index;
                        mSpeed.setText(SPEED_NAMES[index]);
                        mNiceVideoPlayer.setSpeed(SPEEDS[index]);
                    }
                }
            });
            dialog.show();
        } else if (v == this) {
            setBarsVisible(!mBarsVisible);
        }
    }

    /**
     * Bars stay as set until the next tap on the picture or until playback completes. The
     * library's controller also starts a timer each time it shows the bars and hides them on its
     * own a few seconds later; this stub never hides them by itself.
     */
    private void setBarsVisible(boolean visible) {
        mBarsVisible = visible;
        mTop.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        EventBus.getDefault().post(new VideoPlayEvent(visible ? VideoPlayEvent.TYPE_BOTTOM_VISIBLE
                : VideoPlayEvent.TYPE_BOTTOM_GONE, mNiceVideoPlayer));
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenterStart.setVisibility(View.GONE);
                showStatus("正在准备…");
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mCenterStart.setVisibility(View.GONE);
                mStatus.setVisibility(View.GONE);
                mRestartPause.setText("❚❚");
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mRestartPause.setText("▶");
                mStatus.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                mRestartPause.setText("❚❚");
                showStatus("正在缓冲…");
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                mRestartPause.setText("▶");
                showStatus("正在缓冲…");
                break;
            case NiceVideoPlayer.STATE_ERROR:
                cancelUpdateProgressTimer();
                mRestartPause.setText("▶");
                showStatus("播放出错，点击重试");
                mCenterStart.setVisibility(View.VISIBLE);
                break;
            // The library's controller hides the bars on completion and shows its own completion
            // view with a replay button. This stub instead shows the bars and a status text.
            case NiceVideoPlayer.STATE_COMPLETED:
                cancelUpdateProgressTimer();
                updateProgress();
                mRestartPause.setText("▶");
                showStatus("播放完毕");
                setBarsVisible(true);
                break;
            default:
                break;
        }
    }

    private void showStatus(String text) {
        mStatus.setText(text);
        mStatus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        // Only the label changes here, so mBack stays visible in every mode. The library's
        // controller hides mBack in normal mode and shows it in full screen.
        mFullScreen.setText(playMode == NiceVideoPlayer.MODE_FULL_SCREEN ? "退出全屏" : "全屏");
    }

    @Override
    protected void reset() {
        cancelUpdateProgressTimer();
        mSeek.setProgress(0);
        mSeek.setSecondaryProgress(0);
        mPosition.setText(NiceUtil.formatTime(0));
        mDuration.setText(NiceUtil.formatTime(0));
        mRestartPause.setText("▶");
        mCenterStart.setVisibility(View.VISIBLE);
        mStatus.setVisibility(View.GONE);
        mFullScreen.setText("全屏");
        mBarsVisible = true;
        mTop.setVisibility(View.VISIBLE);
        mBottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateProgress() {
        if (mNiceVideoPlayer == null) {
            return;
        }
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        mSeek.setSecondaryProgress(mNiceVideoPlayer.getBufferPercentage());
        mSeek.setProgress(duration > 0 ? (int) (100f * position / duration) : 0);
        mPosition.setText(NiceUtil.formatTime(position));
        mDuration.setText(NiceUtil.formatTime(duration));
    }
}
