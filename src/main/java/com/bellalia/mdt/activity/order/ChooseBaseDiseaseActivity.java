package com.bellalia.mdt.activity.order;

/**
 * 选择基础疾病. The server groups them; the result is flat, each item keeping its group.
 */
public class ChooseBaseDiseaseActivity extends BaseChooseOptionActivity {
    @Override
    protected String getApi() {
        return "/mdt/disease/getBasicDiseases";
    }

    @Override
    protected String getTitleText() {
        return "基础疾病";
    }
}
