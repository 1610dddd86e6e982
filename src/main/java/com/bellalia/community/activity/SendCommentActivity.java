/*
 * Lets the user write a comment on a topic or, when started with the extra from set to "Reply", a
 * reply to an earlier reply. Picked images are compressed and uploaded one by one through
 * UploadEngine7Niu. Each returned address is stored on its PictureModel in selectedPicture, which
 * also feeds the grid and keeps an "add" placeholder at its end. Sending waits until
 * mUploadingPictureCount falls to zero. rightClick then joins the uploaded addresses, fills
 * userType and userId, and calls request with one of two codes, which doInBackground, onSuccess
 * and onFailure each switch on.
 */
package com.bellalia.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.community.R;
import com.bellalia.community.adapter.GridImgAdapter;
import com.bellalia.community.model.PictureModel;
import com.bellalia.community.views.ChatFaceView;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.FileUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 发评论
 */
public class SendCommentActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Kept so the upload callbacks can show toasts.
	 */
	private Context mContext;

	private View split_view;
	private EditText edit_title;
	private EditText edit_content;
	private ImageView btn_face;
	private ImageView btn_img;

	private NoScrollerGridView noscrollgridview;

	private ChatFaceView mChatFaceView;

	private String userId, userType;
	private String content;
	/**
	 * Comma-joined network addresses of the uploaded pictures, rebuilt on every send and passed
	 * only with a comment, never with a reply.
	 */
	private String imgUrls = "";
	private String replyId = "";
	private String topicId = "";

	private String replyUserName;
	private String mFrom;

	/**
	 * Request codes handed to request() and matched in doInBackground, onSuccess and onFailure.
	 */
	private final int COMMENT_ARTICLE = 6002;
	private final int REPLY_ARTICLE = 6003;// 根据对话回复

	private static final int REQUEST_PICK = 1001;// 选择图片返回参数

	/**
	 * Value of localImg that marks the placeholder tile; uploadImages compares against the same
	 * literal "add".
	 */
	private String ADDPIC = "add";

	private final static int REQUEST_JUMP_LOGIN = 8801;// 登录

	private GridImgAdapter mAdapter;
	/**
	 * Picked pictures in pick order, plus a trailing placeholder tile while fewer than three are
	 * held.
	 */
	private ArrayList<PictureModel> selectedPicture = new ArrayList<PictureModel>();
	/**
	 * Overwritten by each uploadImage call; callbacks carry their own path in their listener
	 * objects instead of reading these.
	 */
	private String mOrigPath;
	private String mFilePath;

	/**
	 * Original paths of uploads that have started and not yet reported back; the dialog is
	 * dismissed when it empties.
	 */
	private ArrayList<String> uploadList = new ArrayList<String>();

	private String toReplyId = "";
	private String toUserId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_layout);
		mContext = this;
		initView();
		// Read after initView because reply mode hides btn_img and the grid, which must already be
		// looked up.
		mFrom = getIntent().getStringExtra("from");
		topicId = getIntent().getStringExtra("topicId");
		if ("Reply".equals(mFrom)) {
			replyId = getIntent().getStringExtra("replyId");
			toReplyId = getIntent().getStringExtra("toReplyId");
			toUserId = getIntent().getStringExtra("toUserId");
			replyUserName = getIntent().getStringExtra("userName");
			btn_img.setVisibility(View.GONE);
			noscrollgridview.setVisibility(View.GONE);
			tv_title.setText("回复" + replyUserName);
		} else {
			tv_title.setText("写评论");
		}
	}

	private void initView() {
		btn_right.setText(getString(R.string.send));
		btn_right.setVisibility(View.VISIBLE);

		split_view = (View) getViewById(R.id.split_view);
		split_view.setVisibility(View.GONE);
		edit_title = (EditText) getViewById(R.id.edit_title);
		edit_title.setVisibility(View.GONE);
		edit_content = (EditText) getViewById(R.id.edit_content);
		edit_content.setHint("请输入评论...");
		// The listener only warns about length; it never shortens the text.
		edit_content.addTextChangedListener(new EditChangedListener(
				edit_content));

		btn_face = (ImageView) getViewById(R.id.btn_face);
		btn_face.setOnClickListener(this);
		btn_img = (ImageView) getViewById(R.id.btn_img);
		btn_img.setOnClickListener(this);

		noscrollgridview = (NoScrollerGridView) getViewById(R.id.gridView);
		noscrollgridview.setOnItemClickListener(this);
		mAdapter = new GridImgAdapter(this, this);
		noscrollgridview.setAdapter(mAdapter);

		mChatFaceView = (ChatFaceView) getViewById(R.id.chat_face_view);

		mChatFaceView
				.setEmotionClickListener(new ChatFaceView.EmotionClickListener() {
					@Override
					public void onNormalFaceClick(SpannableString spanFaceString) {
						// A face tapped while the content box lacks focus is dropped.
						if (edit_content.hasFocus()) {
							// 如果焦点在输入框就插入表情到光标处
							edit_content.getText().insert(
									edit_content.getSelectionStart(),
									spanFaceString);
						}
					}

					@Override
					public void onGifFaceClick(String faceName) {
					}
				});
	}

	class EditChangedListener implements TextWatcher {

		private EditText editId = null;

		public EditChangedListener(EditText editId) {
			this.editId = editId;
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		public void afterTextChanged(Editable s) {
			if (editId == edit_content) {
				// Example: with 501 trimmed characters, the toast appears after every further
				// edit, but the text itself is kept.
				if (edit_content.getText().toString().trim().length() > 500) {
					ToastUtil.showToast(SendCommentActivity.this, "内容最多输入500个字");
				}
			}
		}
	}

	/**
	 * 设置表情界面是否可见
	 */
	private void changeChatFaceView(boolean show) {// true显示
		// VISIBLE or INVISIBLE both count as shown, so a call asking for the current state returns
		// without change.
		if ((mChatFaceView.getVisibility() != View.GONE) == show) {
			return;
		}
		if (show) {
			mChatFaceView.setVisibility(View.VISIBLE);
		} else {
			mChatFaceView.setVisibility(View.GONE);
		}
	}

	public void hideChatFaceView() {
		changeChatFaceView(false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_face) {
			// The soft keyboard is hidden first so the face panel takes its place.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
			changeChatFaceView(true);
		} else if (v.getId() == R.id.btn_left) {
			CommonUtils.hideKeyboard(this);
			finish();
		} else if (v.getId() == R.id.btn_img) {
			CommonUtils.hideKeyboard(this);
			// The gallery limit is 3 minus the pictures held; e.g. two pictures plus the
			// placeholder give getPicNum 2 and a limit of 1.
			CustomGalleryActivity.openUi(this, true, REQUEST_PICK,
					(3 - getPicNum()));// 多选 最多3张
		}
	}

	@Override
	public void rightClick(View v) {// 发送

		CommonUtils.hideKeyboard(this);
		// While uploads are pending the send is refused, so imgUrls cannot miss an address that
		// has not arrived yet.
		if (mUploadingPictureCount > 0) {
			ToastUtil.showToast(this, R.string.uploading_picture_tips);
			return;
		}

		// Trimmed first, so whitespace-only text counts as empty.
		content = edit_content.getText().toString().trim();

		if (TextUtils.isEmpty(content)) {
			if ("Reply".equals(mFrom)) {
				ToastUtil.showToast(this, "回复内容不能为空");
			} else {
				ToastUtil.showToast(this, "评论内容不能为空");
			}

			return;
		}

		if (JumpHelper.method.isLogin()) {// 已登录

			// Example: two uploaded pictures a and b plus the placeholder build "a,b,", and the
			// cut at the last comma leaves "a,b". Pictures whose netImg is still empty are
			// skipped.
			imgUrls = "";
			for (int i = 0; i < selectedPicture.size(); i++) {
				if (!selectedPicture.get(i).getLocalImg().equals(ADDPIC)
						&& !TextUtils.isEmpty(selectedPicture.get(i).getNetImg())) {
					imgUrls += selectedPicture.get(i).getNetImg() + ",";
				}
			}
			if (imgUrls.contains(",")) {
				imgUrls = imgUrls.substring(0, imgUrls.lastIndexOf(","));
			} else {
				imgUrls = "";
			}

			// In the doctor app a send happens only when isIdentification returns true; other app
			// types send at once.
			if (JumpHelper.method.getAppType().equals(
					JumpHelper.AppType.DOCTOR)) {
				if (JumpHelper.method.isIdentification(true, this)) {// 已认证
					userType = JumpHelper.method.getUserType() + "";
					userId = JumpHelper.method.getUserId();
					mDialog.show();
					if ("Reply".equals(mFrom)) {
						request(REPLY_ARTICLE);
					} else {
						request(COMMENT_ARTICLE);
					}
				}
			} else {
				userType = JumpHelper.method.getUserType() + "";
				userId = JumpHelper.method.getUserId();
				mDialog.show();
				if ("Reply".equals(mFrom)) {
					request(REPLY_ARTICLE);
				} else {
					request(COMMENT_ARTICLE);
				}
			}
		} else {
			// onActivityResult does not handle REQUEST_JUMP_LOGIN, so after logging in the user
			// has to tap send again.
			Intent intent = new Intent();
			intent.putExtra("from", "CommunityLib");
			JumpHelper.jump(this, intent, "LoginActivity", REQUEST_JUMP_LOGIN);
		}
	}

	/**
	 * Only the last entry is checked for the placeholder, since the other methods keep it at the
	 * end.
	 */
	private int getPicNum() {
		int totalCount = selectedPicture.size();
		int ret = totalCount;
		if (totalCount > 0) { // 如果不为0，则有可能是有添加按钮
			PictureModel position = selectedPicture.get(totalCount - 1);
			if (position.getLocalImg().equals(ADDPIC)) {
				ret = totalCount - 1; // 添加按钮不计算到图片的个数中
			}
		}
		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_PICK:
				// A null or empty path array from the gallery leaves the list unchanged.
				String[] allPath = data.getStringArrayExtra("allPath");
				if (allPath != null && allPath.length != 0) {
					uploadImages(allPath);
				}
				break;
			}
		}
	}

	private void uploadImages(String[] path) {
		if (path == null || path.length == 0) {
			return;
		}
		// The trailing placeholder is taken off before new pictures are appended, so it can be put
		// back at the end.
		if (selectedPicture.size() > 0 && selectedPicture.size() <= 3) {
			if (selectedPicture.get(selectedPicture.size() - 1).getLocalImg()
					.equals("add")) {
				selectedPicture.remove(selectedPicture.size() - 1);
			}
		}

		// Raised by the whole batch before any upload starts; each completion or failure lowers it
		// by one.
		mUploadingPictureCount += path.length;
		for (int i = 0; i < path.length; i++) {
			PictureModel pictureModel = new PictureModel();
			pictureModel.setLocalImg(path[i]);
			pictureModel.setNetImg("");
			pictureModel.setShowDel(true);
			selectedPicture.add(pictureModel);
		}

		// The placeholder is added back, then dropped when the list is over three; e.g. three
		// pictures plus the placeholder make four, so a full grid shows no add tile.
		PictureModel addAtt = new PictureModel();
		addAtt.setLocalImg(ADDPIC);
		addAtt.setNetImg("");
		addAtt.setShowDel(false);
		selectedPicture.add(addAtt);

		if (selectedPicture.size() > 3) {
			selectedPicture.remove(selectedPicture.size() - 1);
		}
		mAdapter.setDataSet(selectedPicture);
		mAdapter.notifyDataSetChanged();
		// Each path starts its own upload, with its own listeners keyed by that path.
		for (String aPath : path) {
			uploadImage(aPath, path);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any press that starts outside the face panel hides it; the event is still passed on as
		// usual.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (!inRangeOfView(ev)) {
				mChatFaceView.setVisibility(View.GONE);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Edges count as inside; the panel's position comes from getLocationOnScreen and is compared
	 * with the event's x and y.
	 */
	public boolean inRangeOfView(MotionEvent ev) {
		int[] location = new int[2];
		mChatFaceView.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		if (ev.getX() < x || ev.getX() > (x + mChatFaceView.getWidth())
				|| ev.getY() < y
				|| ev.getY() > (y + mChatFaceView.getHeight())) {
			return false;
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The network address wins when present; the placeholder has an empty netImg, so its url
		// becomes the "add" marker.
		String url = selectedPicture.get(position).getNetImg();
		String localPath = selectedPicture.get(position).getLocalImg();
		if (TextUtils.isEmpty(url)) {
			url = localPath;
		}

		if (url.equals(ADDPIC)) {
			CustomGalleryActivity.openUi(this, true, REQUEST_PICK,
					(3 - getPicNum()));// 多选
		} else {
			Intent intent = new Intent(this, PhotoViewerActivity.class);
			if (url.startsWith("http")) {
				intent.putExtra("intent_extra_image_url",
						StringUtils.thumbnailUrl2originalUrl(url));
			} else {
				intent.putExtra("intent_extra_image_url", "file://" + url);
			}
			startActivity(intent);
		}
	}

	/**
	 * Removes the entry at position, then appends a placeholder if the new last entry is not one,
	 * trimming again only when the list exceeds nine entries.
	 */
	public void delPic(int position) {
		selectedPicture.remove(position);

		if (!selectedPicture.get(selectedPicture.size() - 1).getLocalImg()
				.equals(ADDPIC)) {
			final PictureModel addAtt = new PictureModel();
			addAtt.setLocalImg(ADDPIC);
			addAtt.setNetImg("");
			addAtt.setShowDel(false);
			selectedPicture.add(addAtt);
			if (selectedPicture.size() > 9) {
				selectedPicture.remove(selectedPicture.size() - 1);
			}
		}
		mAdapter.resetData(selectedPicture);
		mAdapter.notifyDataSetChanged();
	}

	private void uploadImage(String path, String[] imagePathes) {

		// The compressed copy is uploaded, but the original path stays the key for uploadList, the
		// grid tag lookup and matching in selectedPicture.
		mOrigPath = path;

		try {

			mFilePath = FileUtil
					.compressImage(mOrigPath,
							80);// 压缩

			// 加入上传列表
			uploadList.add(mOrigPath);

			// 上传
			UploadEngine7Niu.uploadPatientFile(mFilePath, new FileUpListener(
					mOrigPath, imagePathes), new FileProgressListener(mOrigPath));

		} catch (FileNotFoundException ex) {
			// The failure path still lowers the upload counter so sending is not blocked;
			// uploadList was not yet added to here.
			ex.printStackTrace();
			uploadFailure(path);
		}
	}

	/**
	 * Grid tiles are found by a tag equal to the local path; if no tile view exists, only the
	 * counter changes.
	 */
	private void uploadComplete(String localPath) {
		mUploadingPictureCount--;

		View pictureLayout = noscrollgridview.findViewWithTag(localPath);
		if (pictureLayout != null) {
			ImageView pictureImg = (ImageView) pictureLayout
					.findViewById(R.id.iv_pic);
			pictureImg.setAlpha(1.0f);
			DonutProgress mDonutProgress = (DonutProgress) pictureLayout
					.findViewById(R.id.donut_progress);
			mDonutProgress.setVisibility(View.GONE);
		}
	}

	private void uploadFailure(String localPath) {
		mUploadingPictureCount--;

		View pictureLayout = noscrollgridview.findViewWithTag(localPath);
		if (pictureLayout != null) {
			DonutProgress mDonutProgress = (DonutProgress) pictureLayout
					.findViewById(R.id.donut_progress);
			mDonutProgress.setVisibility(View.GONE);
		}
	}

	private void updateProgressBar(String localPath, double progress) {
		// Progress is scaled to a percent by truncation, e.g. 0.378 becomes 37.
		int pro = (int) (progress * 100);
		View pictureLayout = noscrollgridview.findViewWithTag(localPath);
		if (pictureLayout != null) {
			ImageView pictureImg = (ImageView) pictureLayout
					.findViewById(R.id.iv_pic);
			// Dimmed while uploading; uploadComplete restores full alpha, while uploadFailure
			// leaves it dimmed and only hides the ring.
			pictureImg.setAlpha(0.4f);

			DonutProgress mDonutProgress = (DonutProgress) pictureLayout
					.findViewById(R.id.donut_progress);
			mDonutProgress.setVisibility(View.VISIBLE);
			mDonutProgress.setProgress(pro);
		}
	}

	private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {

		String path;
		String[] mImagePathes;

		public FileUpListener(String path, String[] imagePathes) {
			this.path = path;
			this.mImagePathes = imagePathes;
		}

		@Override
		public void onUploadFailure(String errorMsg) {

			// The entry keeps an empty netImg, so it is skipped when imgUrls is built.
			uploadFailure(path);
			uploadList.remove(path);
			if (uploadList.size() == 0) {
				mDialog.dismiss();
			}
			ToastUtil.showToast(mContext, "图片上传失败");
		}

		@Override
		public void onUploadSuccess(String access) {

			uploadComplete(path);

			// Every entry whose local path matches receives the returned address.
			for (int i = 0; i < selectedPicture.size(); i++) {
				if (path.equals(selectedPicture.get(i).getLocalImg())) {
					selectedPicture.get(i).setNetImg(access);
				}
			}
			uploadList.remove(path);
			if (uploadList.size() == 0) {
				mDialog.dismiss();
			}
		}

	}

	private class FileProgressListener implements UploadEngine7Niu.UploadProgress7Niu {
		private String mLocalPath;

		public FileProgressListener(String localPath) {
			super();
			mLocalPath = localPath;
		}

		@Override
		public void onProgress(double progress) {
			updateProgressBar(mLocalPath, progress);
		}
	}

	/**
	 * Count of uploads started and not yet completed or failed; rightClick refuses to send while
	 * it is above zero.
	 */
	private int mUploadingPictureCount = 0;

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		// A comment sends imgUrls; a reply sends replyId, toReplyId and toUserId but no images.
		// Other codes go to the superclass.
		switch (requestCode) {
		case COMMENT_ARTICLE:
			return mAction.replyTopic(content, imgUrls, topicId, userType,
					userId);
		case REPLY_ARTICLE:
			return mAction.replyUser(content, topicId, replyId, userType,
					userId, toReplyId, toUserId);
		default:
			break;
		}
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		BaseResponse result;
		switch (requestCode) {
		case COMMENT_ARTICLE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (obj != null) {
				result = (BaseResponse) obj;
				if (result.isSuccess()) {
					Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK, new Intent());
					finish();
				} else {
					Toast.makeText(this, result.getResultMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case REPLY_ARTICLE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (obj != null) {
				result = (BaseResponse) obj;
				if (result.isSuccess()) {
					Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
					setResult(RESULT_OK, new Intent());
					finish();
				} else {
					Toast.makeText(this, result.getResultMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		// The superclass handles the failure first; the screen stays open with its text so the
		// user can send again.
		super.onFailure(requestCode, state, result);
		switch (requestCode) {
		case COMMENT_ARTICLE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case REPLY_ARTICLE:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		}
	}

}
