/*
 * Shows a care plan template and lets the doctor add it. onCreate reads templateId and status, and
 * initView wires the views, sets submit's visibility from status and requests the template detail.
 * Replies arrive in mHandler. QUERYCARETEMPLATEDETAIL fills the header, price, help text and
 * content list, and sets submit's visibility again from isAdded, overriding the status choice.
 * PACKCAREADD, on success, sets the result code PACKCAREADD and finishes. Tapping submit sends the
 * add request; tapping the drug row opens the medicine manager, but only once the detail has
 * loaded.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.adapter.PlanEditAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailData;
import com.bellalia.healthplanlibrary.doctor.http.bean.CareTemplateDetailResponse;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;

import java.math.BigDecimal;

public class PlanDetailActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_title;
    private TextView tv_name;
    private TextView tv_price;
    private TextView tv_desc;
    private TextView tv_drugnum;
    private TextView tv_drugtxt;
    private TextView tv_help;
    private TextView tv_time;
    private TextView tv_submit;
    private LinearLayout layout_doctor;
    private LinearLayout layout_line;
    private LinearLayout layout_drug;
    private LinearLayout layout_line_drug;
    private PlanEditAdapter adapter;
    /**
     * Detail from the last successful query. It stays null until then, which keeps the drug row
     * from doing anything.
     */
    private CareTemplateDetailData data;
    private String templateId;
    private String status;
    private ScrollView scrollview;
    private String from;
    /**
     * Used both as the message code of the add request and as the result code set after a
     * successful add. It is public, so other code can compare a returned result code against it.
     */
    public static final int PACKCAREADD = 26;
    private NoScrollerListView refreshlistview;

    /**
     * Message code for the template detail request.
     */
    private final int QUERYCARETEMPLATEDETAIL = 2342;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PACKCAREADD:
                    if(mDialog!=null&&mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    // An arg1 of 1 carries the response in obj; any other value carries error text
                    // for the toast.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            BaseResponse response = (BaseResponse) msg.obj;
                            // An unsuccessful response leaves the screen open and shows nothing,
                            // after the dialog has already been dismissed.
                            if (response.isSuccess()) {
                                setResult(PACKCAREADD);
                                finish();
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(PlanDetailActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case QUERYCARETEMPLATEDETAIL:
                    if(mDialog!=null&&mDialog.isShowing()){
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            CareTemplateDetailResponse response = (CareTemplateDetailResponse) msg.obj;
                            if (response.isSuccess()) {
                                data = response.getData();
                                // An isAdded of 0 means the template is not yet added, so submit
                                // is shown. This replaces the visibility chosen from status in
                                // initView.
                                if(data.getIsAdded()==0){
                                    tv_submit.setVisibility(View.VISIBLE);
                                }else{
                                    tv_submit.setVisibility(View.GONE);
                                }
                                tv_title.setText(data.getCareName());
                                tv_name.setText(data.getCareName());
                                // The stored price is in cents; the amount is shown in yuan with its cents.
                                tv_price.setText("￥"+BigDecimal.valueOf(data.getPrice(), 2).stripTrailingZeros().toPlainString());
                                tv_desc.setText(data.getCareDesc());
                                // The count goes in full-width parentheses; for example, a count
                                // of 3 shows "用药关怀（3）".
                                tv_drugnum.setText("用药关怀（"+data.getCount()+"）");
                                // The plan_help_format string is formatted with helpTimes and then
                                // parsed as HTML, so the resource may carry markup.
                                tv_help.setText(Html.fromHtml(getString(R.string.plan_help_format, data.getHelpTimes())));
                                tv_drugtxt.setText(data.getMedicalName());

                                tv_help.setText(Html.fromHtml(getString(R.string.plan_help_format, data.getHelpTimes())));
                                // The list rows are built from the whole template by
                                // CommonUitls.getGhnrList.
                                adapter.setDataSet(CommonUitls.getGhnrList(data));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(PlanDetailActivity.this, String.valueOf(msg.obj));
                    }
                    // This runs after both successful and failed replies, returning the view to
                    // the top.
                    scrollview.smoothScrollTo(0, 0);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_plan_detail_layout);
        templateId = getIntent().getStringExtra("templateId");
        status = getIntent().getStringExtra("status");
        from = getIntent().getStringExtra("from");
        initView();
    }

    private void initView() {
        scrollview = (ScrollView) getViewById(R.id.scrollview);
        tv_title = (TextView) getViewById(R.id.tv_title);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.requestFocus();
        tv_name = (TextView) getViewById(R.id.tv_name);
        tv_price = (TextView) getViewById(R.id.tv_price);
        tv_desc = (TextView) getViewById(R.id.tv_desc);
        tv_help = (TextView) getViewById(R.id.tv_help);
        tv_submit = (TextView) getViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_submit.setVisibility(View.VISIBLE);
        layout_doctor = (LinearLayout) getViewById(R.id.layout_doctor);
        layout_doctor.setVisibility(View.GONE);
        layout_line = (LinearLayout) getViewById(R.id.layout_line);
        layout_line.setVisibility(View.GONE);
        tv_time = (TextView) getViewById(R.id.tv_time);
        tv_time.setVisibility(View.GONE);
        layout_drug = (LinearLayout) getViewById(R.id.layout_drug);
        layout_drug.setOnClickListener(this);
        tv_drugnum = (TextView) getViewById(R.id.tv_drugnum);
        tv_drugtxt = (TextView) getViewById(R.id.tv_drugtxt);
        layout_line_drug = (LinearLayout) getViewById(R.id.layout_line_drug);
        adapter = new PlanEditAdapter(context, this);
        refreshlistview = (NoScrollerListView) getViewById(R.id.refreshlistview);
        refreshlistview.setAdapter(adapter);

        // A status of "0" shows submit. Any other value, including null, hides it until the detail
        // reply decides again from isAdded.
        if ("0".equals(status)) {
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.GONE);
        }
        scrollview.smoothScrollTo(0, 0);
        queryCareTemplateDetail();
    }

    /**
     * Shows the dialog and requests the detail of templateId; mHandler dismisses the dialog on
     * reply.
     */
    private void queryCareTemplateDetail() {
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().queryCareTemplateDetail(context,mHandler,QUERYCARETEMPLATEDETAIL,templateId);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            if (mDialog != null) {
                mDialog.show();
            }
            // The add request carries templateId, a fixed "3" and the company id from
            // DoctorHelper.method. Its reply is handled under PACKCAREADD.
            HttpCommClient.getInstance().packCareAdd(context, mHandler, PACKCAREADD, templateId, "3", DoctorHelper.method.getCompanyId());


        } else if (id == R.id.layout_drug && data != null) {
            Intent intent = new Intent(this, PlanMedicineManagerActivity.class);
            // The template id is passed under the key careItemId.
            intent.putExtra("careItemId", data.getTemplateId());
            startActivity(intent);

        }
    }
}
