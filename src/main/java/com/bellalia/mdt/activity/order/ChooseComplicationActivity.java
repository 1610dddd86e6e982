/*
 * Gives the inherited option chooser the complications endpoint and its title; everything else
 * comes from BaseChooseOptionActivity.
 */
package com.bellalia.mdt.activity.order;

/**
 * 选择伴随疾病（并发症）.
 */
public class ChooseComplicationActivity extends BaseChooseOptionActivity {
    @Override
    protected String getApi() {
        return "/mdt/disease/getComplications";
    }

    @Override
    protected String getTitleText() {
        return "伴随疾病";
    }
}
