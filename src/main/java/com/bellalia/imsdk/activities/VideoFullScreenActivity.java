/*
 * Plays the video whose URL comes in the "videoUrl" extra, entering full screen at once by
 * clicking the controller's full-screen button and starting playback if the player is idle.
 * Tapping the title or the back button closes the screen, and onStop releases the player through
 * the shared manager so playback does not continue after the screen is hidden.
 */
package com.bellalia.imsdk.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bellalia.imsdk.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * 打开全屏，直接播放
 */

public class VideoFullScreenActivity extends AppCompatActivity {

    private NiceVideoPlayer mNiceVideoPlayer;
    private String mVideoUrl = "";
    private String mTitle = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullcsreen);
        init();
    }

    private void init() {
        mVideoUrl = getIntent().getStringExtra("videoUrl");
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        mNiceVideoPlayer.setUp(mVideoUrl, null);

        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // mTitle keeps its initial empty string in this class, so the shown title is empty.
        controller.setTitle(mTitle);
        mNiceVideoPlayer.setController(controller);
        // Clicked after setController so the controller already has this player to switch into
        // full screen.
        controller.mFullScreen.performClick();

        controller.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        controller.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // Starts only from the idle state, so a player that is already preparing or playing is not
        // started again.
        if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases whichever player the shared manager currently holds, stopping playback whenever
        // this screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

}
