/*
 * Builds rows for a list of the user's comments and replies. Each row shows the author's avatar,
 * name, doctor title and badge, the time, and the reply text with emoticons. It also shows a line
 * describing who commented on whose topic or reply, with both names tinted blue. The index given
 * at construction decides the viewpoint: 0 casts the current user as the writer and always offers
 * deletion, while any other value casts them as the one replied to. Attached pictures of the
 * reply, and of the reply it answers, show in two display-only grids, each fed by a fresh
 * GridPictureAdapter.
 */
package com.bellalia.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.community.R;
import com.bellalia.community.model.results.MyCommentResult;
import com.bellalia.community.utils.CommonUtils;
import com.bellalia.community.utils.ExpressionParser;
import com.bellalia.common.media.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends BaseAdapter<MyCommentResult.DataBean.PageDataBean>{
    private ViewHolder holder;
    private Context context;
    /**
     * Selects which side the current user is on in the summary line and whether the delete icon is
     * always shown; only the value 0 is tested.
     */
    private int index;
    /**
     * Resolved once here so each bind reuses the same color value.
     */
    private int blueColor;
    public MyCommentAdapter(Context context,int index) {
        super(context);
        this.context = context;
        this.index = index;
        this.blueColor = context.getResources().getColor(R.color.blue_496fb7);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_comment_item, null);
            holder.name_txt = getViewById(convertView, R.id.name_txt);
            holder.title_txt = getViewById(convertView, R.id.title_txt);
            holder.head_img = getViewById(convertView, R.id.head_img);
            holder.comment_grid_view = getViewById(convertView, R.id.comment_grid_view);
            holder.comment_txt = getViewById(convertView, R.id.comment_txt);
            holder.me_reply_grid_view = getViewById(convertView, R.id.me_reply_grid_view);
            holder.position_img = getViewById(convertView, R.id.position_img);
            holder.reply_cotent_txt = getViewById(convertView, R.id.reply_cotent_txt);
            holder.reply_delete = getViewById(convertView, R.id.reply_delete);
            holder.time_txt = getViewById(convertView, R.id.time_txt);
            convertView.setTag(holder);

        } else {
            holder  = (MyCommentAdapter.ViewHolder) convertView.getTag();
        }
        // Rows whose bean is null are returned without any binding.
        final MyCommentResult.DataBean.PageDataBean bean = dataSet.get(position);
        if(bean != null) {
            String topicUserName = "";
            String replyUserName = "";
            String replyContent = "";
            String dataUserName = "";
            // Name of the row's author, left empty when the entry has no user info.
            String userName = "";
            if(bean.getUserInfo() != null) {
                userName = bean.getUserInfo().getName();
            }
            String content = "";
            String title = "";
            // Type 0 is a comment on a topic: the other party is the topic's author and the quoted
            // text is the topic title. Any other type is a reply to a reply and quotes that
            // reply's text.
            if(bean.getType() == 0) {
                // With index 0 the current user (me_str) is the writer and the topic author is the
                // addressee.
                if(index == 0) {
                    replyUserName = bean.getTopicUserInfo().getName();
                    dataUserName = context.getResources().getString(R.string.me_str);
                } else {
                    // Otherwise the current user is the addressee, and the writer comes from user
                    // info, staying empty when it is missing.
                    replyUserName =  context.getResources().getString(R.string.me_str);
                    if(bean.getUserInfo() != null ) {
                        dataUserName = bean.getUserInfo().getName();
                    }
                }
                replyContent = bean.getContent();
                topicUserName = bean.getTopicInfo().getContent().getTitle();
                // comment_content receives three arguments in order: writer, addressee and the
                // title in 《》 brackets. The two names are then tinted with blueColor, and emoticon
                // codes are turned into images.
                content = String.format(context.getResources().getString(R.string.comment_content),dataUserName,
                        replyUserName,"《" + topicUserName + "》");
                holder.comment_txt.setText(ExpressionParser.getInstance(context)
                        .addSmileySpans(CommonUtils.getColorSpannBuilder(blueColor, content,
                                dataUserName, replyUserName), false));
                // Topic comments never show quoted pictures, so the grid is hidden for recycled
                // rows that showed some.
                holder.comment_grid_view.setVisibility(View.GONE);
            } else {
                if(index == 0) {
                    replyUserName = bean.getToUserInfo().getName();
                    dataUserName = context.getResources().getString(R.string.me_str);
                } else {
                    replyUserName =  context.getResources().getString(R.string.me_str);
                    if(bean.getUserInfo() != null ) {
                        dataUserName = bean.getUserInfo().getName();
                    }
                }
                replyContent = bean.getContent();
                topicUserName = bean.getToReplyInfo().getContent();
                // Same layout as the topic case, but with reply_content and the quoted reply text
                // in double quotes.
                content = String.format(context.getResources().getString(R.string.reply_content),dataUserName,
                        replyUserName,"\"" + topicUserName + "\"");
                holder.comment_txt.setText(ExpressionParser.getInstance(context)
                        .addSmileySpans(CommonUtils.getColorSpannBuilder(blueColor, content,
                                dataUserName, replyUserName), false));
                if(bean.getToReplyInfo().getImgUrls() != null) {
                    // A new adapter on every bind; the grid is disabled and gets no item listener,
                    // so the pictures are display-only.
                    final GridPictureAdapter adapter = new GridPictureAdapter(context);
                    holder.comment_grid_view.setAdapter(adapter);
                    holder.comment_grid_view.setEnabled(false);
                    holder.comment_grid_view.setClickable(false);
                    holder.comment_grid_view.setPressed(false);
                    holder.comment_grid_view.setOnItemClickListener(null);
                    // setDataSet is followed by notifyDataSetChanged so the grid draws the new
                    // URLs.
                    adapter.setDataSet(bean.getToReplyInfo().getImgUrls());
                    adapter.notifyDataSetChanged();
                    // An empty list leaves the grid hidden, just as a null one does.
                    if(bean.getToReplyInfo().getImgUrls().size() > 0) {
                        holder.comment_grid_view.setVisibility(View.VISIBLE);
                    } else {
                        holder.comment_grid_view.setVisibility(View.GONE);
                    }
                } else {
                    holder.comment_grid_view.setVisibility(View.GONE);
                }
            }
            int userType = 0;
            String headPic = "";
            String doctorTitle = "";
            String groupName = "";
            if(bean.getUserInfo() != null) {
                userType = bean.getUserInfo().getUserType();
                headPic = bean.getUserInfo().getHeadPic();
            }
            // userType stays 0 when user info is missing, so this branch only reads user info that
            // exists. Title and group are joined by three spaces, e.g. "Chief" and "Cardiology"
            // give "Chief   Cardiology". With both empty the result is three spaces, which is not
            // empty, so the title view still shows.
            if(userType == 3) {
                String doctor = "";
                if(!TextUtils.isEmpty(bean.getUserInfo().getDoctorTitle())) {
                    doctor = bean.getUserInfo().getDoctorTitle();
                }
                if(!TextUtils.isEmpty(bean.getUserInfo().getGroupName())) {
                    groupName = bean.getUserInfo().getGroupName();
                }
                doctorTitle = doctor + "   " + groupName;
            }

            // An empty name clears the text left from the previous binding.
            if(!TextUtils.isEmpty(userName)) {
                holder.name_txt.setText(userName);
            } else {
                holder.name_txt.setText("");
            }
            if(userType == 3) {
                holder.position_img.setVisibility(View.VISIBLE);
            }else{
                holder.position_img.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(headPic)) {
                ImageLoader.getInstance().displayImage(headPic, holder.head_img, CommonUtils.getCircleOptions());
            } else {
                holder.head_img.setImageResource(R.drawable.ic_default_head);
            }
            if(!TextUtils.isEmpty(doctorTitle)) {
                holder.title_txt.setVisibility(View.VISIBLE);
                holder.title_txt.setText(doctorTitle);
            }else{
                holder.title_txt.setVisibility(View.GONE);
            }

            // A replyTime of 0 is treated as absent, and the time text is cleared.
            if(bean.getReplyTime() != 0) {
                holder.time_txt.setText(TimeUtils.getMsgTimeStr(bean.getReplyTime()));
            } else {
                holder.time_txt.setText("");
            }
            //回复内容
            holder.reply_cotent_txt.setText(ExpressionParser.getInstance(context)
                    .addSmileySpans(replyContent, false));
            // The author's own pictures follow the same display-only grid pattern as the quoted
            // pictures.
            if(bean.getImgUrls() != null) {
                final GridPictureAdapter adapter = new GridPictureAdapter(context);
                holder.me_reply_grid_view.setAdapter(adapter);
                holder.me_reply_grid_view.setEnabled(false);
                holder.me_reply_grid_view.setClickable(false);
                holder.me_reply_grid_view.setPressed(false);
                holder.me_reply_grid_view.setOnItemClickListener(null);
                adapter.setDataSet(bean.getImgUrls());
                adapter.notifyDataSetChanged();
                if(bean.getImgUrls().size() > 0) {
                    holder.me_reply_grid_view.setVisibility(View.VISIBLE);
                } else {
                    holder.me_reply_grid_view.setVisibility(View.GONE);
                }
            } else {
                holder.me_reply_grid_view.setVisibility(View.GONE);
            }

            //删除评论按钮
            if(index == 0) {
                holder.reply_delete.setVisibility(View.VISIBLE);
            }else if(bean.getTopicCreateUserId().equals(JumpHelper.method.getUserId())) {
                holder.reply_delete.setVisibility(View.VISIBLE);
            } else if(bean.getUserInfo() != null
                    && bean.getUserInfo().getId().equals(JumpHelper.method.getUserId())){
                holder.reply_delete.setVisibility(View.VISIBLE);
            } else {
                holder.reply_delete.setVisibility(View.GONE);
            }
            // The listener captures this row's bean, so it is set again on every bind of a
            // recycled row.
            holder.reply_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteComment(bean);
                }
            });
        }
        return convertView;
    }

    /**
     * 重置数据，空数据时使用空列表
     * @param dataSet
     */
    @Override
    public void resetData(List<MyCommentResult.DataBean.PageDataBean> dataSet) {
        if (dataSet == null || dataSet.isEmpty()) {
            this.dataSet = new ArrayList<>();
        } else {
            // The caller's list is kept as is, not copied, so later changes to it appear after the
            // next notify.
            this.dataSet = dataSet;
        }
        notifyDataSetChanged();
    }
    public void deleteComment(MyCommentResult.DataBean.PageDataBean bean) {

    }
    private class ViewHolder {
        CircleImageView head_img;
        TextView name_txt,title_txt,comment_txt,reply_cotent_txt,time_txt;
        NoScrollerGridView comment_grid_view,me_reply_grid_view;
        ImageView position_img,reply_delete;
    }

}
