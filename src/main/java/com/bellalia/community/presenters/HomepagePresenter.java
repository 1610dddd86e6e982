/*
 * Drives a user's homepage: the profile header, the follow button and the list of that user's
 * posts. initData must run first to set friendUserId from the intent, because every request and
 * both SharedPreferences keys use it. start, and the first page of loadListData, first show any
 * cached JSON from the "Community" preferences and then request fresh data from HomepageSource, so
 * the view can be filled twice. Profile data is stamped with the viewer's user id, user type and
 * app type before it reaches the view. The remaining methods choose the empty-state text and
 * whether to show the consult bar from the viewer's identity.
 */
package com.bellalia.community.presenters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.Cts;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.community.R;
import com.bellalia.community.contract.HomepageContract;
import com.bellalia.community.data.HomepageSource;
import com.bellalia.community.model.results.HomepageResult;
import com.bellalia.community.model.results.TopicResult;

/**
 * 功能：主页中的数据处理
 */

public class HomepagePresenter implements HomepageContract.Presenter {
    private HomepageSource source;

    private HomepageContract.View mView;
    private Context context;
    private SharedPreferences sp;
    private String friendUserId;

    public HomepagePresenter(HomepageSource source, HomepageContract.View mView, Context context) {
        this.source = source;
        this.mView = mView;
        this.context = context;
        this.mView.setPresenter(this);
        // Opens the private "Community" preferences file through Cts.getContext(); this class only
        // reads from it.
        sp = Cts.getContext().getSharedPreferences("Community", Context.MODE_PRIVATE);
    }

    @Override
    public void start() {
        //本地主页数据显示
        getLocalHomepageData();
        // Any cached profile is already on screen, yet the dialog still shows until the network
        // answer arrives.
        mView.showLoadingDialog();
        source.getHomepageData(friendUserId, new HomepageSource.CallBack<HomepageResult>() {
            @Override
            public void onCallBack(HomepageResult data) {
                mView.hideLoadingDialog();
                // Both the result and its data must be non-null; this network path does not check
                // the status flag.
                if (data != null && data.getData() != null) {
                    // Copies the viewer's id, user type and app type into the model before it is
                    // shown, the same as the cached path does.
                    data.getData().setMyUserId(JumpHelper.method.getUserId());
                    data.getData().setMyUserType(JumpHelper.method.getUserType());
                    data.getData().setAppType(JumpHelper.method.getAppType());
                    mView.onHomepager(true, data.getData());
                }else{
                    mView.onHomepager(false, null);
                }
            }
        });
    }

    @Override
    public void initData(Intent intent) {
        if (intent != null) {
            // With a null intent friendUserId stays null, and the cache keys then end in the text
            // "null".
            friendUserId = intent.getStringExtra("friendId");
        }
    }

    @Override
    public void attentionState(final int hasFollow) {
        mView.showLoadingDialog();
        // hasFollow is echoed back to the view with the outcome; a null response counts as a
        // failure with no message.
        source.setAttentionState(JumpHelper.method.getUserId(), friendUserId, hasFollow, new HomepageSource.CallBack<BaseResponse>() {

            @Override
            public void onCallBack(BaseResponse data) {
                mView.hideLoadingDialog();
                boolean isSuccess = (data == null) ? false : data.isSuccess();
                String resultMsg = (data == null) ? null : data.getResultMsg();
                mView.setAttentionState(hasFollow, isSuccess,resultMsg);
            }
        });
    }

    @Override
    public void loadListData(int currentPage, int pageSize) {
        // Only page 0 shows the cached list, and that list is passed with true as the last
        // argument to tell it apart from fresh data.
        if (currentPage == 0) {
            //本地我的帖子列表数据
            getLocalListData();
        }
        source.getListData(friendUserId, currentPage, pageSize, new HomepageSource.CallBack<TopicResult>() {
            @Override
            public void onCallBack(TopicResult data) {
                // Fresh results pass false as the cache flag, and a failure passes null with
                // false.
                if (data != null && data.isSuccess() && data.getData() != null) {
                    mView.getMyListData(true, data.getData(), false);
                }else{
                    mView.getMyListData(false, null, false);
                }
            }
        });
    }

    @Override
    public void showNoDataView(LinearLayout contentNodata) {
        contentNodata.setVisibility(LinearLayout.VISIBLE);
        ImageView imgNo = (ImageView) contentNodata.findViewById(R.id.img_empty);
        TextView tvNo = (TextView) contentNodata.findViewById(R.id.tv_empty);
        // A viewer id shaped like an email, or a viewer looking at another user, gets the
        // no_see_me_invitation text; only the viewer's own page gets no_me_invitation. All three
        // branches set the same image.
        if (StringUtils.isEmail(JumpHelper.method.getUserId())) {
            imgNo.setBackgroundResource(R.drawable.no_invitation);
            tvNo.setText(R.string.no_see_me_invitation);
        } else if (JumpHelper.method.getUserId().equals(friendUserId)) {
            imgNo.setBackgroundResource(R.drawable.no_invitation);
            tvNo.setText(R.string.no_me_invitation);
        } else {
            imgNo.setBackgroundResource(R.drawable.no_invitation);
            tvNo.setText(R.string.no_see_me_invitation);
        }
    }

    @Override
    public void isShowConsult(RelativeLayout rlConsult, int columnId ,final NoScrollerListView listView) {
       // 70dp converted to pixels, used as bottom padding so the list can scroll clear of the
       // consult bar.
       int defaultHeight = (int) (context.getResources().getDimension(R.dimen.dp_70));
        // Checked in order: the doctor app hides the bar, then the viewer's own page hides it, and
        // only column 3 shows it. For example, a patient viewing another user in column 3 sees the
        // bar, and the list gets the 70dp bottom padding.
        if (JumpHelper.method.getAppType().equals(JumpHelper.AppType.DOCTOR)) {
            rlConsult.setVisibility(RelativeLayout.GONE);
        } else if(!TextUtils.isEmpty(JumpHelper.method.getUserId()) &&
                 JumpHelper.method.getUserId().equals(friendUserId)){
            rlConsult.setVisibility(RelativeLayout.GONE);
        }else if(columnId == 3){
            rlConsult.setVisibility(RelativeLayout.VISIBLE);
            listView.setPadding(0,0,0,defaultHeight);
        }else {
            rlConsult.setVisibility(RelativeLayout.GONE);
        }
    }

    /**
     * 获取本地保存的主页数据
     */
    private void getLocalHomepageData() {
        // The key is homepage_data_a_ plus the friend id, so each profile has its own cached JSON.
        String myJson = sp.getString("homepage_data_a_" + friendUserId, null);
        if (!TextUtils.isEmpty(myJson)) {
            HomepageResult data = JSON.parseObject(myJson, HomepageResult.class);
            // Only a cached result marked successful is shown, stamped with the same viewer fields
            // as fresh data.
            if (data != null && data.isSuccess()) {
                data.getData().setMyUserId(JumpHelper.method.getUserId());
                data.getData().setMyUserType(JumpHelper.method.getUserType());
                data.getData().setAppType(JumpHelper.method.getAppType());
                mView.onHomepager(true, data.getData());
            }
        }
    }

    /**
     * 获取本地保存的主页列表数据
     */
    private void getLocalListData() {
        // The key is my_topic_listdata_a_ plus the friend id, giving each user's post list its own
        // cache entry.
        String myTopic = sp.getString("my_topic_listdata_a_" + friendUserId, null);
        if (!TextUtils.isEmpty(myTopic)) {
            TopicResult data = JSON.parseObject(myTopic, TopicResult.class);
            // A cached list is shown only when it is marked successful and its total is above
            // zero, so an empty cached list is skipped.
            if (data != null && data.isSuccess() && data.getData().getTotal() > 0) {
                mView.getMyListData(true, data.getData(), true);
            }
        }
    }

}
