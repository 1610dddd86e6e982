/*
 * Lets the user complete how a drug is used: it reads a DrugInfo from the launching intent, lists
 * its dosage strings so one can be picked as the drug description, and sets start and optional end
 * dates. New usage strings come back from EditDrugUseActivity and are appended and selected. Dates
 * from TimeDialog later than today are rejected. Both the right button and back go through
 * confirmRes, which returns the updated DrugInfo under KEY_RES only once a start time is set.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.DCommonSdk;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.DrugInfo;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.mdt.R;

import java.util.Calendar;
import java.util.List;

/**
 * 填写完善药品使用方法
 */
public class CompleteDrugUseActivity extends BaseActivity {
    public static final String KEY_DRUG_INFO = "drugInfo";
    public static final String KEY_RES = "res";
    private static final int REQ_CODE_DRUG_USE = 1001;
    private DrugInfo mDrug;
    private UseAdapter mAdapter;
    private TextView tvTime;
    private TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_drug_use);
        TextView tv = (TextView) findViewById(R.id.tv_drug_name);
        // Without the extra the screen closes at once, since every later handler dereferences
        // mDrug.
        mDrug = (DrugInfo) getIntent().getSerializableExtra(KEY_DRUG_INFO);
        if (mDrug == null) {
            finish();
            return;
        }
        tv.setText(mDrug.getDrugName());
        // The adapter is built from mDrug.getDosage(); onActivityResult adds to getDosage() and
        // calls notifyDataSetChanged on this adapter to show the new entry.
        mAdapter = new UseAdapter(mThis, mDrug.getDosage());
        ListView listview = (ListView) findViewById(R.id.list_view);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped text becomes the drug description, and the redraw lets getView move
                // the check mark to the row whose text equals it.
                String str = mAdapter.getItem(position);
                mDrug.setDrugDesp(str);
                mAdapter.notifyDataSetChanged();
            }
        });
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        fillTime();
    }

    private void fillTime() {
        // An empty or null value shows the hint text instead; the end time is optional and only
        // the start time is checked in confirmRes.
        tvSetTime(tvTime, mDrug.getUseItem().drugTime, "请选择用药时间");
        tvSetTime(tvEndTime, mDrug.getUseItem().drugEndTime, "可不填");
    }

    private void tvSetTime(TextView tv, String value, String tip) {
        if (!TextUtils.isEmpty(value)) {
            tv.setText(value);
        } else {
            tv.setText(tip);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // The typed usage comes back in onActivityResult under REQ_CODE_DRUG_USE.
                EditDrugUseActivity.openUi(mThis, mDrug.getDrugName(), REQ_CODE_DRUG_USE);
                break;
            case R.id.layout_time:
                showTimeDialog(false);
                break;
            case R.id.layout_end_time:
                showTimeDialog(true);
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        confirmRes();
    }

    @Override
    public void onBackPressed() {
        confirmRes();
    }

    private void confirmRes() {
        // With no start time a toast is shown and the activity stays open with no result set.
        if (TextUtils.isEmpty(mDrug.getUseItem().drugTime)) {
            ToastUtil.showToast(mThis, "请选择用药时间");
            return;
        }
        // The whole DrugInfo, with its description, dosage list and times, goes back to the caller
        // under KEY_RES.
        setResult(RESULT_OK, new Intent().putExtra(KEY_RES, mDrug));
        finish();
    }

    public static void openUi(Activity activity, DrugInfo drug, int reqCode) {
        Intent intent = new Intent(activity, CompleteDrugUseActivity.class);
        intent.putExtra(KEY_DRUG_INFO, drug);
        // The caller gets the result in its own onActivityResult with the reqCode it passed.
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled edits are ignored, so data is only read after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_DRUG_USE) {
            String use = data.getStringExtra(KEY_RES);
            // The new usage is both selected as the description and added to the list.
            mDrug.setDrugDesp(use);
            mDrug.getDosage().add(use);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class UseAdapter extends CommonAdapterV2<String> {

        public UseAdapter(Context mContext) {
            super(mContext);
        }

        public UseAdapter(Context mContext, List<String> datas) {
            super(mContext, datas);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener uses only the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_common_text, position);
            // Rows are recycled through ViewHolder, so the check mark is hidden first and shown
            // again only for the selected text.
            holder.setVisibility(R.id.iv_check, View.GONE);
            String text = getItem(position);
            holder.setText(R.id.text_view, text);
            if (TextUtils.equals(mDrug.getDrugDesp(), text)) {
                holder.setVisibility(R.id.iv_check, View.VISIBLE);
            }
            return holder.getConvertView();
        }
    }

    private void showTimeDialog(final boolean isEnd) {
        // The dialog opens at the current time, formatted by TimeUtils.
        TimeDialog timeDialog = new TimeDialog(mThis, TimeUtils.s_long_2_str(System.currentTimeMillis()));
        timeDialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
            @Override
            public void onTimeResult(String beginTime) {
                Calendar now = Calendar.getInstance();
                int nowYear = now.get(Calendar.YEAR);
                int nowMonth;
                int nowDay;
                // 用药时间
                int drugTimeYear = Integer.parseInt(beginTime.substring(0,4));
                int drugTimeMonth = Integer.parseInt(beginTime.substring(5,7));
                int drugTimeDay = Integer.parseInt(beginTime.substring(8,10));

                // 年
                if(drugTimeYear - nowYear > 0){
                    ToastUtil.showToast(DCommonSdk.mContext, "用药时间不能大于今天");
                    return;
                }else if(drugTimeYear - nowYear == 0){
                    // Calendar.MONTH counts from zero, so one is added to match the month from the
                    // string.
                    nowMonth = now.get(Calendar.MONTH) + 1;
                    // 月份
                    if(drugTimeMonth - nowMonth > 0){
                        ToastUtil.showToast(DCommonSdk.mContext, "用药时间不能大于今天");
                        return;
                    }else if(drugTimeMonth - nowMonth == 0){
                        nowDay = now.get(Calendar.DATE);
                        // 日期
                        if(drugTimeDay - nowDay > 0){
                            ToastUtil.showToast(DCommonSdk.mContext, "用药时间不能大于今天");
                            return;
                        }
                    }
                }
                // One dialog serves both fields; isEnd picks which one receives the picked string.
                if (isEnd) {
                    mDrug.getUseItem().drugEndTime = beginTime;
                } else {
                    mDrug.getUseItem().drugTime = beginTime;
                }
                fillTime();
            }
        });
        timeDialog.show();
    }
}
