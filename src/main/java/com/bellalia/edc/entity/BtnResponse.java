/*
 * Model with one flag that decides whether the analysis button is shown. The flag is false until
 * it is set.
 */
package com.bellalia.edc.entity;

import com.bellalia.common.http.BaseModel;

public class BtnResponse extends BaseModel {
    private boolean showAnalysisBtn;

    public boolean isShowAnalysisBtn() {
        return showAnalysisBtn;
    }

    public void setShowAnalysisBtn(boolean showAnalysisBtn) {
        this.showAnalysisBtn = showAnalysisBtn;
    }
}
