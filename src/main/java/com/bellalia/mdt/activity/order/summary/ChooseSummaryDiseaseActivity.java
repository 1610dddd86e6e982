/*
 * Configures the shared option chooser with the summary-options API, a type parameter taken from
 * the intent and a title matching that type.
 */
package com.bellalia.mdt.activity.order.summary;

import android.text.TextUtils;

import com.bellalia.mdt.activity.order.BaseChooseOptionActivity;

import java.util.Map;

/**
 * Chooses options of one kind ("type": diagsuggest 诊断, checksuggest 检查, treatsuggest 治疗,
 * target 会诊目标) for the disease type.
 */
public class ChooseSummaryDiseaseActivity extends BaseChooseOptionActivity {
    public static final String KEY_TYPE = "type";
    public static final String TYPE_DIAG = "diagsuggest";
    public static final String TYPE_CHECK = "checksuggest";
    public static final String TYPE_TREAT = "treatsuggest";
    public static final String TYPE_TARGET = "target";

    @Override
    protected String getApi() {
        return "/mdt/disease/getSummaryOptions";
    }

    @Override
    protected void addParams(Map<String, Object> params) {
        // The type is the only parameter added to the chooser's request.
        params.put("type", getType());
    }

    private String getType() {
        // A missing or empty type extra falls back to TYPE_DIAG; any other non-empty value is
        // passed through unchanged.
        String type = getIntent().getStringExtra(KEY_TYPE);
        return TextUtils.isEmpty(type) ? TYPE_DIAG : type;
    }

    @Override
    protected String getTitleText() {
        // The title is matched against the known types; an unknown type gets the 诊断 title but is
        // still sent to the server as given.
        String type = getType();
        if (TYPE_CHECK.equals(type)) {
            return "检查意见";
        } else if (TYPE_TREAT.equals(type)) {
            return "治疗意见";
        } else if (TYPE_TARGET.equals(type)) {
            return "会诊目标";
        }
        return "诊断";
    }
}
