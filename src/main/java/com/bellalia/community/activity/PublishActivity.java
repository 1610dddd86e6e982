/*
 * Screen for writing a topic with a title, text with emoji faces, and up to nine pictures, posted
 * to the column named by the "columnId" extra. selectedPicture backs the picture grid: the real
 * pictures in the order they were picked, plus at most one "add" slot, always last, while there is
 * room. Each picture from the gallery is compressed and uploaded at once. Its listener, keyed by
 * the original local path, stores the returned url or takes the picture out again, and
 * mUploadingPictureCount counts uploads still running. Sending is refused while that count is
 * above zero. Otherwise the title and content are checked, login and, in the doctor app,
 * identification are checked, the urls are joined, and the PUBLISH_TOPIC request runs through
 * BaseActivity's request, doInBackground and onSuccess or onFailure.
 */
package com.bellalia.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.bellalia.community.http.action.CommunityClick;
import com.bellalia.community.model.PictureModel;
import com.bellalia.community.views.ChatFaceView;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.FileUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 发帖：标题、内容（可带表情）和最多 9 张图片，发到 intent 中 "columnId" 指定的栏目。
 * Pictures are uploaded as soon as they are picked; sending waits until every upload finished.
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Request code for the publish call, matched in doInBackground, onSuccess and onFailure.
	 */
	private static final int PUBLISH_TOPIC = 6101;
	private static final int REQUEST_PICK = 1001;
	private static final int REQUEST_JUMP_LOGIN = 8801;
	/**
	 * Cap on real pictures as counted by getPicNum; the add slot never counts toward it.
	 */
	private static final int MAX_PICTURE = 9;
	/** localImg of the add-picture slot */
	private static final String ADDPIC = "add";

	private EditText edit_title;
	private EditText edit_content;
	private ImageView btn_face;
	private ImageView btn_img;
	private NoScrollerGridView noscrollgridview;
	private ChatFaceView mChatFaceView;
	private GridImgAdapter mAdapter;

	/**
	 * Each PictureModel holds the local path (or ADDPIC for the slot), the uploaded url (empty
	 * until the upload succeeds), and whether the delete button shows.
	 */
	private ArrayList<PictureModel> selectedPicture = new ArrayList<PictureModel>();
	private ArrayList<String> uploadList = new ArrayList<String>();
	/**
	 * Raised by a whole batch in uploadImages and lowered once per picture by a success, a failure
	 * or a failed compression.
	 */
	private int mUploadingPictureCount = 0;

	private String columnId;
	private String title;
	private String content;
	/**
	 * Comma-joined urls built in rightClick and read by doInBackground.
	 */
	private String imgUrls = "";
	private String userId;
	private String userType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_layout);
		// The column id is passed to the server as it is, including null when the extra is
		// missing.
		columnId = getIntent().getStringExtra("columnId");
		tv_title.setText("发帖");
		btn_right.setText(getString(R.string.send));
		btn_right.setVisibility(View.VISIBLE);
		initView();
	}

	private void initView() {
		edit_title = getViewById(R.id.edit_title);
		edit_title.setVisibility(View.VISIBLE);
		edit_title.setHint("请输入标题");
		View split_view = getViewById(R.id.split_view);
		split_view.setVisibility(View.VISIBLE);
		edit_content = getViewById(R.id.edit_content);
		edit_content.setHint("请输入内容...");

		btn_face = getViewById(R.id.btn_face);
		btn_face.setOnClickListener(this);
		btn_img = getViewById(R.id.btn_img);
		btn_img.setOnClickListener(this);

		noscrollgridview = getViewById(R.id.gridView);
		noscrollgridview.setOnItemClickListener(this);
		mAdapter = new GridImgAdapter(this, this);
		noscrollgridview.setAdapter(mAdapter);

		mChatFaceView = getViewById(R.id.chat_face_view);
		mChatFaceView.setEmotionClickListener(new ChatFaceView.EmotionClickListener() {
			@Override
			public void onNormalFaceClick(SpannableString spanFaceString) {
				// The face goes to the cursor of the box that has the focus.
				EditText target = edit_title.hasFocus() ? edit_title : edit_content;
				// The face is inserted at the cursor of the title box if it has focus, otherwise
				// at the cursor of the content box.
				target.getText().insert(target.getSelectionStart(), spanFaceString);
			}

			@Override
			public void onGifFaceClick(String faceName) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_face) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The soft keyboard of the content box is closed before the face panel is shown in its
			// place.
			imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
			mChatFaceView.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.btn_left) {
			// BaseActivity's back listener calls onClick before finish, so the keyboard is hidden
			// before the screen closes.
			CommonUtils.hideKeyboard(this);
		} else if (v.getId() == R.id.btn_img) {
			CommonUtils.hideKeyboard(this);
			if (getPicNum() >= MAX_PICTURE) {
				ToastUtil.showToast(this, "最多只能添加" + MAX_PICTURE + "张图片");
				return;
			}
			// The gallery is asked only for the room left; for example, with 3 pictures it may
			// return at most 6.
			CustomGalleryActivity.openUi(this, true, REQUEST_PICK, MAX_PICTURE - getPicNum());
		}
	}

	@Override
	protected void rightClick(View v) {// 发布
		CommonUtils.hideKeyboard(this);
		// Pictures still uploading have an empty url and would be missing from imgUrls, so sending
		// waits.
		if (mUploadingPictureCount > 0) {
			ToastUtil.showToast(this, R.string.uploading_picture_tips);
			return;
		}
		title = edit_title.getText().toString().trim();
		content = edit_content.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			ToastUtil.showToast(this, "标题不能为空");
			return;
		}
		if (TextUtils.isEmpty(content)) {
			ToastUtil.showToast(this, "内容不能为空");
			return;
		}
		// Without login, the login screen opens and nothing is sent; the user has to tap send
		// again afterwards.
		if (!JumpHelper.method.isLogin()) {
			Intent intent = new Intent();
			intent.putExtra("from", "CommunityLib");
			JumpHelper.jump(this, intent, "LoginActivity", REQUEST_JUMP_LOGIN);
			return;
		}
		// Only the doctor app checks identification; when isIdentification returns false, nothing
		// is sent.
		if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.DOCTOR)
				&& !JumpHelper.method.isIdentification(true, this)) {
			return;
		}
		// The uploaded urls of the real pictures, joined by commas.
		StringBuilder urls = new StringBuilder();
		for (PictureModel picture : selectedPicture) {
			// The add slot and pictures without an uploaded url are skipped. For example, uploaded
			// urls a and b give "a,b", and no pictures give "".
			if (!ADDPIC.equals(picture.getLocalImg()) && !TextUtils.isEmpty(picture.getNetImg())) {
				if (urls.length() > 0) {
					urls.append(",");
				}
				urls.append(picture.getNetImg());
			}
		}
		imgUrls = urls.toString();
		userId = JumpHelper.method.getUserId();
		userType = JumpHelper.method.getUserType() + "";
		CommunityClick.onClick(this, CommunityClick.pg_ftfs);
		// The dialog is dismissed in onSuccess or onFailure.
		mDialog.show();
		request(PUBLISH_TOPIC);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch outside the face panel hides it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && mChatFaceView != null
				&& mChatFaceView.getVisibility() == View.VISIBLE) {
			int[] location = new int[2];
			mChatFaceView.getLocationOnScreen(location);
			// Only the vertical bounds are checked: a press above the panel's top or below its
			// bottom hides it. The event is still dispatched normally either way.
			if (ev.getRawY() < location[1] || ev.getRawY() > location[1] + mChatFaceView.getHeight()) {
				mChatFaceView.setVisibility(View.GONE);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Number of real pictures, the add slot not counted.
	 */
	private int getPicNum() {
		int count = 0;
		for (PictureModel picture : selectedPicture) {
			if (!ADDPIC.equals(picture.getLocalImg())) {
				count++;
			}
		}
		return count;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only gallery results carrying data are handled; the picked paths come in the "allPath"
		// string array.
		if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
			String[] allPath = data.getStringArrayExtra("allPath");
			if (allPath != null && allPath.length != 0) {
				uploadImages(allPath);
			}
		}
	}

	private void uploadImages(String[] paths) {
		// The slot is taken off first so the new pictures land before it, then addAddSlot puts it
		// back at the end if there is still room.
		removeAddSlot();
		int room = MAX_PICTURE - getPicNum();
		ArrayList<String> accepted = new ArrayList<String>();
		for (String path : paths) {
			// Paths beyond the room left are dropped without notice. For example, 7 pictures plus
			// 4 picked gives room 2, so only the first 2 are kept.
			if (accepted.size() >= room) {
				break;
			}
			PictureModel pictureModel = new PictureModel();
			pictureModel.setLocalImg(path);
			pictureModel.setNetImg("");
			pictureModel.setShowDel(true);
			selectedPicture.add(pictureModel);
			accepted.add(path);
		}
		addAddSlot();
		mAdapter.setDataSet(selectedPicture);
		mAdapter.notifyDataSetChanged();
		// The counter rises by the whole batch before any upload starts, so sending stays blocked
		// until each picture has reported back.
		mUploadingPictureCount += accepted.size();
		for (String path : accepted) {
			uploadImage(path);
		}
	}

	private void removeAddSlot() {
		// Removes the last entry only if it is the slot; an empty list is left as is.
		int last = selectedPicture.size() - 1;
		if (last >= 0 && ADDPIC.equals(selectedPicture.get(last).getLocalImg())) {
			selectedPicture.remove(last);
		}
	}

	/**
	 * Puts the add slot at the end while there is room for more pictures.
	 */
	private void addAddSlot() {
		// At 9 real pictures no slot is added, so the grid offers no way to add more.
		if (getPicNum() < MAX_PICTURE) {
			PictureModel addAtt = new PictureModel();
			addAtt.setLocalImg(ADDPIC);
			addAtt.setNetImg("");
			addAtt.setShowDel(false);
			selectedPicture.add(addAtt);
		}
	}

	/**
	 * Called by GridImgAdapter when a picture's delete button is tapped.
	 */
	public void delPic(int position) {
		if (position < 0 || position >= selectedPicture.size()) {
			return;
		}
		selectedPicture.remove(position);
		// The slot is removed and added back so it stays last and returns once the count drops
		// below the cap. Deleting the only picture leaves an empty list with no slot.
		removeAddSlot();
		if (!selectedPicture.isEmpty()) {
			addAddSlot();
		}
		mAdapter.resetData(selectedPicture);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The uploaded url is preferred over the local path. The slot's url is empty, so it falls
		// back to "add" and opens the gallery.
		String url = selectedPicture.get(position).getNetImg();
		String localPath = selectedPicture.get(position).getLocalImg();
		if (TextUtils.isEmpty(url)) {
			url = localPath;
		}
		if (ADDPIC.equals(url)) {
			CustomGalleryActivity.openUi(this, true, REQUEST_PICK, MAX_PICTURE - getPicNum());
		} else {
			Intent intent = new Intent(this, PhotoViewerActivity.class);
			if (url.startsWith("http")) {
				intent.putExtra("intent_extra_image_url", StringUtils.thumbnailUrl2originalUrl(url));
			} else {
				intent.putExtra("intent_extra_image_url", "file://" + url);
			}
			startActivity(intent);
		}
	}

	private void uploadImage(String path) {
		try {
			// The compressed file is what gets uploaded, but the listeners keep the original path,
			// because that is what selectedPicture and the grid tags hold.
			String filePath = FileUtil.compressImage(path, 80);
			uploadList.add(path);
			UploadEngine7Niu.uploadPatientFile(filePath, new FileUpListener(path), new FileProgressListener(path));
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			// A failed compression is undone the same way as a failed upload: the counter drops,
			// the picture is removed and the slot is rebuilt.
			mUploadingPictureCount--;
			// Walking backwards keeps removals from shifting the indexes not yet visited. Every
			// entry with this path is removed, duplicates included.
			for (int i = selectedPicture.size() - 1; i >= 0; i--) {
				if (path.equals(selectedPicture.get(i).getLocalImg())) {
					selectedPicture.remove(i);
				}
			}
			removeAddSlot();
			addAddSlot();
			mAdapter.resetData(selectedPicture);
			ToastUtil.showToast(this, "图片上传失败");
		}
	}

	private void showUploadState(String localPath, boolean uploading, int progress) {
		// The cell is found by a tag equal to the local path. If it is not on screen, nothing is
		// redrawn.
		View pictureLayout = noscrollgridview.findViewWithTag(localPath);
		if (pictureLayout == null) {
			return;
		}
		ImageView pictureImg = (ImageView) pictureLayout.findViewById(R.id.iv_pic);
		DonutProgress donutProgress = (DonutProgress) pictureLayout.findViewById(R.id.donut_progress);
		if (pictureImg != null) {
			// Dims the picture while uploading and restores full opacity when the upload ends.
			pictureImg.setAlpha(uploading ? 0.4f : 1.0f);
		}
		if (donutProgress != null) {
			donutProgress.setVisibility(uploading ? View.VISIBLE : View.GONE);
			if (uploading) {
				donutProgress.setProgress(progress);
			}
		}
	}

	private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {
		private String path;

		FileUpListener(String path) {
			this.path = path;
		}

		@Override
		public void onUploadFailure(String errorMsg) {
			mUploadingPictureCount--;
			showUploadState(path, false, 0);
			uploadList.remove(path);
			// A picture that could not be uploaded is taken out again.
			for (int i = selectedPicture.size() - 1; i >= 0; i--) {
				if (path.equals(selectedPicture.get(i).getLocalImg())) {
					selectedPicture.remove(i);
				}
			}
			removeAddSlot();
			addAddSlot();
			mAdapter.resetData(selectedPicture);
			ToastUtil.showToast(PublishActivity.this, "图片上传失败");
		}

		@Override
		public void onUploadSuccess(String access) {
			// The url is stored on every entry with this path, which makes the pictures count in
			// rightClick's url list.
			mUploadingPictureCount--;
			showUploadState(path, false, 100);
			for (PictureModel picture : selectedPicture) {
				if (path.equals(picture.getLocalImg())) {
					picture.setNetImg(access);
				}
			}
			uploadList.remove(path);
		}
	}

	private class FileProgressListener implements UploadEngine7Niu.UploadProgress7Niu {
		private String path;

		FileProgressListener(String path) {
			this.path = path;
		}

		@Override
		public void onProgress(double progress) {
			// The fraction is scaled for the ring; for example, 0.37 becomes 37.
			showUploadState(path, true, (int) (progress * 100));
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		if (requestCode == PUBLISH_TOPIC) {
			// Uses the fields captured in rightClick just before the request was started.
			return mAction.mobilePublish(title, content, columnId, userType, imgUrls, userId);
		}
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		if (requestCode != PUBLISH_TOPIC) {
			return;
		}
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		// A null result is treated like a failed request.
		if (result == null) {
			ToastUtil.showToast(this, getString(R.string.data_failed));
			return;
		}
		BaseResponse response = (BaseResponse) result;
		if (response.isSuccess()) {
			ToastUtil.showToast(this, "发布成功");
			// RESULT_OK with an empty intent tells the caller a topic was posted before the screen
			// closes.
			setResult(RESULT_OK, new Intent());
			finish();
		} else {
			ToastUtil.showToast(this, response.getResultMsg());
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		// The failure toast is shown only for the publish request, but the dialog is dismissed for
		// any request code.
		if (requestCode == PUBLISH_TOPIC) {
			ToastUtil.showToast(this, getString(R.string.data_failed));
		}
	}
}
