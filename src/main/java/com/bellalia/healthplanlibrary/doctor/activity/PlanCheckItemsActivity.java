/*
 * Lists the check items handed over in the "listChecks" extra. Tapping a row asks the server
 * whether that item's check bill is finished. The raw reply JSON is read for
 * data.isCheckItemFinish. When it is true, BloodNormalActivity opens with the checkUpId and
 * patientId from that same data object; otherwise the item's detail screen opens through an action
 * string with its checkItemId. A failed request shows a toast with the returned text.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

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
import com.bellalia.healthplanlibrary.doctor.Constants;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanDoctorCheckItemsAdapter;
import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanCheckItemsActivity extends BaseActivity {

    private ListView mPullToRefreshListView;
    private PlanDoctorCheckItemsAdapter adapter;
    private TextView tv_title;
    private List<ChecksItem> checksItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_doctor_check_items_layout);
        // The extra must hold a serializable List of ChecksItem. Row positions index straight into
        // this list when a row is clicked.
        checksItems = (List<ChecksItem>) getIntent().getSerializableExtra("listChecks");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        tv_title = (TextView) getViewById(R.id.tv_title);
        mPullToRefreshListView = (ListView) getViewById(R.id.pull_refresh_list);
        adapter = new PlanDoctorCheckItemsAdapter(context);
        // The adapter is bound to checksItems itself, so a list position equals an index into
        // checksItems.
        adapter.setDataSet(checksItems);
        mPullToRefreshListView.setAdapter(adapter);
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Map<String, String> params = new HashMap<>();
                // Only the tapped item's checkItemId is sent to the server.
                params.put("checkItemId", checksItems.get(position).getCheckItemId());
                QuiclyHttpUtils.request(Constants.IS_CHECK_BILL_FINISH, params, BaseResponse.class, new QuiclyHttpUtils.Callback<BaseResponse>() {

                    @Override
                    public void call(boolean ok, BaseResponse bo, String obj) {
                        if (ok) {
                            // Any parse failure, such as a missing data object or a missing flag
                            // that fails when unboxed, is caught and leaves this false, so the tap
                            // goes to the detail screen.
                            boolean isCheckItemFinish = false;
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = JSON.parseObject(obj).getJSONObject("data");
                                isCheckItemFinish = jsonObject.getBoolean("isCheckItemFinish");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isCheckItemFinish) {
                                Intent intent = new Intent(context, BloodNormalActivity.class);
                                intent.putExtra("checkUpId", jsonObject.getString("checkUpId"));
                                intent.putExtra("patientId", jsonObject.getString("patientId"));
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                // The target is found by action, so some installed activity must
                                // declare this action; otherwise startActivity throws
                                // ActivityNotFoundException.
                                intent.setAction("mdt.com.bellalia.ui.me.CheckProjectDetailActivity");
                                intent.putExtra("checkItemId", checksItems.get(position).getCheckItemId());
                                context.startActivity(intent);
                            }

                        } else {
                            // obj carries the failure text, which is appended to the message.
                            ToastUtil.showToast(context, "网络请求失败，请稍后再试" + obj);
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
