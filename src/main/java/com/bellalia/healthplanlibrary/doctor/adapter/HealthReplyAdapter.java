/*
 * Shows reply messages with the sender, time, text, avatar, an optional grid of images and an
 * optional voice clip. Tapping an image starts a viewer activity by its action string, passing
 * every image URL of that message and the tapped index. Tapping the voice area plays the clip from
 * the voices cache directory if a file with the URL's file name exists; otherwise it downloads the
 * clip first. One VoicePlayer and one current AnimationDrawable are shared by all rows, so
 * starting a clip stops one that is still running and resets its animation.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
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
import com.bellalia.healthplanlibrary.doctor.http.bean.GetMessageData;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.imsdk.utils.audio.VoicePlayer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class HealthReplyAdapter extends BaseAdapter<GetMessageData> {

	private ViewHolder holder;
	/**
	 * Holds only the grid adapter created most recently; each bound row with images gets its own
	 * new instance.
	 */
	private GridImgAdapter gridImgAdapter;
	public HealthReplyAdapter(Context mContext) {
		super(mContext);
	}
	/**
	 * Built from external storage when the adapter is created. mVoicesDir is where cached voice
	 * files are looked up.
	 */
	public String mAppDir = Environment.getExternalStorageDirectory()
			+ "/Android/data/com.bellalia.dgroupdoctor";
	public String mVoicesDir = mAppDir + "/voices";
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.health_reply_item, null);
			holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
			holder.tv_item_txt = (TextView) convertView.findViewById(R.id.tv_item_txt);
			holder.tv_item_time = (TextView) convertView.findViewById(R.id.tv_item_time);
			holder.tv_len = (TextView) convertView.findViewById(R.id.tv_len);
			holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
			holder.itemgridview = (NoScrollerGridView) convertView.findViewById(R.id.itemgridview);
			// A transparent ColorDrawable as the selector means tapping an image shows no
			// highlight.
			holder.itemgridview.setSelector(new ColorDrawable(0));
			holder.voice_layout = (LinearLayout) convertView.findViewById(R.id.voice_layout);
			holder.play_anim = (ImageView) convertView.findViewById(R.id.play_anim);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		GetMessageData message = dataSet.get(position);
		holder.tv_item_name.setText(message.getUserName());
		holder.tv_item_time.setText(message.getCreateTimeStr());
		holder.tv_item_txt.setText(message.getMessage());
		// Set even when the message has no voice, for example 12 becomes "12s"; the row then hides
		// the voice area below.
		holder.tv_len.setText(message.getVoiceDuration()+"s");
		
		ImageLoader.getInstance().displayImage(message.getUserIcon(),
				holder.img_head, CommonUitls.getHeadOptions());
		
		
		// A null or empty image list hides the grid; otherwise a new GridImgAdapter is built and
		// attached on every bind.
		if(null == message.getImages() || message.getImages().size() <=0){
			holder.itemgridview.setVisibility(View.GONE);
		}else{
			gridImgAdapter
					= new GridImgAdapter(mContext);
			gridImgAdapter.setDataSet(message.getImages());
			holder.itemgridview.setAdapter(gridImgAdapter);
			holder.itemgridview.setVisibility(View.VISIBLE);
			holder.itemgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					// The adapter comes from the clicked grid, so the URLs belong to that row's
					// message and not to the shared field.
					GridImgAdapter klAdapter = (GridImgAdapter) parent
							.getAdapter();
					Intent intent = new Intent();
					intent.setAction("mdt.com.bellalia.projectshare.ui.MultiImageViewerActivity");
					intent.putExtra("position", position);
					// This flag lets startActivity work when mContext is not an Activity context.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The cast requires getDataSet to return an ArrayList; any other List type
					// throws ClassCastException.
					intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) klAdapter.getDataSet());
					mContext.startActivity(intent);
				}
			});
		}
		if(TextUtils.isEmpty(message.getVoice())){
			holder.voice_layout.setVisibility(View.GONE);
		}else{
			holder.voice_layout.setVisibility(View.VISIBLE);
		}
		// The voice URL is carried in the tag and read back when the area is clicked.
		holder.voice_layout.setTag(message.getVoice());
		// the row's own animation, not the holder field, which ends on the last row bound
		final ImageView anim = holder.play_anim;
		holder.voice_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String voiceUrl =String.valueOf(v.getTag());
				playVoice(voiceUrl, anim);
				
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView tv_item_name;
		TextView tv_item_txt;
		TextView tv_item_time;
		TextView tv_len;
		ImageView img_head;
		NoScrollerGridView itemgridview;
		ImageView play_anim;
		LinearLayout voice_layout;
	}
	/**
	 * The animation of the clip now playing; it is set to null when playback finishes or fails.
	 */
	private AnimationDrawable mCurrentAnimation;
	private  void playVoice(String voiceUrl, final ImageView anim){
		// An empty URL plays nothing and starts no download.
		if (TextUtils.isEmpty(voiceUrl)) {
			return;
		}
		
		// play the cached file if present, otherwise download it first
		String localPath = mVoicesDir + File.separator
				+ FileUtils.getFileNameWithEx(voiceUrl);
		// The cache path is mVoicesDir plus the file name FileUtils derives from the URL, so two
		// URLs with the same file name share one cache file.
		File file = new File(localPath);
		if (file.exists()) {
			play(localPath, anim);
		} else {
			// A failed or cancelled download does nothing, so no animation starts. On completion
			// the clip plays from the path the downloader returns, using the animation captured
			// for that row.
			Downloader.getInstance().addDownload(voiceUrl, new DownloadListener() {
				@Override
				public void onStarted(String sourceUrl, View targetView) {
				}

				@Override
				public void onFailed(String sourceUrl, FailReason reason,
									 View targetView) {
				}

				@Override
				public void onComplete(String sourceUrl, String path,
									   View targetView) {
					play(path, anim);
				}

				@Override
				public void onCancelled(String sourceUrl, View targetView) {
				}
			});
		}
	}
	/**
	 * A single player for the whole adapter, so only one clip can play at a time.
	 */
	private VoicePlayer mVoicePlayer = new VoicePlayer();
	private void play(String path, ImageView playAnim) {
		// 语音动画
		if (mCurrentAnimation != null && mCurrentAnimation.isRunning()) {
			mCurrentAnimation.stop();
			mCurrentAnimation.selectDrawable(0);
			mVoicePlayer.stop();
		}
		// The listener is replaced on every play. Finishing and errors both reset the current
		// animation to frame 0 and clear it.
		mVoicePlayer.setOnMediaStateChangeListener(new VoicePlayer.OnMediaStateChange() {
			
			@Override
			public void onSecondsChange(int seconds) {
			}
			
			@Override
			public void onFinishPlay(MediaPlayer mediaPlayer) {
				mCurrentAnimation.stop();
				mCurrentAnimation.selectDrawable(0);
				mCurrentAnimation = null;
			}
			
			@Override
			public void onErrorPlay() {
				mCurrentAnimation.stop();
				mCurrentAnimation.selectDrawable(0);
				mCurrentAnimation = null;
			}
		});
		// Assumes the play icon's background is an AnimationDrawable; it is started before
		// playback begins.
		mCurrentAnimation = (AnimationDrawable) playAnim.getBackground();
		mCurrentAnimation.start();
		mVoicePlayer.play(path);
	}
}
