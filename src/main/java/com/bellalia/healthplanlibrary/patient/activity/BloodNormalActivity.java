/*
 * Shows the check entries for one checkup and patient, both read from the launching intent.
 * onCreate binds the views, attaches the adapter, and calls initData, which shows the dialog and
 * sends a GET_CHECK_ITEM request. mHandler dismisses the dialog, fills the list from a successful
 * reply, and retitles the page from the first entry's item name. If the reply is empty, it shows
 * the empty layout instead.
 */
package com.bellalia.healthplanlibrary.patient.activity;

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
import com.bellalia.healthplanlibrary.patient.adapter.BloodNormalAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.entity.BloodNormalModel;
import com.bellalia.healthplanlibrary.patient.http.HttpCommClient;

import java.util.List;

public class BloodNormalActivity extends BaseActivity {
    private Button btn_back;                             //返回
    private RelativeLayout group_personal_data_top;
    private TextView tv_title;
    private NoScrollerListView listview;                       //列表
    private RelativeLayout no_my_checklist_layout;
    private BloodNormalAdapter mAdapter;
    /**
     * Tag that matches replies to the single request this screen sends.
     */
    private static final int GET_CHECK_ITEM=100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_activity_blood_normal);
        bindViews();
        mAdapter=new BloodNormalAdapter(this);
        listview.setAdapter(mAdapter);
        initData();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_CHECK_ITEM) {
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // arg1 == 1 means the request completed. A resultCode other than 1 leaves the
                // screen as it is, without the empty layout. A failed reply shows its message.
                if (msg.arg1 == 1) {
                    if (null != msg.obj) {
                        BloodNormalModel model= (BloodNormalModel) msg.obj;
                        if(model.getResultCode()==1) {
                                List<BloodNormalModel.DataBean> data=model.getData();
                                // A non-empty list replaces the rows. A null or empty list keeps
                                // the current rows and only reveals the empty layout.
                                if(data!=null&&data.size()>0) {
                                    mAdapter.removeAll();
                                    mAdapter.addData(data);
                                    mAdapter.notifyDataSetChanged();

                                    // Replaces the intent title only when the first entry has a
                                    // non-empty item name. For example, an intent title stays on
                                    // screen if that name is "".
                                    if (null != model.getData() && model.getData().size() > 0 &&
                                            !TextUtils.isEmpty(model.getData().get(0).getItemName())){
                                        tv_title.setText(model.getData().get(0).getItemName());
                                    }

                                }else{
                                    no_my_checklist_layout.setVisibility(View.VISIBLE);     //空
                                }
                        }
                    }

                } else if (msg.obj != null) {
                    UIHelper.ToastMessage(BloodNormalActivity.this, String.valueOf(msg.obj));
                }
            }
        }
    };

    private void bindViews() {
        group_personal_data_top=findViewById(R.id.group_personal_data_top);
        btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_title=findViewById(R.id.tv_title);
        listview=findViewById(R.id.listview);
        no_my_checklist_layout=findViewById(R.id.no_my_checklist_layout);
    }

    private void initData() {
        // Missing extras arrive as null and are passed to the request unchanged.
        String checkUpId=getIntent().getStringExtra("checkUpId");
        String patientId=getIntent().getStringExtra("patientId");
        String title=getIntent().getStringExtra("title");
        // The intent title is shown until a reply supplies a non-empty item name.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        // Dismissed by mHandler once the GET_CHECK_ITEM reply arrives.
        mDialog.show();
        HttpCommClient.getInstance().getCheckItemByClassify(context, mHandler, GET_CHECK_ITEM, checkUpId, patientId);
    }
}
