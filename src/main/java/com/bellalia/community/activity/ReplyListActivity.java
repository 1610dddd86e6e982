/*
 * Shows one reply in full (author avatar and name, doctor title and group when present, like count
 * and state, text with smiley spans, pictures and time) and pages through the comments under it.
 * Loading starts in onCreate with the reply-detail request. Its success fills the header, builds a
 * fresh comment adapter from the topic id and topic owner id, and then chains the first
 * comment-list request. Every request goes through an integer code: doInBackground picks the
 * mAction call for that code, and onSuccess or onFailure handle the result on the same code, so
 * fields such as pageIndex, zanId, deleteId and deleteType must be set before request is called.
 */
package com.bellalia.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.JumpHelper.AppType;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.community.R;
import com.bellalia.community.adapter.ArticleReplyAdapter;
import com.bellalia.community.adapter.GridPictureAdapter;
import com.bellalia.community.model.CommentListResponse;
import com.bellalia.community.model.FirstReplyModel;
import com.bellalia.community.model.FirstReplyResponse;
import com.bellalia.community.model.ReplyData;
import com.bellalia.community.utils.ExpressionParser;
import com.bellalia.common.media.view.CircleImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 回复列表
 */
public class ReplyListActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2<ScrollView>, OnClickListener {
    // 下拉刷新
    private PullToRefreshScrollView refreshScrollView;
    /**
     * Empty placeholder inflated in initView; reply_list shows it when it has no rows, and it is
     * set again when a first page comes back empty.
     */
    private View view;
    private Context mContext;

    /**
     * Request codes handed to request(); doInBackground, onSuccess and onFailure all switch on
     * these same values, so each must stay distinct.
     */
    private final int GET_FIRST_REPLY_DETAIL = 7001;
    private final int GET_COMMENT_LIST = 7002;
    private final int REQ_ZAN = 7003;
    private final int REQ_DELETE = 7004;

    private NoScrollerListView reply_list;
    private ArticleReplyAdapter mAdapter;
    private CircleImageView avater_img; // 图片
    private TextView name_txt; // 姓名
    private ImageView position_img;
    private LinearLayout doctor_lay;
    private TextView position_txt, group_txt;// 职称
    private ImageView zan_img, delete;
    private TextView zan_count; // 点赞数
    private TextView content_txt; // 内容
    private NoScrollerGridView gridView; // 图片
    private TextView time_txt;

    /**
     * replyId comes from the "replyId" intent extra and drives every request; mToUserId and
     * mUserName are the reply author's, filled from the detail response and passed on when
     * replying to the author.
     */
    private String replyId, mToUserId, mUserName;
    /**
     * Set to the empty string when nobody is logged in; it is sent with like requests.
     */
    private String mUserId;// 登录的用户ID

    /**
     * Stays null until the detail request succeeds, which is why the click handlers check it
     * first.
     */
    private FirstReplyModel replyModel;
    /**
     * zanId and deleteId hold the target of the pending like or delete, and doInBackground reads
     * them later off the calling thread.
     */
    private String zanId, deleteId, mTopicId;// 话题id
    /**
     * Zero-based comment page. It is advanced before a pull-up request and stepped back when that
     * page fails or comes back empty.
     */
    private int pageIndex = 0, pageSize = 40;
    private GridPictureAdapter mGridAdapter;
    /**
     * 0 means the reply itself is being deleted, so success finishes the activity; 1 means a
     * comment deleted through deleteReply, so success reloads the list from page 0.
     */
    private int deleteType = 0;
    private static final int REQUEST_JUMP_COMMENT = 8804;
    /**
     * Stays "-1" until the detail response carries a non-null topic owner; it decides whether the
     * delete button shows and is passed to the comment adapter.
     */
    private String topicUserId = "-1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_list);
        mContext = this;
        initView();
        // Read after initView but before the first request, because doInBackground uses it for
        // every call.
        replyId = getIntent().getStringExtra("replyId");
        if (JumpHelper.method.isLogin()) {
            mUserId = JumpHelper.method.getUserId();
        } else {
            mUserId = "";
        }
        // The progress dialog is dismissed by whichever callback handles the detail request,
        // success or failure.
        mDialog.show();
        request(GET_FIRST_REPLY_DETAIL);
    }

    private void initView() {
        refreshScrollView = getViewById(R.id.refreshScrollView);
        // Only pull-down at first; pull-up is turned on once a comment-list response reports a
        // total above zero.
        refreshScrollView.setMode(Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(this);
        view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        reply_list = getViewById(R.id.reply_list);
        reply_list.setEmptyView(view);

        avater_img = getViewById(R.id.avater_img);
        avater_img.setOnClickListener(this);
        name_txt = getViewById(R.id.name_txt);

        position_img = getViewById(R.id.position_img);
        doctor_lay = getViewById(R.id.doctor_lay);
        position_txt = getViewById(R.id.position_txt);
        group_txt = getViewById(R.id.group_txt);

        zan_img = getViewById(R.id.zan_img);
        zan_img.setOnClickListener(this);
        zan_count = getViewById(R.id.zan_count);
        content_txt = getViewById(R.id.content_txt);
        content_txt.setOnClickListener(this);
        gridView = getViewById(R.id.gridView);
        time_txt = getViewById(R.id.time_txt);
        delete = getViewById(R.id.delete);
        delete.setOnClickListener(this);

        mGridAdapter = new GridPictureAdapter(this);
        gridView.setAdapter(mGridAdapter);
    }
	
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.zan_img) {
            zanId = replyId;
            // A like is sent only when the reply is loaded and its like flag is "0". Taps before
            // loading or on an already liked reply do nothing.
            if (replyModel != null && "0".equals(replyModel.getLike())) {
                mDialog.show();
                request(REQ_ZAN);
            }
        } else if (view.getId() == R.id.delete) {
			// Deleting the reply itself uses deleteType 0, and the request goes out only when the
			// dialog's second button ("删除") is tapped.
			deleteId = replyId;
			deleteType = 0;
			final MessageDialog deleteDialog = new MessageDialog(this,
					null, "取消", "删除", "是否确认删除");
			deleteDialog.setBtn2ClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteDialog.dismiss();
					mDialog.show();
					request(REQ_DELETE);
				}
			});
			deleteDialog.setBtn1ClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteDialog.dismiss();
				}
			});
			deleteDialog.show();
        } else if (view.getId() == R.id.avater_img) {
			// Authors with user type "4" never open a homepage; anyone else opens
			// PersonalHomepageActivity with their user id as "friendId".
			if (replyModel != null && !replyModel.getUserType().equals("4")) {
				Intent intent = new Intent(this, PersonalHomepageActivity.class);
				intent.putExtra("friendId", replyModel.getUserId());
				startActivity(intent);
			}
		}else if (view.getId() == R.id.content_txt) {
			//回复楼主
			replyUser("Reply", mTopicId, replyId, "", mToUserId, mUserName);
		}
	}

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down goes back to page 0 and reloads the detail, whose success chains the comment
        // list, so the header and the list both refresh.
        pageIndex = 0;
        request(GET_FIRST_REPLY_DETAIL);
    }

    /**
     * 上拉加载至更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The page is advanced before the request so doInBackground reads the new value. If that
        // page is empty or fails, onSuccess or onFailure step it back.
        pageIndex += 1;
        request(GET_COMMENT_LIST);
    }

	@Override
	public Object doInBackground(int what) throws HttpException {
		// Runs away from the UI thread and reads the fields that the caller set before request();
		// unknown codes fall through to the base class.
		switch (what) {
		case GET_FIRST_REPLY_DETAIL:
			return mAction.getFirstReplyDetail(replyId);
		case GET_COMMENT_LIST:
			return mAction.getCommentList(replyId, pageIndex, pageSize);
		case REQ_ZAN:
			return mAction.like(zanId, mUserId, "1");
		case REQ_DELETE:
			return mAction.deleteReply(deleteId);
		}
		return super.doInBackground(what);
	}

	@Override
	public void onSuccess(int what, Object result) {
		switch (what) {
		case GET_FIRST_REPLY_DETAIL:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			// A null result leaves the header unchanged, but the refresh indicator is still
			// completed below.
			if (result != null) {
				FirstReplyResponse response = (FirstReplyResponse) result;
				if (response.isSuccess()) {
					replyModel = response.getData();
					// 显示图片
					ImageLoader.getInstance().displayImage(
							replyModel.getUserHeadUrl(), avater_img);
					if (replyModel.getTopicUserId() != null) {
						topicUserId = replyModel.getTopicUserId();
					}
					mTopicId = replyModel.getTopicId();
					mUserName = replyModel.getUserName();
					mToUserId = replyModel.getUserId();
					// A new adapter is built on every successful detail load, so a pull-down
					// throws away the old rows; the comment request chained below refills it.
					mAdapter = new ArticleReplyAdapter(mContext, this, mTopicId, topicUserId,
						1);
					reply_list.setAdapter(mAdapter);

					// User type "3" shows the doctor row with job title and group; every other
					// type hides it.
					if (replyModel.getUserType().equals("3")) {
						doctor_lay.setVisibility(View.VISIBLE);
						position_img.setVisibility(View.VISIBLE);
						position_txt.setText(replyModel.getJobTitle()); // 职位
						group_txt.setText(replyModel.getGroupName());
					} else {
						doctor_lay.setVisibility(View.GONE);
						position_img.setVisibility(View.GONE);
					}
					// 姓名
					name_txt.setText(mUserName);
					// 点赞数
					zan_count.setText(replyModel.getLikeCount() + "");
					if (!TextUtils.isEmpty(replyModel.getLike())
							&& replyModel.getLike().equals("1")) {
						zan_img.setImageResource(R.drawable.zan_face_icon);
					} else {
						zan_img.setImageResource(R.drawable.zan_line_icon);
					}
					// 判断是否是自己
					if (JumpHelper.method.isLogin()) {
						// Delete shows when the logged-in user owns the topic or wrote this reply,
						// and never when nobody is logged in.
						if (topicUserId.equals(JumpHelper.method
								.getUserId())) {
							delete.setVisibility(View.VISIBLE);
						} else if (mToUserId
								.equals(JumpHelper.method
										.getUserId())) {
							delete.setVisibility(View.VISIBLE);
						} else {
							delete.setVisibility(View.GONE);
						}
					} else {
						delete.setVisibility(View.GONE);
					}
					// 帖子内容
					if (replyModel.getImgUrls() != null) {
						mGridAdapter.removeAll();
						mGridAdapter.addData(replyModel.getImgUrls());
						mGridAdapter.notifyDataSetChanged();
						gridView.setVisibility(View.VISIBLE);
					} else {
						gridView.setVisibility(View.GONE);
					}
					content_txt.setText(ExpressionParser.getInstance(this)
							.addSmileySpans(replyModel.getContent(), false));
					time_txt.setText(TimeUtils.getMsgTimeStr(replyModel
							.getCreateTime()));

					// Chained here so the list loads with the adapter just created above.
					request(GET_COMMENT_LIST);// 获取评论列表
				} else {
					Toast.makeText(this, response.getResultMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			refreshScrollView.onRefreshComplete();
			break;
		case GET_COMMENT_LIST:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				CommentListResponse response = (CommentListResponse) result;
				if (response.isSuccess()) {
					// Page 0 clears the adapter first, so reloads replace rows instead of
					// appending to them.
					if (pageIndex == 0) {
						mAdapter.removeAll();
					}
					mAdapter.addData(response.getData().getPageData());
					mAdapter.notifyDataSetChanged();
					List<ReplyData> pageData = response.getData().getPageData();
					if (response.getData().getTotal() > 0) {
						refreshScrollView.setMode(Mode.BOTH);
					}
					// On an empty later page, the index is stepped back so the next pull-up asks
					// for the same page again. For example, an empty page 2 sets pageIndex to 1,
					// and the next pull-up requests 2 again. On an empty page 0 with no rows,
					// pull-up is turned off again.
					if (pageData == null || pageData.isEmpty()) {
						if (pageIndex == 0) {
							if (mAdapter.getDataSet().size() == 0) {
								refreshScrollView.setMode(Mode.PULL_FROM_START);
								reply_list.setEmptyView(view);
							}
						} else {
							pageIndex--;
							ToastUtil.showToast(this, getResources().getString(R.string.no_more_data));
						}
					}
				} else {
					Toast.makeText(this, response.getResultMsg(),
							Toast.LENGTH_SHORT).show();
				}
			}
			refreshScrollView.onRefreshComplete();
			break;
		case REQ_ZAN:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				BaseResponse response = (BaseResponse) result;
				if (response.isSuccess()) {
					ToastUtil.showToast(this, "点赞成功");
					// The count shown is worked out locally: a likeCount of 5 displays 6. The
					// model's like flag becomes "1", so later taps are blocked by the check in
					// onClick.
					int count = replyModel.getLikeCount() + 1;
					zan_count.setText(count + "");
					zan_img.setImageResource(R.drawable.zan_face_icon);
					replyModel.setLike("1");
				} else {
					ToastUtil.showToast(this, "点赞失败");
				}
			}
			break;
		case REQ_DELETE:// 删除回复
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (result != null) {
				BaseResponse response = (BaseResponse) result;
				if (response.isSuccess()) {
					ToastUtil.showToast(this, "删除成功");
					// deleteType chooses between leaving the screen (the reply itself is gone) and
					// reloading the comments from page 0.
					if (deleteType == 0) {
						finish();
					} else {
						pageIndex = 0;
						request(GET_COMMENT_LIST);//重新获取列表
					}
				} else {
					ToastUtil.showToast(this, "删除失败");
					if (mDialog != null && mDialog.isShowing()) {
						mDialog.dismiss();
					}
				}
			}
			break;
		}
	}

	@Override
	public void onFailure(int what, int errorCode, Object result) {
		// The base class handles the failure first; each case then only clears this screen's
		// dialog and refresh state.
		super.onFailure(what, errorCode, result);
		switch (what) {
		case GET_FIRST_REPLY_DETAIL:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			refreshScrollView.onRefreshComplete();
			break;
		case GET_COMMENT_LIST:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			// A failed page is undone so the next pull-up asks for it again. Page 0 is never
			// decremented, so the index stays non-negative.
			if (pageIndex > 0) {
				--pageIndex;
			}
			refreshScrollView.onRefreshComplete();
			break;
		case REQ_ZAN:
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		case REQ_DELETE:// 删除回复
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			break;
		}
	}

    /**
     * 删除回复
     */
    public void deleteReply(final String id) {
        // Confirms, then deletes the given comment id with deleteType 1, so success reloads the
        // list instead of finishing the activity.
        final MessageDialog messageDialog = new MessageDialog(this, null,
                "取消", "删除", "是否确认删除");
        messageDialog.setBtn2ClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                deleteId = id;
                deleteType = 1;
                mDialog.show();
                request(REQ_DELETE);
            }
        });
        messageDialog.setBtn1ClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    public void replyUser(String from, String topicId, String replyId,
						  String toReplyId, String toUserId, String userName) {

        // In the doctor app, the composer opens only after isIdentification(true, this) passes. In
        // other app types it opens directly. Both branches send the same extras.
        if (JumpHelper.method.getAppType().equals(AppType.DOCTOR)) {
			if (JumpHelper.method.isIdentification(true, this)) {
				Intent intent = new Intent(ReplyListActivity.this,
						SendCommentActivity.class);
				intent.putExtra("from", from);
				intent.putExtra("topicId", topicId);
				intent.putExtra("replyId", replyId);
				intent.putExtra("toReplyId", toReplyId);
				intent.putExtra("toUserId", toUserId);
				intent.putExtra("userName", userName);
				startActivityForResult(intent, REQUEST_JUMP_COMMENT);
			}
        } else {
            Intent intent = new Intent(ReplyListActivity.this,
					SendCommentActivity.class);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The list is fetched again from page 0 only when the comment screen returns RESULT_OK.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_JUMP_COMMENT) {
				// pageIndex is reset to 0 so onSuccess clears the adapter before adding the
				// reloaded rows.
				ReplyListActivity.this.mDialog.show();
				pageIndex = 0;
				request(GET_COMMENT_LIST);
			}
		}
	}
}
