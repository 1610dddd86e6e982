/*
 * Renders the replies nested under one comment, each as a single line made of author, 回复, target
 * user, content and time, with smiley spans applied over computed offsets. It works inside two
 * hosts, ArticleDetailActivity and ReplyListActivity, and routes reply and delete taps to
 * whichever one mActivity is. The delete icon follows the same login, topic-author and own-reply
 * rule as the comment rows.
 */
package com.bellalia.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.community.R;
import com.bellalia.community.activity.ArticleDetailActivity;
import com.bellalia.community.activity.ReplyListActivity;
import com.bellalia.community.model.ReplyData;
import com.bellalia.community.utils.ExpressionParser;

public class ArticleReplyAdapter extends BaseAdapter<ReplyData> {
	private Context mContext;
	private  String mUserId;
	private  String mReplyId;
	private  String mTopicId;
	/**
	 * Defaults to empty so the delete check's equals call has a receiver when the one-argument
	 * constructor is used.
	 */
	private String mTopicUserId = "";
	private Activity mActivity;
	public ArticleReplyAdapter(Context context) {
		super(context);
		this.mContext = context;
	}
	
	public ArticleReplyAdapter(Context context,Activity activity,String topicId,String replyId,String userId) {
		super(context);
		this.mContext = context;
		this.mTopicId = topicId;
		this.mReplyId = replyId;
		this.mActivity=activity;
		this.mTopicUserId=userId;
	}
	/**
	 * mReplyId stays null with this constructor, so an ArticleDetailActivity host receives null as
	 * the comment id on reply taps; a ReplyListActivity host uses each reply's own getReplyId
	 * instead.
	 */
	public ArticleReplyAdapter(Context context,Activity activity,String topicId,String userId,int topicType) {
		super(context);
		this.mContext = context;
		this.mActivity=activity;
		this.mTopicId = topicId;
		this.mTopicUserId=userId;
	}
	private class ViewHolder {
		TextView reply_content; // 内容
		ImageView reply_delete;// 删除
	}

	private ViewHolder holder;
	private ReplyData mBean;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.article_reply_item, null);
			holder.reply_content = (TextView) getViewById(convertView,
					R.id.reply_content);
			holder.reply_delete = (ImageView) getViewById(convertView, R.id.reply_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		mBean = dataSet.get(position);
		String formText;
		String userName = mBean.getUserName();//评论发布者
		String toUserName = mBean.getToUsername();
		String content = mBean.getContent();
		String time = TimeUtils.getMsgTimeStr(mBean.getReplyTime());
		formText = userName + "回复" + " " + toUserName + ": "+content+" "+time;
		// Offsets into formText: atIdx is where 回复 starts, readIdx is the colon after the target
		// name, endint is the space before the time. Example: Ann, Bo and content hi give "Ann回复
		// Bo: hi " plus the time, with atIdx 3, readIdx 8 and endint 12.
		int replayIdx = 0;
		int atIdx = replayIdx + userName.length();
		int readIdx = atIdx + 3 + toUserName.length();
		int endint;
		// 内容结束位置（时间之前）
		if (time.contains(" ")) {
			endint = readIdx + 2+ content.length();
		} else {
			endint = formText.lastIndexOf(" ");
		}
		holder.reply_content.setText(ExpressionParser.getInstance(mContext).addSmileySpans(formText,
				atIdx, toUserName.length(), endint));
		
		// Same delete rule as the comment rows: hidden when logged out, shown for the topic
		// author, else only on the user's own replies.
		if (!JumpHelper.method.isLogin()) {
			holder.reply_delete.setVisibility(View.GONE);// 没有登录
		} else if (mTopicUserId.equals(JumpHelper.method.getUserId())) {
			holder.reply_delete.setVisibility(View.VISIBLE); // 删除权限关联主评论最优先
		} else if (mBean.getUserId().equals(JumpHelper.method.getUserId())) {
			holder.reply_delete.setVisibility(View.VISIBLE);// 是自己
		} else {
			holder.reply_delete.setVisibility(View.GONE);// 其它人
		}
		holder.reply_content.setTag(mBean);
		// In ArticleDetailActivity the parent comment id comes from the adapter, in
		// ReplyListActivity from the reply itself; any other host ignores the tap.
		holder.reply_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReplyData bean = (ReplyData) v.getTag();
				if (mActivity instanceof ArticleDetailActivity) {
					((ArticleDetailActivity) mActivity).replyUser(
							"Reply",// 回复
							mTopicId,// 主贴id
							mReplyId,// 主贴回复id
							bean.getId(),// 回复id
							bean.getUserId(),//userId
							bean.getUserName());//名字
				} else if(mActivity instanceof ReplyListActivity){
					((ReplyListActivity)mActivity).replyUser(
							"Reply",// 回复
							mTopicId,// 主贴id
							bean.getReplyId(),// 主贴回复id
							bean.getId(),// 回复id
							bean.getUserId(),//userId
							bean.getUserName());//名字
				}
			}
		});
		holder.reply_delete.setTag(mBean);
		// Only ArticleDetailActivity's deleteReply takes a confirmation message.
		holder.reply_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReplyData bean = (ReplyData) v.getTag();
				if (mActivity instanceof ArticleDetailActivity) {
					((ArticleDetailActivity) mActivity).deleteReply(bean.getId(),"您确定要删除该回复吗？");
				} else if(mActivity instanceof ReplyListActivity){
					((ReplyListActivity)mActivity).deleteReply(bean.getId());
				}
				
			}
		});
		return convertView;
	}

	/**
	 * Html.ImageGetter that reads source as a drawable resource id and shrinks it to two thirds,
	 * e.g. 30x45 becomes 20x30; a non-numeric source makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public final class ProImageGetter implements Html.ImageGetter {

      @Override
      public Drawable getDrawable(String source) {

          int id = Integer.parseInt(source);

          Drawable drawable = mContext.getResources().getDrawable(id);

          drawable.setBounds(0, 0,
          		(int)(drawable.getIntrinsicWidth() / 1.5),
          		(int)(drawable.getIntrinsicHeight() / 1.5));

          return drawable; 

      }

	}
}
