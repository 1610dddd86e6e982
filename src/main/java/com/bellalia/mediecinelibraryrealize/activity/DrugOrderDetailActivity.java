/*
 * Shows the drug lines of one sales order. The order id arrives as the intent extra
 * "salesOrderId", and initData shows a loading dialog and calls request with
 * GET_SALES_LOG_LIST_BY_ORDER_ID. doInBackground turns that id into a call to
 * mAction.getSalesLogListBySalesOrderId, and onSuccess loads the returned DrugBean list into the
 * adapter. Tapping a row opens a GetDrugDetailDialog for that row's DrugBean, and the back area
 * finishes the activity. onCreate must run initVariable before initData, because the request reads
 * mSalesOrderId.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.DrugOrderDetailAdapter;
import com.bellalia.mediecinelibraryrealize.entity.DrugBean;
import com.bellalia.mediecinelibraryrealize.model.results.GetSalesLogBySalesIdResponse;
import com.bellalia.mediecinelibraryrealize.view.GetDrugDetailDialog;

import java.util.List;

/**
 * 订单详情页
 */
public class DrugOrderDetailActivity extends BaseActivity {

    /**
     * Request id checked by initData, doInBackground and onSuccess; each of them tests for this
     * exact value, so the three must stay in step.
     */
    private static final int GET_SALES_LOG_LIST_BY_ORDER_ID = 1001;
    private String mSalesOrderId;
    private ListView mDrugDetailListView;
    private DrugOrderDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
        initData();
    }

    private void initVariable() {
        // May be null when the extra is absent; it is passed on to the request unchanged.
        mSalesOrderId = getIntent().getStringExtra("salesOrderId");
    }

    private void initView() {
        setContentView(R.layout.activity_order_detail_layout);
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        mDrugDetailListView = (ListView) findViewById(R.id.detail_list_view);
        mAdapter = new DrugOrderDetailAdapter(this);
        mDrugDetailListView.setAdapter(mAdapter);
        mDrugDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the clicked position is cast to DrugBean, so the adapter
                // must hold only DrugBean items, as setData in onSuccess supplies.
                DrugBean drugBean = (DrugBean) mAdapter.getItem(position);
                new GetDrugDetailDialog(DrugOrderDetailActivity.this, drugBean).show();
            }
        });
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        showLoadingDialog();
        request(GET_SALES_LOG_LIST_BY_ORDER_ID);
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        switch (requestId) {
            case GET_SALES_LOG_LIST_BY_ORDER_ID:
                return mAction.getSalesLogListBySalesOrderId(mSalesOrderId);
            default:
                return super.doInBackground(requestId);
        }
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        if (requestId == GET_SALES_LOG_LIST_BY_ORDER_ID) {
            closeLoadingDialog();
            // Any other result type is ignored without a message, and a response that reports
            // failure shows its result message as a toast instead of touching the list.
            if (result != null && result instanceof GetSalesLogBySalesIdResponse) {
                GetSalesLogBySalesIdResponse resultResponse = (GetSalesLogBySalesIdResponse) result;
                if (resultResponse.isSuccess()) {
                    List<DrugBean> drugList = resultResponse.getData();
                    mAdapter.setData(drugList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(this, resultResponse.getResultMsg());
                }
            }
        }
    }
}
