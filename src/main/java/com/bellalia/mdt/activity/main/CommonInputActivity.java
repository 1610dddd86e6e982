/*
 * Edits a block of text with optional images and returns both to the starting activity as its
 * result. onCreate fills the EditText from the text extra and the image grid from a serialized
 * TempTextParam. Voice recognition and QR scanning add text after a permission request, and the
 * gallery adds images. onActivityResult sends gallery paths to the adapter and QR text to a
 * replace-or-append dialog, and it passes on AdviceActivity's RESULT_TAKE. onLeftClick writes the
 * text and uploaded image urls back into the same TempTextParam and finishes with RESULT_OK.
 */
package com.bellalia.mdt.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.activity.ViewImgActivity;
import com.bellalia.healthplanlibrary.adapter.UpImgGridAdapter;
import com.bellalia.healthplanlibrary.entity.ImageInfo;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.me.LangSetActivity;
import com.bellalia.mdt.activity.order.AdviceActivity;
import com.bellalia.mdt.entity.TempTextParam;
import com.bellalia.mdt.util.SpUtils;
import com.bellalia.mdt.util.SpeechUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class CommonInputActivity extends BaseActivity {
	
	/**
	 * KEY_START and KEY_RESULT hold the same names that onCreate and onLeftClick use as literals
	 * for the incoming and outgoing TempTextParam extra.
	 */
	public static final String KEY_START = "start";
	public static final String KEY_RESULT = "result";
	public static final String KEY_TEXT="text";
	public static final String KEY_DATA_ID="dataId";
	@BindView(R.id.scrollView)
	public ScrollView scrollView;
	@BindView(R.id.et)
	public EditText et;
	@BindView(R.id.title)
	public TextView mTitle;
	@BindView(R.id.layout_mic)
	public LinearLayout layout_mic;
	@BindView(R.id.right_btn)
	public TextView right_btn;
	/* 图片选择 */
	@BindView(R.id.layout_addimg)
    public LinearLayout layout_addimg;
	@BindView(R.id.gridImgView)
	public NoScrollerGridView gridImgView;
	@BindView(R.id.layout_img)
	public LinearLayout layout_img;
	private TempTextParam textParam;
	private UpImgGridAdapter adapter;
	/**
	 * One request code serves both the add button and an add item in the grid, so onActivityResult
	 * treats both gallery returns the same way.
	 */
	private final static int REQ_CODE_IMG_EXAMINE = 5;
	// 收到的语音识别结果
	private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
	private final static int REQ_CODE_QR_INPUT = 1002;	// 二维码扫码能够录入文本
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_input);
		ButterKnife.bind(this);
		
		String text = getIntent().getStringExtra(KEY_TEXT);
		String title = getIntent().getStringExtra("title");
		
		// Text that contains 上传 is not shown, so the field starts empty; null or empty text is set
		// as it is.
		if (!TextUtils.isEmpty(text) && text.indexOf("上传")>-1){
			this.et.setText("");
		}else this.et.setText(text);
		
		if (!TextUtils.isEmpty(title)) {
			mTitle.setText(title);
		}
		// Any non-empty adviceType shows the confirm button and hides image adding; hideImgUp only
		// hides image adding.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("adviceType"))) {
			right_btn.setVisibility(View.VISIBLE);
			layout_addimg.setVisibility(View.GONE);
		}

		if (getIntent().getBooleanExtra("hideImgUp",false)) {
			layout_addimg.setVisibility(View.GONE);
		}
		
		// 解决ScrollView的滚动事件和EditText的滚动事件冲突问题
		et.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stopping the ScrollView from intercepting while a finger is down lets the
				// EditText scroll its own text; returning false leaves the event to the EditText.
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (scrollView != null)
						scrollView.requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					if (scrollView != null)
						scrollView.requestDisallowInterceptTouchEvent(false);
					break;
				}
				return false;
			}
		});

		// 图片
		adapter = new UpImgGridAdapter(mThis);
		adapter.setShowAdd(false);
		gridImgView.setAdapter(adapter);
		textParam = (TempTextParam) getIntent().getSerializableExtra("start");
		// A missing start extra or image list is replaced with an empty one, so onLeftClick can
		// clear and refill imageList without null checks.
		if (textParam == null)
			textParam = new TempTextParam();
		if (textParam.imageList == null)
			textParam.imageList = new ArrayList<ImageInfo>();
		
		this.adapter.addPicUrlList(textParam.imageList);
		adapter.notifyDataSetChanged();
		if (adapter.getCount() > 0) {
            layout_img.setVisibility(View.VISIBLE);
        }
	}

	@OnClick(R.id.btn_addimg)
	public void addImg() {
		CustomGalleryActivity.openUi(mThis, true, REQ_CODE_IMG_EXAMINE);
    }

	@OnItemClick(R.id.gridImgView)
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		handleImgItemClick(adapter, position, REQ_CODE_IMG_EXAMINE);
	}
	
	/**
	 * 点击添加按钮或图片的处理<br>
	 * @param adapter     对应的Adapter
	 * @param position    点击的位置
	 * @param requestCode 选择图片的请求码
	 */
	private void handleImgItemClick(UpImgGridAdapter adapter,int position,int requestCode) {
		UpImgGridAdapter.UpImgGridItem item = adapter.getItem(position);
		// An add item reopens the gallery with the caller's request code; any other item opens the
		// viewer on the whole list at the clicked position.
		if(item.isAdd){
			CustomGalleryActivity.openUi(mThis, true, requestCode);
		}else{
			ViewImgActivity.OpenUi(mThis, adapter.getImageInfoList(), position);
		}
	}
	
	@OnClick(R.id.layout_mic)
	public void mic() {
		RequesPermission.requsetCameraAndMic(this, new RequesPermission.RequestPermissionCallback() {
            @Override
            public void onResultPermission(boolean charge, boolean camera, boolean microphone) {
                // Only the callback's charge flag is checked; the camera and microphone flags are
                // not.
                if (charge) {
                	startMic();
                }
            }
        });
	}

	private void startMic() {
		// A missing languageflag counts as true, so the mic opens LangSetActivity until the stored
		// value is false. setClass retargets this activity's own Intent, and clickConfirm reuses
		// that Intent too.
		if (SpUtils.getSp().getBoolean("languageflag", true)) {
			startActivity(getIntent().setClass(mThis, LangSetActivity.class));
		} else {
			SpeechUtils.getInstance(this).show(this, new SpeechUtils.OnResultListener() {
				@Override
				public void onResult(String result) {
					// Each recognition result is appended rather than replacing the text, and the
					// cursor moves to the end so the next result follows it.
					et.append(result);
					et.setSelection(et.length());
				}
			});
		}
	}

	@Override
	@OnClick(R.id.btn_qr_input)
    public void onClick(View v) {
		if(v.getId() == R.id.btn_qr_input) {
			RequesPermission.requsetCameraAndMic(this, new RequesPermission.RequestPermissionCallback() {
                @Override
                public void onResultPermission(boolean charge, boolean camera, boolean microphone) {
                    if (charge) {
                        startActivityForResult(new Intent(mThis,
								ScanHelperActivity.class), REQ_CODE_QR_INPUT);
                    }
                }
            });
		}
	}
	
	@OnClick(R.id.right_btn)
	public void clickConfirm() {
		// AdviceActivity receives all of this screen's extras; its RESULT_TAKE comes back through
		// onActivityResult and closes this screen as well.
		startActivityForResult(getIntent().setClass(mThis, AdviceActivity.class), 1);
	}

	@Override
	public void onLeftClick(View v) {
		
		Intent data = new Intent();
		data.putExtra("textResult", et.getText().toString());
		// viewId and dataId are copied from the starting intent, with 0 and null as defaults, so
		// the result carries the caller's identifiers.
		data.putExtra("viewId", getIntent().getIntExtra("viewId", 0));
		data.putExtra("dataId", getIntent().getStringExtra("dataId"));
		textParam.text = et.getText().toString();
		// imageList is cleared before the uploads are checked. If an item has no url, the method
		// shows the toast and returns early without setting a result, and the next press rebuilds
		// the list from scratch.
		textParam.imageList.clear();
		for(UpImgGridAdapter.UpImgGridItem item : adapter.getData()) {
			if(TextUtils.isEmpty(item.url)) {
				ToastUtil.showToast(mThis, "还有图片未成功上传");
				return;
			}else textParam.imageList.add(ImageInfo.fromUpImg(item));
		}
		// imgToWord becomes 1 only when at least one image is returned; otherwise it keeps its
		// incoming value.
		if(textParam.imageList.size() > 0)
			textParam.imgToWord = "1";
		data.putExtra("result", textParam);
		setResult(RESULT_OK, data);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// RESULT_TAKE is passed on with AdviceActivity's data; the checks below still run during
		// this call, although finish has already been requested.
		if (resultCode == AdviceActivity.RESULT_TAKE) {
			setResult(resultCode, data);
			finish();
		}
		
		// Gallery paths are added whatever the result code, as long as data and allPath are
		// present; each path is added as a local picture and the grid is shown.
		if (requestCode == REQ_CODE_IMG_EXAMINE) {
			if (data == null)
				return;
			String[] allPath = data.getStringArrayExtra("allPath");
			if (allPath == null)
				return;
			for (String s : allPath) {
				adapter.addLocalPic(s, true);
			}
			adapter.notifyDataSetChanged();
			layout_img.setVisibility(View.VISIBLE);
		}
		
		// Only the QR request needs RESULT_OK; its text goes to the dialog instead of straight
		// into the field.
		if (resultCode != RESULT_OK)
			return;
		switch (requestCode) {
		case REQ_CODE_QR_INPUT:
			String result = data.getStringExtra("textResult");
			showQrResDialog(result);
			break;
		}
	}

	private void showQrResDialog(final String res) {
		// The positive choice replaces the field with the scanned text; onDismiss appends it on a
		// new line instead, so "abc" plus "xyz" becomes abc, a line break, then xyz.
		CustomDialog.CustomClickEvent listener = new CustomDialog.CustomClickEvent() {
			@Override
			public void onClick(CustomDialog dialog) {
				et.setText(res);
				dialog.dismiss();
			}

			@Override
			public void onDismiss(CustomDialog dialog) {
				String oldText = et.getText().toString();
				et.setText(oldText + "\n" + res);
				dialog.dismiss();
			}
		};
		CustomDialog.Builder builder = new CustomDialog.Builder(mThis, listener);
		CustomDialog dialog = builder.setTitle("已全部扫描完成").setMessage("全部替换将删除目前的文字内容").setPositive("全部替换")
				.setNegative("追加信息").create();
		dialog.show();
	}
	
}
