/*
 * Shows one secret message from the intent's SecretDetail as scrollable text, a zoomable picture
 * that closes on tap, or a voice clip that is downloaded if needed and played on click. The window
 * is flagged secure so the content cannot be captured in screenshots. For voice, fileOk gates
 * playback and isPlaying switches each click between play and stop and picks the status label,
 * with the player's callbacks clearing it when playback ends. When the screen is destroyed, the
 * logged-in user's SecretManager is told to start the countdown for this message.
 */
package com.bellalia.imsdk.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.entity.SecretDetail;
import com.bellalia.imsdk.service.SecretManager;
import com.bellalia.imsdk.utils.HtmlUtils;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.imsdk.utils.audio.VoicePlayer;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看阅后即焚消息
 */
public class ReadSecretActivity extends ImBaseActivity implements
		View.OnClickListener {

	public static final String INTENT_SECRET_DETAIL = "secretDetail";
	private SecretDetail mSecretDetail;
	private View mRootView;

	private TextView tvVoiceState;
	private boolean fileOk;
	private boolean isPlaying;
	private boolean inDownload;
	private VoicePlayer mVoicePlayer;
	private SecretManager mCdManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_read_secret);
		// 防止截屏，不要删
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

		// The extra must be present: initView reads subType with no null check, and onDestroy uses
		// msgId.
		mSecretDetail = (SecretDetail) getIntent().getSerializableExtra(
				INTENT_SECRET_DETAIL);

		// The manager is chosen per logged-in user, so the countdown started in onDestroy belongs
		// to that user's messages.
		mCdManager = SecretManager.getManager(ImUtils.getLoginUserId());

		mRootView = findViewById(R.id.root_layout);
		initView();
	}

	private void initView() {
		ViewHolder holder = ViewHolder.get(mThis, mRootView);

		// Hidden first so the text view only shows for the text type, and pictures or voice get
		// the screen to themselves.
		holder.setVisibility(R.id.text_view, View.GONE);
		// subType: 1 文本, 2 图片, 3 语音
		if (mSecretDetail.subType == SecretDetail.TYPE_TEXT) {
			String text = StringUtils.replaceSpecialChar(mSecretDetail.content);
			// Newlines become CRLF before the HTML span transform, so "a\nb" is passed on as
			// "a\r\nb".
			text = text.replaceAll("\n", "\r\n");
			CharSequence content = HtmlUtils.transform200SpanString(text, false);
			holder.setText(R.id.text_view, content);
			holder.setVisibility(R.id.text_view, View.VISIBLE);
			TextView tv = (TextView) holder.getView(R.id.text_view);
			tv.setMovementMethod(new ScrollingMovementMethod());
		} else {
			if (mSecretDetail.subType == SecretDetail.TYPE_PIC) {
				PhotoView iv = (PhotoView) holder.getView(R.id.image_view);
				// Both a tap outside the photo (view tap) and a tap on the photo itself close the
				// screen, so any tap ends viewing.
				iv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
					@Override
					public void onViewTap(View view, float x, float y) {
						finish();
					}
				});
				iv.setVisibility(View.VISIBLE);
				Glide.with(mThis).load(mSecretDetail.uri)
						.placeholder(R.drawable.defaultpic)
						.error(R.drawable.image_download_fail_icon).into(iv);
				iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
					@Override
					public void onPhotoTap(View view, float x, float y) {
						finish();
					}
				});
			} else if (mSecretDetail.subType == SecretDetail.TYPE_VOICE) {
				holder.setVisibility(R.id.layout_voice, View.VISIBLE);
				// The length is shown with an apostrophe, so a time of 12 reads 12'.
				holder.setText(R.id.tv_voice_length, mSecretDetail.time + "'");
				mVoicePlayer = new VoicePlayer();
				mVoicePlayer.setOnMediaStateChangeListener(mediaStateChange);

				tvVoiceState = (TextView) holder.getView(R.id.tv_voice_state);
				// The local path is cached per msgId; a missing path or a file no longer on disk
				// both lead to a fresh download.
				String filePath = ImSpUtils.getMsgFilePath(mSecretDetail.msgId);
				File file = null;
				if (filePath != null) {
					file = new File(filePath);
				}
				if (file == null || !file.exists()) {
					tvVoiceState.setText("正在下载");
					inDownload = true;
					Downloader.getInstance().addDownload(mSecretDetail.uri,
							(ProgressBar) holder.getView(R.id.voice_progress),
							new DownloadListener() {

								@Override
								public void onStarted(String imageUri, View view) {

								}

								@Override
								public void onFailed(String imageUri,
										FailReason failReason, View view) {
									inDownload = false;
									ToastUtil.showToast(mThis, "语音下载失败");
								}

								@Override
								public void onComplete(String imageUri,
										String fullPath, View view) {
									inDownload = false;
									// Saving the path lets later opens skip the download and lets
									// the click handler read the same path when it plays.
									ImSpUtils.setMsgFilePath(
											mSecretDetail.msgId, fullPath);

									fileOk = true;

									tvVoiceState.setText("点击播放");
								}

								@Override
								public void onCancelled(String imageUri,
										View view) {

								}
							});
				} else {
					// The file is already on disk, so playback is allowed at once.
					fileOk = true;
				}

				holder.getView(R.id.layout_voice).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Clicks before the download completes, or after it failed, are
								// ignored because fileOk is still false.
								if (!fileOk) {// 文件未下载
									return;
								}
								if (isPlaying) {
									mVoicePlayer.stop();
								} else {
									// isPlaying is set before play so the label reads as playing
									// right away; the media callbacks set it back to false.
									isPlaying = true;
									mVoicePlayer
											.play(ImSpUtils
													.getMsgFilePath(mSecretDetail.msgId));
									refreshPlayText();
								}
							}
						});
			}
		}
	}

	@Override
	public void finish() {
		 super.finish();
	}

	@Override
	protected void onDestroy() {
		// Runs for every message type, not just voice, so closing any secret message starts its
		// countdown.
		mCdManager.startCd(mSecretDetail.msgId);
		// The player only exists for voice messages, hence the null check before stopping.
		if (mVoicePlayer != null && isPlaying) {
			mVoicePlayer.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Closes the screen for taps on the root layout or the text view; other ids are ignored.
		if (id == R.id.root_layout || id == R.id.text_view) {
			finish();
		}

	}

	/**
	 * Clearing isPlaying on finish or error makes the next click play again instead of calling
	 * stop.
	 */
	private VoicePlayer.OnMediaStateChange mediaStateChange = new VoicePlayer.OnMediaStateChange() {

		@Override
		public void onSecondsChange(int seconds) {

		}

		@Override
		public void onFinishPlay(MediaPlayer mp) {
			isPlaying = false;
			refreshPlayText();
		}

		@Override
		public void onErrorPlay() {
			isPlaying = false;
			refreshPlayText();
		}
	};

	/**
	 * Uses tvVoiceState, which is only assigned for voice messages, so call this only on that
	 * path.
	 */
	private void refreshPlayText() {
		if (isPlaying) {
			tvVoiceState.setText("正在播放");
		} else {
			tvVoiceState.setText("点击播放");
		}
	}

}
