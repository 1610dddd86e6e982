/*
 * Presenter–view pair for a report form: the presenter is set up from an Intent, fetches report
 * types, updates the submit button from the entered text and sends the report, with each outcome
 * passed to the view.
 */
package com.bellalia.community.contract;

import android.content.Context;
import android.content.Intent;

import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;

import java.util.List;

public interface ReportContract {
    interface Presenter extends BasePresenter {
        void initData(Intent intent);

        void setMulitClickText(Context mContext, String fontText, String gotoText);

        void handleButtonStatus(String text);

        void report(String reportText,String rptId);
    }

    interface View extends BaseView<ReportContract.Presenter>{
        void setTopicText(CharSequence title, CharSequence content);

        void onReportType(boolean isSuccess, List<String> data);

        void refreshButtonStatus(boolean enable);

        void onReport(boolean isSuccess, String msg);
    }
}
