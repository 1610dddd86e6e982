/*
 * Shows the details of one care item's check. onCreate reads careItemId and initView sends a
 * detail request, whose reply comes back to mHandler under GETCHECKITEMDETAIL. The handler fills
 * the time, the reminder and the title from the first check, and stores that check's concerned
 * item ids. It then asks CheckProjectHelper for that check's targets. The helper answers through
 * loadCheckTarget, which keeps only the targets whose id is in the stored list and hides the
 * section when none match. The ids are stored before the helper is called, so the filter always
 * comes from the same reply.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthPlanCheckSuggestItemAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckSuggestItemResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetCheckItemDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CheckProjectListener;
import com.bellalia.healthplanlibrary.doctor.utils.helper.CheckProjectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查项目详情
 */
public class PlanCheckItemActivity extends BaseActivity implements View.OnClickListener, CheckProjectListener.SetCheckProject{

    private TextView tv_time;
    private TextView tv_desc;
    private TextView tv_title;
    private LinearLayout attention_patient_lay;
    private NoScrollerListView listview;
    private HealthPlanCheckSuggestItemAdapter adapter;
    private List<CheckSuggestItemResponse.DataBean> list;
    private CheckProjectHelper helper;
    /**
     * Message code that links the detail request sent in initView to its branch in mHandler.
     */
    private final int GETCHECKITEMDETAIL = 234;
    private String careItemId;
    private String type;
    /**
     * Ids of the targets the first check is concerned with. They are set from the detail reply and
     * read in loadCheckTarget as the filter, and they stay null until that reply arrives.
     */
    private List<String> listConcernedItemIds;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETCHECKITEMDETAIL:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // An arg1 of 1 marks a reply with its response in obj; any other value means
                    // obj carries error text, which is shown as a toast.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GetCheckItemDetailResponse response = (GetCheckItemDetailResponse) msg.obj;
                            if (response.getData() != null) {
                                tv_time.setText(response.getData().getCheckTimeStr());
                                tv_desc.setText(response.getData().getReminders());
                                // Only the first entry of getChecks() is used. A null or empty
                                // list leaves the title as laid out and the filter unchanged.
                                if (response.getData() != null && response.getData().getChecks() != null && response.getData().getChecks().size() > 0) {
                                    tv_title.setText(response.getData().getChecks().get(0).getName());
                                    listConcernedItemIds = response.getData().getChecks().get(0).getConcernedItemIds();
                                }
                                if (response.getData() != null && response.getData().getChecks() != null && response.getData().getChecks().size() > 0) {
                                    // This runs after listConcernedItemIds is assigned, so
                                    // loadCheckTarget filters with the ids from this same reply.
                                    helper.getCheckTarget(response.getData().getChecks().get(0).getId(), null);//获取检查目标
                                }
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(context, String.valueOf(msg.obj));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_check_item);
        careItemId = getIntent().getStringExtra("careItemId");
        initView();
    }

    private void initView() {
        tv_time = (TextView) getViewById(R.id.tv_time);
        tv_time.setFocusable(true);
        tv_desc = (TextView) getViewById(R.id.tv_desc);
        tv_title = (TextView) getViewById(R.id.tv_title);
        attention_patient_lay = (LinearLayout) getViewById(R.id.attention_patient_lay);
        listview = (NoScrollerListView) getViewById(R.id.listview);
        // The activity is passed as the listener, so the helper's results come back through
        // loadCheckTarget, onFailed and commitCheckProject.
        helper = CheckProjectHelper.getHelper(this, this);
        adapter = new HealthPlanCheckSuggestItemAdapter(this);
        listview.setAdapter(adapter);
        if (mDialog != null) {
            mDialog.show();
        }
        // The dialog shown just before is dismissed by mHandler when this request answers, whether
        // it succeeded or not.
        HttpCommClient.getInstance().getCheckItemDetail(context, mHandler, GETCHECKITEMDETAIL, careItemId, "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            // The helper is released when the screen is destroyed.
            helper.onDestory();
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onFailed(String e) {

    }

    @Override
    public void commitCheckProject(boolean commit) {

    }

    @Override
    public void loadCheckTarget(List<CheckSuggestItemResponse.DataBean> listData) {
        mDialog.dismiss();
        List<CheckSuggestItemResponse.DataBean> listDatas = new ArrayList<>();
        if (listConcernedItemIds != null && listConcernedItemIds.size() > 0) {
            for (int ii = 0; ii < listData.size(); ii++) {
                if (listConcernedItemIds.contains(listData.get(ii).getId())) {
                    listDatas.add(listData.get(ii));
                }
            }
        }
        list = listDatas;
        if (list == null || list.isEmpty()) {
            attention_patient_lay.setVisibility(View.GONE);
            if (adapter != null) {
                // Clearing the adapter stops an earlier result's rows from staying on screen when
                // a later result has no matches.
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
        } else {
            attention_patient_lay.setVisibility(View.VISIBLE);
            adapter.setDataSet(listDatas);
            adapter.notifyDataSetChanged();
        }
    }
}
