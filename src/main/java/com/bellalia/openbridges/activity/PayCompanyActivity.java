/*
 * Runs a transfer screen. The user enters a whole-number amount for the payee in the "model"
 * intent extra, picks personal or company points, and can tick a free-payment authorization
 * checkbox. The text watcher keeps mCount in step with the amount field and restyles the confirm
 * button. Confirm checks the amount and the network, then writes feeAmount, setFreePassword and
 * choiceCompany into the shared PayBridgeModel. It then opens the payment dialog when a payment
 * password is set, or hands the model to the password-setup flow when it is not. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and closes itself when a
 * PayState with status 1 arrives.
 */
package com.bellalia.openbridges.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.media.view.CircleImageView;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.entity.PayBridgeModel;
import com.bellalia.openbridges.entity.PayState;
import com.bellalia.openbridges.utils.ManagerPyPasswordUtil;
import com.bellalia.openbridges.utils.PayBridgeUtils;
import com.bellalia.openbridges.utils.PayToastUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCompanyActivity extends PayBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    TextView tv_integral;
    private TextView user_name, btn_confirm;
    private ClearEditText integral_edit;
    public TextView tv_authorize;
    private CircleImageView user_avater;
    private LinearLayout reward_rank_lay;
    private TextView user_title;
    /**
     * onItemClick sets this true, and it turns false once the amount field has text; the watcher
     * reads it to pick the confirm button background when the field is emptied.
     */
    private boolean isSelect;
    public ImageView iv_checkbox;
    /**
     * Holds the last non-empty text of the amount field, or "" after the field is cleared; only
     * watcherIntegral writes it.
     */
    private String mCount = "";
    /**
     * True when the model's freePasswordFlag is "USE" or the checkbox is ticked; confirm copies it
     * into model.setFreePassword.
     */
    boolean isSelectAuthorize;
    ImageView tv_litterapp;
    TextView tv_appaction;
    RelativeLayout rl_authorize;
    LinearLayout ll_open_add;
    ImageView open_iv_pay_selfp_select, open_iv_pay_company_select;
    PayBridgeModel model;
    /**
     * Company points are the default; every click ends by copying this into model.choiceCompany.
     */
    boolean choiceCompany;
    boolean isPoint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_paycompany);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_integral = (TextView) getViewById(R.id.tv_integral);
        user_avater = (CircleImageView) getViewById(R.id.user_avater);
        user_name = (TextView) getViewById(R.id.user_name);
        user_title = (TextView) getViewById(R.id.user_title);
        integral_edit = (ClearEditText) getViewById(R.id.integral_edit);
        // The watcher is attached before the model is read, so mCount and the button style follow
        // every later edit of the field.
        integral_edit.addTextChangedListener(watcherIntegral);
        btn_confirm = (TextView) getViewById(R.id.btn_confirm);
        tv_authorize = (TextView) findViewById(R.id.tv_authorize);
        tv_litterapp = (ImageView) findViewById(R.id.tv_litterapp);
        tv_appaction = (TextView) findViewById(R.id.tv_appaction);
        rl_authorize = (RelativeLayout) findViewById(R.id.rl_authorize);
        open_iv_pay_selfp_select = (ImageView) findViewById(R.id.open_iv_pay_selfp_select);
        open_iv_pay_company_select = (ImageView) findViewById(R.id.open_iv_pay_company_select);
        open_iv_pay_selfp_select.setOnClickListener(this);
        open_iv_pay_company_select.setOnClickListener(this);
        tv_authorize.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        ll_open_add = (LinearLayout) findViewById(R.id.ll_open_add);
        model = (PayBridgeModel) getIntent().getSerializableExtra("model");
        // Company points start selected in both this field and the model, and the extra layout
        // stays hidden.
        choiceCompany = true;
        model.choiceCompany = true;
        ll_open_add.setVisibility(View.GONE);
        iv_checkbox = (ImageView) getViewById(R.id.iv_checkbox);
        iv_checkbox.setOnClickListener(this);
        user_name.setOnClickListener(this);
        isPoint = true;
        if (model != null) {
            if (model.payeeInfo != null) {
                CustomImagerLoader.getInstance().loadNoholder(this,model.payeeInfo.headPic, user_avater,R.drawable.pay_head_icon, R.drawable.pay_head_icon);
                user_name.setText(model.payeeInfo.name);
            }
            // leftCompanyPoint goes through formatString, so "12345" shows as 12,345 in a
            // comma-grouping locale, and a missing or non-digit value shows 0.
            tv_integral.setText(formatString(model.leftCompanyPoint));
            user_avater.setOnClickListener(this);
            CustomImagerLoader.getInstance().loadNoholder(this,model.headPic, tv_litterapp, R.drawable.open_litterapp_defaut, R.drawable.open_litterapp_defaut);
            // A freePasswordFlag of "USE" counts as the authorization already given: the checkbox
            // row is hidden below and setFreePassword will be true at confirm.
            if (!TextUtils.isEmpty(model.freePasswordFlag) && model.freePasswordFlag.equals("USE")) {
                isSelectAuthorize = true;
            }
        }
        if (isSelectAuthorize) {
            rl_authorize.setVisibility(View.GONE);
        } else {
            rl_authorize.setVisibility(View.VISIBLE);
            iv_checkbox.setImageResource(R.drawable.open_not_select);
        }
        reward_rank_lay = (LinearLayout) getViewById(R.id.reward_rank_lay);
        reward_rank_lay.setOnClickListener(this);
        hideKeyBoard();
    }

    /**
     * Returns a grouped whole number for a string of digits only, and "0" for anything else. Null,
     * "" and the text "null" take the else branch. A non-digit string such as "12a" skips the if
     * and reaches the final return. A digit string beyond int range, such as "99999999999", makes
     * parseInt throw; the catch swallows it and the final return gives "0". "1234567" becomes
     * 1,234,567 when the default locale groups with commas.
     */
    public static String formatString(String text) {
        if (!TextUtils.isEmpty(text) && !TextUtils.equals("", text) && !TextUtils.equals("null", text)) {
            try {
                boolean digitsOnly = isNumeric(text);
                if (digitsOnly) {
                    int value = Integer.parseInt(text);
                    DecimalFormat df = new DecimalFormat("#,###");
                    return df.format(value);
                }
            } catch (Exception e) {
            }
        } else {
            return "0";
        }
        return "0";
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayState state) {
        // Status 1 closes the screen; -100 and every other status leave it open.
        switch (state.status) {
            case -100:
                break;
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the one triggered by a PayState event, slides the screen out
        // through push_bottom_out with no enter animation.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // mCount mirrors the field; the watcher clears it when the field is emptied.
            if (TextUtils.isEmpty(integral_edit.getText().toString()) && mCount.equals("")) {
                ToastUtil.showToast(PayCompanyActivity.this, "请输入转账金额");
                return;
            }
            // An entry that parses to zero, such as "0" or "000", is rejected; any value of 1 or
            // more passes.
            if (!(TextUtils.isEmpty(integral_edit.getText().toString()))) {
                if(Integer.valueOf(integral_edit.getText().toString())==0){
                    ToastUtil.showToast(PayCompanyActivity.this, "请输入≥1");
                    return;
                }
            }
            if (model!=null) {
                // setFreePassword follows the checkbox (or free payment already granted) at each
                // confirm, so unticking it after an earlier confirm clears it.
                model.setFreePassword = isSelectAuthorize;
            }
            if (!isNumeric(integral_edit.getText().toString())){
                ToastUtil.showToast(PayCompanyActivity.this, "请输入数字格式");
            }
            // The network is checked before feeAmount is written, so an offline tap leaves the
            // model unchanged apart from setFreePassword.
            if (!NetUtil.checkNetworkEnable(PayCompanyActivity.this)) {
                ToastUtil.showToast(PayCompanyActivity.this, "网络异常，请检查您的网络设置");
                return;
            }
            // mCount wins over the field. The two agree, as the watcher keeps mCount in step.
            if (!(TextUtils.isEmpty(mCount))){
                // Typing "250" gives feeAmount 250; parseInt reads the whole string, so "0250"
                // also gives 250.
                model.feeAmount=Integer.parseInt(mCount);
            }else if (!TextUtils.isEmpty(integral_edit.getText())){
                model.feeAmount=Integer.parseInt(integral_edit.getText().toString());
            }
            // When PayToastUtils.enougthMoney returns false, the flow stops before any dialog or
            // password step.
            if (!PayToastUtils.enougthMoney(this,model,false)){
                return;
            }
            // After the dialog opens, this screen closes unless free payment is in use and the
            // amount is within model.limit. With a limit of 100, an amount of 80 keeps the screen
            // open and 150 closes it.
            if (ManagerPyPasswordUtil.getInstance().isSetPassword(this)) {
                PayBridgeUtils.startPayDialog(this,model);
                if (model.freePasswordFlag != null && model.freePasswordFlag.equals("USE")) {
                    if (model.feeAmount > model.limit) {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                // Without a payment password, the model goes to isPasswordSet and this screen
                // stays open.
                ManagerPyPasswordUtil.getInstance().isPasswordSet(this, model, true, true);
            }
        } else if (id == R.id.iv_checkbox) {
            // Ticking sets only model.canSetFreePassword; setFreePassword is written at the next
            // confirm.
            isSelectAuthorize = !isSelectAuthorize;
            if (isSelectAuthorize) {
                iv_checkbox.setImageResource(R.drawable.open_select);
                model.canSetFreePassword = true;
            } else {
                iv_checkbox.setImageResource(R.drawable.open_not_select);
                model.canSetFreePassword = false;
            }
        } else if (id == R.id.tv_authorize) {
            // PayIssutrateActivity opens on top, and this screen stays open beneath it.
            Intent intent = new Intent(this, PayIssutrateActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_cancel || id == R.id.iv_close) {
            finish();
        } else if (id == R.id.open_iv_pay_selfp_select) {//个人积分选择
            // The two selectors always set opposite backgrounds, so only one shows the selected
            // image; isPoint changes along with them.
            choiceCompany = false;
            isPoint = true;
            open_iv_pay_selfp_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
            open_iv_pay_company_select.setBackgroundResource(R.drawable.close_pay_selectpaymethod);
        } else if (id == R.id.open_iv_pay_company_select) {//公司积分
            choiceCompany = true;
            isPoint = false;
            open_iv_pay_selfp_select.setBackgroundResource(R.drawable.close_pay_selectpaymethod);
            open_iv_pay_company_select.setBackgroundResource(R.drawable.open_maxpay_pointw);
        }
        // Runs after every branch, including those that finish, so the model's choice stays equal
        // to choiceCompany.
        model.choiceCompany=choiceCompany;
    }

    /**
     * The pattern must match the whole string, so "123" gives true and "12a", "-5" and " 5" give
     * false. Because of the star, the empty string also gives true, which is why callers check for
     * emptiness separately.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // setText("") runs the watcher at once, while isSelect still holds its old value, so the
        // button is restyled and enabled explicitly afterwards.
        integral_edit.setText("");
        btn_confirm.setBackgroundResource(R.drawable.opencorner_blue_bg);
        btn_confirm.setEnabled(true);
        isSelect = true;
    }

    TextWatcher watcherIntegral = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Reads the field itself rather than s; both already hold the new text at this point.
            String edittext = integral_edit.getText().toString();
            if (!TextUtils.isEmpty(edittext)) {
                btn_confirm.setBackgroundResource(R.drawable.opencorner_blue_bg);
                // Re-attaches this activity as the confirm listener each time text appears.
                btn_confirm.setOnClickListener(PayCompanyActivity.this);
                mCount = edittext;
                isSelect = false;
            } else {
                // Clearing the field clears mCount, so the confirm check sees an empty amount. The
                // button turns light blue unless a list item has set isSelect.
                mCount = "";
                if (!isSelect) {
                    btn_confirm.setBackgroundResource(R.drawable.open_corner_light_blue_bg);
                } else {
                    btn_confirm.setBackgroundResource(R.drawable.opencorner_blue_bg);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public Object doInBackground(int what) throws HttpException {
        return super.doInBackground(what);
    }

    @Override
    public void onSuccess(int what, Object result) {
        // Success and failure both dismiss mDialog; on failure the base class handles the error
        // first.
        mDialog.dismiss();
    }

    @Override
    public void onFailure(int what, int error, Object msg) {
        super.onFailure(what, error, msg);
        mDialog.dismiss();
    }


    private void hideKeyBoard() {
        //强制隐藏键盘
        integral_edit.clearFocus();
        // Focus is cleared first, then the field's window token is used to hide the soft keyboard;
        // flag 0 adds no extra conditions to the hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(integral_edit.getWindowToken(), 0);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate; without it EventBus would keep a reference
        // to the destroyed activity and keep delivering PayState to it.
        EventBus.getDefault().unregister(this);
    }
}
