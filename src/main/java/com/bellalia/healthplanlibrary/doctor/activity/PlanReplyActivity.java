/*
 * Screen for writing a reply that has text, up to eight pictures and one recorded voice clip.
 * Pictures and the voice clip are uploaded through UploadEngine7Niu as soon as they are chosen,
 * and only the returned URLs are kept. On submit, those URLs are joined into query-suffixed
 * strings and sent with HttpCommClient.leaveMessage. The result comes back to mHandler as message
 * LEAVEMESSAGE. The picture list selectedPicture is shared by the grid adapter, the click handlers
 * and the upload callbacks; it holds uploaded URLs followed by the ADDPIC placeholder tile while
 * there is room for more.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.FileUtils;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.downloader.DownloadListener;
import com.bellalia.common.utils.downloader.Downloader;
import com.bellalia.common.utils.downloader.FailReason;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.utils.FileUtil;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.audio.IMRecordController;
import com.bellalia.imsdk.utils.audio.RecordListener;
import com.bellalia.imsdk.utils.audio.VoicePlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class PlanReplyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	
	private TextView back;
	private EditText edit_desc;
	private TextView tv_submit;
	private GridAdapter adapter;
	private NoScrollerGridView gridview;
	private LayoutInflater inflater;
	private TextView tv_voice;
	private ImageView img_voice;
	private final static int REQUEST_PICK = 1101;
	/**
	 * Message code passed to leaveMessage and matched in mHandler to recognise the submit result.
	 */
	private final int LEAVEMESSAGE = 23211; 
    private LinearLayout layout_voice;
	private LinearLayout layout_play;
	private RelativeLayout layout_delete;
	private ImageView btn_delete;
	private ImageView play_anim;
	private TextView tv_time_len;
	private VoicePlayer mVoicePlayer;
	private AnimationDrawable mCurrentAnimation;
	/**
	 * URL of the uploaded voice clip; null until an upload succeeds and reset to null when the
	 * clip is deleted.
	 */
	private String voice;
	private String images;
	/**
	 * Placeholder entry for the "add picture" tile; it is compared by equals against list entries,
	 * so it must be set before initView seeds the list.
	 */
	private String ADDPIC;
	private String message;
	
	private ArrayList<String> selectedPicture = new ArrayList<String>();
	/**
	 * Paths still being uploaded; the progress dialog is dismissed only once this list becomes
	 * empty.
	 */
	private ArrayList<String> uploadList = new ArrayList<String>();
	/**
	 * Downloaded voice clips are cached under this fixed external-storage folder and looked up by
	 * file name in playVoice.
	 */
	public String mAppDir = Environment.getExternalStorageDirectory() + "/Android/data/com.bellalia.dgrouppatient";
	public String mVoicesDir = mAppDir+"/voices";
	private IMRecordController mRecordController;
	private String voiceDuration;
	private String careItemId;
	private String answerSheetId;
	private String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_reply);
		// Set before initView runs, because initView adds ADDPIC as the first grid entry.
		ADDPIC = "drawable://" + R.drawable.add_normal;
		careItemId = getIntent().getStringExtra("careItemId");
		answerSheetId = getIntent().getStringExtra("answerSheetId");
		userId = JumpHelper.method.getUserId();
		initView();
	}

	@Override
	protected void onDestroy() {
		// Stops any voice clip still playing so playback does not outlive the screen.
		mVoicePlayer.stop();
		super.onDestroy();
	}

	private void initView(){
		
		back = getViewById(R.id.back);
        back.setOnClickListener(this);
		edit_desc = getViewById(R.id.edit_desc);
		
		tv_submit = getViewById(R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		tv_voice = getViewById(R.id.tv_voice);
		img_voice = getViewById(R.id.img_voice);
		layout_voice = getViewById(R.id.layout_voice);
		layout_play = getViewById(R.id.layout_play);
		layout_play.setOnClickListener(this);
		layout_delete = getViewById(R.id.layout_delete);
		play_anim = getViewById(R.id.play_anim);
		tv_time_len = getViewById(R.id.tv_time_len);
		btn_delete = getViewById(R.id.btn_delete);
		btn_delete.setOnClickListener(this);
		adapter = new GridAdapter();
		gridview = getViewById(R.id.gridview);
		gridview.setOnItemClickListener(this);
		gridview.setOnItemLongClickListener(this);
		inflater = LayoutInflater.from(this);

		// The grid starts with only the add tile, so the first tap on it opens the gallery.
		selectedPicture.add(ADDPIC);
		gridview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		mVoicePlayer = new VoicePlayer();
		mRecordController = new IMRecordController(PlanReplyActivity.this);
		mRecordController.setRecordListener(new RecordListener() {
			@Override
			public void onRecordSuccess(String voicePath, int voiceDuration) {
				tv_voice.setText(R.string.treatment_voice_1);
				img_voice.setBackgroundResource(R.drawable.record_nomal);
				PlanReplyActivity.this.voiceDuration = String.valueOf(voiceDuration);
				File file = new File(voicePath);
				// An empty or missing file usually means recording was blocked, so the user is
				// told to check microphone permission instead of an upload being attempted.
				if (file.exists() && file.isFile() && file.length() > 0) {
					uploadVoice(voicePath,voiceDuration);
				} else {
					Toast.makeText(PlanReplyActivity.this, "无法录入语音，请检查录音机或进入手机系统设置查看并打开录音的权限", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onRecordStart() {
				tv_voice.setText(R.string.treatment_voice_2);
				img_voice.setBackgroundResource(R.drawable.record_pressed);
			}
			@Override
			public void onRecordCancel() {
				tv_voice.setText(R.string.treatment_voice_1);
				img_voice.setBackgroundResource(R.drawable.record_nomal);
			}
		});
		// The record controller handles touches on the voice area itself and reports back through
		// the listener above.
		layout_voice.setOnTouchListener(mRecordController);
	}
	
	class GridAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return selectedPicture.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A new row is inflated on every call and convertView is not reused.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.item_p, null);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_pic);
			String path = selectedPicture.get(position);
			if (!TextUtils.isEmpty(path) && path.equals(ADDPIC)) {
				imageView.setImageResource(R.drawable.add_normal);
			} else {
				if (path.startsWith("http")){
					if (path.indexOf("&&&")>-1){
						path = path.substring(0,path.indexOf("&&&"));
						Logger.e("TAG1", path.toString());
					}
					ImageLoaderHelper.getInstance().displayImage(path, imageView);
				} else {
					path = "file://" + path;
					ImageLoaderHelper.getInstance().displayImage(path, imageView);
				}
			}
			return convertView;
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the add tile reacts; with 3 pictures already chosen, the gallery is opened allowing
		// 8 - 3 = 5 more.
		if (selectedPicture.get(position).equals(ADDPIC)) {
			CustomGalleryActivity.openUi(mThis, true, REQUEST_PICK, 8 - getPicNum());
		}
	}
	
	/**
	 * Counts real pictures by leaving out the add tile if it is present.
	 */
	private int getPicNum() {
		int count = selectedPicture.size();
		if (selectedPicture.contains(ADDPIC)) {
			count--;
		}
		return count;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("确认删除吗？");
	    builder.setTitle("提示");
	    builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
	                   @Override
	                   public void onClick(DialogInterface dialog, int which) {
				selectedPicture.remove(position);
				// After a removal there is room again, so the add tile is restored if it had been
				// dropped when the list reached eight entries.
				if (selectedPicture.size() < 8) {
					if (!selectedPicture.contains(ADDPIC)) {
						selectedPicture.add(ADDPIC);
					}
				}
				adapter.notifyDataSetChanged();
	                   }
	    });
	    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
	                       @Override
	                       public void onClick(DialogInterface dialog, int which) {
	                           dialog.dismiss();
	                       }
	           });
	   builder.create().show();
		return true;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id==R.id.tv_submit){
			message = edit_desc.getText().toString();
			if(TextUtils.isEmpty(message))
			{
				ToastUtil.showToast(context, "留言不能为空，请输入留言");
			}
			else{
				// images starts as null, so the first += produces a leading "null" that is
				// stripped below; if no picture is chosen, images stays null and is sent as null.
				images = null;
				if (selectedPicture != null) {

					for (int i = 0; i < selectedPicture.size(); i++) {
						
						if (!selectedPicture.get(i).equals(ADDPIC)&&!TextUtils.isEmpty(selectedPicture.get(i))) {
							// Each picture URL gets the 135x157 jpeg query from getUrl, and
							// entries are separated by commas.
							images+=getUrl(selectedPicture.get(i),135, 157);
							images+=",";
						}
					}
					
					if (!TextUtils.isEmpty(images)){
							// Drops the trailing comma left after the last entry.
							images = images.substring(0,images.lastIndexOf(","));
					}
				}
				
				if (!TextUtils.isEmpty(images))
				{
					images = images.replace("null","");
				}
				
				String voiceUrl = voice;
				if (!TextUtils.isEmpty(voice))
				{
					StringBuilder builder = new StringBuilder(voice);
					// The voice URL gets the same xgKey suffix as pictures: "…/v/a.amr" becomes
					// "…/v/a.amr?xgKey=a.amr".
					String sharekey = voice.substring(voice.lastIndexOf(File.separator) + 1, voice.length());
					voiceUrl = builder.append("?xgKey=").append(sharekey).toString();
				}
				if(mDialog != null){
					mDialog.show();
				}
				
				HttpCommClient.getInstance().leaveMessage(context, mHandler, LEAVEMESSAGE,careItemId, message,userId,voiceUrl,images,voiceDuration,answerSheetId);
			}
			 
		} else if (id == R.id.btn_delete) {
			layout_voice.setVisibility(View.VISIBLE);
			layout_delete.setVisibility(View.GONE);
			// Clearing voice means a later submit sends no voice URL and layout_play has nothing
			// to play.
			voice = null;
		}else if(id == R.id.layout_play){

			playVoice(voice, play_anim);
		}else if(id == R.id.back){
			finish();
		}
	}
	
	/**
	 * Plays from the local cache when the file is there; otherwise it downloads the clip and plays
	 * the downloaded path on completion. A failed or cancelled download does nothing.
	 */
	private void playVoice(String url,final ImageView imageView) {
		
		if (TextUtils.isEmpty(url))
			return;
		
		final String voicePath = mVoicesDir + File.separator + FileUtils.getFileNameWithEx(url);
		File voiceFile = new File(voicePath);
		if (voiceFile.exists()) {
			play(voicePath,imageView);
		} else {
			Downloader.getInstance().addDownload(url,new DownloadListener() {
				@Override
				public void onFailed(String url, FailReason failCause, View view) {
				}
				@Override
				public void onComplete(String url, String path, View view) {
					play(path,imageView);
				}
				@Override
				public void onCancelled(String url, View view) {
				}
				@Override
				public void onStarted(String url, View view) {
				}
			});
		}
	}
	
	private void play(String voicePath,final ImageView imageView) {
		// The image's background must be an AnimationDrawable, because it is cast directly.
		final AnimationDrawable  animation = (AnimationDrawable ) imageView.getBackground();
		// If a different clip's animation is running, that animation and playback are stopped
		// first, so only one clip plays at a time.
		if (mCurrentAnimation != null && mCurrentAnimation.isRunning() 
					&& !mCurrentAnimation.equals(animation)) {
			mCurrentAnimation.stop();
			mCurrentAnimation.selectDrawable(0);
			mVoicePlayer.stop();
		}
		
		// The listener is replaced on each call, so finish and error reset the animation of the
		// clip started most recently.
		mVoicePlayer.setOnMediaStateChangeListener(new VoicePlayer.OnMediaStateChange() {
			
			@Override
			public void onSecondsChange(int secend) {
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
		
		// Acts as a toggle: tapping an idle clip starts it, and tapping the clip that is animating
		// stops it.
		if(!animation.isRunning()) {
			animation.start();
			mCurrentAnimation = animation;
			mVoicePlayer.play(voicePath);
		} else {
			animation.stop();
			animation.selectDrawable(0);
			mCurrentAnimation = null;
			mVoicePlayer.stop();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PICK) {
			if (resultCode == RESULT_OK) {
				// The gallery returns every chosen path under "allPath"; each path is uploaded
				// separately.
				String[] pics = data.getStringArrayExtra("allPath");
				if (pics == null || pics.length == 0) {
					return;
				}
				for (String path : pics) {
					uploadImage(path);
				}
			}
		}
	}
	
	private void uploadImage(String path) {
		try {
			// If compression throws, path keeps its original value and the uncompressed file is
			// uploaded.
			path = FileUtil.compressImage(path, 70);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		mDialog.setMessage("正在上传");
		mDialog.show();
		// The path is recorded before the upload starts, so FileUpListener can remove the same
		// string when it finishes.
		uploadList.add(path);
		UploadEngine7Niu.uploadPatientFile(path,new FileUpListener(path));
	}
	
	private void uploadVoice(String path,final int timeLen) {

		if(mDialog != null){
			mDialog.show();
		}
		UploadEngine7Niu.uploadPatientFile(path,new UploadEngine7Niu.UploadObserver7Niu() {
			@Override
			public void onUploadSuccess(String url) {
				voice = url;
				mDialog.dismiss();
				// The duration reported by the recorder is shown with an "s" suffix, and the
				// record area is swapped for the play/delete area.
				tv_time_len.setText(timeLen+"s");
				layout_voice.setVisibility(View.GONE);
				layout_delete.setVisibility(View.VISIBLE);
			}

			@Override
			public void onUploadFailure(String msg) {
				ToastUtil.showToast(context, msg);
				mDialog.dismiss();
			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Cases 0 to 2: 0 shows an upload-failure toast, 1 uploads the path carried in obj,
			// and 2 is forwarded as 0.
			case 0:
				ToastUtil.showToast(PlanReplyActivity.this, "图片上传失败");
				break;
			case 1:
				uploadImage(String.valueOf(msg.obj));
				break;
			case 2:
				mHandler.obtainMessage(0).sendToTarget();
				break;
			case LEAVEMESSAGE:
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// arg1 == 1 marks a completed request. The screen closes with RESULT_OK, after
				// broadcasting "action.help.receive.message", only when the BaseResponse reports
				// success; otherwise obj is shown as the error text.
				if (msg.arg1 == 1) {
					if (msg.obj != null && ((BaseResponse) msg.obj).isSuccess()) {
						sendBroadcast(new Intent().setAction("action.help.receive.message"));
						ToastUtil.showToast(context, "保存成功");
						setResult(RESULT_OK);
						finish();
					}
				} else {
					UIHelper.ToastMessage(PlanReplyActivity.this, String.valueOf(msg.obj));
				}
				break;
			}
		}
	};
	
	/**
	 * One listener is created per file, and it holds that file's path so the matching pending
	 * entry is removed whether the upload succeeds or fails.
	 */
	private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu{
			
		String path;
		
		public FileUpListener(String path){
			this.path = path;
		}
			
		@Override
		public void onUploadSuccess(String url) {
			addListPic(url);
			uploadList.remove(path);
			
			// With several pictures uploading at once, the dialog stays up until the last one
			// reports back.
			if (uploadList.size() == 0) {
				mDialog.dismiss();
			}
		}
		
		@Override
		public void onUploadFailure(String msg) {
			uploadList.remove(path);
			if (uploadList.size() == 0) {
				mDialog.dismiss();
			}
			ToastUtil.showToast(context, "图片上传失败");
		}
	}
	
	/**
	 * Keeps the add tile last and caps the list at eight. With 7 URLs plus the add tile, the tile
	 * is removed, the new URL makes 8 entries, and no tile is added back.
	 */
	private void addListPic(String info) {
		selectedPicture.remove(ADDPIC);
		if (selectedPicture.size() < 8) {
			selectedPicture.add(info);
		}
		if (selectedPicture.size() < 8) {
			selectedPicture.add(ADDPIC);
		}
		adapter.notifyDataSetChanged(); 
	}
	
	private String getUrl(String _url, int width, int height) {

		StringBuilder builder = new StringBuilder(_url);
		if (!TextUtils.isEmpty(_url)) {
			// xgKey is the file name after the last path separator
			String sharekey = _url.substring(_url.lastIndexOf(File.separator) + 1, _url.length());
			builder.append("?xgKey=");
			builder.append(sharekey);
		}
		builder.append("&xgFormat=");
		builder.append("jpeg");
		builder.append("&xgWidth=");
		builder.append(width);
		builder.append("&xgHeight=");
		builder.append(height);

		Logger.e("TAG", builder.toString());
		return builder.toString();
	}
	

}
