/*
 * Editor for one drug's usage within a plan; the drug arrives as FindPackDrugViewData JSON in an
 * Intent extra and goes back as JSON under "result" with RESULT_OK. initViews parses the bean and
 * fills the header, and also fills the usage rows when no "from" extra is given. Each row opens a
 * picker dialog whose confirm listener reads a value from the tapped view's tag, writes it into
 * the shared data bean and updates the matching label. Saving checks that the labels are filled,
 * copies the remarks in, and returns the serialized bean. The listeners and save all work on the
 * same data instance, so it must have been parsed from the extra before any row is tapped.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.DrugResult;
import com.bellalia.healthplanlibrary.doctor.http.bean.FindPackDrugViewData;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.DrugDayDialog;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.DrugDosageDialog;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.DrugTimeDialog;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.DrugUsageDialog;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.SelectGroupDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlanMedicineSetActivity extends BaseActivity implements View.OnClickListener{
    private ImageView head_img;
    private TextView tv_save,tv_name,tv_group,tv_usage,tv_day,tv_time,tv_info,tv_company;
    private TextView tv_dosage;
    private EditText edit_desc;
    private LinearLayout layout_group,layout_usage,layout_dosage,layout_desc,layout_day,layout_time;
    /**
     * The bean being edited: created from the Intent JSON, changed in place by every dialog
     * listener, and serialized as-is on save; it stays null when the extra is missing or empty.
     */
    private FindPackDrugViewData data;
    /**
     * Mode flag from the Intent: when empty, stored usage values are loaded into the rows;
     * otherwise only the drug header is shown and every row starts blank.
     */
    private String from;
    /**
     * Range limit handed to DrugTimeDialog; it is 30 when the extra is absent and is raised from 0
     * to 100 when the start-time row is opened.
     */
    private int executeTime;
    TextView tv_total;
    TextView tv_pack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_medicineset_layout);
        // initViews reads Intent extras as well as finding views, so it must run after
        // setContentView.
        initViews();
    }

    private void initViews() {
        tv_name = (TextView) getViewById(R.id.tv_name);
        tv_info= (TextView) getViewById(R.id.tv_info);
        tv_company= (TextView) getViewById(R.id.tv_company);
        head_img= (ImageView) getViewById(R.id.head_img);
        tv_group= (TextView) getViewById(R.id.tv_group);
        tv_usage= (TextView) getViewById(R.id.tv_usage);
        tv_dosage= (TextView) getViewById(R.id.tv_dosage);
        tv_dosage= (TextView) getViewById(R.id.tv_dosage);
        edit_desc= (EditText) getViewById(R.id.edit_desc);
        layout_group= (LinearLayout) getViewById(R.id.layout_group);
        layout_group.setOnClickListener(this);
        layout_usage= (LinearLayout) getViewById(R.id.layout_usage);
        layout_usage.setOnClickListener(this);
        layout_dosage= (LinearLayout) getViewById(R.id.layout_dosage);
        layout_dosage.setOnClickListener(this);
        layout_desc= (LinearLayout) getViewById(R.id.layout_desc);
        layout_desc.setOnClickListener(this);
        tv_day= (TextView) getViewById(R.id.tv_day);
        layout_day= (LinearLayout) getViewById(R.id.layout_day);
        layout_day.setOnClickListener(this);
        tv_time= (TextView) getViewById(R.id.tv_time);
        layout_time= (LinearLayout) getViewById(R.id.layout_time);
        layout_time.setOnClickListener(this);
        tv_save= (TextView) getViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        tv_total=(TextView)getViewById(R.id.tv_total);
        tv_pack=(TextView)getViewById(R.id.tv_pack);
        from=getIntent().getStringExtra("from");
        executeTime=getIntent().getIntExtra("executeTime",30);
        // The extra's key is the bean's simple class name, "FindPackDrugViewData", so the sender
        // must use that exact key.
        String stringExtra = getIntent().getStringExtra(FindPackDrugViewData.class.getSimpleName());
        // With no JSON, data is not created and none of the labels are filled.
        if(!TextUtils.isEmpty(stringExtra)){
            data= JsonMananger.jsonToBean(stringExtra,FindPackDrugViewData.class);
            tv_name.setText(data.getTitle());
            tv_company.setText(data.getManufacturer());
            tv_info.setText(data.getSpecification());
            ImageLoader.getInstance().displayImage(data.getImageUrl(),head_img, CommonUitls.getOptions());
        // Prefill of the usage rows; each label is set only when its source value is present, so a
        // missing value leaves a blank row that save will reject.
        if (TextUtils.isEmpty(from)) {
            if(!TextUtils.isEmpty(data.getUsage().getPatients())){
                tv_group.setText(data.getUsage().getPatients());
            }
            tv_pack.setText(data.getPackSpecification());
            tv_total.setText(data.getSpecification());
            // Period text joins number and unit with nothing between them, e.g. 1 and "周" give
            // "1周"; if either is null the whole text is "" and the usage row is not filled.
            String days= data.getUsage().getPeriodNum()==null||data.getUsage().getPeriodUnit()==null?"":data.getUsage().getPeriodNum()+""+data.getUsage().getPeriodUnit();
            String times=data.getUsage().getTimes();
            // Both parts are needed; e.g. days "1周" and times "3" show "1周 3次".
            if(!TextUtils.isEmpty(days)&&!TextUtils.isEmpty(times)){
                tv_usage.setText(days+" "+times+"次");
            }
            if(!TextUtils.isEmpty(data.getUsage().getQuantity())){
                // A quantity of "0" is shown as "适量" (a suitable amount); any other value is shown
                // as a single dose with its unit, e.g. "2" and "片" give "1次2片".
                if("0".equals(data.getUsage().getQuantity())){
                tv_dosage.setText("适量");
                }else {
                    tv_dosage.setText("1次"+data.getUsage().getQuantity()+data.getUsage().getUnit());
                }
            }
            if(!TextUtils.isEmpty(data.getTotalQuantity().getDays())){
                tv_day.setText(data.getTotalQuantity().getDays());
            }
            if(!TextUtils.isEmpty(data.getDateSeq())){
                // The start day is shown as a day ordinal, e.g. dateSeq "3" gives "第3天".
                tv_time.setText("第"+data.getDateSeq()+"天");
            }
            edit_desc.setText(data.getUsage().getRemarks());
        }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_group) {
                // All three group listeners do the same thing: the tapped option's tag goes into
                // the label, and the label text is then stored as usage patients, so screen and
                // bean hold the same string.
                SelectGroupDialog selectGroupDialog=new SelectGroupDialog(mThis);
                selectGroupDialog.setAdultListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_group.setText(String.valueOf(v.getTag()));
                        data.getUsage().setPatients(tv_group.getText().toString());
                    }
                });
                selectGroupDialog.setChildListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_group.setText(String.valueOf(v.getTag()));
                        data.getUsage().setPatients(tv_group.getText().toString());
                    }
                });
                selectGroupDialog.setWomanListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_group.setText(String.valueOf(v.getTag()));
                        data.getUsage().setPatients(tv_group.getText().toString());
                    }
                });
                selectGroupDialog.show();
        } else if (id == R.id.layout_usage) {
                DrugUsageDialog drugUsageDialog=new DrugUsageDialog(mThis);
                drugUsageDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog returns its choice as DrugResult JSON in the view tag;
                        // number, unit and times go into the bean separately, while the label
                        // shows the dialog's ready-made usageTitle.
                        DrugResult drugResult= JsonMananger.jsonToBean(v.getTag().toString(),DrugResult.class);
                        data.getUsage().setPeriodNum(drugResult.getNumber());
                        data.getUsage().setPeriodUnit(drugResult.getUnit());
                        data.getUsage().setTimes(drugResult.getTimes());
                        tv_usage.setText(drugResult.getUsageTitle());
                    }
                });
                drugUsageDialog.show();
        } else if (id == R.id.layout_dosage) {
                DrugDosageDialog
                        drugDosageDialog=new DrugDosageDialog(mThis);
                drugDosageDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DrugResult drugResult=JsonMananger.jsonToBean(v.getTag().toString(),DrugResult.class);
                        // This unit is the dose unit, separate from the period unit set by the
                        // usage dialog, although both come from DrugResult.getUnit.
                        data.getUsage().setQuantity(drugResult.getQuantity());
                        data.getUsage().setUnit(drugResult.getUnit());
                        tv_dosage.setText(drugResult.getTitle());
                    }

                });
                drugDosageDialog.show();
        } else if (id == R.id.layout_day) {
                DrugDayDialog drugDayDialog=new DrugDayDialog(mThis);
                drugDayDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The day count is taken as the tag's raw string and stored unchanged in
                        // the bean's total quantity.
                        String day= v.getTag().toString();
                        data.getTotalQuantity().setDays(day);
                        tv_day.setText(day);
                    }
                });
                drugDayDialog.show();
        } else if (id == R.id.layout_time) {
                // The raised value is kept in the field, so later openings of the dialog also use
                // 100.
                if(executeTime==0){
                    executeTime=100;
                }
                DrugTimeDialog drugTimeDialog=new DrugTimeDialog(mThis,executeTime);
                drugTimeDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DrugResult drugResult=JsonMananger.jsonToBean(v.getTag().toString(),DrugResult.class);
                        // Only the day sequence goes into the bean; the title is for display, and
                        // save checks that label rather than dateSeq.
                        data.setDateSeq(drugResult.getDateSeq());
                        tv_time.setText(drugResult.getTitle());
                    }
                });
                drugTimeDialog.show();
        } else if (id == R.id.tv_save) {
                // Validation reads the labels rather than the bean, so prefilled or dialog-set
                // text counts as set. Checks run in the order group, usage, dosage, days, start
                // time; the first empty one shows its toast and stops the save. Remarks are
                // optional.
                String group=tv_group.getText().toString();
                String usage=tv_usage.getText().toString();
                String dosage=tv_dosage.getText().toString();
                String desc=edit_desc.getText().toString();
                String day=tv_day.getText().toString();
                String time=tv_time.getText().toString();
                if(TextUtils.isEmpty(group)){
                    UIHelper.ToastMessage(this,"请选择群体");
                    return;
                }
                if(TextUtils.isEmpty(usage)){
                    UIHelper.ToastMessage(this,"请设置用法");
                    return;
                }
                if(TextUtils.isEmpty(dosage)){
                    UIHelper.ToastMessage(this,"请设置用量");
                    return;
                }
                if(TextUtils.isEmpty(day)){
                    UIHelper.ToastMessage(this,"请设置用药天数");
                    return;
                }
                if(TextUtils.isEmpty(time)){
                    UIHelper.ToastMessage(this,"请设置用药开始时间");
                    return;
                }
                // Remarks are copied into the bean only here, because the EditText has no listener
                // that updates the bean while typing.
                data.getUsage().setRemarks(desc);
                Intent intent=new Intent();
                // "result" is the same key PlanMedicineOrderActivity.onActivityResult reads after
                // it checks for RESULT_OK.
                intent.putExtra("result", JsonMananger.beanToJson(data));
                setResult(RESULT_OK,intent);
                finish();
        }
    }

    @Override
    public void onLeftClick(View v) {
        // No setResult is called on this path, so the caller receives Android's default
        // RESULT_CANCELED and none of the edits.
        finish();
    }
}
