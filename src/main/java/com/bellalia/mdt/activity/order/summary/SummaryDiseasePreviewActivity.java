/*
 * Preview screen, built on the drag-sort base, that reads the chosen disease type id and lets the
 * user switch to editing it. The right-hand button forwards the original intent extras, that id
 * and the current data to ChooseSummaryDiseaseActivity for a result.
 */
package com.bellalia.mdt.activity.order.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellalia.mdt.activity.order.BaseMdtDragSortActivity;

public class SummaryDiseasePreviewActivity extends BaseMdtDragSortActivity {

    private String mDiseaseTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // This is null when the launching intent has no dis_top_id extra, and that null is passed
        // on unchanged.
        mDiseaseTypeId = getIntent().getStringExtra("dis_top_id");
    }

    /**
     * The original extras are copied first, so the explicit dis_top_id and start_data values put
     * after them take precedence.
     */
    @Override
    public void onRightClick(View v) {
        //编辑
        Intent intent = new Intent(mThis, ChooseSummaryDiseaseActivity.class).putExtras(getIntent())
                .putExtra("dis_top_id", mDiseaseTypeId)
                .putExtra("start_data", currentData);
        startActivityForResult(intent, 1);
    }
}
