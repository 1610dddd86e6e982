/*
 * Shows the current user's packs, queried with type "3", in a pull-to-refresh list, and lets the
 * user open one in PlanEditActivity or delete it after a confirmation. onViewCreated only builds
 * the views and the adapter. The query runs in onResume and on each pull, so the list is loaded on
 * first display and reloaded on every return to the fragment. Both requests show the shared dialog
 * and post their replies to mHandler, whose branch for each request code dismisses the dialog and
 * then updates the list or shows a message. A successful delete triggers another query.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthCarAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseFragment;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPack;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryPackRespnse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class HealthCarFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ScrollView>
, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    private PullToRefreshScrollView refreshScrollView;
    private NoScrollerListView swipeListView;
    private HealthCarAdapter adapter;
    private String priceId;
    /**
     * Passed through to PlanEditActivity as the "gid" extra.
     */
    private String gid;
    public static final int SENDCARE_CODE = 1290;
    private TextView tv_empty;
    private String from;

    @Override
    protected int getLayoutResource() {
        return R.layout.health_care_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null. Missing keys default to false or the empty string.
        sendFlag = getArguments().getBoolean("sendFlag", false);
        gid = getArguments().getString("gid", "");
        priceId = getArguments().getString("userId", "");
        from = getArguments().getString("from", "");
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.refreshScrollView);
        refreshScrollView.setOnRefreshListener(this);
        // The adapter is built with this fragment together with the send flag and origin.
        adapter = new HealthCarAdapter(mContext, this, sendFlag, from);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        swipeListView = (NoScrollerListView) view.findViewById(R.id.swipeListView);
        swipeListView.setOnItemClickListener(this);
        swipeListView.setOnItemLongClickListener(this);
        swipeListView.setAdapter(adapter);
    }

    /**
     * Querying here rather than in onViewCreated reloads the list each time the fragment resumes,
     * including after PlanEditActivity closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendRequest();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        sendRequest();
    }


    public void sendRequest() {
        if (mDialog != null) {
            mDialog.show();
        }
        // The reply arrives under PACKCAREQUERY. The literal "3" is the pack type this list asks
        // for, where FollowupFragment sends "4".
        HttpCommClient.getInstance().packCareQuery(getActivity(), mHandler, PACKCAREQUERY,
                DoctorHelper.method.getUserId(), "3", DoctorHelper.method.getCompanyId());
    }

    /**
     * 123 and 23 differ, so mHandler can tell a query reply from a delete reply.
     */
    private final int PACKCAREQUERY = 123;
    private final int PACKDELETE = 23;
    private boolean sendFlag = false;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PACKCAREQUERY:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            final QueryPackRespnse response = (QueryPackRespnse) msg.obj;
                            if (response.isSuccess()) {
                                // The adapter is set on the list again before the new data is
                                // applied. A reply that is not successful leaves the previous data
                                // in place.
                                swipeListView.setAdapter(adapter);
                                adapter.setDataSet(response.getData());
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                        }
                    }
                    // After every query reply, an empty or never-loaded data set hides the list
                    // and shows the empty hint.
                    if (adapter.getDataSet() != null && adapter.getDataSet().size() != 0) {
                        tv_empty.setVisibility(View.GONE);
                        swipeListView.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        swipeListView.setVisibility(View.GONE);
                        tv_empty.setText("当前没有随访，请添加。");
                    }
                    // Stops the pull animation whether the query came from onResume or from a
                    // pull.
                    refreshScrollView.onRefreshComplete();
                    break;
                case PACKDELETE:
                    // The dialog that packDelete showed is dismissed for every delete outcome.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            BaseResponse response = (BaseResponse) msg.obj;
                            if (response.isSuccess()) {
                                // After a successful delete the list is requeried. That query
                                // shows the dialog again and its branch dismisses it.
                                sendRequest();
                            } else {
                                // An unsuccessful delete shows a fixed failure message rather than
                                // the server's reply. The same message is used when arg1 is not 1.
                                UIHelper.ToastMessage(getActivity(), "删除失败");
                            }
                        } else {
                            UIHelper.ToastMessage(getActivity(), String.valueOf(msg.obj));
                        }
                    } else {
                        UIHelper.ToastMessage(getActivity(), "删除失败");
                    }
                    break;
            }
        }
    };


    public void packDelete(String packId) {
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().packDelete(mContext, mHandler, PACKDELETE, packId);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Sends the pack id and group id as strings, the care template id, and this fragment's
        // sendFlag, from and gid.
        QueryPack pack = adapter.getDataSet().get(position);
        Intent intent = new Intent(getActivity(), PlanEditActivity.class);
        intent.putExtra("id", String.valueOf(pack.getId()));
        intent.putExtra("groupId", String.valueOf(pack.getGroupId()));
        intent.putExtra("templateId", pack.getCareTemplateId());
        intent.putExtra("sendFlag", sendFlag);
        intent.putExtra("from", from);
        intent.putExtra("gid", gid);
        getActivity().startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's data set directly. The pack is captured for the confirm
        // callback.
        final QueryPack bean = adapter.getDataSet().get(position);
        new CustomDialog.Builder(getActivity(), new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                // Only the positive button deletes. The delete reply then requeries the list.
                packDelete(String.valueOf(bean.getId()));
                dialog.dismiss();
            }
        }).setMessage("你确定要删除吗？")
                .setPositive("确定")
                .setNegative("取消")
                .create()
                .show();
        // Returning true consumes the long press, so the tap handler does not also open the
        // editor.
        return true;
    }
}
