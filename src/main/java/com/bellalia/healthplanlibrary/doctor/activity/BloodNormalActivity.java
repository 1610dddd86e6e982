/*
 * Shows one list of check results fetched for the checkUpId and patientId extras. onCreate binds
 * the views, attaches an empty adapter and starts the request. The reply comes back on mHandler,
 * which closes the progress dialog and then fills the adapter, shows the empty layout or shows a
 * toast. The title is first taken from the "title" extra and is replaced by the first item's name
 * when the reply has one.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.patient.adapter.BloodNormalAdapter;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;

import java.util.List;

public class BloodNormalActivity extends BaseActivity {

    private Button btn_back;
    private RelativeLayout group_personal_data_top;
    private TextView tv_title;
    private NoScrollerListView listview;
    private BloodNormalAdapter mAdapter;
    /**
     * This is the what value of the request, and the handler ignores messages with any other
     * value.
     */
    private static final int GET_CHECK_ITEM = 100;
    private RelativeLayout no_my_checklist_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_normal);
        bindViews();
        // The adapter must exist before initData runs, because the reply handler writes into it.
        mAdapter = new BloodNormalAdapter(this);
        listview.setAdapter(mAdapter);
        initData();
    }


    private void bindViews() {

        group_personal_data_top = (RelativeLayout) findViewById(R.id.group_personal_data_top);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title = (TextView) findViewById(R.id.tv_title);
        listview = (NoScrollerListView) findViewById(R.id.listview);
        no_my_checklist_layout = (RelativeLayout) findViewById(R.id.no_my_checklist_layout);
    }

    private void initData() {

        // getStringExtra gives null for an absent extra. The ids go to the request as they are,
        // and an empty or missing title leaves the layout's own text.
        String checkUpId = getIntent().getStringExtra("checkUpId");
        String patientId = getIntent().getStringExtra("patientId");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // The dialog is shown before the request and dismissed in the handler for this tag,
        // whatever the result.
        mDialog.show();
        HttpCommClient.getInstance().getCheckItemByClassify(context, mHandler, GET_CHECK_ITEM, checkUpId, patientId);
    }

    /**
     * The handler is created during construction on the main thread, so replies are handled there
     * and can touch views directly.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_CHECK_ITEM) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Only arg1 == 1 with a result code of 1 fills the list. A failed reply also shows
                // its message, if it carries one.
                if (msg.arg1 == 1) {
                    if (msg.obj != null) {
                        BloodNormalModel bloodNormalModel = (BloodNormalModel) msg.obj;
                        if (bloodNormalModel.getResultCode() == 1) {
                            List<BloodNormalModel.DataBean> dataList = bloodNormalModel.getData();
                            if (dataList != null && dataList.size() > 0) {
                                // Clearing first makes each successful reply replace the list
                                // rather than append to it.
                                mAdapter.removeAll();
                                mAdapter.addData(dataList);
                                mAdapter.notifyDataSetChanged();
                                if (bloodNormalModel.getData() != null && bloodNormalModel.getData().size() > 0) {
                                    // For example, a first item named "Blood count" turns the
                                    // title into that name, while a blank first name keeps the
                                    // extra's title.
                                    if (!TextUtils.isEmpty(bloodNormalModel.getData().get(0).getItemName())) {
                                        tv_title.setText(bloodNormalModel.getData().get(0).getItemName());
                                    }
                                }
                            } else {
                                // This is reached only for result code 1 with a null or empty data
                                // list.
                                no_my_checklist_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } else if (msg.obj != null) {
                    UIHelper.ToastMessage(BloodNormalActivity.this, String.valueOf(msg.obj));
                }

            }

        }
    };


}
