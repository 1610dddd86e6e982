/*
 * onCreate shows the name it was given, with "药品说明书" as the title when the name is empty, and
 * binds the views. When an "id" extra is present, it posts a goods-by-id request carrying the
 * session token and the id, behind a loading dialog. A usable GetMedieByIdData fills the fields;
 * every other answer closes the loading dialog and may show a toast. Without an id only the name
 * is shown.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellalia.common.media.config.UserInfo;
import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.media.utils.ToastUtils;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.entity.Constants;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GetMedieById;
import com.bellalia.mediecinelibraryrealizedoctor.entity.GetMedieByIdData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 药品说明书：the specification of the medicine given by "id" (named "name"): its names, form,
 * specification, approval number and the manual.
 */
public class MedieSpecificationActivity extends BaseActivity implements View.OnClickListener,
        HttpManager.OnHttpListener<Result> {

    private TextView tvName;
    private TextView tvGeneralName;
    private TextView tvForm;
    private TextView tvSpecification;
    private TextView tvNumber;
    private WebView wvManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_specification_activity);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(name) ? "药品说明书" : name);
        findViewById(R.id.rl_back).setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.spec_name_txt);
        tvGeneralName = (TextView) findViewById(R.id.spec_general_name_txt);
        tvForm = (TextView) findViewById(R.id.spec_form_txt);
        tvSpecification = (TextView) findViewById(R.id.spec_specification_txt);
        tvNumber = (TextView) findViewById(R.id.spec_number_txt);
        wvManual = (WebView) findViewById(R.id.spec_manual_web);
        // The passed name fills the screen while the request runs; show() later replaces it with
        // the server's title.
        tvName.setText(name);

        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("access_token", UserInfo.getInstance(this).getSesstion());
        params.put("id", id);
        showLoadingDialog();
        // The answer is parsed as GetMedieByIdData and comes back to this activity's callbacks.
        new HttpManager().post(this, Constants.GET_GOODS_BY_ID, GetMedieByIdData.class, params, this, false, 1);
    }

    private void show(GetMedieById goods) {
        tvName.setText(goods.title);
        tvGeneralName.setText("通用名：" + orNone(goods.general_name));
        // formText is preferred over form. For example, an empty formText and form "片剂" give
        // "剂型：片剂".
        tvForm.setText("剂型：" + orNone(TextUtils.isEmpty(goods.formText) ? goods.form : goods.formText));
        // Specification "0.25g" with pack "24粒/盒" gives "规格：0.25g  24粒/盒". An empty pack adds
        // nothing, and an empty specification shows "无".
        tvSpecification.setText("规格：" + orNone(goods.specification)
                + (TextUtils.isEmpty(goods.pack_specification) ? "" : "  " + goods.pack_specification));
        tvNumber.setText("批准文号：" + orNone(goods.number));
        // The manual is HTML loaded as data; without one the WebView stays blank.
        if (!TextUtils.isEmpty(goods.manual)) {
            wvManual.loadData(goods.manual, "text/html; charset=UTF-8", null);
        }
    }

    private String orNone(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(Result result) {
        closeLoadingDialog();
        // All three checks must pass: the right type, the success flag and non-null data.
        // Otherwise a non-null result goes to the result toast, and a null one only ends the
        // loading dialog.
        if (result instanceof GetMedieByIdData && result.isSuccess() && ((GetMedieByIdData) result).data != null) {
            show(((GetMedieByIdData) result).data);
        } else if (result != null) {
            ToastUtils.showResultToast(this, result);
        }
    }

    @Override
    public void onSuccess(ArrayList<Result> result) {
        closeLoadingDialog();
    }

    @Override
    public void onFailure(Exception exception, String msg, int state) {
        closeLoadingDialog();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this, msg);
        }
    }
}
