/*
 * Lists the plan check items passed in through the intent as a serialized list. Tapping an item
 * sends its checkItemId to the server to ask whether its check bill is finished. If the reply's
 * data object says it is finished, the checkUpId and patientId from that object open
 * BloodNormalActivity. In every other case, including a reply that cannot be parsed, an activity
 * is opened by action string with the item's checkItemId.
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
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.http.bean.PatientPlanChecksItemObj;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.healthplanlibrary.patient.adapter.PlanPatientCheckItemsAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 检查Item列表
 */

public class PatientPlanCheckItemsActivity extends BaseActivity {
    private ListView mPullToRefreshListView;
    private PlanPatientCheckItemsAdapter adapter;
    private List<PatientPlanChecksItemObj> checksItems;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_patient_check_items_layout);
        // Unchecked cast of the "listChecks" extra; the same list feeds the adapter and is indexed
        // by click position, so rows and items line up one to one.
        checksItems = (List<PatientPlanChecksItemObj>) getIntent().getSerializableExtra("listChecks");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        tv_title = getViewById(R.id.tv_title);
        mPullToRefreshListView = getViewById(R.id.pull_refresh_list);
        adapter = new PlanPatientCheckItemsAdapter(context);
        adapter.setDataSet(checksItems);
        mPullToRefreshListView.setAdapter(adapter);
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                HashMap<String, Object> params = new HashMap<String, Object>();
                // The tapped position indexes the list directly, so the request uses the
                // checkItemId of the row that was clicked.
                params.put("checkItemId", checksItems.get(i).getCheckItemId());

                QuiclyHttpUtils.request(Constants.IS_CHECK_BILL_FINISH, params, BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>() {
                    @Override
                    public void call(boolean ok, BaseResponse response, String json) {

                        // On a failed request a toast is shown with the raw reply text added, and
                        // no screen is opened.
                        if (!ok) {
                            ToastUtil.showToast(context, "网络请求失败，请稍后再试" + json);
                            return;
                        }

                        JSONObject jsonObject = null;
                        boolean isCheckItemFinish=false;

                        // A parse error, a missing "data" object or a missing "isCheckItemFinish"
                        // (null Boolean unboxing) is caught here and leaves isCheckItemFinish false.
                        try {
                            jsonObject = JSON.parseObject(json).getJSONObject("data");
                             isCheckItemFinish = jsonObject.getBoolean("isCheckItemFinish");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This is true only when parsing reached the flag, so jsonObject is
                        // non-null inside this branch.
                        if (isCheckItemFinish) {
                            // Both ids come from the reply's data object, not from the tapped list
                            // item.
                            Intent intent = new Intent(context, BloodNormalActivity.class);
                            intent.putExtra("checkUpId", jsonObject.getString("checkUpId"));
                            intent.putExtra("patientId", jsonObject.getString("patientId"));
                            context.startActivity(intent);
                        } else {
                            // The fallback opens its screen by action string, using the id of the
                            // tapped item.
                            Intent intent = new Intent();
                            intent.setAction("mdt.com.bellalia.ui.me.CheckProjectDetailActivity");
                            intent.putExtra("checkItemId", checksItems.get(i).getCheckItemId());
                            context.startActivity(intent);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
}
