/*
 * Shows the treatment records for one order. onCreate reads the order id from the launching
 * intent, sets up a list whose pulling is turned off, and posts a single request carrying the
 * access token and that id. handleResponse parses the reply into TreatmentRecord items, sorts them
 * newest first by createTime and appends them to the adapter. It then scrolls the list to the
 * record whose orderId matches the one passed in. A progress dialog is shown before the request
 * and dismissed in both the success and the error callback.
 */
package com.bellalia.edc.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.adapter.TreatmentRecordAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.TreatmentRecord;
import com.bellalia.healthplanlibrary.doctor.utils.volley.ArrayResult;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreatmentRecordActivity extends BaseActivity {

    private static final String TAG = "TreatmentRecordActivity";
    /**
     * Key of the intent extra that holds the order id; it is read once, in onCreate.
     */
    public static final String INTENT_EXTRA_ORDER_ID = "intent_extra_order_id";
    @BindView(R.id.pull_refresh_listview)
    PullToRefreshListView mPullToRefreshListView;
    private TreatmentRecordAdapter mAdapter;
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_record);
        ButterKnife.bind(this);
        // The order id is read before initView, which hands it to the adapter, and before
        // getTreatmentRecord, whose request parameters include it.
        orderId=getIntent().getStringExtra(INTENT_EXTRA_ORDER_ID);
        initView();
        getTreatmentRecord();
    }


    private void getTreatmentRecord() {
        mDialog.show();
        RequestQueue mQueue = VolleyUtil.getQueue(this);
        // Drops any earlier request tagged with this activity; the new request gets the same tag
        // below, so at most one of these requests stays queued.
        mQueue.cancelAll(this);
        DCommonRequest request = new DCommonRequest(this, Request.Method.POST,
                Constants.GET_TREATMENT_RECORD, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                mDialog.dismiss();
                handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mDialog.dismiss();
                ToastUtil.showToast(context, error.getMessage());
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("access_token", ImSdk.getInstance().accessToken);
                map.put("orderId",orderId);
                return map;
            }
        };
        // A 20-second timeout with zero retries and a zero backoff multiplier, so a single timeout
        // goes straight to the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0));
        request.setTag(this);
        mQueue.add(request);
    }

    /**
     * Reports failures as toasts and stops. Otherwise it sorts the records, hands them to the
     * adapter and scrolls to the matching order.
     */
    private void handleResponse(String response) {
        Logger.d(TAG, "treatment response--------->" + response);
        ArrayResult<TreatmentRecord> result = JSON.parseObject(response, new TypeReference<ArrayResult<TreatmentRecord>>() {
        });
        if (result == null) {
            ToastUtil.showErrorNet(this);
            return;
        }
        // A result code of 1 means success; any other code shows the server's message and leaves
        // the list unchanged.
        if (result.getResultCode() != 1) {
            ToastUtil.showToast(context, result.getResultMsg());
            return;
        }
        List<TreatmentRecord> data = result.getData();
        // The empty view is attached only here, and the adapter keeps whatever it already held.
        if (data == null || data.isEmpty()) {
            View emptyView = findViewById(R.id.empty_view);
            mPullToRefreshListView.setEmptyView(emptyView);
            return;
        }
        Collections.sort(data, new Comparator<TreatmentRecord>() {
            @Override
            public int compare(TreatmentRecord o1, TreatmentRecord o2) {
                // The negated comparison gives descending order, so a record with a later
                // createTime comes before an earlier one.
                return -o1.createTime.compareTo(o2.createTime);
            }
        });
        mAdapter.addData(data);
        // The loop does not stop at the first match, so if several records share the order id the
        // list ends up scrolled to the last of them.
        for (int i=0;i<data.size();i++){
            if(orderId.equals(data.get(i).orderId)){
                // The scroll target is one past the sorted index; for example, a match at i = 2
                // scrolls to list position 3.
                setListViewPos(i+1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setListViewPos(final int pos) {
        // Uses a smooth scroll on API 11 and above, and a direct jump to the position on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mPullToRefreshListView.getRefreshableView().smoothScrollToPositionFromTop(pos, 0);
        } else {
            mPullToRefreshListView.getRefreshableView().setSelectionFromTop(pos, 0);
        }
    }

    private void initView() {
        mPullToRefreshListView.setShowIndicator(false);
        // With pulling disabled, the records are fetched once, from onCreate.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshListView.setSelected(true);
        // The adapter starts with no data; rows arrive through addData in handleResponse.
        mAdapter = new TreatmentRecordAdapter(this, null, R.layout.list_item_treatment_record,orderId);
        mPullToRefreshListView.setAdapter(mAdapter);
    }

    @OnClick(R.id.back)
    public void onBackClick(View view) {
        finish();
    }

}
