/*
 * Shows a patient's unfinished plan tasks for one order in a pull-to-refresh list and opens the
 * matching screen when a task is tapped. The list loads through the base activity's request cycle:
 * request(GETPATIENTUNFINISHED) leads to doInBackground, which fetches the to-do list, and then to
 * onSuccess or onFailure, which fill the adapter and stop the spinners. The orderId and groupId
 * from the launching intent are used in that fetch and in several outgoing intents. A static
 * needRefresh flag lets this or other screens ask for a reload on the next onResume.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientPlanChecksItemObj;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.healthplanlibrary.patient.adapter.PlanDoItemsAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientUnfinishedData;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientUnfinishedResponse;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlanDoItemsActivity extends BaseActivity implements View.OnClickListener {
    private PlanDoItemsAdapter adapter;
    private PullToRefreshListView mPullToRefreshListView;
    private TextView tv_title;
    private TextView tv_health_plan;
    /**
     * Request code shared by doInBackground, onSuccess and onFailure; each of them acts only when
     * it receives this code.
     */
    private final int GETPATIENTUNFINISHED = 22331;
    private String orderId = "";
    private String groupId = "";
    private String popUnfinishedData;

    /**
     * 此值在此Activity或子Activity中进行了修改，则当前Activity的OnResume方法内需要刷新列表
     */
    public static boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_plan_do_items_layout);
        // Extras are read before the first request because doInBackground sends orderId.
        // getStringExtra returns null when an extra is absent, which replaces the "" defaults.
        orderId = getIntent().getStringExtra("orderId");
        groupId = getIntent().getStringExtra("groupId");
        initView();
        // The dialog shown here is dismissed in onSuccess or onFailure, whichever finishes the
        // request.
        mDialog.show();
        request(GETPATIENTUNFINISHED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared before the reload, so one change triggers exactly one refresh on
            // return.
            needRefresh = false;
            mDialog.show();
            request(GETPATIENTUNFINISHED);
        }
    }

    private void initView() {
        tv_title = (TextView) getViewById(R.id.tv_title);
        tv_health_plan = (TextView) getViewById(R.id.tv_health_plan);
        tv_health_plan.setOnClickListener(this);
        mPullToRefreshListView = (PullToRefreshListView) getViewById(R.id.pull_refresh_list);
        mPullToRefreshListView.setShowIndicator(false);
        // PULL_FROM_START allows only a downward pull, so there is a reload gesture but no
        // load-more gesture.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new PlanDoItemsAdapter(context);
        mPullToRefreshListView.setAdapter(adapter);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull refresh shows no dialog; its indicator is stopped in onSuccess or
                // onFailure.
                request(GETPATIENTUNFINISHED);
            }
        });
        mPullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the pull-to-refresh header row
                PatientUnfinishedData data = adapter.getDataSet().get(position - 1);
                // Each task type opens a different screen. Types 10, 30, 40 and 1000 finish this
                // activity after launching; type 50 keeps it open. Any other type does nothing.
                switch (data.getType()) {
                    case 10:
                        Intent intent = new Intent(PlanDoItemsActivity.this.context, PlanExam1Activity.class);
                        // Passes a JSON string with only the type 10 and type 30 tasks, not just
                        // the tapped one.
                        intent.putExtra("popUnfinishedData", getUnfinishedList(adapter.getDataSet()));
                        intent.putExtra("type", data.getType() + "");
                        intent.putExtra("title", "病情跟踪");
                        startActivity(intent);
                        finish();
                        break;
                    //进入调查问卷
                    case 30:
                        Intent intent1 = new Intent(PlanDoItemsActivity.this.context, PlanExam1Activity.class);
                        intent1.putExtra("popUnfinishedData", getUnfinishedList(adapter.getDataSet()));
                        intent1.putExtra("type", data.getType() + "");
                        intent1.putExtra("title", data.getLifeScaleItem().getLifeScaleName());
                        startActivity(intent1);
                        finish();
                        break;
                    case 40:
                        Intent intent2 = new Intent(PlanDoItemsActivity.this.context, PlanExamActivity.class);
                        // Only the task id and a title are passed here; no task list goes with
                        // them.
                        intent2.putExtra("careItemId", data.getId());
                        intent2.putExtra("title", data.getSurveyItem().getSurveyName());
                        startActivity(intent2);
                        finish();
                        break;
                    case 50:
                        // When the task has no checks, the tap does nothing.
                        if (data.getCheckItem() != null && data.getCheckItem().getChecks() != null && data.getCheckItem().getChecks().size() > 0) {
                            //先查看是否已经发过账单
                            String checkItemId = data.getCheckItem().getChecks().get(0).getCheckItemId();
                            //只有一个项目时走原有逻辑
                            if (data.getCheckItem().getChecks().size() > 1) {
                                // With two or more checks, each check's name and id are copied
                                // into a new object. The list is then sent whole to the check-item
                                // chooser, and no bill query is made.
                                List<PatientPlanChecksItemObj> checkList = new ArrayList<PatientPlanChecksItemObj>();
                                for (int i = 0; i < data.getCheckItem().getChecks().size(); i++) {
                                    PatientPlanChecksItemObj checkItem = new PatientPlanChecksItemObj();
                                    checkItem.setCheckItemName(data.getCheckItem().getChecks().get(i).getName());
                                    checkItem.setCheckItemId(data.getCheckItem().getChecks().get(i).getCheckItemId());
                                    checkList.add(checkItem);
                                }
                                Intent intent4 = new Intent(PlanDoItemsActivity.this.context, PatientPlanCheckItemsActivity.class);
                                intent4.putExtra("listChecks", (Serializable) checkList);
                                PlanDoItemsActivity.this.context.startActivity(intent4);
                            } else {
                                // With exactly one check, the server is asked whether its bill has
                                // been issued, and the result chooses between two screens.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("checkItemId", checkItemId);
                                QuiclyHttpUtils.request(Constants.IS_CHECK_BILL_FINISH, params, BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>() {
                                    @Override
                                    public void call(boolean success, BaseResponse obj, String msg) {
                                        if (!success) {
                                            ToastUtil.showToast(PlanDoItemsActivity.this.context, "网络请求失败，请稍后再试" + msg);
                                            return;
                                        }


                                        JSONObject data = null;
                                        boolean isCheckItemFinish = false;
                                        try {
                                            // The raw response text is parsed again to read the
                                            // data object. If parsing fails, isCheckItemFinish
                                            // stays false and the flow takes the else branch.
                                            data = JSON.parseObject(msg).getJSONObject("data");
                                            isCheckItemFinish = data.getBoolean("isCheckItemFinish");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        //如果已经发过抽血账单，不需要跳选项，直接跳抽血信息填写
                                        if (isCheckItemFinish) {
                                            // A finished bill leads straight to the blood form,
                                            // with the checkUpId and patientId returned by the
                                            // server.
                                            Intent intent1 = new Intent(PlanDoItemsActivity.this.context, BloodNormalActivity.class);
                                            intent1.putExtra("checkUpId", data.getString("checkUpId"));
                                            intent1.putExtra("patientId", data.getString("patientId"));
                                            PlanDoItemsActivity.this.context.startActivity(intent1);
                                        } else {
                                            // Otherwise a screen is opened by implicit action
                                            // string, with the group, order and check item ids.
                                            Intent intent5 = new Intent();
                                            intent5.setAction("mdt.ui.pay.PateintDetailActivity");
                                            intent5.putExtra("gid", groupId);
                                            intent5.putExtra("orderId", orderId);
                                            intent5.putExtra("checkItemId", checkItemId);
                                            PlanDoItemsActivity.this.context.startActivity(intent5);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case 1000:
                        // Opened by action string, with the task's refId as the appointment order
                        // id.
                        Intent intent3 = new Intent();
                        intent3.setAction("mdt.com.bellalia.dgrouppatient.ui.home.MakeAppointmentActivity");
                        intent3.putExtra("appointmentOrderId", data.getRefId());
                        startActivity(intent3);
                        finish();
                        break;
                }

            }
        });
    }

    /**
     * Keeps only tasks of type 30 or 10, in list order. A null or empty list gives the JSON of an
     * empty list. For example, types [10, 40, 30] give a list holding the first and third tasks.
     */
    private String getUnfinishedList(List<PatientUnfinishedData> list) {
        List<PatientUnfinishedData> examItems = new CopyOnWriteArrayList<PatientUnfinishedData>();
        if (list != null && list.size() > 0) {
            for (PatientUnfinishedData data : list) {
                if (data.getType() == 30 || data.getType() == 10) {
                    examItems.add(data);
                }
            }
        }
        return JsonMananger.beanToJson(examItems);

    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Runs the blocking to-do fetch for this screen's order. Any other request code goes to
        // the base class.
        if (requestCode == GETPATIENTUNFINISHED) {
            return new PatientAction(context).getPatientTodoList(orderId);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == GETPATIENTUNFINISHED) {
            if (result != null) {
                // The result of the GETPATIENTUNFINISHED fetch is always a
                // PatientUnfinishedResponse, so the cast matches doInBackground.
                PatientUnfinishedResponse response = (PatientUnfinishedResponse) result;
                if (response.isSuccess()) {
                    // Replaces the adapter's whole data set; the item click handler reads from
                    // this list.
                    adapter.setDataSet(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // On a server-side failure the old rows stay on screen and the server message
                    // is shown.
                    UIHelper.ToastMessage(this, response.getResultMsg());
                }
            }
            // Spinner and dialog are stopped after every response, including a null result, so
            // neither stays visible.
            if (mPullToRefreshListView.isRefreshing()) {
                mPullToRefreshListView.onRefreshComplete();
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The base class handles the failure first. After that, both loading indicators are
        // cleared, the same as on success.
        super.onFailure(requestCode, state, result);
        if (requestCode == GETPATIENTUNFINISHED) {
            if (mPullToRefreshListView.isRefreshing()) {
                mPullToRefreshListView.onRefreshComplete();
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_health_plan) {
            // The key here is "orderid" in lower case, unlike the "orderId" extra this screen
            // reads.
            Intent intent = new Intent(this, PlanOderActivity.class);
            intent.putExtra("orderid", orderId);
            intent.putExtra("gid", groupId);
            // Request code 0 is sent, but onActivityResult does not check it, so any RESULT_OK
            // reply with a help extra is handled the same way.
            startActivityForResult(intent, 0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A help extra is passed up to this screen's own caller as RESULT_OK, and this screen
            // then closes. This lets the signal travel back through more than one screen.
            if (data.hasExtra("help")) {
                Intent intent2 = new Intent();
                intent2.putExtra("help", "help");
                setResult(RESULT_OK, intent2);
                finish();
            }
        }

    }
}
