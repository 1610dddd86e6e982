/*
 * Renders reply messages as list rows: sender avatar, name, text, time, an optional picture grid
 * and an optional voice clip. Grid taps open a full-screen viewer at the tapped picture. A voice
 * tap goes through playVoice, which plays a cached file from mVoicesDir or first downloads the
 * clip, and then through play. play toggles the row's frame animation together with a single
 * shared VoicePlayer. mCurrentAnimation tracks the animation running now, so starting one clip
 * stops the previous one.
 */
package com.bellalia.healthplanlibrary.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.FileUtils;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.http.bean.GetMessageData;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.imsdk.utils.audio.VoicePlayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;

public class HealthReplyAdapter extends BaseAdapter<GetMessageData> {

    private ViewHolder holder;
    /**
     * Replaced with a new grid adapter for each row that has pictures; it only refers to the most
     * recently bound grid.
     */
    private GridImgAdapter gridImgAdapter;

    public HealthReplyAdapter(Context context){
        super(context);
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Creates and caches the row's child views only when no recycled view is given; otherwise
        // the cached holder is read from the tag.
        if(view == null){
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.patient_health_reply_item, null);
            holder.img_head = (ImageView) view.findViewById(R.id.img_head);
            holder.tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            holder.tv_item_txt = (TextView) view.findViewById(R.id.tv_item_txt);
            holder.tv_item_time = (TextView) view.findViewById(R.id.tv_item_time);
            holder.voice_layout = (LinearLayout) view.findViewById(R.id.voice_layout);
            holder.play_anim = (ImageView) view.findViewById(R.id.play_anim);
            holder.itemgridview = (NoScrollerGridView)view.findViewById(R.id.itemgridview);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        final GetMessageData data = dataSet.get(i);
        holder.tv_item_name.setText(data.getUserName());
        holder.tv_item_txt.setText(data.getMessage());
        holder.tv_item_time.setText(data.getCreateTimeStr());
        // Avatar uses the round-corner options, with the default head icon for an empty URL or a
        // failed load.
        ImageLoader.getInstance().displayImage(data.getUserIcon(),holder.img_head,getCircleRoundeOptions(R.drawable.ic_default_head));
        if(data.getImages() != null && data.getImages().size() >0 ){
            gridImgAdapter = new GridImgAdapter(mContext);
            gridImgAdapter.setDataSet(data.getImages());
            // Final local copy because the field is overwritten when later rows bind; the click
            // listener needs this row's own picture list.
            final GridImgAdapter imgAdapter = gridImgAdapter;
            holder.itemgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, MultiImageViewerActivity.class);
                    intent.putExtra("position", position);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The cast requires the grid's data set to be an ArrayList at runtime;
                    // NEW_TASK allows starting from a non-Activity context.
                    intent.putStringArrayListExtra("imageUrls",
                            (ArrayList<String>) imgAdapter.getDataSet());
                    mContext.startActivity(intent);
                }
            });
            // Returns false, so the long press is reported as unhandled.
            holder.itemgridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    String url = data.getImages().get(position);
                    return false;
                }
            });
            holder.itemgridview.setAdapter(gridImgAdapter);
            holder.itemgridview.setVisibility(View.VISIBLE);
        }else {
            holder.itemgridview.setVisibility(View.GONE);
        }


        if(!TextUtils.isEmpty(data.getVoice())){
            holder.voice_layout.setVisibility(View.VISIBLE);
            // The clip URL travels in the layout's tag and is read back with String.valueOf when
            // clicked.
            holder.voice_layout.setTag( data.getVoice());
            // Copied to a final local because the holder field points at another row after later
            // binds.
            final ImageView playAnim = holder.play_anim;
            holder.voice_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String voiceUrl = String.valueOf(view.getTag());
                    playVoice( voiceUrl, playAnim );
                }
            } );
        }else {
            holder.voice_layout.setVisibility(View.GONE);
        }


        return view;
    }

    /** 动画对象*/
    private AnimationDrawable mCurrentAnimation;
    /**
     * Voice clips are cached under a fixed folder on external storage; playVoice looks a clip up
     * there by its file name before downloading.
     */
    public String mAppDir = Environment.getExternalStorageDirectory() + "/Android/data/com.bellalia.dgrouppatient";
    public String mVoicesDir = mAppDir + "/voices";
    private VoicePlayer mVoicePlayer = new VoicePlayer();

    /**
     * Empty URLs are ignored. If a file with the URL's file name already exists in mVoicesDir, it
     * plays at once. Otherwise the clip is downloaded and played from the path the downloader
     * reports; failure or cancel plays nothing and leaves the animation idle.
     */
    private void playVoice(String voicePath, final ImageView iv_play_anim) {
        if (TextUtils.isEmpty( voicePath )) {
            return;
        }
        String voiceName = FileUtils.getFileNameWithEx(voicePath);
        String voiceFilePath = mVoicesDir + File.separator + voiceName;
        final File voiceFile = new File(voiceFilePath);
        if (!voiceFile.exists()) {
            Downloader.getInstance().addDownload(voicePath, new DownloadListener() {
                @Override
                public void onStarted(String url, View view) {
                }

                @Override
                public void onComplete(String url, String path, View view) {
                    play(path, iv_play_anim);
                }

                @Override
                public void onFailed(String url, FailReason reason, View view) {
                }

                @Override
                public void onCancelled(String url, View view) {
                }
            });
        } else {
            play(voiceFilePath, iv_play_anim);
        }
    }

    private void play(String voiceFilePath, ImageView iv_play_anim) {
        // The play_anim view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable animation = (AnimationDrawable)iv_play_anim.getBackground();
        if (null != mCurrentAnimation) {
            // Tapping a second row while another clip runs stops the first animation, resets it to
            // frame 0 and stops the shared player before the new clip starts.
            if (mCurrentAnimation.isRunning() && !mCurrentAnimation.equals(animation)) {
                mCurrentAnimation.stop();
                mCurrentAnimation.selectDrawable(0);
                mVoicePlayer.stop();
            }
        }
        // The callbacks capture this call's animation, so finishing or failing resets the icon of
        // the row that started playback and clears mCurrentAnimation.
        mVoicePlayer.setOnMediaStateChangeListener(new VoicePlayer.OnMediaStateChange() {
            @Override
            public void onSecondsChange(int second) {

            }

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
        });
        // Acts as a toggle. A first tap on row A starts its animation and the clip, and a second
        // tap on A finds it running, so both are stopped and reset to frame 0.
        if (!animation.isRunning()) {
            animation.start();
            mCurrentAnimation = animation;
            mVoicePlayer.play(voiceFilePath);
        } else {
            animation.stop();
            animation.selectDrawable(0);
            mCurrentAnimation = null;
            mVoicePlayer.stop();
        }
    }

    /**
     * Builds image options that show iconId for empty URLs and failed loads, round the corners
     * with a 60-pixel radius, and cache in memory and on disk.
     */
    public DisplayImageOptions getCircleRoundeOptions(int iconId) {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(iconId)
                .showImageOnFail(iconId)
                .displayer(new RoundedBitmapDisplayer(60))
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
    }

    class ViewHolder {
        ImageView img_head;
        TextView tv_item_name;
        TextView tv_item_txt;
        TextView tv_item_time;
        LinearLayout voice_layout;
        ImageView play_anim;
        NoScrollerGridView itemgridview;
    }
}
