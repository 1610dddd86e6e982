/*
 * Lists the doctor group's follow-up plan templates in an expandable list and lets the doctor add
 * one to their own plans. Network calls go through HttpCommClient and reply to mHandler, whose
 * msg.what is the request code passed in; REQUEST_CODE loads the template list and PACKCAREADD
 * reports an add. A successful add, here or in the plan detail screen, reloads the list and sets
 * isUpdate. Leaving by back press or the left title button then returns PACKCAREADD as the result
 * code, which the caller uses to refresh its care list.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.AppConfig;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.HealthExpandAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.FollowTemplate;
import com.bellalia.healthplanlibrary.doctor.http.bean.QueryCareTemplateStorerResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

public class HealthLibActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    public static final int ADDFOLLOWDOCTOR = 234;
    /**
     * Used as the handler code for the add call and as the result code reported to the caller and
     * accepted from the plan detail screen.
     */
    public static final int PACKCAREADD = 26;
    public static final int QUERYFOLLOWTEMPLATE = 564;
    /**
     * Handler code for the template list query.
     */
    public static final int REQUEST_CODE = 23;

    private HealthExpandAdapter adapter;
    private ExpandableListView refreshlistview;
    private RelativeLayout null_layout;
    private TextView tv_title;
    /**
     * Index of the last expanded group, so the same group can be reopened after the list reloads.
     */
    private int position = 0;
    private String tmplateId;
    /**
     * Becomes true after any successful add and decides whether a result is set when the screen
     * closes.
     */
    private boolean isUpdate = false;//whether update

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_care_lib_layout);

        tv_title = (TextView) getViewById(R.id.tv_title);
        tv_title.setText("随访计划库");
        null_layout = (RelativeLayout) findViewById(R.id.health_car_lib_null_layout);

        adapter = new HealthExpandAdapter(this, this);

        refreshlistview = (ExpandableListView) getViewById(R.id.refreshlistview);
        // A null indicator hides the default expand arrows.
        refreshlistview.setGroupIndicator(null);
        refreshlistview.setAdapter(adapter);
        // Collapsing every other group on expand keeps at most one group open at a time.
        refreshlistview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int arg0) {
                position = arg0;
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (arg0 != i) {
                        refreshlistview.collapseGroup(i);
                    }
                }
            }
        });
        sendRequest();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUEST_CODE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // arg1 == 1 with a non-null object marks a delivered response; other replies
                    // only close the dialog and fall through to the empty-view check.
                    if (msg.arg1 == 1 && msg.obj != null) {
                        QueryCareTemplateStorerResponse data = (QueryCareTemplateStorerResponse) msg.obj;
                        if (data.isSuccess()) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Setting the adapter again resets the list view's expanded
                                // groups, which is why the saved position is expanded after the
                                // new data is set.
                                refreshlistview.setAdapter(adapter);
                                adapter.setList(data.getData());
                                adapter.notifyDataSetChanged();
                                refreshlistview.expandGroup(position);
                                null_layout.setVisibility(View.GONE);
                            } else {
                                null_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The failure text is the response object turned into a string.
                            UIHelper.ToastMessage(HealthLibActivity.this, String.valueOf(msg.obj));
                        }
                    }

                    // Runs after every list reply, including failures, so an empty adapter always
                    // gets the message view.
                    if (adapter.getList() == null || adapter.getList().size() == 0) {
                        refreshlistview.setEmptyView(CommonUitls.getEmptyView(HealthLibActivity.this, "医生集团当前没有随访计划，请在医生集团管理后台添加随访计划后使用。"));
                    }
                    break;
                case PACKCAREADD://添加医生
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1 && msg.obj != null) {
                        BaseResponse base = (BaseResponse) msg.obj;
                        if (base.isSuccess()) {
                            // A successful add reloads the list and marks the screen so the caller
                            // is told to refresh.
                            sendRequest();
                            isUpdate = true;
                        } else {
                            UIHelper.ToastMessage(HealthLibActivity.this, String.valueOf(msg.obj));
                        }

                    }
                    break;
            }


        }
    };

    /**
     * 查询随访模版库 接口
     */
    private void sendRequest() {
        // The dialog is shown here and closed by the handler when the reply arrives.
        if (mDialog != null) {
            mDialog.show();
        }
        // The query is scoped by the doctor's company id and user id, taken from DoctorHelper.
        HttpCommClient.getInstance().queryCareTemplateStore(context, mHandler, REQUEST_CODE, DoctorHelper.method.getCompanyId(), DoctorHelper.method.getUserId());

    }

    @Override
    public void onBackPressed() {
        // With no add, no result is set, so the caller gets the default result code and does not
        // refresh.
        if (isUpdate) {
            setResult(PACKCAREADD);
        }
        finish();
    }

    @Override
    public void onLeftClick(View v) {
        if (isUpdate) {
            setResult(PACKCAREADD);
        }
        finish();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        sendRequest();
    }

    /**
     * Opens the template's detail screen with its id and status as a string; a PACKCAREADD result
     * from that screen marks an update.
     */
    public void itemNameClick(FollowTemplate data) {
        Intent intent = new Intent(this, PlanDetailActivity.class);
        intent.putExtra("templateId", data.getTemplateId());
        intent.putExtra("status", String.valueOf(data.getStatus()));
        startActivityForResult(intent, 1000);


    }

    public void addFollowDoctor(String templateId, String name) {
        this.tmplateId = templateId;
        if (mDialog != null) {
            mDialog.show();
        }
        // The reply arrives as PACKCAREADD on mHandler; the template id is kept in a field before
        // the call.
        HttpCommClient.getInstance().packCareAdd(context, mHandler, PACKCAREADD, this.tmplateId, "3", name);
        if (AppConfig.isProEnv(context)) {
            MobclickAgent.onEvent(this, "ys_sy_jkgh_tjjh_click");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code matters; any other result is ignored.
        if (resultCode == PACKCAREADD) {
            isUpdate = true;
            sendRequest();
        }
    }
}
