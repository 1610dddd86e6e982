/*
 * Lets the user edit one drug's usage settings (patient group, frequency, dosage, duration,
 * optional start day and a free-text method) and returns them to the calling activity. initViews
 * fills the screen and a DrugResult from intent extras, then starts a background request for drug
 * units through request, doInBackground and onSuccess. Each row opens a dialog whose confirm
 * listener passes its choice in the clicked view's tag, and the listener copies it into
 * finalResult and the matching TextView. Saving checks the displayed texts, builds a summary
 * title, and returns finalResult as JSON together with the caller's position.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.bean.DrugResult;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.json.JsonMananger;
import com.bellalia.common.media.net.glide.GlideUtils;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.dialog.DrugDayDialog;
import com.bellalia.common.widget.dialog.DrugDosageDialog;
import com.bellalia.common.widget.dialog.DrugTimeDialog;
import com.bellalia.common.widget.dialog.SelectGroupDialog;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.model.results.DrugUnitDataResponse;
import com.bellalia.mediecinelibraryrealizedoctor.widget.DrugUsageDialog;

import java.util.List;

public class EditMedieActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_name;
    private TextView tv_info;
    private TextView tv_company;
    private ImageView head_img;
    private TextView tv_group;
    private TextView tv_usage;
    private TextView tv_dosage;
    private EditText edit_desc;
    private LinearLayout layout_group;
    private LinearLayout layout_usage;
    private LinearLayout layout_dosage;
    private LinearLayout layout_desc;
    private TextView tv_save;
    private TextView tv_title;
    /**
     * Collects every selection; created empty in initViews, filled only where an extra or a dialog
     * supplies a value, and serialized on save.
     */
    private DrugResult finalResult;
    private TextView tv_day;
    private LinearLayout layout_time;
    private LinearLayout layout_day;
    private TextView tv_time;
    /**
     * Taken from the "position" extra (default 0) and sent back unchanged, so the caller can match
     * the result to the entry it opened.
     */
    int position;
    private TextView tvUsageDes;
    /**
     * Read from the "executeTime" extra with a default of 30 and passed to DrugTimeDialog as its
     * range.
     */
    private int executeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_medie);
        initViews();
    }

    /**
     * Decides whether the start-time row is visible and whether save rejects an empty start time.
     */
    private boolean isNeedDrugStartTime = false;

    private void initViews() {
        tv_name = (TextView) getViewById(R.id.tv_name);
        tv_info = (TextView) getViewById(R.id.tv_info);
        tv_company = (TextView) getViewById(R.id.tv_company);
        head_img = (ImageView) getViewById(R.id.head_img);
        tv_group = (TextView) getViewById(R.id.tv_group);
        tv_usage = (TextView) getViewById(R.id.tv_usage);
        tv_dosage = (TextView) getViewById(R.id.tv_dosage);
        tv_dosage = (TextView) getViewById(R.id.tv_dosage);
        tv_time = (TextView) getViewById(R.id.tv_time);

        edit_desc = (EditText) getViewById(R.id.edit_desc);
        layout_group = (LinearLayout) getViewById(R.id.layout_group);
        layout_group.setOnClickListener(this);
        layout_usage = (LinearLayout) getViewById(R.id.layout_usage);
        layout_usage.setOnClickListener(this);
        layout_dosage = (LinearLayout) getViewById(R.id.layout_dosage);
        layout_dosage.setOnClickListener(this);
        layout_desc = (LinearLayout) getViewById(R.id.layout_desc);
        layout_desc.setOnClickListener(this);
        tv_day = (TextView) getViewById(R.id.tv_day);
        layout_day = (LinearLayout) getViewById(R.id.layout_day);
        layout_day.setOnClickListener(this);
        layout_time = (LinearLayout) getViewById(R.id.layout_time);
        layout_time.setOnClickListener(this);

        tv_save = (TextView) getViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        findViewById(R.id.rl_back).setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Default title, replaced below by a non-empty "title" extra.
        tv_title.setText("用药编辑");
        tvUsageDes = (TextView) findViewById(R.id.tvUsageDes);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // Created before the extras are read, because the restore steps below write into it.
        finalResult = new DrugResult();

        executeTime = getIntent().getIntExtra("executeTime", 30);
        isNeedDrugStartTime = getIntent().getBooleanExtra("isNeedDrugStartTime", false);
        if (isNeedDrugStartTime) {
            layout_time.setVisibility(View.VISIBLE);
        } else {
            layout_time.setVisibility(View.GONE);
        }

        position = getIntent().getIntExtra("position", 0);
        tv_name.setText(getIntent().getStringExtra("Name"));
        tv_company.setText(getIntent().getStringExtra("Manufacturer"));
        tv_info.setText(getIntent().getStringExtra("Pack_specification"));
        GlideUtils.loadPic(this,getIntent().getStringExtra("ImageUrl"), head_img);
        tvUsageDes.setText(getIntent().getStringExtra("usagedes"));

        //赋值药品结果
        String patients = getIntent().getStringExtra("patients");
        int period_num = getIntent().getIntExtra("periodNum", 0);
        String periodTime = getIntent().getStringExtra("periodTime");
        String quantity = getIntent().getStringExtra("quantity");
        String times = getIntent().getStringExtra("times");
        String unitText = getIntent().getStringExtra("unitText");
        String method = getIntent().getStringExtra("method");
        String days = getIntent().getStringExtra("days");
        String dateSeq = getIntent().getStringExtra("dateSeq");

        // The day number is shown as "第N天", for example dateSeq "3" gives "第3天", and is also kept
        // in finalResult.
        if (!TextUtils.isEmpty(dateSeq)) {
            tv_time.setText("第" + dateSeq + "天");
            finalResult.setDateSeq(dateSeq);
        }

        if (!TextUtils.isEmpty(method)) {
            edit_desc.setText(method);
        }

        if (!TextUtils.isEmpty(days)) {
            tv_day.setText(days);
        }

        if (!TextUtils.isEmpty(patients)) {
            tv_group.setText(patients);
        }

        // Usage is restored only when all three parts exist; for example period_num 1, periodTime
        // "天" and times "2" give "1 天  2 次". The period field is not set here; only the usage
        // dialog sets it.
        if (period_num != 0 && !TextUtils.isEmpty(periodTime) && !TextUtils.isEmpty(times)) {
            tv_usage.setText(period_num + " " + periodTime + "  " + times + " 次");
            finalResult.setUsageTitle(period_num + " " + periodTime + "  " + times + " 次");
            finalResult.setTimes(times);
            finalResult.setNumber(period_num + "");
            finalResult.setUnit(periodTime);
        }

        // Dosage needs both quantity and unit; quantity "0" is shown as "适量", otherwise for
        // example "2" and "片" show "1次  2片".
        if (!TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(unitText)) {
            if ("0".equals(quantity)) {
                tv_dosage.setText("适量");
            } else {
                tv_dosage.setText("1次  " + quantity + unitText);
            }

            finalResult.setQuantity(quantity);
            finalResult.setMedieUnit(unitText);
        }
        // The loading dialog is closed in onSuccess for this request or in onFailure.
        showLoadingDialog();
        request(GET_UNIT_DATA);
    }

    /**
     * Runs off the UI thread; only GET_UNIT_DATA is handled here and every other code goes to the
     * base class.
     */
    @Override
    public Object doInBackground(int what) throws HttpException {
        if (what != GET_UNIT_DATA) {
            return super.doInBackground(what);
        }
        return mAction.getUnitData();
    }

    private static final int GET_UNIT_DATA = 1001;

    /**
     * Joins the names of units whose valid field is 0 with commas, then splits them into
     * unitDrugData. For example units "片" (valid 0), "粒" (valid 1) and "盒" (valid 0) give "片,盒"
     * and then {"片","盒"}. With a null list, a failed response or no valid unit, unitDrugData keeps
     * its previous value.
     */
    @Override
    public void onSuccess(int what, Object obj) {
        if (what == GET_UNIT_DATA) {
            closeLoadingDialog();
            if (obj != null && obj instanceof DrugUnitDataResponse) {
                DrugUnitDataResponse response = (DrugUnitDataResponse) obj;
                if (response.isSuccess()) {
                    List<DrugUnitDataResponse.Data> data = response.data;
                    if (data == null) {
                        return;
                    }
                    String unitNames = "";
                    for (int i = 0;i < data.size();i++) {
                        DrugUnitDataResponse.Data unit = data.get(i);
                        if (unit.valid == 0) {
                            if (TextUtils.isEmpty(unitNames)) {
                                unitNames = unit.name;
                            } else {
                                unitNames = unitNames + "," + unit.name;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(unitNames)) {
                        unitDrugData = unitNames.split(",");
                    }
                }
            }
        }

    }

    /**
     * Closes the loading dialog for any request code before the base class handles the failure.
     */
    @Override
    public void onFailure(int what, int statuCode, Object obj) {
        closeLoadingDialog();
        super.onFailure(what, statuCode, obj);
    }

    /**
     * Unit names from the unit request; null until a response with at least one valid unit
     * arrives.
     */
    String[] unitDrugData;

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen comes back to the front.
        hideSoftInput();
    }

    private void hideSoftInput(){
        // peekDecorView returns null before the window's decor exists, so the token lookup is
        // guarded.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_group) {
            // The three group buttons share one behaviour: the chosen label comes from the tag and
            // only tv_group changes. The patient group reaches finalResult only on save.
            SelectGroupDialog dialog = new SelectGroupDialog(this);
            dialog.setAdultListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_group.setText(String.valueOf(v.getTag()));
                }
            });

            dialog.setChildListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_group.setText(String.valueOf(v.getTag()));
                }
            });

            dialog.setWomanListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_group.setText(String.valueOf(v.getTag()));
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.layout_usage) {
            DrugUsageDialog usageDialog = new DrugUsageDialog(this);
            usageDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The usage dialog passes a DrugResult as JSON in the tag; period, times,
                    // title, number and unit are copied over.
                    DrugResult drugResult = JsonMananger.jsonToBean(v.getTag().toString(), DrugResult.class);
                    finalResult.setPeriod(drugResult.getPeriod());
                    finalResult.setTimes(drugResult.getTimes());
                    finalResult.setUsageTitle(drugResult.getUsageTitle());
                    finalResult.setNumber(drugResult.getNumber());
                    finalResult.setUnit(drugResult.getUnit());
                    tv_usage.setText(drugResult.getUsageTitle());
                }
            });
            usageDialog.show();
            // Preset after show() from finalResult; if nothing was restored or chosen, string
            // concatenation turns the nulls into "null null" and "null 次".
            usageDialog.setCurrentDay(finalResult.getNumber() + " " + finalResult.getUnit());
            usageDialog.setCurrentTime(finalResult.getTimes() + " 次");
        } else if (view.getId() == R.id.layout_dosage) {
            DrugDosageDialog dosageDialog = new DrugDosageDialog(this);
            dosageDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog's unit field is stored as the medicine unit, and its title
                    // becomes the dosage text.
                    DrugResult drugResult = JsonMananger.jsonToBean(view.getTag().toString(), DrugResult.class);
                    finalResult.setQuantity(drugResult.getQuantity());
                    finalResult.setMedieUnit(drugResult.getUnit());
                    tv_dosage.setText(drugResult.getTitle());
                }
            });
            dosageDialog.show();
            // A quantity of "0" preselects "适量" with no unit; any other value, including null, is
            // passed with its unit.
            if ("0".equals(finalResult.getQuantity())) {
                dosageDialog.setCurrentNum("适量");
            } else {
                dosageDialog.setCurrentNum(finalResult.getQuantity());
                dosageDialog.setCurrentUnit(finalResult.getMedieUnit());
            }
        } else if (view.getId() == R.id.layout_day) {
            DrugDayDialog dayDialog = new DrugDayDialog(this);
            dayDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This dialog's tag carries the day count as plain text, not JSON.
                    String useDay = view.getTag().toString();
                    finalResult.setDays(useDay);
                    tv_day.setText(useDay);
                }
            });
            dayDialog.show();
        } else if (view.getId() == R.id.tv_save) {
            // Validation reads the displayed texts, not finalResult, and checks group, usage and
            // dosage in that order, stopping at the first empty one.
            String group = tv_group.getText().toString();
            String usage = tv_usage.getText().toString();
            String dosage = tv_dosage.getText().toString();
            String desc = edit_desc.getText().toString();
            String days = tv_day.getText().toString();//天数

            if (TextUtils.isEmpty(group)) {
                UIHelper.ToastMessage(this, "群体不能为空");
                return;
            }
            if (TextUtils.isEmpty(usage)) {
                UIHelper.ToastMessage(this, "用法不能为空");
                return;
            }
            if (TextUtils.isEmpty(dosage)) {
                UIHelper.ToastMessage(this, "用量不能为空");
                return;
            }

            String useTime = tv_time.getText().toString();//用药开始时间
            // The start time is required only when the caller asked for it.
            if (isNeedDrugStartTime && TextUtils.isEmpty(useTime)) {
                UIHelper.ToastMessage(this, "请设置用药开始时间");
                return;
            }

            // Builds the summary, for example group "A", usage "1 天  2 次", dosage "1次  2片" and
            // days "7" give "A 1 天  2 次 1次  2片 用药7天"; the days part is left out when empty.
            String resultStr = group + " " + usage + " " + dosage;
            if (!TextUtils.isEmpty(days)) {
                resultStr = resultStr + " 用药" + days + "天";
            }

            finalResult.setTitle(resultStr);
            finalResult.setPatients(group);
            finalResult.setMethod(desc);
            finalResult.setDoasTitle(dosage);
            // The displayed day text overwrites any value set by the day dialog; both are normally
            // equal.
            finalResult.setDays(days);
            Intent intent = new Intent();
            // The caller receives the whole DrugResult as JSON under "result" and its own position
            // back.
            intent.putExtra("result", JsonMananger.beanToJson(finalResult));
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            // The keyboard is hidden before finishing, since the description field may still hold
            // focus.
            hideSoftInput();
            finish();
        } else if (view.getId() == R.id.rl_back) {
            hideSoftInput();
            finish();
        } else if (view.getId() == R.id.layout_time) {
            // A range of 0 is replaced by 100 and kept, so later openings also use 100.
            if (executeTime == 0) {
                executeTime = 100;
            }
            DrugTimeDialog dayDialog = new DrugTimeDialog(this,executeTime);
            dayDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The time dialog's JSON title is shown as the start text and its dateSeq is
                    // stored for the result.
                    DrugResult drugResult = JsonMananger.jsonToBean(view.getTag().toString(), DrugResult.class);
                    tv_time.setText(drugResult.getTitle());
                    finalResult.setDateSeq(drugResult.getDateSeq());
                }
            });
            dayDialog.show();
        }
    }
}
