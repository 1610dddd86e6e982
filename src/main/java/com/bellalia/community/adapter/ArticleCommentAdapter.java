/*
 * Binds each top-level comment of an article into a list row: author avatar and name, a badge for
 * user type 3, relative time, content with smileys, like count and state, a picture grid, and a
 * nested list of the comment's replies. Each getView call reuses a ViewHolder kept as the row's
 * tag, builds new GridPictureAdapter and ArticleReplyAdapter instances for the row, and wires
 * click handlers. Taps either call back into ArticleDetailActivity (like, reply, delete) or start
 * ReplyListActivity or PersonalHomepageActivity. The delete icon follows a login, topic-author and
 * own-comment rule that the reply adapter repeats.
 */
package com.bellalia.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.community.R;
import com.bellalia.community.activity.ArticleDetailActivity;
import com.bellalia.community.activity.PersonalHomepageActivity;
import com.bellalia.community.activity.ReplyListActivity;
import com.bellalia.community.model.CommentPageData;
import com.bellalia.community.utils.ExpressionParser;
import com.bellalia.common.media.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ArticleCommentAdapter extends BaseAdapter<CommentPageData> {
	private Context mContext;
	/**
	 * Receives the like, reply and delete callbacks; every click handler calls it, so it has to
	 * come from the three-argument constructor.
	 */
	private ArticleDetailActivity mActivity;
	/**
	 * Id of the topic's author; when it equals the logged-in user, delete shows on every comment,
	 * and it is handed to each reply adapter for the same check.
	 */
	private String mTopicUserId;
	/**
	 * Overwritten by each getView call, so the click handlers read their row's data from the view
	 * tag rather than from this field.
	 */
	private CommentPageData mBean;

	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	private class ViewHolder {
		CircleImageView avater_img; // 头像
		TextView name_txt; // 姓名
		TextView group_txt; // 科室
		TextView comment_txt; // 评论数
		TextView position_txt; // 职称
		TextView time_txt; // 发布时间
		ImageView zan_img; // 赞
		View position_img; // 认证
		TextView zan_count; // 赞的个数
		TextView content_txt; // 内容
		ImageView delete; // 删除
		TextView load_more; // 加载更多
		NoScrollerListView reply_list;
		NoScrollerGridView gridView;
		LinearLayout doctor_lay; // 科室标题栏
		LinearLayout title_lay; // 用户基本信息区域
		View reply_line_view;
	}

	/**
	 * Leaves mActivity and mTopicUserId null, while getView reads mTopicUserId whenever a user is
	 * logged in and the click handlers call mActivity.
	 */
	public ArticleCommentAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	public ArticleCommentAdapter(Context context,
			ArticleDetailActivity activity, String topicUserId) {
		super(context);
		this.mContext = context;
		this.mActivity = activity;
		this.mTopicUserId = topicUserId;
	}

	private ViewHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle: inflate the layout and cache its
		// children in a new holder stored as the view's tag; otherwise take the holder back from
		// the tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.article_comment_item, null);
			holder.avater_img = (CircleImageView) getViewById(convertView, R.id.avater_img);
			holder.name_txt = (TextView) getViewById(convertView, R.id.name_txt);
			holder.position_img = getViewById(convertView, R.id.position_img);
			holder.group_txt = (TextView) getViewById(convertView, R.id.group_txt);
			holder.comment_txt = (TextView) getViewById(convertView, R.id.comment_txt);
			holder.position_txt = (TextView) getViewById(convertView, R.id.position_txt);
			holder.time_txt = (TextView) getViewById(convertView, R.id.time_txt);
			holder.zan_img = (ImageView) getViewById(convertView, R.id.zan_img);
			holder.zan_count = (TextView) getViewById(convertView, R.id.zan_count);
			holder.content_txt = (TextView) getViewById(convertView, R.id.content_txt);
			holder.gridView = (NoScrollerGridView) getViewById(convertView, R.id.gridView);
			holder.delete = (ImageView) getViewById(convertView, R.id.delete);
			holder.reply_list = (NoScrollerListView) getViewById(convertView, R.id.reply_list);
			holder.load_more = (TextView) getViewById(convertView, R.id.load_more);
			holder.doctor_lay = (LinearLayout) getViewById(convertView, R.id.doctor_lay);
			holder.reply_line_view=getViewById(convertView, R.id.reply_line_view);
			holder.title_lay = (LinearLayout) getViewById(convertView, R.id.title_lay);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		mBean = dataSet.get(position);
		/** 头像 **/
		ImageLoader.getInstance().displayImage(mBean.getUserHeadUrl(),
				holder.avater_img);
		/** 职位 **/
		if (mBean.getUserType() == 3) {
			// User type 3 shows the certification badge; the department bar stays hidden for every
			// type.
			holder.position_img.setVisibility(View.VISIBLE);
			holder.doctor_lay.setVisibility(View.GONE);
		} else {
			holder.doctor_lay.setVisibility(View.GONE);
			holder.position_img.setVisibility(View.GONE);
		}
		holder.time_txt.setText(TimeUtils.getMsgTimeStr(mBean.getCreateTime()));
		/** 姓名 **/
		holder.name_txt.setText(mBean.getUserName());
		/** 内容 **/
		holder.content_txt.setText(ExpressionParser.getInstance(mContext)
				.addSmileySpans(mBean.getContent(), false));
		/** 点赞数 **/
		holder.zan_count.setText(mBean.getLikeCount() + "");
		/** 内容图片绑定 **/
		if (null != mBean.getImgUrls()) {
			// A new grid adapter is built on each bind so a recycled row never keeps the previous
			// comment's pictures; the grid is gone when the list is null or empty.
			GridPictureAdapter mAdapter = new GridPictureAdapter(mContext);
			holder.gridView.setAdapter(mAdapter);
			mAdapter.setDataSet(mBean.getImgUrls());
			mAdapter.notifyDataSetChanged();
			if (mBean.getImgUrls().size() > 0) {
				holder.gridView.setVisibility(View.VISIBLE);
			} else {
				holder.gridView.setVisibility(View.GONE);
			}
		} else {
			holder.gridView.setVisibility(View.GONE);
		}
		// Each row gets its own reply adapter scoped to this comment's topic id and comment id,
		// plus the topic author id so replies use the same delete rule.
		ArticleReplyAdapter mAdapter = new ArticleReplyAdapter(mContext,
				mActivity, mBean.getTopicId(), mBean.getId(), mTopicUserId);
		holder.reply_list.setAdapter(mAdapter);
		// Delete rule: hidden when logged out; shown on every comment for the topic author;
		// otherwise shown only on the user's own comments. Example: user B viewing user A's topic
		// sees delete only on B's comments.
		if (!JumpHelper.method.isLogin()) {
			holder.delete.setVisibility(View.GONE);// 没有登录
		} else if (mTopicUserId.equals(JumpHelper.method.getUserId())) {
			holder.delete.setVisibility(View.VISIBLE); // 删除权限关联主评论最优先
		} else if (mBean.getUserId().equals(JumpHelper.method.getUserId())) {
			holder.delete.setVisibility(View.VISIBLE);// 是自己
		} else {
			holder.delete.setVisibility(View.GONE);// 其它人
		}

		// Replies are added only when the embedded list is non-empty; load_more depends on the
		// total replyCount, not on the embedded list size, so replyCount 5 shows it and replyCount
		// 3 hides it.
		if (mBean.getReplys() != null && mBean.getReplys().size() > 0) {
			if (mBean.getReplyCount() > 3) {
				holder.load_more.setVisibility(View.VISIBLE);
			} else {
				holder.load_more.setVisibility(View.GONE);
			}
			mAdapter.addData(mBean.getReplys());
			holder.reply_line_view.setVisibility(View.VISIBLE);
		} else {
			holder.load_more.setVisibility(View.GONE);
			holder.reply_line_view.setVisibility(View.GONE);
		}
		mAdapter.notifyDataSetChanged();

		/** 是否己赞 **/
		if ("0".equals(mBean.getLike())) {
			// "0" from getLike marks a comment not yet liked; any other value shows the filled
			// icon.
			holder.zan_img.setImageResource(R.drawable.zan_line_icon);// 未赞
			holder.zan_img.setTag(mBean);
		} else {
			holder.zan_img.setImageResource(R.drawable.zan_face_icon);// 己赞
		}
		/** 点赞事件 **/
		holder.zan_img.setTag(mBean);
		// Only a not-yet-liked comment triggers commentLike; taps on a liked comment do nothing.
		holder.zan_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				if ("0".equals(bean.getLike())) {
					mActivity.commentLike(bean);
				}
			}
		});
		/** 评论内容 **/
		holder.content_txt.setTag(mBean);
		// Tapping the content starts a reply to the comment's author, with the comment id as the
		// parent and an empty reply id.
		holder.content_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				mActivity.replyUser(
						"Reply",// 回复
						bean.getTopicId(),// 主贴id
						bean.getId(),// 主贴回复id
						"",// 回复id
						bean.getUserId(),//userId
						bean.getUserName());//名字
			}
		});
		/** 回复数 **/
		holder.comment_txt.setText("" + mBean.getReplyCount());
		/** 评论事件 **/
		holder.comment_txt.setTag(mBean);
		// The reply-count label starts the same reply as tapping the content.
		holder.comment_txt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				mActivity.replyUser(
						"Reply",// 回复
						bean.getTopicId(),// 主贴id
						bean.getId(),// 主贴回复id
						"",// 回复id
						bean.getUserId(), bean.getUserName());
			}
		});
		/** 加载更多 **/
		holder.load_more.setTag(mBean);
		// Opens the full reply list for this comment, passing its id under the extra "replyId".
		holder.load_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				Intent in = new Intent(mContext, ReplyListActivity.class);
				in.putExtra("replyId", bean.getId());
				mContext.startActivity(in);
			}
		});
		/** 点击头像跳转 **/
		holder.avater_img.setTag(mBean);
		// The avatar always opens the author's homepage, while the name area below skips users of
		// type 4.
		holder.avater_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				Intent in = new Intent(mContext, PersonalHomepageActivity.class);
				in.putExtra("friendId", bean.getUserId());
				mContext.startActivity(in);
			}
		});
		/** 点击姓名跳转 **/
		holder.title_lay.setTag(mBean);
		// Users of type 4 get no homepage link from the name area.
		holder.title_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				if (bean.getUserType() != 4) {
					Intent in = new Intent(mContext,
							PersonalHomepageActivity.class);
					in.putExtra("friendId", bean.getUserId());
					mContext.startActivity(in);
				}
			}
		});
		/** 删除事件 **/
		holder.delete.setTag(mBean);
		// Hands the comment id and the confirmation text to the activity's deleteReply.
		holder.delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommentPageData bean = (CommentPageData) v.getTag();
				mActivity.deleteReply(bean.getId(), "您确定要删除该评论吗？");
			}
		});
		return convertView;
	}

}
