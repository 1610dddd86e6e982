/*
 * Plays an archived audio item with VoicePlayer and shows its state in a text line, alternating
 * between play and stop on taps of the image. mPlaying records whether playback was started: the
 * click handler sets it, and only the finish and error callbacks clear it. onDestroy detaches the
 * listener and then stops the player.
 */
package com.bellalia.imsdk.activities;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.download.ArchiveLoader;
import com.bellalia.imsdk.archive.download.ArchiveTaskInfo;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.utils.audio.VoicePlayer;

/**
 * Detail of an audio file: a tap on the play button plays it (the downloaded copy when there is
 * one, otherwise from its address) and a second tap stops it.
 */
public class NewAudioDetailActivity extends ArchiveItemDetailActivity {
    private VoicePlayer mPlayer;
    private TextView mState;
    private boolean mPlaying;
    private ArchiveItem mArchiveItem;

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.im_archive_detail_audio;
    }

    @Override
    protected void onContentViewLoaded(View contentView) {
        // The item may be absent from the intent; the name then shows empty and taps do nothing.
        mArchiveItem = (ArchiveItem) getIntent().getSerializableExtra("archiveItem");
        ((TextView) contentView.findViewById(R.id.file_name_txt)).setText(mArchiveItem == null ? "" : mArchiveItem.name);
        mState = (TextView) contentView.findViewById(R.id.tv_voice_state);
        mPlayer = new VoicePlayer();
        mPlayer.setOnMediaStateChangeListener(new VoicePlayer.OnMediaStateChange() {
            @Override
            public void onSecondsChange(int seconds) {
                // The seconds count reported by the player is shown followed by a double-quote
                // mark.
                mState.setText("正在播放 " + seconds + "\"");
            }

            @Override
            public void onFinishPlay(MediaPlayer mp) {
                mPlaying = false;
                mState.setText("点击播放");
            }

            @Override
            public void onErrorPlay() {
                mPlaying = false;
                mState.setText("播放失败");
            }
        });
        ImageView play = (ImageView) contentView.findViewById(R.id.image_view);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mArchiveItem == null) return;
                // A tap during playback only stops it, and mPlaying is left for the player's
                // callbacks to reset.
                if (mPlaying) {
                    mPlayer.stop();
                    return;
                }
                String path = mArchiveItem.url;
                ArchiveTaskInfo info = ArchiveLoader.getInstance().getInfo(mArchiveItem);
                // The finished local download is preferred over playing the remote address.
                if (info.state == ArchiveTaskInfo.STATE_DOWNLOAD_OK) {
                    path = ArchiveLoader.getInstance().getDownloadFile(mArchiveItem).getAbsolutePath();
                }
                mPlaying = true;
                mState.setText("正在播放");
                mPlayer.play(path);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            // The listener is detached first so that no callback updates the views of a screen
            // being destroyed.
            mPlayer.setOnMediaStateChangeListener(null);
            mPlayer.stop();
        }
        super.onDestroy();
    }
}
