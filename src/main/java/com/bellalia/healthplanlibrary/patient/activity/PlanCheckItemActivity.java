/*
 * Shows a screen titled with a fixed Chinese heading from the health_check_item_layout. Its
 * background callbacks handle a single request code, 23, and on both success and failure they only
 * dismiss the progress dialog if it is showing. The page-change callbacks are empty. The back
 * button and the view with id tv_close both finish the activity.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;

/**
 * 计划Item检查项目
 */

public class PlanCheckItemActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Request code matched by onSuccess and onFailure; neither handler does more than dismiss the
     * dialog.
     */
    private final int QUERYCAREPLANITEMPREVIEW = 23;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_check_item_layout);
        tv_title = getViewById(R.id.tv_title);
        tv_title.setText("检验报告");
    }

    @Override
    public Object doInBackground(int what) throws HttpException {

        // Defers to BaseActivity, so any request work for a code is done there.
        return super.doInBackground(what);
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case QUERYCAREPLANITEMPREVIEW:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;

        }
    }

    @Override
    public void onFailure(int what, int error, Object msg) {
        // The base class handles the failure first; the dialog is dismissed afterwards, and only
        // for code 23.
        super.onFailure(what, error, msg);
        switch (what) {
            case QUERYCAREPLANITEMPREVIEW:
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than tv_close are ignored.
        if (v.getId() == R.id.tv_close) {
            finish();
        }
    }
}
