/*
 * Binds each treatment record to a row: a formatted creation time, flagged when the record's order
 * id matches the one given at construction, consultation advice text, suggested checks, an image
 * grid and a row of voice clips. Tapping an image opens the photo viewer, and tapping a clip plays
 * a cached file or downloads it first. Every row shares one VoicePlayer and the field that holds
 * the running animation. Starting one clip therefore stops another that is playing, and tapping
 * the playing clip again stops it.
 */
package com.bellalia.edc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.adapter.CommonAdapter;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.FileUtils;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;
import com.bellalia.community.activity.PhotoViewerActivity;
import com.bellalia.healthplanlibrary.doctor.entity.TreatmentRecord;
import com.bellalia.imsdk.utils.audio.VoicePlayer;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TreatmentRecordAdapter extends CommonAdapter<TreatmentRecord> {

    private static final String TAG = "TreatmentRecordAdapter";

    private Context mContext;
    /**
     * Defaults to empty so the equals call in bind works with the three-argument constructor; in
     * that case a record whose orderId is also empty is still flagged.
     */
    private String orderId = "";
    /**
     * Shared by all rows; play stops it before switching to another clip.
     */
    private VoicePlayer mVoicePlayer;
    /**
     * Animation of the clip now playing, or null when none is playing; the finish and error
     * callbacks reset it.
     */
    private AnimationDrawable mCurrentAnimation;

    public TreatmentRecordAdapter(Context context, List<TreatmentRecord> list, int layoutId) {
        super(context, list, layoutId);
        mContext = context;
        // Points the downloader at the voices directory, the same directory playVoice checks for
        // cached files.
        Downloader.getInstance().init(MyApplication.getInstance().mVoicesDir);
        mVoicePlayer = new VoicePlayer();
    }

    /**
     * Same as the other constructor, but records with this order id get the current-consultation
     * suffix.
     */
    public TreatmentRecordAdapter(Context context, List<TreatmentRecord> list, int layoutId,String orderId) {
        super(context, list, layoutId);
        mContext = context;
        this.orderId = orderId;
        Downloader.getInstance().init(MyApplication.getInstance().mVoicesDir);
        mVoicePlayer = new VoicePlayer();
    }

    @Override
    public void bind(ViewHolder holder, TreatmentRecord data) {
        if (data != null) {
            /**治疗日期时间*/
            holder.setText(R.id.creat_time, orderId.equals(data.orderId)?(TimeUtils.getDateTime(Long.parseLong(data.createTime))).replace("-","/") + " (本次咨询)" :  (TimeUtils.getDateTime(Long.parseLong(data.createTime))).replace("-","/"));
            holder.setVisible(R.id.consult_suggestion_layout, true);
            holder.setVisible(R.id.medicine_suggestion_layout, true);
            holder.setVisible(R.id.attention_layout, true);
            //病情建议
            String diseaseName = "", text = "";
            // The placeholder shows only when the advice is empty and the list is null; empty
            // advice with an empty, non-null list falls to the else branch and yields just "。".
            if (TextUtils.isEmpty(data.consultAdvise)
                    && data.consultAdviseDiseaseList == null) {
                diseaseName = "暂无";
            } else {
                if (!TextUtils.isEmpty(data.consultAdvise)) {
                    text = text + (data.consultAdvise);
                }
                if (data.consultAdviseDiseaseList != null && data.consultAdviseDiseaseList.size() > 0) {
                    // Names are joined with full-width commas, then the last comma becomes a full
                    // stop: names A and B give "A，B，", then "A，B。".
                    for (int i = 0, size = data.consultAdviseDiseaseList.size(); i < size; i++) {
                        String name = data.consultAdviseDiseaseList.get(i).getName();
                        diseaseName = diseaseName + name + "，";
                    }
                    if (!diseaseName.isEmpty()) {
                        diseaseName = diseaseName.substring(0, diseaseName.lastIndexOf("，")) + "。";
                    }
                    if (!TextUtils.isEmpty(text)) {
                        // With advice "X" and names A and B this yields "X。A，B。".
                        diseaseName = text + "。" + diseaseName;
                    } else {
                        diseaseName = text + diseaseName;
                    }
                } else {
                    // Advice only: "X" becomes "X。".
                    diseaseName = text + "。";
                }
            }
            holder.setText(R.id.consult_suggestion, diseaseName);

            // Check names are joined the same way with enumeration commas, so A and B give "A、B。";
            // a null or empty list shows the placeholder.
            if (data.checkSuggestList != null && data.checkSuggestList.size() > 0) {
                String suggestionNames = "";
                for (int i = 0, size = data.checkSuggestList.size(); i < size; i++) {
                    String name = data.checkSuggestList.get(i).getName();
                    suggestionNames = suggestionNames + name + "、";
                }
                if (!suggestionNames.isEmpty()) {
                    suggestionNames = suggestionNames.substring(0, suggestionNames.lastIndexOf("、")) + "。";
                }
                holder.setText(R.id.attention, suggestionNames);
            } else {
                holder.setText(R.id.attention, "暂无");
            }

            showPicture(holder, data);

            showVoice(holder, data);
        }

    }

    /**
     * A record with images gets a new inner adapter over its URLs on every bind, so a recycled row
     * never keeps another record's images.
     */
    private void showPicture(ViewHolder viewHolder, TreatmentRecord data) {
        // A record without images hides the grid.
        if (data.images == null || data.images.length == 0) {
            viewHolder.getView(R.id.picture).setVisibility(View.GONE);

        } else {
            GridView picture = (GridView) viewHolder.getView(R.id.picture);
            picture.setVisibility(View.VISIBLE);
            picture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each item is a URL string because the inner adapter is built over the images
                    // array.
                    String url = (String) parent.getItemAtPosition(position);

                    Intent intent = new Intent(mContext, PhotoViewerActivity.class);
                    // The viewer gets the URL only after StringUtils.thumbnailUrl2originalUrl
                    // converts it.
                    intent.putExtra("intent_extra_image_url", StringUtils.thumbnailUrl2originalUrl(url));
                    mContext.startActivity(intent);
                }
            });
            CommonAdapter<String> adapter = new CommonAdapter<String>(mContext,
                    Arrays.asList(data.images), R.layout.grid_view_item_treatment_record_picture) {
                @Override
                public void bind(ViewHolder holder, String data) {
                    ImageView picture = (ImageView) holder.getView(R.id.picture);
                    ImageLoaderHelper.getInstance().displayImage(data, picture, true);
                }
            };
            picture.setAdapter(adapter);
        }
    }

    /**
     * Rebuilds the voice row on each bind, with one inflated clip view per entry in data.voices,
     * each labelled with a length taken from its URL.
     */
    private void showVoice(ViewHolder viewHolder, TreatmentRecord data) {

        if (data.voices == null || data.voices.length == 0) {
            viewHolder.getView(R.id.voice_layout).setVisibility(View.GONE);

        } else {
            LinearLayout voiceLayout = (LinearLayout) viewHolder.getView(R.id.voice_layout);
            voiceLayout.setVisibility(View.VISIBLE);
            // Removes clips added by an earlier bind of this recycled row before adding this
            // record's clips.
            voiceLayout.removeAllViews();

            for (int i = 0; i < data.voices.length; i++) {
                String voiceData = data.voices[i];
                // The length is the text after the last "?timeLong=" marker: "a.amr?timeLong=7"
                // shows "7s", and a URL without the marker shows just "s".
                int index = voiceData.lastIndexOf("?timeLong=");
                String timeLen = "";
                if (index == -1) {
                } else {
                    timeLen = voiceData.substring(index + "?timeLong=".length());
                }

                // Inflated with the parent's layout params but not attached; the clip is added
                // explicitly below.
                View voice = mInflater.inflate(R.layout.treatment_a_voice, voiceLayout, false);
                LinearLayout layout = (LinearLayout) voice.findViewById(R.id.voice_layout);
                TextView timeLen_TV = (TextView) voice.findViewById(R.id.time_len);
                timeLen_TV.setText(timeLen + "s");
                voiceLayout.addView(voice);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the clicked layout's parent among voiceLayout's children; clips
                        // were added in voices order after removeAllViews, so that child index
                        // equals the voice index.
                        int index = voiceLayout.indexOfChild((View) v.getParent());
                        if (index < data.voices.length) {
                            String url = data.voices[index];
                            int timeIndex = url.lastIndexOf("?timeLong=");
                            if (timeIndex != -1) {
                                // Strips the length marker so that the cache lookup and the
                                // download use the bare URL.
                                url = url.substring(0, timeIndex);
                            }
                            ImageView playBtn = (ImageView) v.findViewById(R.id.play_anim);
                            playVoice(url, playBtn);
                        }

                    }
                });
            }
        }

    }

    /**
     * Plays the file from the voices directory when the name from FileUtils.getFileNameWithEx(uri)
     * exists there; otherwise it downloads the clip and plays it on completion. An empty URL does
     * nothing.
     */
    private void playVoice(String uri, final ImageView imageView) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        String filePath = MyApplication.getInstance().mVoicesDir + File.separator
                + FileUtils.getFileNameWithEx(uri);

        File file = new File(filePath);
        if (file.exists()) {
            play(filePath, imageView);
        } else {
            // Only completion acts; the start, failure and cancel callbacks do nothing, so a
            // failed download leaves the clip silent.
            Downloader.getInstance().addDownload(uri, new DownloadListener() {

                @Override
                public void onStarted(String uri, View view) {

                }

                @Override
                public void onFailed(String uri, FailReason failReason, View view) {

                }

                @Override
                public void onComplete(String uri, String path, View view) {
                    Log.e(TAG, "download voice uri = "  + uri);
                    Log.e(TAG, "download voice filePath = "  + path);
                    // Plays the path the downloader reports, not the filePath computed above.
                    play(path, imageView);
                }

                @Override
                public void onCancelled(String uri, View view) {

                }
            });
        }
    }

    /**
     * Toggles playback of one clip; the button's background AnimationDrawable is both the visual
     * cue and the way the clip is told apart from others.
     */
    private void play(String filePath, final ImageView anim) {
        final AnimationDrawable animation = (AnimationDrawable) anim.getBackground();

        // When a different clip is running, its animation goes back to the first frame and the
        // player stops before this clip starts.
        if (mCurrentAnimation != null && mCurrentAnimation.isRunning() && !mCurrentAnimation.equals(animation)) {
            mCurrentAnimation.stop();
            mCurrentAnimation.selectDrawable(0);
            mVoicePlayer.stop();
        }

        // The listener is replaced on every call, so finish and error reset only the latest clip's
        // animation.
        mVoicePlayer.setOnMediaStateChangeListener(new VoicePlayer.OnMediaStateChange() {
            @Override
            public void onFinishPlay(MediaPlayer mp) {
                animation.stop();
                animation.selectDrawable(0);
                mCurrentAnimation = null;
            }

            @Override
            public void onErrorPlay() {
                animation.stop();
                animation.selectDrawable(0);
                mCurrentAnimation = null;
            }

            @Override
            public void onSecondsChange(int seconds) {

            }
        });
        // A tap on the clip that is already playing takes the else branch and stops it.
        if (!animation.isRunning()) {
            animation.start();
            // Recorded before playback starts so that a later tap on another clip can find and
            // stop this one.
            mCurrentAnimation = animation;

            mVoicePlayer.play(filePath);
        } else {
            animation.stop();
            animation.selectDrawable(0);
            mCurrentAnimation = null;
            mVoicePlayer.stop();
        }

    }
}
