/*
 * Shows one doctor's profile and lets the user send that doctor's card to a group. onCreate reads
 * the doctor id from the intent, and initView then binds the views and starts two independent POST
 * requests on the Volley queue. The getIntro reply fills the name, skill line and introduction.
 * The basicInfo reply fills the avatar, title and department, doctor number and hospital. The two
 * replies may arrive in either order because they write to different views. Tapping buy_txt posts
 * the group and doctor ids; on success the activity returns RESULT_OK and finishes.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.FlowLayout;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.entity.DoctorBaseInfo;
import com.bellalia.healthplanlibrary.patient.http.bean.DoctorIntroInfoResponse;
import com.bellalia.healthplanlibrary.patient.utils.CustomOnClickListener;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorForSpecialActivity extends BaseActivity implements View.OnClickListener{

	private static final String TAG = DoctorForSpecialActivity.class.getSimpleName();
	private static final int GET_DOCTOR_INTRO = 3001;
	/**
	 * Derived from GET_DOCTOR_INTRO, so it equals 3001 + 1 = 3002.
	 */
	private final int GET_DOCTOR_BASEINFO_CODE = GET_DOCTOR_INTRO + 1;

	/**
	 * initView reads the "mode" extra into mMode and falls back to MODE_PERSONAL when the extra is
	 * absent.
	 */
	public static final int MODE_GROUP = 1;
	public static final int MODE_PERSONAL = 2;

	String method;
	private int mMode;
	/**
	 * Starts at -1; the replyCount branch in fetchDoctorIntro runs only when this equals 1.
	 */
	private int packType = -1;

	private FlowLayout mAllTagFlowLayout;
	/**
	 * Starts empty; showAllTag adds one tag view for each non-empty entry.
	 */
	private List<String> mAllTags = new ArrayList<String>();

	private String cureNum;
	private long mPriceStr;
	private String from;
	private String position;
	private String hospital;
	private String goodsGroupId;
	private ImageView img_selected;
	private ImageView service_liucheng;
	private ImageView service_buy;
	private TextView title;
	private TextView desp;
	private ImageView friend_personal_data_avatar;
	private TextView personal_data_name;
	private TextView friend_personal_data_position;
	private TextView personal_data_no;
	private TextView tv_title;
	private TextView buy_txt;
	private TextView doctor_online_company;
	private Button btn_left;
	private LinearLayout doctor_info;
	private TextView tvSkill;
	private TextView tvDesc;
	private TextView tvDoctorInfo;

	private String mDoctorId;
	private String avatarUrl;
	private String skill;
	private String specialStr;
	private String packId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 		setContentView(R.layout.activity_doctor_for_special);
		// Read before initView because both fetch methods send this value as "userId"; it is null
		// when the extra is absent.
		mDoctorId = getIntent().getStringExtra("doctorId");
		initView();
		initEvent();
	}

	private void initEvent() {

	}

	private void initView(){
		doctor_info = (LinearLayout) findViewById(R.id.doctor_info);
		tvSkill = (TextView) findViewById(R.id.tvSkill);
		tvDesc = (TextView) findViewById(R.id.tv_desc);
		tvDoctorInfo = (TextView) findViewById(R.id.tvDoctorInfo);
		mAllTagFlowLayout = (FlowLayout) findViewById(R.id.alltag);
		btn_left = (Button) findViewById(R.id.btn_left);
		// Taps are handled in onClick, which closes the screen.
		btn_left.setOnClickListener(this);
		personal_data_no = (TextView) findViewById(R.id.personal_data_no);
		// Stays hidden until the basicInfo reply supplies a non-empty doctor number.
		personal_data_no.setVisibility(View.GONE);
		friend_personal_data_avatar = (ImageView) findViewById(R.id.friend_personal_data_avatar);
		personal_data_name = (TextView) findViewById(R.id.personal_data_name);
		friend_personal_data_position = (TextView) findViewById(R.id.friend_personal_data_position);
		doctor_online_company = (TextView) findViewById(R.id.doctor_online_company);
		title = (TextView) findViewById(R.id.title);
		desp = (TextView) findViewById(R.id.desp);
		buy_txt = (TextView) findViewById(R.id.buy_txt);
		// Each tap on the buy text goes through onClick2 to sendCard.
		buy_txt.setOnClickListener(new CustomOnClickListener() {
			@Override
			public void onClick2(View view) {
				sendCard();
			}
		});
		img_selected = (ImageView) findViewById(R.id.img_selected);
		tv_title = (TextView) findViewById(R.id.tv_title);
		mMode = this.getIntent().getIntExtra("mode", MODE_PERSONAL);
		method = getIntent().getStringExtra("method");
		doctor_info.setVisibility(View.VISIBLE);
		tv_title.setText("专家会诊");
		// Both requests are queued one after the other; neither waits for the other.
		fetchDoctorIntro();
		fetchDoctorBase();
	}

	/**
	 * 获取医生简介介绍信息
	 */
	private void fetchDoctorIntro(){
		String url = UrlConstants.getIP() + "/health/doctor/getIntro";
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			@Override
			public void onSuccess(String request) {
				// The raw reply body is parsed straight into DoctorIntroInfo; a null result leaves
				// every view unchanged.
				DoctorIntroInfoResponse.DoctorIntroInfo doctorIntroInfo = JSON.parseObject(request,DoctorIntroInfoResponse.DoctorIntroInfo.class);
				if(doctorIntroInfo !=null){
					String doctorName = doctorIntroInfo.doctorName;
					skill = doctorIntroInfo.skill;
					String introduction = doctorIntroInfo.introduction;
					cureNum = doctorIntroInfo.cureNum;
					int timeLimit = doctorIntroInfo.timeLimit;
					mPriceStr = doctorIntroInfo.price;
					packId = doctorIntroInfo.packId;

					personal_data_name.setText(doctorName);
					// Temporary text; the expertise, skill or placeholder choice further down
					// replaces it.
					tvSkill.setText("擅长："+skill);
					if(!TextUtils.isEmpty(introduction)){
						tvDoctorInfo.setVisibility(View.VISIBLE);
						tvDoctorInfo.setText(introduction);
					}else {
						tvDoctorInfo.setVisibility(View.GONE);
					}
					String expertFigure;
					if (packType == 1) {
						if (doctorIntroInfo.replyCount != 0) {
							expertFigure = doctorIntroInfo.replyCount + "";
						}
					}
					List<DoctorIntroInfoResponse.DoctorIntroInfo.Care> attentions = doctorIntroInfo.care;

					// Joins the expertise names with full-width commas, so ["A","B"] becomes
					// "A，B，". When expertise is null, specialStr keeps its earlier value, which is
					// null on the first reply.
					if(doctorIntroInfo.expertise != null){
						specialStr = "";
						for(int i=0 ; i<doctorIntroInfo.expertise.size() ; i++){
							specialStr = specialStr + doctorIntroInfo.expertise.get(i).name + "，";
						}
						// Removes the trailing separator, giving "A，B"; an empty list leaves ""
						// with no comma to remove.
						if(specialStr.contains("，")){
							specialStr = specialStr.substring(0,specialStr.lastIndexOf("，"));
						}
					}
					// The expertise names win over skill, and skill wins over the "暂无"
					// placeholder.
					if(TextUtils.isEmpty(specialStr)){
						if(TextUtils.isEmpty(skill))
							tvSkill.setText("擅长：暂无");
						else
							tvSkill.setText("擅长："+skill);
					}else
						tvSkill.setText("擅长："+specialStr);
				}
			}

			@Override
			public void onError(String errorMsg) {
				// On failure only a toast appears, and the views keep their layout defaults.
				ToastUtil.showToast(mThis,errorMsg);
			}
		};

		// 1 = POST
		DCommonRequestV2 request = new DCommonRequestV2(1,url , listener);
		HashMap<String,String> param = new HashMap<>();
		// Both fetches send the same pair: the token from the ImSdk singleton and the doctor id as
		// userId.
		param.put("access_token", ImSdk.getInstance().accessToken);
		param.put("userId", mDoctorId);
		request.setParams(param);
		// The request is queued here and its callbacks run later, after onCreate has returned.
		VolleyUtil.getQueue(mThis).add(request);
	}

	/**
	 * 获取医生基本信息
	 */
	private void fetchDoctorBase(){
		String url = UrlConstants.getIP() + "/health/doctor/basicInfo";
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			@Override
			public void onSuccess(String request) {
				DoctorBaseInfo baseInfo = JSON.parseObject(request,DoctorBaseInfo.class);
				if(baseInfo!=null){

					String url = baseInfo.getHeadPicFileName();
					// The URL is built even when the file name is empty, but the image is loaded
					// only when the file name is non-empty; otherwise the default drawable is
					// shown.
					avatarUrl = StringUtils.getAvatarUrl(mDoctorId,url);
					if(!TextUtils.isEmpty(url)){
						ImageLoader.getInstance().displayImage(avatarUrl, friend_personal_data_avatar);
					}else{
						friend_personal_data_avatar.setImageResource(R.drawable.doctor_normal);
					}
					position = baseInfo.getTitle();
					hospital = baseInfo.getHospital();
					String departments = baseInfo.getDepartments();
					String mPositionStr = position;
					// The department is appended after a space, so title "Chief" with department
					// "Cardiology" shows "Chief Cardiology".
					if(!TextUtils.isEmpty(departments)) {
						mPositionStr = position + " " + departments;
					}
					friend_personal_data_position.setText(mPositionStr);
					String doctorNum = baseInfo.getDoctorNum();
					// A null or empty doctor number keeps the label hidden.
					if(doctorNum == null || doctorNum.equals("")){
						personal_data_no.setVisibility(View.GONE);
					}else{
						personal_data_no.setText(getString(R.string.common_doctor_no,doctorNum));
						personal_data_no.setVisibility(View.VISIBLE);
					}
					// Only null hides the hospital; an empty string still makes the view visible.
					if(hospital != null) {
						doctor_online_company.setText(hospital);
						doctor_online_company.setVisibility(View.VISIBLE);
					}else{
						doctor_online_company.setVisibility(View.GONE);
					}
				}
			}
			@Override
			public void onError(String errorMsg) {
				ToastUtil.showToast(mThis,errorMsg);
			}
		};

		// 1 = POST
		DCommonRequestV2 request = new DCommonRequestV2(1,url , listener);
		HashMap<String,String> param = new HashMap<>();
		param.put("access_token", ImSdk.getInstance().accessToken);
		param.put("userId", mDoctorId);
		request.setParams(param);
		VolleyUtil.getQueue(mThis).add(request);
	}

	@Override
	public void onClick(View v) {
		// Only the back button uses this listener.
		if(v.getId() == R.id.btn_left) {
			finish();
		}
	}

	/**
	 * Clears the layout before adding the tags again, so repeated calls do not duplicate tags; a
	 * null list leaves the layout untouched.
	 */
	protected void showAllTag() {
		if (mAllTags == null) {
			return;
		}
		mAllTagFlowLayout.removeAllViews();
		for (String tag : mAllTags) {
			addAllTagToFlowLayout(tag);
		}
	}

	protected void addAllTagToFlowLayout(String tag) {
		// Empty or null tags produce no view.
		if (TextUtils.isEmpty(tag))
			return;

		TextView tagView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.tag_text2, mAllTagFlowLayout, false);
		tagView.setBackgroundResource(R.drawable.label_bg_gray);
		// Splits the tag at its first space. "Good 12" gets style1 on chars 0–4 ("Good") and
		// style2 on chars 5–7 ("12"); the space itself gets neither style.
		if (tag.contains(" ")) {
			SpannableString span = new SpannableString(tag);
			int pos = tag.indexOf(" ");
			span.setSpan(new TextAppearanceSpan(this, R.style.evaluate_style1),
					0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new TextAppearanceSpan(this, R.style.evaluate_style2),
					pos + 1, tag.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tagView.setText(span, TextView.BufferType.SPANNABLE);
		} else {
			tagView.setText(tag);
			// Tags without a space get one plain gray color instead of the two spans.
			tagView.setTextColor(getResources().getColor(R.color.gray_333333));
		}
		mAllTagFlowLayout.addView(tagView);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void sendCard() {
		// The dialog is dismissed only on error; on success the activity finishes with it still
		// showing.
		getProgressDialog().show();
		String url = UrlConstants.getUrl("/mdt/disease/send/card");
		SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
			@Override
			public void onSuccess(String request) {
				// RESULT_OK tells the caller the card was sent.
				DoctorForSpecialActivity.this.setResult(RESULT_OK);
				// Closes the screen right after setting the result, so the caller receives
				// RESULT_OK.
				finish();
			}

			@Override
			public void onError(String errorMsg) {
				ToastUtil.showToast(mThis,errorMsg);
				getProgressDialog().dismiss();
			}
		};
		HashMap<String,String> param = new HashMap<>();
		// The group id comes from the "intent_extra_group_id" extra; the doctor id is the one used
		// by both fetches.
		param.put("groupId",getIntent().getStringExtra("intent_extra_group_id"));
		param.put("doctorId",mDoctorId);

		// 1 = POST
		DCommonRequestV2 request = new DCommonRequestV2(1,url , listener);
		request.setParams(param);
		// This queue is obtained with the application context, unlike the two fetches, which use
		// mThis.
		VolleyUtil.getQueue(getApplicationContext()).add(request);
	}
}
