/*
 * Lets the user write a reply with text and up to eight pictures, then sends it through one of two
 * PatientAction requests. Each picked picture starts uploading right away. selectedPicture drives
 * the grid and holds picture paths plus the add placeholder, which stays last while fewer than
 * eight pictures are shown. Uploads are tracked by mUploadingPictureCount and uploadList. When
 * uploadList empties, buildImgBeans turns the stored keys into sized URLs in mListBean, and
 * getUrlStr joins those URLs on submit. A successful request flags three other screens to refresh
 * and finishes with RESULT_OK.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.community.activity.PhotoViewerActivity;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.ImgBean;
import com.bellalia.healthplanlibrary.patient.http.bean.LeaveMessageResponse;
import com.bellalia.imsdk.net.UploadEngine7Niu;
import com.bellalia.imsdk.utils.FileUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 留言
 */
public class PlanReplyActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Request code passed to request(); doInBackground and onSuccess switch on it to pick the call
	 * and the response type.
	 */
	private final int LEAVEMESSAGE = 23211;// 留言
	/**
	 * Chosen instead of LEAVEMESSAGE when the screen was opened with "from" equal to
	 * PlanExam1Activity's simple name.
	 */
	private final int SUBMITANDLEAVEMSG = 32;// 留言并提交
	private TextView tv_submit;
	private TextView tv_voice;
	private EditText edit_desc;
	private String careItemId;
	/**
	 * One flag for the whole grid: when true, every picture cell shows its delete icon. A long
	 * press sets it and tapping a picture clears it.
	 */
	public boolean isShowDel;
	private GridAdapter adapter;
	/**
	 * Grid order matches list order. getView and the click handlers treat entries starting with
	 * "http" as remote and other entries as local file paths.
	 */
	private ArrayList<String> selectedPicture = new ArrayList<String>();
	private NoScrollerGridView gridview;
	private LayoutInflater inflater;
	/**
	 * Sentinel compared with equals; getView draws it with a different drawable and never shows a
	 * delete icon on it.
	 */
	private String ADDPIC = "drawable://" + R.drawable.group_chat_add;
	private String userId;
	private String message;
	private String answerSheetId;
	/**
	 * Comma-joined uploaded URLs, rebuilt by getUrlStr just before each request.
	 */
	private String images = "";
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.patient_health_reply);
		careItemId = getIntent().getStringExtra("careItemId");
		answerSheetId=getIntent().getStringExtra("answerSheetId");
		from=getIntent().getStringExtra("from");
		userId = JumpHelper.method.getUserId();
		initView();
	}

	private void initView() {
		edit_desc = (EditText)getViewById( R.id.edit_desc);
		tv_voice = (TextView)getViewById( R.id.tv_voice);
		tv_submit = (TextView)getViewById( R.id.tv_submit);
		tv_submit.setOnClickListener(this);
		// Seeds the grid with the single add cell, so uploadImages can insert before the last
		// element.
		selectedPicture.add(ADDPIC);
		inflater = LayoutInflater.from(this);
		adapter = new GridAdapter();
		gridview = (NoScrollerGridView) getViewById(R.id.gridview);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String url = selectedPicture.get(position);
				// The gallery limit keeps the total at eight: with 3 pictures already chosen, it
				// is opened allowing 8 - 3 = 5 more.
				if (url.equals(ADDPIC)) {
					// + 一个图片
					CustomGalleryActivity.openUi(mThis, true, REQUEST_PICK,
							8 - getPicNum());
				} else {// 查看图片
					Intent intent = new Intent(PlanReplyActivity.this,
							PhotoViewerActivity.class);
					if(url.startsWith("http")){
						intent.putExtra("intent_extra_image_url",  StringUtils.thumbnailUrl2originalUrl(url));
					} else {
						intent.putExtra("intent_extra_image_url",  "file://" + url);
					}
					startActivity(intent);
					isShowDel = false;
					adapter.notifyDataSetChanged();
				}
			}

		});

		gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				String url = selectedPicture.get(position);
				if (url.equals(ADDPIC)) {

				} else {// 显示删除按钮
					isShowDel = true;
					adapter.notifyDataSetChanged();
				}
				// Returning true consumes the long press, so the item click does not also fire.
				return true;
			}

		});
	}

	/**
	 * Excludes the placeholder from the count: [a, b, ADDPIC] gives 2, and eight pictures with no
	 * placeholder gives 8.
	 */
	private int getPicNum() {
		int size = selectedPicture.size();
		if (selectedPicture.contains(ADDPIC)) { // 判断有没有+图片
			size--;
		}
		return size;
	}

	@Override
	public Object doInBackground(int what) throws HttpException {
		// Builds the request from fields set in onCreate and onClick; unknown codes fall through
		// to the base class.
		PatientAction action = new PatientAction(context);
		switch (what) {
		case LEAVEMESSAGE:
			return action.leaveMessage(careItemId, message, userId, images,answerSheetId);
		case SUBMITANDLEAVEMSG:
			return action.submitAndLeaveMsg(careItemId, message, userId, images,answerSheetId);
		default:
			break;
		}
		return super.doInBackground(what);
	}

	@Override
	public void onSuccess(int what, Object result) {
		switch (what) {
		case LEAVEMESSAGE:
			// A null result leaves the screen open but still closes the dialog.
			if (result != null) {
				LeaveMessageResponse response = (LeaveMessageResponse) result;
				if (response.isSuccess()) {
					ToastUtil.showToast(context, "上传成功");
					// Static flags tell those screens to reload their data when next shown.
					PlanFeedbackActivity.needRefresh = true;
					PlanOderActivity.needRefresh = true;
					PlanDoItemsActivity.needRefresh = true;
					setResult(android.app.Activity.RESULT_OK);
					finish();
				} else {
					UIHelper.ToastMessage(this, response.getResultMsg());
				}
			}
			if(mDialog!=null && mDialog.isShowing()){
				mDialog.dismiss();
			}
			break;

		case SUBMITANDLEAVEMSG:
			if (result != null) {
				BaseResponse response = (BaseResponse) result;
				if (response.isSuccess()) {
					ToastUtil.showToast(context, "上传成功");
					PlanFeedbackActivity.needRefresh = true;
					PlanOderActivity.needRefresh = true;
					PlanDoItemsActivity.needRefresh = true;
					setResult(android.app.Activity.RESULT_OK);
					finish();
				} else {
					UIHelper.ToastMessage(this, response.getResultMsg());
				}
			}
			if(mDialog!=null && mDialog.isShowing()){
				mDialog.dismiss();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onFailure(int what, int code, Object result) {
		super.onFailure(what, code, result);
		if(what==LEAVEMESSAGE){
			if(mDialog!=null && mDialog.isShowing()){
				mDialog.dismiss();
			}
		}
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_submit) {
			message = edit_desc.getText().toString();
			// Rejects only when the text is empty and no picture is present; whitespace-only text
			// passes because TextUtils.isEmpty checks length only.
			if (TextUtils.isEmpty(message)
					&& (selectedPicture == null || getPicNum() == 0)) {
				ToastUtil.showToast(context, "请输入留言或上传图片");
				return;
			}
			// Blocks submit while any upload is pending, so images is not built from an incomplete
			// mListBean.
			if(mUploadingPictureCount > 0){
				ToastUtil.showToast(PlanReplyActivity.this, R.string.uploading_picture_tips);
				return;
			}
			images = getUrlStr();
			// A null "from" extra fails this comparison and sends LEAVEMESSAGE.
			if (PlanExam1Activity.class.getSimpleName().equals(from)) {
				request(SUBMITANDLEAVEMSG);
			} else {
				request(LEAVEMESSAGE);
			}
		}
	}
	/** 相册选择*/
	private static final int REQUEST_PICK = 1101;
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
			// Only a successful gallery pick with a non-empty "allPath" array starts uploads.
			if (resultCode == android.app.Activity.RESULT_OK) {
				if (requestCode == REQUEST_PICK) {
					String[] allPathes = data.getStringArrayExtra("allPath");
					if (allPathes == null || allPathes.length == 0) {
						return;
					}
					uploadImages(allPathes);
				}

			}
		}

	/**
	 * 获取合适大小的图片url
	 * @param originalUrl 上传好的原始图的key
	 * @param w，需要的图片宽度
	 * @param h 需要的图片高度
	 * @return 带尺寸参数的图片url
	 */
	private String getUrl(String originalUrl , int w , int h){

		// Example: "a/b/k1", 100, 50 gives
		// "a/b/k1?xgKey=k1&xgFormat=jpeg&xgWidth=100&xgHeight=50", where the key is the text after
		// the last separator.
		StringBuilder url = new StringBuilder(originalUrl);
		if (!TextUtils.isEmpty(originalUrl)) {
			String key = originalUrl.substring(originalUrl.lastIndexOf(File.separator) + 1, originalUrl.length());
			url.append("?xgKey=");
			url.append(key);
		}
		url.append("&xgFormat=");
		url.append("jpeg");
		url.append("&xgWidth=");
		url.append(w);
		url.append("&xgHeight=");
		url.append(h);
		Logger.e("TAG",url.toString());
		return url.toString();
	}

	/**
	 * For a local path, drops the first mListBean entry whose local image matches, if there is
	 * one. For an "http" entry it removes by grid position instead.
	 */
	public void delPicture(int position) {
		String netImg = selectedPicture.get(position);
		if (!netImg.startsWith("http")){
			for (int i = 0; i < mListBean.size() ; i++) {
				if (mListBean.get(i).getLocalImg().equals(selectedPicture.get(position))){
					mListBean.remove(i);
					break;
				}
			}
		}else{
			mListBean.remove(position);
		}
		selectedPicture.remove(position);
		// Restores the add cell after a delete from a full grid: eight pictures become seven, and
		// ADDPIC is appended last.
		if (selectedPicture.size() < 8 && !selectedPicture.contains(ADDPIC)) {
			selectedPicture.add(ADDPIC);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Inflates a fresh cell on every call without reusing convertView. Each cell is tagged with
	 * its entry so upload callbacks can find it with findViewWithTag.
	 */
	class GridAdapter extends BaseAdapter {
		ViewGroup.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		@Override
		public int getCount() {
			return selectedPicture.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = inflater.inflate(R.layout.patient_item_p, null);
			ImageView iv = (ImageView) view.findViewById(R.id.iv_pic);
			ImageView imgDel = (ImageView) view.findViewById(R.id.img_del);
			DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
			final String netImg = selectedPicture.get(position);
			if (!TextUtils.isEmpty(netImg) && netImg.equals(ADDPIC)) {
				iv.setImageResource(R.drawable.icon_addpic_unfocused);
				imgDel.setVisibility(View.GONE);
			} else {
				if (netImg.startsWith("http")) {
					ImageLoader.getInstance().displayImage(netImg, iv);
				} else {
					// Once a local image has loaded, its pixel size is recorded in mTempListBean
					// for buildImgBeans. Repeated getView calls can add several records for one
					// path, and buildImgBeans uses the first one.
					ImageLoaderHelper.getInstance().displayImage("file://" +netImg, iv, new SimpleImageLoadingListener(){

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									super.onLoadingComplete(imageUri, view, loadedImage);

									/*保存本地图片的尺寸，上传成功后使用*/
									ImgBean imgBean = new ImgBean();
									imgBean.setLocalImg(netImg);
									imgBean.setNetImg("");
									imgBean.setWidth(loadedImage.getWidth());
									imgBean.setHeight(loadedImage.getHeight());
									mTempListBean.add(imgBean);
								}
							}
					);
				}
				if (isShowDel) {
					imgDel.setVisibility(View.VISIBLE);
				} else {
					imgDel.setVisibility(View.GONE);
				}
			}
			// The position travels in the tag so the shared click listener deletes the right
			// index.
			imgDel.setTag(position);
			imgDel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int index = Integer.parseInt(String.valueOf(v.getTag()));
					delPicture(index);
				}
			});
			view.setTag(netImg);
			return view;
		}
	}

	/**
	 * Raised by the number of files picked and lowered once per success or failure; submit is
	 * refused while it is above zero.
	 */
	private int mUploadingPictureCount;
	private List<ImgBean> mListBean = new ArrayList<ImgBean>();
	/**
	 * Maps local path to upload key; filled on success and drained by buildImgBeans.
	 */
	private Map<String, String> uploadedKeys = new HashMap<String, String>();
	/**
	 * Local paths whose upload has not reported back yet; an empty list marks the end of a batch.
	 */
	private ArrayList<String> uploadList = new ArrayList<>();

	/**
	 * Joins Constants.UPLOAD_URL, path and each part with single slashes: path "x" with parts "a",
	 * "b" ends in "x/a/b".
	 */
	protected String getUpLoadURL(String path, String... parts) {
		StringBuilder sb = new StringBuilder(Constants.UPLOAD_URL);
		sb.append(path);
		if (parts != null) {
			for (String part : parts) {
				if (!sb.toString().endsWith("/")) {
					sb.append("/");
				}
				sb.append(part);
			}
		}
		return sb.toString();
	}

	private void uploadImages(String[] allPathes) {
		if (allPathes == null || allPathes.length == 0) {
			return;
		}
		mUploadingPictureCount += allPathes.length;
		// Inserts before the placeholder: [p1, ADDPIC] plus [p2, p3] gives [p1, p2, p3, ADDPIC].
		// Reaching nine entries means eight pictures, so the placeholder is dropped.
		selectedPicture.addAll(selectedPicture.size() - 1, Arrays.asList(allPathes));
		if (selectedPicture.size() > 8) {
			selectedPicture.remove(ADDPIC);
		}
		adapter.notifyDataSetChanged();
		for (String localPath : allPathes) {
			uploadImage(localPath ,allPathes);
		}
	}

	private void uploadImage(String localPath ,String[] imagePathes) {
		String upPath = localPath;
		try {
			// If compression throws, the uncompressed file is uploaded. Tracking and callbacks
			// still use localPath, never the compressed path.
			upPath = FileUtil.compressImage(upPath, 100);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		//把要上传的集合记录下来，等集合都上传完成后记录图片信息
		uploadList.add(localPath);
		UploadEngine7Niu.uploadPatientFile(upPath, new FileUpListener(localPath ,imagePathes), new FileProgressListener(localPath));
	}

	private class FileUpListener implements UploadEngine7Niu.UploadObserver7Niu {

		String path;
		String[] mImagePathes;
		public FileUpListener(String path ,String[] imagePathes) {
			this.path = path;
			this.mImagePathes = imagePathes;
		}

		@Override
		public void onUploadSuccess(String key) {
			// Restores the cell and lowers the pending count before the key is stored.
			uploadComplete(path);
			uploadedKeys.put(path, key);
			uploadList.remove(path);

			// ImgBeans are built only when no upload in flight remains, and then for every
			// uploaded picture still in the grid.
			if (uploadList.size() == 0) {
				mDialog.dismiss();
				buildImgBeans();
			}
		}

		@Override
		public void onUploadFailure(String msg) {
			uploadFailure(path);
			uploadList.remove(path);
			// A failed upload still ends the batch, so pictures that did upload in the same batch
			// are recorded.
			if (uploadList.size() == 0) {
				mDialog.dismiss();
				buildImgBeans();
			}
			ToastUtil.showToast(context, "图片上传失败");
		}
	}

	/**
	 * Walks the grid in order, so mListBean follows display order. Removing each key from the map
	 * uses it once. A picture with no size record keeps its bare key as netImg; otherwise its
	 * sized URL from getUrl is stored.
	 */
	private void buildImgBeans() {
		for (String imgPath : selectedPicture) {
			String img = uploadedKeys.remove(imgPath);
			if (img == null) {
				continue;
			}
			ImgBean imgBean = new ImgBean();
			imgBean.setLocalImg(imgPath);
			imgBean.setNetImg(img);

			for (int i = 0; i < mTempListBean.size(); i++) {
				if (mTempListBean.get(i).getLocalImg().equals(imgPath)){
					imgBean.setHeight(mTempListBean.get(i).getHeight());
					imgBean.setWidth(mTempListBean.get(i).getWidth());

					String url = getUrl(img , mTempListBean.get(i).getWidth() , mTempListBean.get(i).getHeight());

					imgBean.setNetImg(url);
					break;
				}
			}
			mListBean.add(imgBean);
		}
		// Drops keys of pictures deleted from the grid before their batch finished.
		uploadedKeys.clear();
	}

	/**
	 * Routes upload progress to the cell for one local path.
	 */
	private class FileProgressListener implements UploadEngine7Niu.UploadProgress7Niu {
		private String mLocalPath;

		public FileProgressListener(String localPath) {
			this.mLocalPath = localPath;
		}

		@Override
		public void onProgress(double rate) {
			updateProgressBar(mLocalPath, rate);
		}
	}

	private void uploadComplete(String path) {
		mUploadingPictureCount--;
		View view = gridview.findViewWithTag(path);
		if (view != null) {
			ImageView imgPic = (ImageView) view.findViewById(R.id.iv_pic);
			imgPic.setAlpha(1.0f);
			DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
			donutProgress.setVisibility(View.GONE);
		}
	}

	private void uploadFailure(String path) {
		mUploadingPictureCount--;
		View view = gridview.findViewWithTag(path);
		if (view != null) {
			DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
			donutProgress.setVisibility(View.GONE);
		}
	}

	private void updateProgressBar(String localPath, double rate) {
		// Turns the rate into a whole percentage: 0.37 gives 37.
		int progress = (int) (rate * 100);
		View view = gridview.findViewWithTag(localPath);
		if (view != null) {
			ImageView imgPic = (ImageView) view.findViewById(R.id.iv_pic);
			// Dims the picture while it uploads. uploadComplete restores full alpha, while
			// uploadFailure only hides the progress ring.
			imgPic.setAlpha(0.4f);
			DonutProgress donutProgress = (DonutProgress) view.findViewById(R.id.donut_progress);
			donutProgress.setVisibility(View.VISIBLE);
			donutProgress.setProgress(progress);
		}
	}

	/**
	 * Size records written from getView callbacks and read by buildImgBeans.
	 */
	private List<ImgBean> mTempListBean = new ArrayList<ImgBean>();

	/**
	 * Joins each netImg with commas, for example entries "u1" and "u2" give "u1,u2". Cutting at
	 * the last comma removes the trailing one, and an empty mListBean yields an empty string.
	 */
	private String getUrlStr()
	{
		String strUrl = "";
		if (mListBean != null && mListBean.size() > 0)
		{
			String joined = "";
			for (int i = 0; i < mListBean.size(); i++)
			{
				joined = joined + mListBean.get(i).getNetImg() + ",";
			}

			if (!joined.isEmpty())
			{
				strUrl = joined.substring(0, joined.lastIndexOf(","));
			}
			else
			{
				strUrl = joined;
			}

		}
		return strUrl;
	}
}
