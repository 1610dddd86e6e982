/*
 * Backs a list view of topic posts. setData stores the list, and each getView call binds one post
 * into a recycled row whose child views are cached in a ViewHolder: the author header, title, text
 * with smiley spans, either a video cover or a photo grid, and the counters. Taps on the like and
 * collect counters send an async request through AsyncTaskManager. On success the post object is
 * changed in place, and the row is repainted only if its tag still holds that topicId. Comment
 * results, deletes and the empty-view switch come back through invoke and onDelete, which look
 * posts up by topicId. Subclasses hook in through afterGetView, onCollectChange and onDataDelete.
 */
package com.bellalia.community.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ImageLoaderHelper;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.BaseDataAdapter;
import com.bellalia.common.widget.JCVideoPlayerActivity;
import com.bellalia.community.R;
import com.bellalia.community.activity.ArticleDetailActivity;
import com.bellalia.community.activity.PersonalHomepageActivity;
import com.bellalia.community.activity.SendCommentActivity;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.TopicResult;
import com.bellalia.community.utils.CommunityUtils;
import com.bellalia.common.media.view.CircleImageView;
import com.bellalia.community.views.TopicEditDialog;
import com.bellalia.community.views.TopicPhotoView;
import com.bellalia.community.utils.ExpressionParser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ProgramAdapter extends BaseAdapter implements BaseDataAdapter<TopicResult.PageDataBean>, TopicEditDialog.OnEditListener {
    protected Activity context;
    private List<TopicResult.PageDataBean> datas;
    /**
     * Holds the topicId of the post last sent to the comment screen; invoke("notifyComment") reads
     * it to raise that post's reply count.
     */
    private String tempTopicId;
    /**
     * When true and the list is empty, getCount reports one row so that getView can return the
     * placeholder.
     */
    private boolean addEmptyView = false;

    public ProgramAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Example: with addEmptyView true and no posts this gives 1 (the placeholder row); with 5
        // posts it gives 5 either way.
        return addEmptyView ? Math.max(getRealCount(), 1) : getRealCount();
    }

    public int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public TopicResult.PageDataBean getItem(int position) {
        // Positions past the end, including the placeholder row, yield null instead of throwing.
        if (datas == null || datas.size() <= position)
            return null;
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (addEmptyView && position == 0 && getRealCount() == 0) { // 还没有数据的情况下加载空视图
            return emptyView(parent);
        }
        // A recycled view is reused only if its root id is R.id.ll_topic, so a placeholder view
        // handed back as convertView is replaced by a freshly inflated row.
        if (convertView == null || R.id.ll_topic != convertView.getId()) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_topic, parent, false);
        }
        // Reuses the holder tagged on the row, or builds one that tags itself onto the row.
        ViewHolder hodler = getHodler(convertView);
        final TopicResult.PageDataBean data = getItem(position);
        // topicId must be non-null: it is dereferenced just below and also serves as the tag that
        // tells recycled views apart.
        final String topicId = data.getTopicId();
        final boolean isOffical = "4".equalsIgnoreCase(data.getUserType());
        // The badge and introduction are hidden only for non-official authors who have no doctor
        // title.
        boolean isGone = !isOffical && TextUtils.isEmpty(data.getDoctorTitle());
        int iconRes = R.drawable.ic_default_head;
        // The head is reset to its default image only when this view last showed a different post,
        // so rebinding the same post does not flash the default over an image that has already
        // loaded.
        if (!topicId.equals(hodler.ciPersionHead.getTag(R.id.image))) {
            hodler.ciPersionHead.setImageResource(isOffical ? R.drawable.icon_commonity_avater : iconRes);
        }
        hodler.ciPersionHead.setTag(R.id.image, topicId);
        // Posts of user type "4" keep the built-in avatar; other posts load the head URL and fall
        // back to the default head when the URL is empty or the load fails.
        if (!isOffical) {
            ImageLoaderHelper.getInstance().displayImage(data.getHeadPicUrl(),
                    hodler.ciPersionHead, new DisplayImageOptions.Builder().showImageForEmptyUri(iconRes).showImageOnFail(iconRes).build(), true);
        }

        hodler.tvPersionTitle.setText(data.getUserName());
        hodler.ivPersionIcon.setImageResource(isOffical ? R.drawable.icon_community_v : R.drawable.icon_tag_doctor);
        hodler.ivPersionIcon.setVisibility(isGone ? View.GONE : View.VISIBLE);
        hodler.tvPersionIntroduce.setVisibility(isGone ? View.GONE : View.VISIBLE);
        // StringUtils.unNullString keeps a missing group from being printed as text; official
        // authors get a blank introduction.
        hodler.tvPersionIntroduce.setText(isOffical ? "   " : data.getDoctorTitle() + "     " + StringUtils.unNullString(data.getDoctorGroup()));
        hodler.ivOffical.setVisibility(isOffical ? View.VISIBLE : View.GONE);

        hodler.rlPersionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Headers of official authors do not open a profile.
                if(isOffical) {
                    return;
                }
                jumpToHomePage(data.getUserId() + "");
            }
        });
        hodler.ivPersionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter is passed as the dialog's listener, so a delete made in the dialog
                // comes back through onDelete.
                TopicEditDialog.create(context).setData(data.getTopicId(), data.getUserId() + "",
                        data.getUserName(), data.getTitle()).setListener(ProgramAdapter.this).show();
            }
        });

        hodler.tvBodyTitle.setText(data.getTitle());
        // Smiley spans are built only for non-empty content, and an empty body is hidden rather
        // than shown blank.
        CharSequence contentStr = TextUtils.isEmpty(data.getContent()) ? "" : ExpressionParser.getInstance(context).addSmileySpans(data.getContent(), false);
        hodler.tvBodyContent.setText(contentStr);
        hodler.tvBodyContent.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        String videoUrl = data.getPlay_url();
        // A video URL takes precedence: the cover is shown and the photo grid is hidden. Without
        // one, the attachments go to the photo grid.
        if (!TextUtils.isEmpty(videoUrl)) {
            hodler.rlVedioContent.setVisibility(View.VISIBLE);
            hodler.llPhotoContent.setVisibility(View.GONE);
            // The cover is sized once per view and tagged "init" so recycled rows skip the resize.
            // Example: a 1080 px wide screen with 30 px padding gives width 1020 and height 765 (a
            // 4:3 ratio).
            if (!"init".equals(hodler.ivVedioFirst.getTag(R.id.rl_vedio))) {
                int padding = (int) context.getResources().getDimension(R.dimen.program_item_horizontal_padding);
                int width = context.getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams params = hodler.ivVedioFirst.getLayoutParams();
                params.width = width - padding * 2;
                params.height = (int) (params.width * 0.75f);
                hodler.ivVedioFirst.setLayoutParams(params);
                hodler.ivVedioFirst.setTag(R.id.rl_vedio, "init");
            }
            // Clearing to black first keeps a recycled row from showing the previous post's cover
            // while the new one loads.
            hodler.ivVedioFirst.setImageDrawable(new ColorDrawable(Color.BLACK));
            ImageLoaderHelper.getInstance().displayImage(data.getPlay_first(), hodler.ivVedioFirst,
                    new DisplayImageOptions.Builder().build());
            hodler.rlVedioContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JCVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", data.getPlay_url());
                    intent.putExtra("play_first", data.getPlay_first());
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                }
            });
        } else {
            hodler.rlVedioContent.setVisibility(View.GONE);
            hodler.llPhotoContent.setVisibility(View.VISIBLE);
            hodler.llPhotoContent.setData(data.getAttachments());
        }

        // getCreateTime must be non-null, since longValue is called on it directly.
        hodler.tvBodyFrom.setText(TimeUtils.getMsgTimeStr(data.getCreateTime().longValue()) + "     " + StringUtils.unNullString(data.getColumnName()));
        hodler.tvButtomBrowse.setText(" " + data.getPageView());
        hodler.tvButtomCommit.setText(" " + data.getReplyCount());
        hodler.tvButtomAgree.setText(" " + data.getLikeCount());
        // A like or collect flag of "1" marks the post as already liked or collected by the
        // current user, and it drives the counter's selected state.
        hodler.tvButtomAgree.setSelected("1".equalsIgnoreCase(data.getLike()));
        hodler.tvButtomCollect.setText(" " + data.getCollectCount());
        hodler.tvButtomCollect.setSelected("1".equalsIgnoreCase(data.getCollect()));

        hodler.tvButtomCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment screen opens only through CommunityUtils.runIfTopicExist, which runs
                // the Runnable based on the topicId.
                CommunityUtils.runIfTopicExist(0, topicId, context, new Runnable() {
                    @Override
                    public void run() {
                        jumpToComment(topicId);
                    }
                });
            }
        });
        // Tagging the counter with the topicId lets the async callbacks check that this view still
        // shows the same post when the response arrives.
        hodler.tvButtomAgree.setTag(topicId);
        hodler.tvButtomAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Taps on a post that is already liked are ignored; there is no unlike request
                // here.
                if (data == null || "1".equalsIgnoreCase(data.getLike()))
                    return;
                CommunityUtils.runIfTopicExist(0, topicId, context, new Runnable() {
                    @Override
                    public void run() {
                        dealAgreeClick((TextView) v, data, topicId);
                    }
                });
            }
        });
        hodler.tvButtomCollect.setTag(topicId);
        hodler.tvButtomCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uncollecting is sent directly, while collecting first passes through
                // runIfTopicExist.
                if ("1".equalsIgnoreCase(data.getCollect())) {
                    dealCollectClick((TextView) v, data, topicId);
                } else {
                    CommunityUtils.runIfTopicExist(0, topicId, context, new Runnable() {
                        @Override
                        public void run() {
                            dealCollectClick((TextView) v, data, topicId);
                        }
                    });
                }
            }
        });
        hodler.llBodyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToTopicDetail(data.getTopicId());
            }
        });

        // Hides the view v on the last post only.
        hodler.v.setVisibility(position == datas.size() - 1 ? View.GONE : View.VISIBLE);
        // Runs after all default binding, so a subclass can overwrite anything set above.
        afterGetView(position, convertView, hodler, data);
        return convertView;
    }

    protected void afterGetView(int position, View convertView, ViewHolder holder, TopicResult.PageDataBean data) {
    }

    protected void initItemView(int position, ViewHolder hodler, TopicResult.PageDataBean data) {
    }

    private void dealCollectClick(final TextView view, final TopicResult.PageDataBean data, final String topicId) {
        // Logged-out users are sent to the login screen and no request is made.
        if (!JumpHelper.method.isLogin()) {
            JumpHelper.jump(context, null, "LoginActivity", 0);
            return;
        }
        if(data == null) {
            return;
        }
        // Captured at tap time, this flag picks cancelCollect or collect and decides which way the
        // model and count change on success.
        final boolean isCollect = "1".equalsIgnoreCase(data.getCollect());
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestCode) throws HttpException {
                CommunityAction action = new CommunityAction(Cts.getContext());
                return isCollect ? action.cancelCollect(topicId, JumpHelper.method.getUserId()) : action.collect(topicId, JumpHelper.method.getUserId());
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // A null or unsuccessful response is routed to onFailure, so it gets the same
                // failure toast and onCollectChange(false) call.
                if (result == null || !((BaseResponse) result).isSuccess()) {
                    onFailure(requestCode, 0, result);
                    return;
                }
                ToastUtil.showToast(context, isCollect ? "取消收藏成功" : "收藏成功");
                data.setCollect(isCollect ? "0" : "1");
                // Example: a collected post with count 7 becomes flag "0" with count 6 after a
                // successful cancel.
                data.setCollectCount(data.getCollectCount() + (isCollect ? -1 : 1));
                // The model is always updated, but the view is repainted only if its tag still
                // matches, since a recycled row may now show another post; the next getView shows
                // the new values anyway.
                if (topicId.equals(view.getTag())) {
                    view.setText(" " + data.getCollectCount());
                    view.setSelected("1".equalsIgnoreCase(data.getCollect()));
                }
                // The pos argument is 1 after an uncollect and 0 after a collect.
                onCollectChange(topicId, isCollect ? 1 : 0, true);
            }

            @Override
            public void onFailure(int requestCode, int errorNo, Object result) {
                ToastUtil.showToast(context, isCollect ? "取消收藏失败" : "收藏失败");
                onCollectChange(topicId, isCollect ? 1 : 0, false);
            }

            @Override
            public boolean onIntercept(int requestCode, Object result) {
                return false;
            }
        });
    }

    private void dealAgreeClick(final TextView view, final TopicResult.PageDataBean data, final String topicId) {
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestCode) throws HttpException {
                CommunityAction action = new CommunityAction(Cts.getContext());
                return action.like(topicId, JumpHelper.method.getUserId(), "0");
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                if (result == null || !((BaseResponse) result).isSuccess()) {
                    onFailure(requestCode, 0, result);
                    return;
                }
                ToastUtil.showToast(context, "点赞成功");
                if (data != null) {
                    data.setLike("1");
                    // Example: a like count of 12 becomes 13 and the flag becomes "1", which then
                    // blocks further taps.
                    data.setLikeCount(data.getLikeCount() + 1);
                    if (topicId.equals(view.getTag())) {
                        view.setText(" " + data.getLikeCount());
                        view.setSelected("1".equalsIgnoreCase(data.getLike()));
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int errorNo, Object result) {
                ToastUtil.showToast(context, "点赞失败");
            }

            @Override
            public boolean onIntercept(int requestCode, Object result) {
                return false;
            }
        });
    }

    private void jumpToComment(String topicId) {
        // For the DOCTOR app type, the comment screen opens only if
        // JumpHelper.method.isIdentification returns true.
        if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.DOCTOR)) {
            if (!JumpHelper.method.isIdentification(true, context)) {
                return;
            }
        }
        tempTopicId = topicId;
        Intent intent = new Intent(context, SendCommentActivity.class);
        intent.putExtra("from", "Comment");
        intent.putExtra("topicId", topicId);
        // Request code 2 sends the comment screen's result to the hosting activity's
        // onActivityResult, while tempTopicId stays set for a later invoke("notifyComment").
        innerStartActivity(intent, 2);
    }

    protected View emptyView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_empty, parent, false);
        // Gives the placeholder two thirds of the screen height, in integer steps: a 1920 px
        // screen gives 1920/3*2 = 1280 px.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels / 3 * 2);
        view.setLayoutParams(params);
        return view;
    }

    protected void innerStartActivity(Intent intent, int requestCode) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A request code of 0 means a plain start with no result expected.
        if (requestCode != 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Hook called after every collect or uncollect attempt, with pos as set in dealCollectClick
     * and whether the server call succeeded.
     */
    public void onCollectChange(String topicId, int pos, boolean syncSuccess) {

    }

    public void jumpToTopicDetail(String topicId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("topicId", topicId);
        context.startActivity(intent);
    }

    public void jumpToHomePage(String userId) {
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("friendId", userId);
        innerStartActivity(intent, 0);
    }

    @Override
    public void setData(List<TopicResult.PageDataBean> datas) {
        // The list is kept by reference, so onDelete's removal also changes the caller's list.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public List<TopicResult.PageDataBean> getData() {
        return datas;
    }

    @Override
    public Object invoke(Object... params) {
        // The first parameter names the command; unknown commands do nothing, and every call
        // returns null.
        if (params == null || params.length == 0)
            return null;
        if ("setEmptyView".equals(params[0])) {// 是否添加emptyView将会在notifyChange的时候有效
            // params[1] must be a Boolean; the new setting shows up on the next data change
            // notification.
            addEmptyView = (Boolean) params[1];
        } else if ("notifyComment".equals(params[0])) {
            // If tempTopicId is null or empty, or no post matches it, nothing changes.
            TopicResult.PageDataBean data = findDataByTopicId(tempTopicId);
            if (data != null) {
                data.setReplyCount(data.getReplyCount() + 1);
                this.notifyDataSetChanged();
            }
        }
        return null;
    }

    private ViewHolder getHodler(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag(R.layout.item_listview_topic);
        return holder == null ? new ViewHolder(convertView) : holder;
    }

    @Override
    public void onDelete(boolean success, String topicId) {
        ToastUtil.showToast(context, success ? "删除成功" : "删除失败");
        if (success) {
            // Only the first post with this topicId is removed, then the list is refreshed before
            // subclasses are told through onDataDelete.
            TopicResult.PageDataBean data = findDataByTopicId(topicId);
            if (datas != null && data != null) {
                datas.remove(data);
                notifyDataSetChanged();
                onDataDelete(data);
            }
        }
    }

    public void onDataDelete(TopicResult.PageDataBean data) {
    }

    private TopicResult.PageDataBean findDataByTopicId(String topicId) {
        if(TextUtils.isEmpty(topicId)) {
            return null;
        }
        // The loop runs to getCount, which can include the placeholder row; getItem returns null
        // there and that entry is skipped.
        for (int i = 0; i < getCount(); i++) {
            TopicResult.PageDataBean pdb = getItem(i);
            if(pdb == null) {
                continue;
            }
            if(TextUtils.equals(topicId, pdb.getTopicId())) {
                return pdb;
            }
        }
        return null;
    }

    /**
     * Caches each child view of an item row so that rebinding avoids repeated findViewById
     * lookups.
     */
    public static class ViewHolder {
        protected CircleImageView ciPersionHead;
        protected TextView tvPersionIntroduce, tvPersionTitle;
        protected ImageView ivPersionIcon, ivPersionMenu, ivOffical;
        protected RelativeLayout rlPersionContent;
        protected TextView tvBodyTitle, tvBodyContent;
        protected TopicPhotoView llPhotoContent;
        protected TextView tvBodyFrom, tvButtomBrowse, tvButtomCommit, tvButtomAgree, tvButtomCollect;
        protected LinearLayout llBodyContent;
        protected RelativeLayout rlVedioContent;
        protected ImageView ivVedioFirst;
        protected View v;

        ViewHolder(View convertView) {
            initView(convertView);
            // Keyed by the layout id so that getHodler can find this holder when the row is
            // recycled.
            convertView.setTag(R.layout.item_listview_topic, this);
        }

        private void initView(View convertView) {
            ciPersionHead = (CircleImageView) convertView.findViewById(R.id.ci_persion_head);
            tvPersionIntroduce = (TextView) convertView.findViewById(R.id.tv_persion_introduce);
            tvPersionTitle = (TextView) convertView.findViewById(R.id.tv_persion_title);
            ivPersionIcon = (ImageView) convertView.findViewById(R.id.iv_persion_icon);
            ivPersionMenu = (ImageView) convertView.findViewById(R.id.iv_persion_menu);
            ivOffical = (ImageView) convertView.findViewById(R.id.iv_offical);
            rlPersionContent = (RelativeLayout) convertView.findViewById(R.id.rl_persion_content);
            tvBodyTitle = (TextView) convertView.findViewById(R.id.tv_body_title);
            tvBodyContent = (TextView) convertView.findViewById(R.id.tv_body_content);
            llPhotoContent = (TopicPhotoView) convertView.findViewById(R.id.ll_photo_content);
            tvBodyFrom = (TextView) convertView.findViewById(R.id.tv_body_from);
            tvButtomBrowse = (TextView) convertView.findViewById(R.id.tv_buttom_browse);
            tvButtomCommit = (TextView) convertView.findViewById(R.id.tv_buttom_commit);
            tvButtomAgree = (TextView) convertView.findViewById(R.id.tv_buttom_agree);
            tvButtomCollect = (TextView) convertView.findViewById(R.id.tv_buttom_collect);
            llBodyContent = (LinearLayout) convertView.findViewById(R.id.ll_body_content);
            rlVedioContent = (RelativeLayout) convertView.findViewById(R.id.rl_vedio);
            ivVedioFirst = (ImageView) convertView.findViewById(R.id.iv_article_vedio_first);
            v = convertView.findViewById(R.id.v);
        }
    }

}
