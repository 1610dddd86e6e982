/*
 * Opens a care order's schedule view. onCreate reads the order id, type and session status from
 * the intent, shows the loading dialog and requests the order's items grouped by date. When the
 * response succeeds, its care name is set on both the title and the subtitle, and a failed
 * response shows its message as a toast. The loading dialog is dismissed after success, failure or
 * a null result.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PlanOrderTimeAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.FindCareOrderGroupByDateResponse;

public class PlanOrderTimeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private String orderId;
    private String sessionStatus;
    private NoScrollerListView refreshlistview;
    private PlanOrderTimeAdapter adapter;
    private TextView tv_title;
    private TextView tv_subtitle;
    private TextView tv_start;

    /**
     * Request id passed to request(...) and switched on in doInBackground, onSuccess and
     * onFailure.
     */
    private final int QUERYCAREPLANITEMPREVIEW = 23;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_health_plan_item_time_layout);

        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");
        sessionStatus = getIntent().getStringExtra("sessionStatus");

        tv_title = (TextView) getViewById(R.id.tv_title);
        tv_subtitle = (TextView) getViewById(R.id.tv_subtitle);
        tv_start = (TextView) getViewById(R.id.tv_start);

        adapter = new PlanOrderTimeAdapter(context);
        refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
        refreshlistview.setOnItemClickListener(this);
        refreshlistview.setAdapter(adapter);

        if (mDialog != null) {
            mDialog.show();
        }
        request(QUERYCAREPLANITEMPREVIEW);

    }

    @Override
    public Object doInBackground(int what) throws HttpException {
        switch (what) {
            case QUERYCAREPLANITEMPREVIEW:
                // Passes orderId and the type extra as read from the intent, which are null when
                // the launching intent lacks them.
                return new PatientAction(context).findCareOrderGroupByDate(orderId, type);
        }
        return super.doInBackground(what);
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case QUERYCAREPLANITEMPREVIEW:
                if (result != null) {
                    FindCareOrderGroupByDateResponse response = (FindCareOrderGroupByDateResponse) result;
                    if (response.isSuccess()) {
                        tv_title.setText(response.getData().getCareName());
                        tv_subtitle.setText(response.getData().getCareName());
                    } else {
                        UIHelper.ToastMessage(this, response.getResultMsg());
                    }
                }
                // Dismissed after the result is handled, whether the response succeeded or not,
                // and also when the result is null.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, int status, Object obj) {
        // Base failure handling runs first; this only dismisses the loading dialog.
        super.onFailure(what, status, obj);
        switch (what) {
            case QUERYCAREPLANITEMPREVIEW:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
