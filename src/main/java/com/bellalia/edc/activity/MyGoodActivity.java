/*
 * Edits a free-text skill description and a tag list of expertise entries. Every server request
 * goes through HttpCommClient, and each reply comes back on mHandler under the message code the
 * request passed. onCreate builds the tag list with a placeholder at index 0, restores the saved
 * or draft text from shared preferences, and fetches the expertise list. A tag click opens
 * MyGoodSelectActivity, deletes an entry or marks it current; a deletion is followed by a fresh
 * fetch. Saving sends the text, and a successful reply stores it, drops the draft and closes the
 * screen.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.GetExpertiseResponse;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagBaseAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.imsdk.utils.ImSpUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.me.MyInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGoodActivity extends BaseActivity implements View.OnClickListener, TagCloudLayout.TagItemClickListener {
	/**
	 * Each request passes one of these codes so mHandler can tell which reply it is handling; the
	 * codes only need to be distinct.
	 */
	private final int SETSKILL = 76;
	private final int GETEXPERTISE = 54;
	private final int DELETEEXPERTISE = 55;
	private TagBaseAdapter adapter;
	private TagCloudLayout layout_tag;
	private EditText edit_skill;
	private TextView tv_save;
	private TextView tv_length;
	private String skill;
	/**
	 * Index 0 is always defaultType, which itemClick relies on to treat id 0 as the add action.
	 */
	private List<DiseaseType> expertiseList;
	private DiseaseType defaultType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_setgood_layout);
		expertiseList = new ArrayList<DiseaseType>();
		defaultType = new DiseaseType();
		defaultType.setName("点击添加");
		defaultType.setAddFlag(true);
		expertiseList.add(defaultType);
		CommonUitls.clearSelectMyGood();
		CacheManager.clearCache(MyGoodActivity.class.getSimpleName());
		adapter = new TagBaseAdapter(context);
		layout_tag = (TagCloudLayout) getViewById(R.id.layout_tag);
		layout_tag.setItemClickListener(this);
		layout_tag.setAdapter(adapter);

		tv_length = (TextView) getViewById(R.id.tv_length);

		edit_skill = (EditText) getViewById(R.id.edit_skill);
		edit_skill.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 让父布局不拦截触摸事件，交给EditText处理
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		edit_skill.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Shows the characters left out of 4000. For example, 3990 characters gives 10字 in
				// gray, and 4010 gives -10字 in red.
				int textNum = 4000 - arg0.length();
				String str = String.valueOf(textNum) + "字";
				tv_length.setText(str);
				if (textNum >= 0) {
					tv_length.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
				} else {
					tv_length.setTextColor(getResources().getColor(R.color.red));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable e) {

			}
		});

		tv_save = (TextView) getViewById(R.id.tv_save);
		tv_save.setOnClickListener(this);
		adapter.setmList(expertiseList);
		adapter.notifyDataSetChanged();
		// 从保存的擅长取出并设置
		skill = ImSpUtils.spCommon().getString("doctor_skill", null);
		if (!TextUtils.isEmpty(skill)) {
			edit_skill.setText(skill);
		}
		// A non-empty draft overrides the saved skill. Both setText calls fire the watcher above,
		// which updates the counter.
		String temSkill = ImSpUtils.spCommon().getString("doctor_temp_skill", "");
		if (!TextUtils.isEmpty(temSkill)) {
			edit_skill.setText(temSkill);
		}

		// This local shadows the field, which keeps the saved value until onClick or itemClick
		// reads the EditText again.
		String skill = edit_skill.getText().toString();
		if (!TextUtils.isEmpty(skill)) {
			int textNum = 0;
			textNum = 4000 - skill.length();
			String str = String.valueOf(textNum) + "字";
			tv_length.setText(str);
		}

		if (null != mDialog) {
			mDialog.show();
		}
		HttpCommClient.getInstance().getExpertise(context, mHandler, GETEXPERTISE);
	}

	@Override
	public void itemClick(int id) {
		// The current text is saved as a draft so that onCreate restores it the next time this
		// screen is created.
		if (id == 0) {
			skill = edit_skill.getText().toString();
			ImSpUtils.spCommon().edit().putString("doctor_temp_skill", skill).apply();
			Intent intent = new Intent(context, MyGoodSelectActivity.class);
			startActivity(intent);
		} else {
			String curId = ((DiseaseType) adapter.getmList().get(id)).getId();
			if (((DiseaseType) adapter.getmList().get(id)).isDeleteFlag()) {
				deleteExpertise(curId);
			} else {
				adapter.setCurId(curId);
				adapter.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		
		case R.id.tv_save:
			skill = edit_skill.getText().toString();
			// Only text over 4000 characters is rejected; empty text is sent as is. The skill
			// field set here is what the SETSKILL branch stores on success.
			if(!TextUtils.isEmpty(skill) && skill.length() > 4000){
				UIHelper.ToastMessage(MyGoodActivity.this, "擅长超过4000字符！");
				return;
			}
			if (null != mDialog) {
				mDialog.show();
			}
			HttpCommClient.getInstance().setSkill(context, mHandler, SETSKILL, skill);
			break;
		default:
			break;
		}
	}


	public void deleteExpertise(String typeId) {
		if (null != mDialog) {
			mDialog.show();
		}
		HttpCommClient.getInstance().deleteExpertise(context, mHandler, DELETEEXPERTISE, typeId);
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SETSKILL:
				if (null != mDialog && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				// Only a reply with arg1 equal to 1 and a successful response persists the text
				// and closes the screen; other outcomes only dismiss the dialog or show a toast.
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						BaseResponse response = (BaseResponse) msg.obj;
						if (response.isSuccess()) {
							ImSpUtils.spCommon().edit().putString("doctor_skill", skill).remove("doctor_temp_skill").apply();
							UIHelper.ToastMessage(MyGoodActivity.this, "设置擅长成功");

							if (null != MyInfoActivity.instance) {
								MyInfoActivity.instance.fetchSkill();
							}
							finish();
						}
					} else {
						UIHelper.ToastMessage(MyGoodActivity.this, String.valueOf(msg.obj));
					}
				}
				break;
			case GETEXPERTISE:
				if (null != mDialog && mDialog.isShowing()) {
					mDialog.dismiss();
				}
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						GetExpertiseResponse response = (GetExpertiseResponse) msg.obj;
						if (response.isSuccess()) {
							if (null != response.getData() && null != response.getData()) {
								List<DiseaseType> tempList = response.getData();
								// The fetched list is cached, then the list is rebuilt with
								// defaultType first so index 0 stays the add entry.
								CacheManager.writeObject(tempList, MyGoodActivity.class.getSimpleName());
								expertiseList.clear();
								expertiseList.add(defaultType);
								expertiseList.addAll(tempList);
								adapter.setmList(expertiseList);
								adapter.notifyDataSetChanged();
							}
						}

					} else {
						UIHelper.ToastMessage(MyGoodActivity.this, String.valueOf(msg.obj));
					}
				}
				break;
			case DELETEEXPERTISE:
				// The delete reply is not inspected and the dialog stays up. The follow-up fetch
				// refreshes the tags, and its GETEXPERTISE branch dismisses the dialog.
				if (null != MyInfoActivity.instance) {
					MyInfoActivity.instance.fetchSkill();
				}
				HttpCommClient.getInstance().getExpertise(context, mHandler, GETEXPERTISE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onLeftClick(View leftView) {
		finish();
	}
}
