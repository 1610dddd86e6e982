/*
 * Shows one community post by its topicId. The post detail request fills the header, the author
 * card and the counters, loads the post body from a content URL into a WebView, and then asks for
 * a paged list of comments shown below. Each user action (like, collect, delete, share, contact)
 * has an integer request code. doInBackground turns that code into an mAction call, and onSuccess
 * or onFailure updates the views under the same code. Fields such as pageIndex, mTopicType, zanId
 * and deleteId are set before a request is sent and read when it runs.
 */
package com.bellalia.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.community.R;
import com.bellalia.community.adapter.ArticleCommentAdapter;
import com.bellalia.community.data.impl.local.CmmHomeLocalImpl;
import com.bellalia.community.model.CommentPageData;
import com.bellalia.community.model.GetPatientSessionResponse;
import com.bellalia.community.model.ReplyListResponse;
import com.bellalia.community.model.ShareModel;
import com.bellalia.community.model.TopicDetailModel;
import com.bellalia.community.model.TopicDetailResponse;
import com.bellalia.common.media.view.CircleImageView;
import com.bellalia.community.views.CommunityShareDialog;
import com.bellalia.community.views.TopicEditDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own clickable views, the pull-to-refresh listener for the
 * scroll view, and the share dialog's callback that records a completed share.
 */
public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ScrollView>
		, CommunityShareDialog.ShareCountListener
{

	//获取帖子详情
	private final int GET_ARTICLE_DETAIL = 6004;
	//获取回复列表
	private final int GET_REPLY_LIST = 6005;
	//点赞
	private final int REQ_ZAN = 6006;
	//删除
	private final int REQ_DELETE = 6007;
	//收藏
	private final int REQ_COLLECTE = 6008;
	//取消收藏
	private final int REQ_CANCEL_COLLECTE = 6009;
	//添加分享次数
	private static final int GET_SHARE_COUNT = 1001;
	//获取分享url
	private static final int GET_SHARE_URL = 1000;
	/**
	 * Request codes for screens opened through JumpHelper or for a result; of these, only
	 * REQUEST_JUMP_COMMENT is acted on in onActivityResult.
	 */
	private static final int REQUEST_JUMP_LOGIN = 8801;
	private static final int REQUEST_JUMP_DOCTORINFO = 8802;
	private static final int REQUEST_JUMP_GUIDCHAT = 8803;
	private static final int REQUEST_JUMP_COMMENT = 8804;
	/**
	 * Extra keys used when the guide chat is opened after a patient session has been fetched.
	 */
	public static final String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";// 群组名称
	public static final String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";// 群组ID
	/**
	 * Request code for fetching a patient service session; on success a chat screen opens with the
	 * returned group id.
	 */
	private static final int GOPATIENTCUSTOMERSESSION = 2023;

	private RelativeLayout article_doctor_lay;
	private RelativeLayout article_patient_lay;
	private RelativeLayout comment_ray;
	private PullToRefreshScrollView refreshScrollView;
	private WebView webview;
	private TextView doctor_name_txt;
	private TextView doctor_title_txt;
	private TextView doctor_department_txt;
	private TextView doctor_hospital_txt;
	private TextView group_txt;
	private TextView postion_txt;
	private Button contact_doctor_btn;
	private Button zixun_btn;
	private ImageView report_img;
	private ImageView position_img;
	private ImageView account_img;
	private View split_view1;
	private View split_view2;
	private View split_view3;
	private LinearLayout patient_lay;
	private LinearLayout doctor_info_lay;
	private CircleImageView avater_img;
	private CircleImageView doctor_avater_img;
	private TextView name_txt;
	private TextView time_txt;
	private TextView subject_txt;
	private TextView browse_txt;
	private TextView comment_txt;
	private TextView zan_txt;
	private TextView collect_txt;
	private TextView comment_count;
	private NoScrollerListView comment_list;
	private LinearLayout comment_empty_lay;

	private View view;

	// 帖子详情参数
	private String mTopicId;
	//点赞，评价参数
	private String mUserId = "";
	//分享参数
	private String mSharePlatform;
	//导医
	private String mDoctorId;
	/**
	 * Zero-based page of comments: a pull-down resets it to 0, a pull-up adds 1, and an empty or
	 * failed page steps it back.
	 */
	private int pageIndex = 0;
	private int pageSize = 10;
	/**
	 * 0 means a like targets the post itself, and 1 means it targets the comment held in
	 * mCommentPageData; the like request reads it to pick the id and sends it as the type string.
	 */
	private int mTopicType = 0;
	//点赞
	private String zanId;

	private List<CommentPageData> pageData;
	/**
	 * Null until the detail request succeeds; taps on like, collect, report, subject and avatar
	 * all do nothing while it is null.
	 */
	private TopicDetailModel topicData = null;
	private ArticleCommentAdapter mAdapter;
	/**
	 * The comment whose like is being sent; set by commentLike and read in doInBackground when
	 * mTopicType is 1.
	 */
	private CommentPageData mCommentPageData;
	/**
	 * 1 when the current user has collected the post, 0 otherwise; on click it chooses between the
	 * collect and cancel requests, and it is refreshed from the detail and from each collect
	 * result.
	 */
	private int mCollectStatus = 0;

	/**
	 * 分享对话框
	 */
	private CommunityShareDialog dialog;
	/**
	 * 删除评论ID
	 */
	private String deleteId;
	private String deleteFrom;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_detail);
		initView();
		// The post id must arrive in the "topicId" extra, as openUI puts it; almost every request
		// sends it.
		mTopicId = getIntent().getStringExtra("topicId");
		// The user id is blank for guests; onResume refreshes it, so a login made on another
		// screen is used by later likes and collects.
		if (JumpHelper.method.isLogin())
		{
			mUserId = JumpHelper.method.getUserId();
		}
		else
		{
			mUserId = "";
		}
		mDialog.show();
		// Only the detail request starts here; its success starts the comment request.
		request(GET_ARTICLE_DETAIL);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Intent current = getIntent();
		current.putExtras(intent);
		finish();
		startActivity(current);
	}

	private void initView()
	{
		
		tv_title.setText("帖子详情");
		// The share icon in the title bar is hidden for guests, unless the app name resource
		// equals one fixed name.
		if(!JumpHelper.method.isLogin() && !"星海康宁".equals(getResources().getString(R.string.app_name))){
			img_right.setVisibility(View.GONE);
		}else {
			img_right.setVisibility(View.VISIBLE);
		}

		avater_img = getViewById(R.id.avater_img);
		avater_img.setOnClickListener(this);
		name_txt = getViewById(R.id.name_txt);
		position_img = getViewById(R.id.position_img);
		postion_txt = getViewById(R.id.postion_txt);
		group_txt = getViewById(R.id.group_txt);
		time_txt = getViewById(R.id.time_txt);
		subject_txt = getViewById(R.id.subject_txt);
		report_img = getViewById(R.id.report_img);
		report_img.setOnClickListener(this);
		account_img = getViewById(R.id.account_img);
		browse_txt = getViewById(R.id.browse_txt);
		comment_txt = getViewById(R.id.comment_txt);
		comment_txt.setOnClickListener(this);
		zan_txt = getViewById(R.id.zan_txt);
		zan_txt.setOnClickListener(this);

		collect_txt = getViewById(R.id.collect_txt);
		collect_txt.setOnClickListener(this);

		article_doctor_lay = getViewById(R.id.article_doctor_lay);
		doctor_avater_img = getViewById(R.id.doctor_avater_img);
		doctor_name_txt = getViewById(R.id.doctor_name_txt);
		doctor_title_txt = getViewById(R.id.doctor_title_txt);
		doctor_department_txt = getViewById(R.id.doctor_department_txt);
		doctor_hospital_txt = getViewById(R.id.doctor_hospital_txt);
		zixun_btn = getViewById(R.id.zixun_btn);
		zixun_btn.setOnClickListener(this);

		article_patient_lay = getViewById(R.id.article_patient_lay);
		contact_doctor_btn = getViewById(R.id.contact_doctor_btn);
		contact_doctor_btn.setOnClickListener(this);

		comment_count = getViewById(R.id.comment_count);
		comment_list = getViewById(R.id.comment_list);
		comment_empty_lay = getViewById(R.id.comment_empty_lay);
		doctor_info_lay = getViewById(R.id.doctor_info_lay);
		refreshScrollView = getViewById(R.id.refreshScrollView);
		// Pull-up is off until a comment page reports a nonzero total, so an empty list cannot be
		// paged.
		refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScrollView.setOnRefreshListener(this);

		view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);

		webview = getViewById(R.id.webview);
		// Tapped links in the post open in WebActivity, and SSL errors cancel the load; see
		// MyWebviewclient.
		webview.setWebViewClient(new MyWebviewclient());
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		// The post body is fetched fresh each time rather than from the WebView cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.setWebChromeClient(new WebChromeClient());

		// TEXT_AUTOSIZING exists only from KitKat on, so older versions fall back to NORMAL.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		}
		else
		{
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}

		comment_list = getViewById(R.id.comment_list);
		comment_ray = getViewById(R.id.comment_ray);
		comment_ray.setOnClickListener(this);
		split_view1 = getViewById(R.id.split_view1);
		split_view2 = getViewById(R.id.split_view2);
		split_view3 = getViewById(R.id.split_view3);
		patient_lay = getViewById(R.id.patient_lay);
		// Patient builds show patient_lay and the three split views, and doctor builds hide them;
		// any other app type keeps the visibility set in the layout.
		if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.PATEIN))
		{
			patient_lay.setVisibility(View.VISIBLE);
			split_view1.setVisibility(View.VISIBLE);
			split_view2.setVisibility(View.VISIBLE);
			split_view3.setVisibility(View.VISIBLE);
		}
		else if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.DOCTOR))
		{
			patient_lay.setVisibility(View.GONE);
			split_view1.setVisibility(View.GONE);
			split_view2.setVisibility(View.GONE);
			split_view3.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// Reloads the post and page 0 of comments; the detail success also requests page 0, so a
		// pull-down sends that request twice.
		pageIndex = 0;
		request(GET_ARTICLE_DETAIL);
		request(GET_REPLY_LIST);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// The next page is requested first; if it comes back empty or fails, onSuccess or
		// onFailure steps pageIndex back.
		pageIndex++;
		request(GET_REPLY_LIST);
	}

	@Override
	public void addShareCount(String shareType)
	{
		// Stored for the share-count request, which reads it when it runs.
		mSharePlatform = shareType;
		request(GET_SHARE_COUNT);
	}

	@Override
	public void onClick(View view)
	{
		// comment_ray and comment_txt both open the comment editor.
		if (view.getId() == R.id.comment_ray)
		{
			commentMethod();
		}
		else if (view.getId() == R.id.comment_txt)
		{
			commentMethod();
		}
		else if (view.getId() == R.id.zixun_btn)
		{
			// Opens the author's doctor info. mDoctorId is set only when the post's author has
			// user type 3, so for other posts it may still be null.
			Intent intent = new Intent();
			intent.putExtra("friendId", mDoctorId);
			JumpHelper.jump(ArticleDetailActivity.this, intent,
					"DoctorInfoActivity", REQUEST_JUMP_DOCTORINFO);
		}
		else if (view.getId() == R.id.contact_doctor_btn)
		{
			// A logged-in user first gets a patient session fetched; a guest is sent to login,
			// tagged as coming from this library.
			if (JumpHelper.method.isLogin())
			{
				mDialog.show();
				request(GOPATIENTCUSTOMERSESSION);
			}
			else
			{//跳转登陆
				Intent intent = new Intent();
				intent.putExtra("from", "CommunityLib");
				JumpHelper.jump(ArticleDetailActivity.this, intent, "LoginActivity", REQUEST_JUMP_LOGIN);
			}
		}
		else if (view.getId() == R.id.zan_txt)
		{
			// Reset to target the post, because a comment like sets it to 1. The request is only
			// sent while the post is not yet liked, so there is no unlike.
			mTopicType = 0;
			if (topicData != null && topicData.getLike() == 0)
			{
				mDialog.show();
				request(REQ_ZAN);
			}
		}
		else if (view.getId() == R.id.collect_txt)
		{
			if (JumpHelper.method.isLogin())
			{
				if (topicData == null)
				{
					return;
				}
				mDialog.show();
				if (mCollectStatus == 0)
				{
					request(REQ_COLLECTE);
				}
				else
				{
					request(REQ_CANCEL_COLLECTE);
				}
			}
			else
			{
				//跳转登陆
				Intent intent = new Intent();
				intent.putExtra("from", "CommunityLib");
				JumpHelper.jump(ArticleDetailActivity.this, intent, "LoginActivity", REQUEST_JUMP_LOGIN);
			}
		}
		else if (view.getId() == R.id.report_img)
		{
			if (topicData != null) {
				// Passes the post id, the author id as a string, the author name and the title to
				// the edit dialog; a successful delete closes this screen.
				TopicEditDialog.create(ArticleDetailActivity.this)
						.setData(topicData.getId(), topicData.getCreateUserId() + "", topicData.getCreateUserName(), topicData.getTitle())
						.setListener(new TopicEditDialog.OnEditListener() {
							@Override
							public void onDelete(boolean success, String msg) {
								if (success) {
									ToastUtil.showToast(ArticleDetailActivity.this, "删除成功");
									finish();
								} else {
									ToastUtil.showToast(ArticleDetailActivity.this, "删除失败");
								}
							}
						})
						.show();
			}
		}
		else if(view.getId() == R.id.subject_txt) {
			if(topicData != null) {
				// Whether this label is clickable at all is decided in the detail success, by
				// whether the column id is known locally.
				JumpHelper.jumpToCommunity(ArticleDetailActivity.this, "community",topicData.getColumnId());
			}
		}else if(view.getId() == R.id.avater_img) {
			// Posts of user type 4 show a fixed avatar and do not open a personal homepage.
			if (topicData != null && topicData.getUserType() != 4) {
				Intent intent = new Intent(this, PersonalHomepageActivity.class);
				intent.putExtra("friendId", topicData.getCreateUserId());
				startActivity(intent);
			}
		}
	}

	private void commentMethod()
	{
		// Doctor builds must pass the identification check before the editor opens; other builds
		// open it directly. The editor is started for a result, so RESULT_OK reloads page 0 of
		// comments.
		if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.DOCTOR))
		{
			if (JumpHelper.method.isIdentification(true, ArticleDetailActivity.this))
			{
				Intent intent = new Intent(ArticleDetailActivity.this, SendCommentActivity.class);
				intent.putExtra("from", "Comment");
				intent.putExtra("topicId", mTopicId);
				startActivityForResult(intent, REQUEST_JUMP_COMMENT);
			}
		}
		else
		{
			Intent intent = new Intent(ArticleDetailActivity.this, SendCommentActivity.class);
			intent.putExtra("from", "Comment");
			intent.putExtra("topicId", mTopicId);
			startActivityForResult(intent, REQUEST_JUMP_COMMENT);
		}
	}

	@Override
	public void rightImgClick(View view)
	{
		mDialog.show();
		// The share URL is fetched first; the share dialog is built only when that request
		// succeeds.
		request(GET_SHARE_URL);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (JumpHelper.method.isLogin())
		{
			mUserId = JumpHelper.method.getUserId();
		}
		else
		{
			mUserId = "";
		}
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException
	{
		// Maps each request code to one mAction call, using fields set before request() was
		// called; unknown codes go to the base class.
		switch (requestCode)
		{
			case GET_SHARE_URL:
				return mAction.getShareUrl(mTopicId);
			case GET_SHARE_COUNT:
				return mAction.addShareCount(mTopicId,mUserId,mSharePlatform);
			case GET_ARTICLE_DETAIL:
				return mAction.getTopicDetail(mTopicId);
			case GET_REPLY_LIST:
				// Asks for page pageIndex at pageSize (10) comments per page.
				return mAction.getReplyList(mTopicId, pageIndex, pageSize);
			case REQ_ZAN:
				// For a comment like, commentLike has set mCommentPageData; mTopicType + "" sends
				// the type as "0" or "1".
				String id = (mTopicType == 0) ? mTopicId : mCommentPageData.getId();
				return mAction.like(id, mUserId, mTopicType + "");
			case REQ_DELETE:
				return mAction.deleteReply(deleteId);
			case REQ_COLLECTE:
				return mAction.collect(mTopicId, mUserId);
			case REQ_CANCEL_COLLECTE:
				return mAction.cancelCollect(mTopicId, mUserId);
			case GOPATIENTCUSTOMERSESSION:
				return mAction.goPatientCustomerSession();
		}
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result)
	{
		switch (requestCode)
		{
			case GET_SHARE_URL:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if(result!=null){
					ShareModel share = (ShareModel) result;
					// The share dialog opens only for a result code of 1 with a loaded post;
					// otherwise just the loading dialog closes.
					if(share.getResultCode() == 1 && topicData != null){
						// When the returned image URL list is not null, its first URL is used.
						// Without it, one app name uses a fixed remote image and the others use
						// the logo that initImagePath saves to the local cache.
						if("星海医师".equals(getResources().getString(R.string.app_name))){
							if(share.getData().getImgUrls()==null){
								share.setCertPath("http://group.test.file.example/o_1ah8k6he02391kkn507d5d1p351f?imageView2/1/w/200/h/200");
							}else{
								share.setCertPath(share.getData().getImgUrls().get(0));
							}
						}else{
							if(share.getData().getImgUrls()==null){
								share.setCertPath(initImagePath());//保存logo到本地
							}else{
								share.setCertPath(share.getData().getImgUrls().get(0));
							}
						}
						// The share text is the post title together with its content URL.
						share.setShareName(topicData.getTitle());
						share.setIntroduction(topicData.getContentUrl());
						dialog = new CommunityShareDialog(ArticleDetailActivity.this ,share);
						dialog.show();
						// The dialog calls addShareCount, which records the share; when that
						// succeeds, this dialog is closed.
						dialog.setShareCountListener(this);
					}
				}

				break;
			}
			case GET_SHARE_COUNT:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if(result != null && ((BaseResponse)result).isSuccess())
					dialog.dismiss();
				break;
			}
			case GET_ARTICLE_DETAIL:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if (result != null)
				{
					TopicDetailResponse response = (TopicDetailResponse) result;
					if (response.isSuccess() && response.getData() != null)
					{
						topicData = response.getData();
						// The adapter is rebuilt with the author id each time the detail loads, so
						// the comments shown so far disappear until the comment request refills
						// them.
						mAdapter = new ArticleCommentAdapter(this, this, topicData.getCreateUserId());
						comment_list.setAdapter(mAdapter);
						// User type 4 gets a fixed avatar; every other author's head image is
						// loaded with the default head image for an empty or failed URL.
						if (topicData.getUserType() == 4)
							avater_img.setImageResource(R.drawable.icon_commonity_avater);
						else {
							DisplayImageOptions options = new DisplayImageOptions.Builder()
									.showImageForEmptyUri(R.drawable.ic_default_head)
									.showImageOnFail(R.drawable.ic_default_head)
									.cacheInMemory(true)
									.cacheOnDisk(true).build();
							ImageLoader.getInstance().displayImage(topicData.getCreateUserHeadUrl(), avater_img, options);
						}
						name_txt.setText(topicData.getCreateUserName());
						// Collect state and counts come from the server. Like and collect each
						// show the filled icon for value 1 and the outline icon for any other
						// value.
						mCollectStatus = topicData.getCollect();
						browse_txt.setText(topicData.getPageView() + "");
						comment_txt.setText(topicData.getRepleyCount() + "");
						zan_txt.setText(topicData.getLikeCount() + "");
						collect_txt.setText(topicData.getCollectCount() + "");
						if (topicData.getLike() == 1)
						{
							Drawable drawable = getResources().getDrawable(R.drawable.zan_face_icon);
							// setCompoundDrawables needs explicit bounds, so each drawable is
							// first sized to its minimum width and height.
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							zan_txt.setCompoundDrawables(drawable, null, null, null);
						}
						else
						{
							Drawable drawable = getResources().getDrawable(R.drawable.zan_line_icon);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							zan_txt.setCompoundDrawables(drawable, null, null, null);
						}
						if (topicData.getCollect() == 1)
						{
							Drawable drawable = getResources().getDrawable(R.drawable.collect_face_icon);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							collect_txt.setCompoundDrawables(drawable, null, null, null);
						}
						else
						{
							Drawable drawable = getResources().getDrawable(R.drawable.collect_line_icon);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							collect_txt.setCompoundDrawables(drawable, null, null, null);
						}
						time_txt.setText(TimeUtils.f_long_3_str(topicData.getCreateTime()));
						subject_txt.setText(topicData.getColumnName());
						// Type 3 authors get the doctor card with title, department and hospital,
						// and mDoctorId is set so zixun_btn has a target. Type 4 gets a badge
						// icon, and all other authors get the patient card.
						if (topicData.getUserType() == 3)
						{
							mDoctorId = topicData.getCreateUserId();
							article_doctor_lay.setVisibility(View.VISIBLE);
							article_patient_lay.setVisibility(View.GONE);
							DisplayImageOptions options = new DisplayImageOptions.Builder()
									.showImageForEmptyUri(R.drawable.ic_default_head)
									.showImageOnFail(R.drawable.ic_default_head)
									.cacheInMemory(true)
									.cacheOnDisk(true).build();
							ImageLoader.getInstance().displayImage(topicData.getCreateUserHeadUrl(), doctor_avater_img,
									options);
							group_txt.setText(topicData.getGroupName());
							postion_txt.setText(topicData.getJobTitle());
							position_img.setVisibility(View.VISIBLE);
							doctor_name_txt.setText(topicData.getCreateUserName());
							doctor_title_txt.setText(topicData.getJobTitle());
							doctor_department_txt.setText(topicData.getDepartment());
							doctor_hospital_txt.setText(topicData.getHospitalName());
							doctor_info_lay.setVisibility(View.VISIBLE);
						}
						else
						{
							if(topicData.getUserType() == 4) {
								article_doctor_lay.setVisibility(View.GONE);
								article_patient_lay.setVisibility(View.VISIBLE);
								account_img.setVisibility(View.VISIBLE);
								doctor_info_lay.setVisibility(View.GONE);
								position_img.setImageResource(R.drawable.icon_community_v);
								position_img.setVisibility(View.VISIBLE);
							}else {
								article_doctor_lay.setVisibility(View.GONE);
								article_patient_lay.setVisibility(View.VISIBLE);
								doctor_info_lay.setVisibility(View.GONE);
							}
						}
						// An empty content URL leaves the WebView blank.
						if (!TextUtils.isEmpty(topicData.getContentUrl()))
						{
							webview.loadUrl(topicData.getContentUrl());
						}
						// The column link is enabled only when CmmHomeLocalImpl finds the column
						// id; otherwise it is disabled and grey.
						boolean res = CmmHomeLocalImpl.isContainId(topicData.getColumnId());
						subject_txt.setOnClickListener(this);
						if(res) {
							subject_txt.setClickable(true);
							subject_txt.setEnabled(true);
							subject_txt.setTextColor(getResources().getColor(R.color.head_title_bg_color));
						}else {
							subject_txt.setClickable(false);
							subject_txt.setEnabled(false);
							subject_txt.setTextColor(getResources().getColor(R.color.gray_999999));
						}
						// Comments are requested only after a successful detail, because the
						// GET_REPLY_LIST handler uses the mAdapter created above.
						request(GET_REPLY_LIST);
					}
					else
					{
						Toast.makeText(ArticleDetailActivity.this, response.getResultMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				// Stops the pull-to-refresh spinner whether or not the detail succeeded.
				refreshScrollView.onRefreshComplete();
				break;
			}
			case GET_REPLY_LIST:
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if (result != null)
				{
					ReplyListResponse response = (ReplyListResponse) result;
					if (response.isSuccess())
					{
						// A null page becomes an empty list, so the counters and the adapter code
						// below never get null.
						List<CommentPageData> list = response.getData().getPageData();
						if (list == null)
						{
							list = new ArrayList<CommentPageData>();
						}
						if (list != null && list.size() > 0)
						{
							// The total is read from the first item of the page; for example, a
							// first item with total 23 shows 23 both in the header and in the
							// comment counter.
							comment_count.setText("全部评论（" + list.get(0).getTotal() + "）");
							comment_txt.setText(list.get(0).getTotal() + "");
						}
						else if (pageIndex == 0 && list.size() == 0)
						{
							comment_count.setText("全部评论（0）");
							comment_txt.setText(0 + "");
						}
						// Page 0 replaces the adapter's data; later pages are appended.
						if (pageIndex == 0)
						{
							mAdapter.resetData(list);
						}
						else
						{
							mAdapter.addData(list);
						}
						mAdapter.notifyDataSetChanged();
						// A nonzero total turns on pull-up paging and shows the list instead of
						// the empty view.
						if (response.getData().getTotal() > 0)
						{
							refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
							comment_empty_lay.setVisibility(View.GONE);
							comment_list.setVisibility(View.VISIBLE);
						}
						// An empty page steps pageIndex back, so the next pull-up asks for that
						// same page again; for example, page 3 returning nothing leaves pageIndex
						// at 2. On page 0 with no rows, the empty view returns and pull-up is
						// turned off; on later pages a no-more-data toast appears.
						if (list.isEmpty())
						{
							if (pageIndex == 0)
							{
								if (mAdapter.getDataSet().size() == 0)
								{
									refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
									comment_empty_lay.setVisibility(View.VISIBLE);
									comment_list.setVisibility(View.GONE);
								}
							}
							else
							{
								ToastUtil.showToast(ArticleDetailActivity.this,
										getResources().getString(R.string.no_more_data));
							}
							pageIndex--;
						}
					}
					else
					{
						// When the server reports failure, only pages above 0 are stepped back.
						if (pageIndex > 0)
						{
							pageIndex--;
						}
						Toast.makeText(ArticleDetailActivity.this, response.getResultMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				refreshScrollView.onRefreshComplete();
				break;
			case REQ_ZAN:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if (result != null)
				{
					BaseResponse response = (BaseResponse) result;
					if (response.isSuccess())
					{
						ToastUtil.showToast(ArticleDetailActivity.this, "点赞成功");
						// A post like sets the filled icon, shows the like count plus one, and
						// marks the post liked, so later taps send nothing.
						if (mTopicType == 0)
						{
							Drawable drawable = getResources().getDrawable(R.drawable.zan_face_icon);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							zan_txt.setCompoundDrawables(drawable, null, null, null);
							int num = topicData.getLikeCount() + 1;
							zan_txt.setText(num + "");
							topicData.setLike(1);
						}
						else
						{
							// For a comment like, the entry with the matching id in the adapter's
							// list is marked liked and its count goes up by one; the list is then
							// reset into the adapter to redraw.
							List<CommentPageData> list = mAdapter.getDataSet();
							for (int i = 0; i < list.size(); i++)
							{
								if (list.get(i).getId().equals(zanId))
								{
									list.get(i).setLike("1");
									int num = list.get(i).getLikeCount() + 1;
									list.get(i).setLikeCount(num);
									break;
								}
							}
							mAdapter.resetData(list);
							mAdapter.notifyDataSetChanged();
						}
					}
					else
					{
						ToastUtil.showToast(ArticleDetailActivity.this, "点赞失败");
					}
				}
				break;
			}
			case REQ_DELETE:
			{
				// On success, page 0 of comments reloads and the loading dialog is left for that
				// request to close; on failure it is closed here.
				if (result != null)
				{
					BaseResponse data = (BaseResponse) result;
					if (data.isSuccess())
					{
						ToastUtil.showToast(this, "删除成功");
						pageIndex = 0;
						request(GET_REPLY_LIST);
					}
					else
					{
						ToastUtil.showToast(this, "删除失败");
						if (mDialog != null && mDialog.isShowing())
						{
							mDialog.dismiss();
						}
					}
				}
				break;
			}
			case REQ_COLLECTE:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if (result != null)
				{
					BaseResponse response = (BaseResponse) result;
					if (response.isSuccess())
					{
						ToastUtil.showToast(ArticleDetailActivity.this, "收藏成功");
						Drawable drawable = getResources().getDrawable(R.drawable.collect_face_icon);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						collect_txt.setCompoundDrawables(drawable, null, null, null);
						// The count is stored in topicData as well as in the label, so a collect
						// followed by a cancel returns to the starting number, for example 5 to 6
						// to 5.
						int num = topicData.getCollectCount() + 1;
						collect_txt.setText(num + "");
						topicData.setCollect(1);
						topicData.setCollectCount(num);
						mCollectStatus = 1;
					}
					else
					{
						ToastUtil.showToast(ArticleDetailActivity.this, "收藏失败");
					}
				}
				break;
			}
			case REQ_CANCEL_COLLECTE:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				if (result != null)
				{
					BaseResponse response = (BaseResponse) result;
					if (response.isSuccess())
					{
						ToastUtil.showToast(ArticleDetailActivity.this, "取消收藏成功");
						Drawable drawable = getResources().getDrawable(R.drawable.collect_line_icon);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						collect_txt.setCompoundDrawables(drawable, null, null, null);
						int num = topicData.getCollectCount() - 1;
						collect_txt.setText(num + "");
						topicData.setCollect(0);
						topicData.setCollectCount(num);
						mCollectStatus = 0;
					}
					else
					{
						ToastUtil.showToast(ArticleDetailActivity.this, "取消收藏失败");
					}
				}
				break;
			}
			case GOPATIENTCUSTOMERSESSION:
			{
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
					GetPatientSessionResponse gpsResponse = (GetPatientSessionResponse) result;
					if (gpsResponse.isSuccess())
					{
						// The chat screen gets the group id from the session response, a fixed
						// group name, and the library tag.
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra(INTENT_EXTRA_GROUP_NAME, "导医");
						intent.putExtra(INTENT_EXTRA_GROUP_ID, gpsResponse.getData().getGid());
						intent.putExtra("from", "CommunityLib");
						JumpHelper.jump(ArticleDetailActivity.this, intent,
								"Patient2GuideChatActivity", REQUEST_JUMP_GUIDCHAT);
					}
					else
					{
						ToastUtil.showToast(ArticleDetailActivity.this, gpsResponse.getResultMsg());
					}
				}
				break;
			}
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result)
	{
		// The base class handles the failure first; here only the loading dialog and the paging
		// state are undone.
		super.onFailure(requestCode, state, result);
		switch (requestCode)
		{
			case GET_REPLY_LIST:
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				// A failed page above 0 steps back, so the next pull-up retries it.
				if (pageIndex > 0)
				{
					pageIndex--;
				}
				refreshScrollView.onRefreshComplete();
				break;
			case GET_ARTICLE_DETAIL:
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				break;
			case REQ_DELETE:
			case REQ_ZAN:
				if (mDialog != null && mDialog.isShowing())
				{
					mDialog.dismiss();
				}
				break;
		}
	}

	/**
	 * Only a comment whose like flag is "0" is sent. The target id, the comment and type 1 are
	 * stored first, because doInBackground and the success handler read them.
	 */
	public void commentLike(CommentPageData data)
	{
		if(data.getLike().equals("0")){
			mTopicType = 1;
			zanId = data.getId();
			mCommentPageData = data;
			mDialog.show();
			request(REQ_ZAN);
		}
	}

	public void deleteReply(final String id, String message)
	{
		// Asks before deleting: the second button stores the id in deleteId and sends REQ_DELETE,
		// and the first button only closes the dialog.
		final MessageDialog dialog = new MessageDialog(this,null,"取消","删除", message);

		dialog.setBtn2ClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				deleteId = id;
				mDialog.show();
				request(REQ_DELETE);
			}
		});

		dialog.setBtn1ClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Opens the comment editor with the reply target ids and the user name; as in commentMethod,
	 * doctor builds must pass identification first.
	 */
	public void replyUser(String from, String topicId, String replyId, String toReplyId, String toUserId, String userName)
	{
		//回复主题
		if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.DOCTOR))
		{
			if (JumpHelper.method.isIdentification(true, ArticleDetailActivity.this))
			{
				Intent intent = new Intent(ArticleDetailActivity.this, SendCommentActivity.class);
				intent.putExtra("from", from);
				intent.putExtra("topicId", topicId);
				intent.putExtra("replyId", replyId);
				intent.putExtra("toReplyId", toReplyId);
				intent.putExtra("toUserId", toUserId);
				intent.putExtra("userName", userName);
				startActivityForResult(intent, REQUEST_JUMP_COMMENT);
			}
		}
		else
		{
			Intent intent = new Intent(ArticleDetailActivity.this, SendCommentActivity.class);
			intent.putExtra("from", from);
			intent.putExtra("topicId", topicId);
			intent.putExtra("replyId", replyId);
			intent.putExtra("toReplyId", toReplyId);
			intent.putExtra("toUserId", toUserId);
			intent.putExtra("userName", userName);
			startActivityForResult(intent, REQUEST_JUMP_COMMENT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a RESULT_OK from the comment editor is handled: the comment list reloads from page
		// 0 with the loading dialog shown.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case REQUEST_JUMP_COMMENT:
					mDialog.show();
					pageIndex = 0;
					request(GET_REPLY_LIST);
					break;
			}
		}
	}

	/**
	 * Keeps the post page in place: SSL errors stop the load, and link taps go to a separate
	 * screen.
	 */
	private class MyWebviewclient extends WebViewClient
	{
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{
			// Any SSL error cancels the load instead of continuing.
			handler.cancel();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Every link navigation inside the post opens WebActivity with that URL and returns
			// true, so the post page itself does not navigate away.
			Intent intent = new Intent(ArticleDetailActivity.this, WebActivity.class);
			intent.putExtra("url", url);
			startActivity(intent);
			return true;
		}
	}

	/**
	 * 保存logo
	 */
	private String initImagePath(){
		// Returns the logo's path in the cache directory given by com.mob.tools utilities, first
		// writing the logo as PNG if the file is not there yet; any error is printed and null is
		// returned.
		String imgPath = null;
		try {
			String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
			String path = cachePath+"app_logo.png";
			File file = new File(path);
			if (!file.exists()){
				// Written beside the file and moved in whole, so a failed write leaves no file.
				File part = new File(path + ".part");
				Bitmap pic = BitmapFactory.decodeResource(getResources(),
						R.drawable.app_logo_patient);
				FileOutputStream fos = new FileOutputStream(part);
				try {
					// Quality 100 is ignored for PNG, which is lossless.
					pic.compress(Bitmap.CompressFormat.PNG,100,fos);
					fos.flush();
				} finally {
					fos.close();
				}
				part.renameTo(file);
			}
			imgPath = path;
		} catch(Throwable t) {
			t.printStackTrace();
		}
		return imgPath;
	}

	/**
	 * 打开详情页面
	 */
	public static final void openUI(Context context,String topicId) {
			//判断topicId是否可用
			if (TextUtils.isEmpty(topicId)) {
				// A null or empty id shows a toast and opens nothing.
				ToastUtil.showToast(context, "帖子id为空");
				return;
			}
			Intent intent = new Intent(context, ArticleDetailActivity.class);
			intent.putExtra("topicId", topicId);
			if (!(context instanceof Activity)) {
				// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an
				// activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);

	}
}
