/*
 * Shows one patient's lab results as a grid: a header row of test dates that scrolls sideways, an
 * expandable list with one group per check and its indicators, and a footer list of imaging
 * records. onCreate binds the views and calls requestData, which starts three asynchronous
 * requests. Their replies arrive on mHandler, told apart by request code: the check report reply
 * builds the grid in initViews, the patient info reply fills the header fields, and the imaging
 * reply fills the footer. Horizontal scrolling stays in step through mHScrollViews: addHViews
 * registers each scroller and onScrollChanged copies one scroller's offset to the others.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.media.utils.ListViewUtils;
import com.bellalia.common.utils.DisplayUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.PatientNewHListViewAdapter;
import com.bellalia.healthplanlibrary.patient.adapter.PatientYinxiangCheckListAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.HttpCommClient;
import com.bellalia.healthplanlibrary.patient.http.bean.CheckReportIndicatorsResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.CheckReportItemObj;
import com.bellalia.healthplanlibrary.patient.http.bean.CheckReportResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.GetPatientInfoResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.VideoGraphyResponse;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.healthplanlibrary.patient.weight.CHScrollView;
import com.bellalia.healthplanlibrary.patient.weight.MeasureExpandaleListView;
import com.bellalia.healthplanlibrary.utils.EdcTimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc 检验结果
 */
public class PatientCheckReportActivity extends BaseActivity {
    private ExpandableListView mListView;
    private TextView doctor_advice;
    private String doctorId;
    private String patientId;
    private CheckReportResponse checkReportResponse;
    /**
     * Read by onScrollChanged so the scroller that is the source of the movement is not scrolled
     * again.
     */
    public HorizontalScrollView mTouchView;
    /**
     * Every horizontal scroller whose offset must match: the date header row added in initViews
     * plus each view passed to addHViews.
     */
    protected List<CHScrollView> mHScrollViews = new ArrayList<CHScrollView>();
    /**
     * Formatted header dates, in the order the server returned them; appended to by initViews.
     */
    private List<String> listDate = new ArrayList<>();
    /**
     * Request codes handed to HttpCommClient and returned as msg.what, so mHandler can tell the
     * three replies apart.
     */
    private final int SEARCH_CHECK_ITEM_RESULT = 1000;
    private final int SEARCH_INFO_RESULT = 1001;
    private final int SEARCH_VIDEOGRAPHY = 1002;
    /**
     * Key for the patient info request, replaced in onCreate by the intent extra of the same name,
     * which may be null.
     */
    private String mIllHistoryInfoId = "";
    private LinearLayout sticky_header;
    private ImageView patient_personal_data_avatar;
    private TextView patient_desc;
    private LinearLayout patient_desc_layout;
    private TextView patient_personal_data_name;
    private TextView patient_age;
    private TextView patient_address;
    private RelativeLayout patient_base_layout;
    private MeasureExpandaleListView yinxiang_check_list;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_activity_check_report);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras are read without null checks and passed as they are to the three requests.
        doctorId = getIntent().getStringExtra("doctorId");
        patientId = getIntent().getStringExtra("patientId");
        mIllHistoryInfoId = getIntent().getStringExtra("mIllHistoryInfoId");
        patient_base_layout = (RelativeLayout) findViewById(R.id.patient_base_layout);
        mListView = (ExpandableListView) findViewById(R.id.scroll_list);
        mListView.setGroupIndicator(null);
        doctor_advice = (TextView) findViewById(R.id.doctor_advice);
        sticky_header = (LinearLayout) findViewById(R.id.sticky_header);
        patient_personal_data_avatar = (ImageView) findViewById(R.id.patient_personal_data_avatar);
        patient_desc = (TextView) findViewById(R.id.patient_desc);
        patient_desc_layout = (LinearLayout) findViewById(R.id.patient_desc_layout);
        patient_personal_data_name = (TextView) findViewById(R.id.patient_personal_data_name);
        patient_age = (TextView) findViewById(R.id.patient_age);
        patient_address = (TextView) findViewById(R.id.patient_address);
        // The footer holds the imaging list and is added below the check groups, so both scroll as
        // one list.
        View footer = LayoutInflater.from(context).inflate(R.layout.check_report_footer_view, null);
        yinxiang_check_list = (MeasureExpandaleListView) footer.findViewById(R.id.yinxiang_check_list);
        yinxiang_check_list.setGroupIndicator(null);
        yinxiang_check_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Returning false leaves the click to the list, so tapping a group still collapses
                // or expands it.
                return false;
            }
        });

        mListView.addFooterView(footer);
        ListViewUtils.setListViewHeightBasedOnChildren(yinxiang_check_list);
        ExitSelHospital.getInstance().addActivity(this);
        requestData();
        // Hidden right after the requests start; the info reply still fills its fields, but
        // nothing in this class shows the block again.
        patient_base_layout.setVisibility(View.GONE);
    }

    /**
     * Adds one expandable group per imaging record from the reply and opens all of them, so every
     * record's children are visible without a tap.
     */
    private void initVideoGraphy(VideoGraphyResponse response) {
        PatientYinxiangCheckListAdapter mAdapter = new PatientYinxiangCheckListAdapter(context, response.getData(), patientId);

        yinxiang_check_list.setAdapter(mAdapter);

        for (int i = 0; i < response.getData().size(); i++) {
            yinxiang_check_list.expandGroup(i);
        }
    }

    private List<CheckReportItemObj> checkTitleList = new ArrayList<>();
    private Map<String, List<CheckReportIndicatorsResponse>> checkListItemMap = new HashMap<>();

    /**
     * 初始化检验单的实例
     */
    private void initViews() {
        int height = DisplayUtil.dip2px(context, 50);
        int width = DisplayUtil.dip2px(context, 80);
        int padding = DisplayUtil.dip2px(context, 5);
        // The whole grid is built only when the reply carries a date list; with null dates the
        // screen stays empty.
        List<String> dates = checkReportResponse.getData().getDate();
        if (dates != null) {
            for (int i = 0; i < dates.size(); i++) {
                String date = dates.get(i);
                // Each date is a millisecond timestamp as a string, e.g. "1500000000000" goes
                // through Long.valueOf into a Date and then through EdcTimeUtils.y_format; a
                // non-numeric string throws NumberFormatException.
                Date dd = new Date(Long.valueOf(date));
                String date1 = EdcTimeUtils.y_format.format(dd);
                listDate.add(date1);
            }
            // Header row: one fixed-size TextView per date inside the CHScrollView, each showing
            // its text in a toast when tapped.
            CHScrollView scrollView = (CHScrollView) findViewById(R.id.item_scroll_title);
            LinearLayout container = (LinearLayout) scrollView.findViewById(R.id.item_scroll_layout);
            for (int i = 0; i < listDate.size(); i++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setHeight(height);
                tv.setWidth(width);
                tv.setPadding(padding, 0, padding, 0);
                tv.setOnClickListener(clickListener);
                tv.setTextSize(14);
                tv.setText(listDate.get(i));
                container.addView(tv);
            }
            // Registered first, so the offset of the date row is the one that row scrollers
            // registered later through addHViews copy.
            mHScrollViews.add(scrollView);
            List<CheckReportItemObj> listTable = checkReportResponse.getData().getTable();
            // Group titles keep the server order, and the indicator map is keyed by check name, so
            // when two checks share a name the map keeps the later list while both titles stay.
            for (int j = 0; j < listTable.size(); j++) {
                CheckReportItemObj itemObj = listTable.get(j);
                checkTitleList.add(itemObj);
                checkListItemMap.put(itemObj.getCheckName(), itemObj.getIndicators());
            }
            PatientNewHListViewAdapter mAdapter = new PatientNewHListViewAdapter(checkListItemMap,
                    context, checkTitleList, patientId);
            mListView.setAdapter(mAdapter);
            // Opens every check group, so all indicators show as soon as the adapter is set.
            for (int i = 0; i < checkTitleList.size(); i++) {
                mListView.expandGroup(i);
            }
        }
    }


    private void requestData() {
        // One dialog covers all three requests; every reply type dismisses it, so the first reply
        // to arrive hides it even if others are still pending.
        mDialog.show();
        HttpCommClient.getInstance().getPatientInfo(context, mHandler, SEARCH_INFO_RESULT,mIllHistoryInfoId);
        HttpCommClient.getInstance().videoGraphy(context, mHandler, SEARCH_VIDEOGRAPHY, patientId);
        HttpCommClient.getInstance().getCheckReport(context, mHandler, SEARCH_CHECK_ITEM_RESULT,
                patientId);
    }

    /**
     * A Handler built without a Looper is bound to the thread that creates the activity, so
     * replies are handled on the thread that can update views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Object response;

            switch (msg.what) {
                case SEARCH_CHECK_ITEM_RESULT:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    // Only replies with arg1 equal to 1 are processed; any other value is ignored
                    // with no message.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            response = (CheckReportResponse) msg.obj;
                            // The stored report is replaced, and the grid built, only when the
                            // reply reports success.
                            if (((CheckReportResponse) response).isSuccess()) {
                                checkReportResponse = (CheckReportResponse) response;
                                initViews();
                            }
                        } else
                            UIHelper.ToastMessage(PatientCheckReportActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case SEARCH_INFO_RESULT:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            response = (GetPatientInfoResponse) msg.obj;
                            if (((GetPatientInfoResponse) response).isSuccess()) {
                                //图片
                                GetPatientInfoResponse response1 = (GetPatientInfoResponse) response;
                                ImageLoader.getInstance()
                                        .displayImage(response1
                                                .getData().getHeadPicFileName(), patient_personal_data_avatar);
                                //性别
                                Drawable girlIcon = ContextCompat.getDrawable(context, R.drawable.girl);
                                // setCompoundDrawables draws nothing unless bounds are set, so
                                // each icon gets bounds equal to its minimum size.
                                girlIcon.setBounds(0, 0, girlIcon.getMinimumWidth(), girlIcon.getMinimumHeight());
                                //性别
                                Drawable boyIcon = ContextCompat.getDrawable(context, R.drawable.boy);
                                boyIcon.setBounds(0, 0, boyIcon.getMinimumWidth(), boyIcon.getMinimumHeight());
                                // Sex code 1 shows the boy icon on one background and 2 shows the
                                // girl icon on another; any other code only clears the icon and
                                // keeps the layout's default background and text color.
                                if (response1.getData().getSex() == 1) {
                                    patient_age.setCompoundDrawables(boyIcon, null, null, null);
                                    patient_age.setTextColor(getResources().getColor(R.color.white));
                                    patient_age.setBackgroundResource(R.drawable.check_report_info_text_bg2);
                                } else if (response1.getData().getSex() == 2) {
                                    patient_age.setBackgroundResource(R.drawable.check_report_info_text_bg);
                                    patient_age.setCompoundDrawables(girlIcon, null, null, null);
                                    patient_age.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    patient_age.setCompoundDrawables(null, null, null, null);
                                }
                                patient_age.setText(response1.getData().getAgeStr());
                                patient_address.setText(response1.getData().getArea());
                                // The name is parsed as HTML, so entities and simple tags in it
                                // are shown as formatted text.
                                patient_personal_data_name.setText(Html.fromHtml(response1.getData().getName()));
                                patient_desc.setText(response1.getData().getRemark());
                            }
                        } else
                            UIHelper.ToastMessage(PatientCheckReportActivity.this, String.valueOf(msg.obj));
                    }
                    break;
                case SEARCH_VIDEOGRAPHY:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            response = (VideoGraphyResponse) msg.obj;
                            if (((VideoGraphyResponse) response).isSuccess()) {
                                VideoGraphyResponse response1 = (VideoGraphyResponse) response;

                                initVideoGraphy(response1);
                            }
                        } else
                            UIHelper.ToastMessage(PatientCheckReportActivity.this, String.valueOf(msg.obj));
                    }
                    break;
            }
        }

    };

    /**
     * Called for each scroller that should follow the grid. Before adding it, the new view is
     * moved to the offset of the last registered scroller, e.g. if that one sits at 240 px, the
     * new one is scrolled to 240 px.
     */
    public void addHViews(final CHScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();

            // With a zero offset nothing is posted; otherwise scrollTo goes through
            // mListView.post, so it runs on a later pass of the message loop, after the current
            // layout work.
            if (scrollX != 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        mHScrollViews.add(hScrollView);
    }

    /**
     * Copies the offset of the scroller that moved to every other registered scroller with a
     * smooth scroll, so the header and all rows stay aligned; the scroller held in mTouchView is
     * skipped.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHScrollView scrollView : mHScrollViews) {
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Shows the text of the tapped header cell, which is the formatted date.
            Toast.makeText(PatientCheckReportActivity.this,
                    ((TextView) view).getText(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * For the patient_base_layout id only, it starts an activity by its action string and copies
     * over all extras from this activity's intent.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.patient_base_layout) {
                Intent intent = new Intent();
                intent.setAction("mdt.com.bellalia.dgrouppatient.ui.patientcase.PatientCourseActivity");
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        }
    };
}
