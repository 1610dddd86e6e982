/*
 * Edits one SummaryInfo for an order and submits it to /mdt/order/submitSummary. mSummary starts
 * from the start data in the intent, or empty when there is none. Each row opens a picker or text
 * screen for one part of the summary. onActivityResult writes the returned value into that part
 * and redraws every field through showSummary. The disease tag instead comes from a server list
 * shown in a dialog. Commit needs at least one non-empty part, and in report mode also a tag. On
 * success it posts SubmitSummaryEvent, returns RESULT_OK and finishes.
 */
package com.bellalia.mdt.activity.order.summary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.activity.main.CommonInputActivity;
import com.bellalia.mdt.activity.order.AdviceActivity;
import com.bellalia.mdt.entity.DiseaseTag;
import com.bellalia.mdt.entity.MdtOptionResult;
import com.bellalia.mdt.entity.SummaryInfo;
import com.bellalia.mdt.entity.TempTextParam;
import com.bellalia.mdt.entity.event.SubmitSummaryEvent;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.ImObjectRequest;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.OrderUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Writes a doctor's consultation opinion (diagnosis, checks, treatment, other advice) for the
 * order ("orderId"), or, for the team leader ("isReport"), the consultation report, which also
 * names the disease tag. The opinion written before comes in as "start_data". Views and handlers
 * are bound by SubmitSummaryActivity_ViewBinding.
 */
public class SubmitSummaryActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to decide which summary part a returned result
     * fills.
     */
    private static final int REQ_DIAG = 1;
    private static final int REQ_CHECK = 2;
    private static final int REQ_TREAT = 3;
    private static final int REQ_OTHER = 4;

    /**
     * These views are public because the generated view binding assigns them directly.
     */
    public TextView tvDiagnoseOpinion;
    public TextView tvExamineOpinion;
    public TextView tvTreatOpinion;
    public TextView tvOther;
    public TextView tvTitle;
    public TextView tvDiagnoseTag;
    public View layoutDiagnoseTag;

    /**
     * The single summary every picker writes into; showSummary displays it and commit sends it
     * whole.
     */
    private SummaryInfo mSummary;
    private String mOrderId;
    private boolean isReport;
    private String mDiseaseTopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_summary);
        // Binding must follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);
        mOrderId = getIntent().getStringExtra(MdtConstants.INTENT_ORDER_ID);
        isReport = getIntent().getBooleanExtra("isReport", false);
        mDiseaseTopId = getIntent().getStringExtra(MdtConstants.INTENT_DISEASE_TOP_ID);
        // Without start data a fresh SummaryInfo is used, so the pickers and showSummary never
        // face a null summary.
        mSummary = (SummaryInfo) getIntent().getSerializableExtra(MdtConstants.INTENT_START_DATA);
        if (mSummary == null) {
            mSummary = new SummaryInfo();
        }
        tvTitle.setText(isReport ? "会诊报告" : "会诊意见");
        // The disease tag row is shown only in report mode, the only mode whose commit requires a
        // tag.
        layoutDiagnoseTag.setVisibility(isReport ? View.VISIBLE : View.GONE);
        showSummary();
    }

    private void showSummary() {
        // showSummary redraws every field from mSummary, so any single change is shown by calling
        // it once.
        tvDiagnoseTag.setText(mSummary.tag == null ? "" : mSummary.tag.getText());
        tvDiagnoseOpinion.setText(OrderUtils.getMdtOptionResultText(mSummary.diagSuggest));
        tvExamineOpinion.setText(OrderUtils.getMdtOptionResultText(mSummary.checkSuggest));
        tvTreatOpinion.setText(OrderUtils.getMdtOptionResultText(mSummary.treatSuggest));
        tvOther.setText(mSummary.other);
    }

    public void chooseDiseaseTag(View v) {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                // Tags are fetched for the order and its top disease type each time the row is
                // tapped; none found ends with a toast and no dialog.
                final List<DiseaseTag> tags = JSON.parseArray(data, DiseaseTag.class);
                if (tags == null || tags.isEmpty()) {
                    ToastUtil.showToast(mThis, "暂无疾病标签");
                    return;
                }
                // The names array follows the tag list's order, so the dialog's index picks the
                // matching tag.
                String[] names = new String[tags.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = tags.get(i).getText();
                }
                new AlertDialog.Builder(mThis).setTitle("疾病标签").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen tag replaces any earlier one and the screen is redrawn at
                        // once.
                        mSummary.tag = tags.get(which);
                        showSummary();
                    }
                }).show();
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("diseaseTypeId", mDiseaseTopId);
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/disease/getDiseaseTags"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    public void chooseDiagnoseOpinion(View v) {
        // The diagnosis goes through SummaryDiseasePreviewActivity with the current diagnosis as
        // start data, while checks and treatment open the chooser directly.
        startActivityForResult(new Intent(mThis, SummaryDiseasePreviewActivity.class)
                .putExtra(MdtConstants.INTENT_TITLE, "诊断意见")
                .putExtra(ChooseSummaryDiseaseActivity.KEY_TYPE, ChooseSummaryDiseaseActivity.TYPE_DIAG)
                .putExtra(MdtConstants.INTENT_DISEASE_TOP_ID, mDiseaseTopId)
                .putExtra(MdtConstants.INTENT_START_DATA, mSummary.diagSuggest), REQ_DIAG);
    }

    public void chooseMdtInfo(View v) {
        // One handler serves two rows: the examine row picks checks, and any other view is treated
        // as the treatment row.
        boolean check = v.getId() == R.id.ll_examine_opinion;
        startActivityForResult(new Intent(mThis, ChooseSummaryDiseaseActivity.class)
                .putExtra(ChooseSummaryDiseaseActivity.KEY_TYPE,
                        check ? ChooseSummaryDiseaseActivity.TYPE_CHECK : ChooseSummaryDiseaseActivity.TYPE_TREAT)
                .putExtra(MdtConstants.INTENT_DISEASE_TOP_ID, mDiseaseTopId)
                .putExtra(MdtConstants.INTENT_START_DATA, check ? mSummary.checkSuggest : mSummary.treatSuggest),
                check ? REQ_CHECK : REQ_TREAT);
    }

    public void goInput(View v) {
        // Other advice is free text edited in CommonInputActivity, seeded with the current text
        // and carrying the order id and advice type other.
        startActivityForResult(new Intent(mThis, CommonInputActivity.class)
                .putExtra(MdtConstants.INTENT_TITLE, "其他建议")
                .putExtra(CommonInputActivity.KEY_TEXT, mSummary.other)
                .putExtra(MdtConstants.INTENT_ADVICE_TYPE, "other")
                .putExtra(MdtConstants.INTENT_ORDER_ID, mOrderId)
                .putExtra(MdtConstants.INTENT_HIDE_IMG_UP, true), REQ_OTHER);
    }

    public void commit(View v) {
        // At least one of the four parts must be non-empty: a summary with only other advice
        // filled passes, while all parts null or empty is rejected.
        if (isEmpty(mSummary.diagSuggest) && isEmpty(mSummary.checkSuggest) && isEmpty(mSummary.treatSuggest)
                && TextUtils.isEmpty(mSummary.other)) {
            ToastUtil.showToast(mThis, "请填写会诊意见");
            return;
        }
        // Report mode also requires a disease tag before anything is sent.
        if (isReport && mSummary.tag == null) {
            ToastUtil.showToast(mThis, "请选择疾病标签");
            return;
        }
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, "提交成功");
                // The event, the result and finish happen only after the server reports success;
                // on error the screen stays open with the summary unchanged.
                EventBus.getDefault().post(new SubmitSummaryEvent(mOrderId));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", mOrderId);
        body.put("isReport", isReport);
        // The whole SummaryInfo goes in the request body together with the order id and the report
        // flag.
        body.put("summary", mSummary);
        ImObjectRequest request = new ImObjectRequest(UrlConstants.getUrl("/mdt/order/submitSummary"), body,
                RequestHelper.makeSucListener(true, listener), RequestHelper.makeErrorListener(listener));
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    /**
     * Treats a null part the same as one that reports itself empty.
     */
    private static boolean isEmpty(MdtOptionResult result) {
        return result == null || result.isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, as when a picker is left with back, changes nothing and skips the
        // redraw.
        if (data == null) {
            return;
        }
        if (requestCode == REQ_OTHER) {
            // 500: a colleague's advice was taken over from the advice list
            if (resultCode == RESULT_OK || resultCode == AdviceActivity.RESULT_TAKE) {
                // Text from the input screen is preferred; otherwise the text of a returned
                // TempTextParam is used, and if both are absent the other advice becomes null.
                String text = data.getStringExtra(MdtConstants.INTENT_TEXT_RESULT);
                TempTextParam param = (TempTextParam) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
                mSummary.other = text != null ? text : (param == null ? null : param.text);
            }
        } else if (resultCode == RESULT_OK) {
            MdtOptionResult result = (MdtOptionResult) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
            if (requestCode == REQ_DIAG) {
                mSummary.diagSuggest = result;
            } else if (requestCode == REQ_CHECK) {
                mSummary.checkSuggest = result;
            } else if (requestCode == REQ_TREAT) {
                mSummary.treatSuggest = result;
            }
        }
        // Redraws after any result that carried data, even one whose result code changed nothing.
        showSummary();
    }
}
