/*
 * Lists the current user's packs, queried with type "4", in a pull-to-refresh list and lets the
 * user open, delete or send one. onViewCreated reads the arguments, builds the adapter and starts
 * the first query, and a pull repeats that query. Each network call shows the shared dialog and
 * posts its reply to mHandler under its own request code. The branch for that code dismisses the
 * dialog and updates the UI. A confirmed long press deletes a pack and then queries again, and a
 * tap opens the pack in FollowEditActivity. addSendOrderNotify and packDelete are public, and the
 * adapter is built with this fragment.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.FollowupAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseFragment;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPack;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPackRespnse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FollowupFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ScrollView>
        , AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    private PullToRefreshScrollView refreshScrollView;
    private NoScrollerListView swipeListView;
    private FollowupAdapter adapter;
    private String seesionId;
    /**
     * Read from the "userId" argument and passed to addSendOrderNotify as a string.
     */
    private String priceId;
    private TextView tv_empty;
    public static final int SENDFOLLOW_CODE = 1280;
    private String from;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here. Missing keys default to false or the empty string,
        // and sendFlag and from are only handed on to the adapter.
        sendFlag = getArguments().getBoolean("sendFlag", false);
        seesionId = getArguments().getString("gid", "");
        priceId = getArguments().getString("userId", "");
        from = getArguments().getString("from", "");
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        // The adapter receives this fragment as well as the send flag and origin.
        adapter = new FollowupAdapter(mContext, this, sendFlag, from);
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.refreshScrollView);
        refreshScrollView.setOnRefreshListener(this);
        swipeListView = (NoScrollerListView) view.findViewById(R.id.swipeListView);
        swipeListView.setOnItemClickListener(this);
        swipeListView.setOnItemLongClickListener(this);
        swipeListView.setAdapter(adapter);
        // The list is fetched once per view creation, and afterwards only on a pull or after a
        // delete, not on each resume.
        sendRequest();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.health_followup_fragment;
    }


    public void sendRequest() {
        if (mDialog != null) {
            mDialog.show();
        }
        // The literal "4" is sent as the pack type, and the reply arrives in mHandler under
        // REQUEST_CODE.
        HttpCommClient.getInstance().packCareQuery(context, mHandler, REQUEST_CODE,
                DoctorHelper.method.getUserId(), "4", DoctorHelper.method.getCompanyId());
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        sendRequest();
    }


    /**
     * The codes 1234, 234 and 523 are distinct, so one handler can route each reply by msg.what.
     */
    private final int REQUEST_CODE = 1234;


    private final int SENDPAYORDERBYNOTICE = 234;

    /**
     * Sends the notice for priceId, stamped with the current time formatted by TimeUtils. The
     * SENDPAYORDERBYNOTICE branch handles the reply.
     */
    public void addSendOrderNotify(String noticeId) {
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().addSendOrderNotify(context, mHandler,
                SENDPAYORDERBYNOTICE, noticeId, String.valueOf(priceId), TimeUtils.s_long_2_str(System.currentTimeMillis()));
    }

    private final int PACKDELETE = 523;
    private boolean sendFlag = false;

    /**
     * Deletes the pack with the given id. The PACKDELETE branch reloads the list on success.
     */
    public void packDelete(String packId) {
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().packDelete(mContext, mHandler, PACKDELETE, packId);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_CODE:
                    // Dismissing first means every outcome of the query clears the dialog.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Only a successful reply replaces the data set. Any other reply leaves the
                    // rows already shown.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            QueryPackRespnse response = (QueryPackRespnse) msg.obj;
                            if (response.isSuccess()) {
                                adapter.setDataSet(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                        }
                    }
                    // Visibility is recomputed after every query reply, so a list that is empty or
                    // was never loaded shows the empty hint instead.
                    if (adapter.getDataSet() != null && adapter.getDataSet().size() != 0) {
                        tv_empty.setVisibility(View.GONE);
                        swipeListView.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        swipeListView.setVisibility(View.GONE);
                        tv_empty.setText("当前没有随访计划，请添加。");
                    }
                    // Ends the pull animation for both the first load and a pull refresh.
                    refreshScrollView.onRefreshComplete();
                    break;
                case SENDPAYORDERBYNOTICE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            BaseResponse response = (BaseResponse) msg.obj;
                            if (response.isSuccess()) {
                                UIHelper.ToastMessage(getActivity(), "发送成功！");
                                // After a successful send, an implicit intent with the main
                                // activity's action and FLAG_ACTIVITY_CLEAR_TOP returns to that
                                // screen with patientFlag set to true. The host activity is then
                                // finished.
                                Intent intent = new Intent();
                                intent.setAction("mdt.com.bellalia.doctor.ui.MainActivity");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("patientFlag", true);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                            }
                        } else {
                            UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                    }
                    break;
                case PACKDELETE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            BaseResponse response = (BaseResponse) msg.obj;
                            if (response.isSuccess()) {
                                // A successful delete reloads the list. sendRequest shows the
                                // dialog again and the REQUEST_CODE branch dismisses it.
                                sendRequest();
                            } else {
                                UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                            }
                        } else {
                            UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into the adapter's data set. The pack is captured
        // as final so the dialog callback can read its id later.
        final QueryPack bean = adapter.getDataSet().get(position);
        new CustomDialog.Builder(getActivity(), new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                // Only the positive button deletes. The pack id is sent as a string, and the
                // delete reply later triggers a reload.
                packDelete(String.valueOf(bean.getId()));
                dialog.dismiss();

            }
        }).setMessage("你确定要删除吗？")
                .setPositive("确定")
                .setNegative("取消")
                .create()
                .show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap opens FollowEditActivity with the pack id as the string extra "packId".
        QueryPack pack = adapter.getDataSet().get(position);
        Intent intent = new Intent(mContext, FollowEditActivity.class);
        intent.putExtra("packId", String.valueOf(pack.getId()));
        startActivity(intent);
    }
}
