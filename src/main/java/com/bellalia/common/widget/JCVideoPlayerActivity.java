/*
 * Plays one video from a URL passed in the launching intent, using a VideoView with a media
 * controller, and shows a cover picture until the player is prepared. onCreate reads the extras
 * and wires the close button and the prepared callback. The prepared callback hides the cover,
 * seeks to the position field and starts playback. onPause writes the current playback point into
 * that same field before pausing, and onDestroy stops playback.
 */
package com.bellalia.common.widget;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bellalia.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Full-screen player of a video (extra "videoUrl"), starting at extra "position" (ms); the first
 * frame picture (extra "play_first") shows until playback starts.
 */
public class JCVideoPlayerActivity extends Activity {
    public static final String EXTRA_URL = "videoUrl";
    public static final String EXTRA_FIRST_FRAME = "play_first";
    public static final String EXTRA_POSITION = "position";

    private VideoView videoView;
    private ImageView coverView;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jc_video_player);
        videoView = (VideoView) findViewById(R.id.video_view);
        coverView = (ImageView) findViewById(R.id.iv_video_cover);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String cover = getIntent().getStringExtra(EXTRA_FIRST_FRAME);
        // Defaults to 0. The prepared callback treats 0 as "start from the beginning" and skips
        // the seek.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (!TextUtils.isEmpty(cover)) {
            ImageLoader.getInstance().displayImage(cover, coverView);
        }
        findViewById(R.id.iv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no URL the cover and the close button still work, but no source is ever set. The
        // prepared callback therefore never runs, and the cover stays visible.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        videoView.setMediaController(new MediaController(this));
        // The listener is registered before setVideoURI, which begins preparing the source, so the
        // callback is already in place when preparation ends.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                coverView.setVisibility(View.GONE);
                if (position > 0) {
                    videoView.seekTo(position);
                }
                videoView.start();
            }
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved only while playing. If playback is already paused, the earlier
        // value (the start extra or a previous save) is kept.
        if (videoView.isPlaying()) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the player before the activity's own teardown in super.onDestroy.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
