/*
 * Shows a patient's check report as a grid: dated columns scroll sideways and grouped indicators
 * run down. onCreate reads identifiers from the launching intent, binds the views and calls
 * requestData, which starts three requests whose replies come back through mHandler under their
 * message codes. The patient-info reply fills the header. The imaging reply fills a nested list
 * inside the footer of mListView. The check-report reply builds the date header row and the
 * grouped indicator rows. Every horizontal row in mHScrollViews is kept at the same offset through
 * addHViews and onScrollChanged.
 */
package com.bellalia.healthplanlibrary.doctor.activity;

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
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.adapter.NewHListViewAdapter;
import com.bellalia.healthplanlibrary.doctor.adapter.YinxiangCheckListAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportIndicatorsResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportItemObj;
import com.bellalia.healthplanlibrary.doctor.http.bean.CheckReportResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.GetPatientInfoResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.VideoGraphyResponse;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.healthplanlibrary.doctor.widget.CHScrollView;
import com.bellalia.healthplanlibrary.patient.weight.MeasureExpandaleListView;
import com.bellalia.healthplanlibrary.utils.EdcTimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckReportActivity extends BaseActivity {
    private ExpandableListView mListView;
    private LinearLayout bottom_lay;
    private LinearLayout sticky_header;
    private TextView doctor_advice;
    private LinearLayout patient_desc_layout;
    private TextView patient_personal_data_name;
    private TextView patient_age;
    private TextView patient_address;
    private ImageView patient_personal_data_avatar;
    private TextView patient_desc;
    private RelativeLayout patient_base_layout;

    private String doctorId;
    private String orderId;
    private MeasureExpandaleListView yinxiang_check_list;
    private String patientId;
    private String mGroupId;
    private String mGroupName;
    private CheckReportResponse checkReportResponse;

    /**
     * Horizontal rows that must scroll as one; initViews adds the date header first, and later
     * rows join through addHViews.
     */
    protected List<CHScrollView> mHScrollViews = new ArrayList<CHScrollView>();
    private List<Integer> lsTitle = new ArrayList<Integer>();
    /**
     * Formatted header dates; initViews appends to this list and never clears it.
     */
    private List<String> listDate = new ArrayList<String>();

    /**
     * Message codes passed as the "what" value to HttpCommClient and switched on in mHandler, so
     * each must stay distinct.
     */
    private final int SEARCH_CHECK_ITEM_RESULT = 1000;
    private final int SEARCH_INFO_RESULT = 1001;
    private final int SEARCH_VIDEOGRAPHY = 1002;
    private int sessionStatus;
    private String mIllHistoryInfoId = "";
    /**
     * onScrollChanged skips this view, so the row under the user's finger is not driven again by
     * its own scroll.
     */
    public HorizontalScrollView mTouchView;
    private String mOrderId;

    /**
     * Each case first dismisses the one progress dialog shown by requestData, so the first of the
     * three replies to arrive closes it. A case only acts when arg1 is 1; other values are ignored
     * without a message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case SEARCH_CHECK_ITEM_RESULT:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            CheckReportResponse response = (CheckReportResponse) msg.obj;
                            if (response.isSuccess()) {
                                // Stored before initViews runs, because initViews reads the field
                                // rather than taking a parameter.
                                checkReportResponse=response;
                                initViews();
                            }
                        } else {
                            UIHelper.ToastMessage(CheckReportActivity.this, String.valueOf(msg.obj));
                        }
                    }
                    break;

                case SEARCH_INFO_RESULT:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GetPatientInfoResponse response = (GetPatientInfoResponse) msg.obj;
                            if (response.isSuccess()) {
                                ImageLoader.getInstance().displayImage(response.getData().getHeadPicFileName(), patient_personal_data_avatar);
                                Drawable drawable_girl = ContextCompat.getDrawable(context, R.drawable.girl);
                                // setCompoundDrawables draws a drawable within its bounds, so
                                // bounds are set to its intrinsic minimum size; without them the
                                // icon would not show.
                                drawable_girl.setBounds(0, 0, drawable_girl.getMinimumWidth(), drawable_girl.getMinimumHeight());
                                Drawable drawable_man = ContextCompat.getDrawable(context, R.drawable.boy);
                                drawable_man.setBounds(0, 0, drawable_man.getMinimumWidth(), drawable_man.getMinimumHeight());
                                // Sex 1 gets the boy icon with the second background and sex 2 the
                                // girl icon. Any other value only removes the icon and keeps the
                                // current colour and background.
                                if (response.getData().getSex() == 1) {
                                    patient_age.setCompoundDrawables(drawable_man, null, null, null);
                                    patient_age.setTextColor(getResources().getColor(R.color.white));
                                    patient_age.setBackgroundResource(R.drawable.check_report_info_text_bg2);
                                } else if (response.getData().getSex() == 2) {
                                    patient_age.setBackgroundResource(R.drawable.check_report_info_text_bg);
                                    patient_age.setCompoundDrawables(drawable_girl, null, null, null);
                                    patient_age.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    patient_age.setCompoundDrawables(null, null, null, null);
                                }

                                patient_age.setText(response.getData().getAgeStr());
                                patient_address.setText(response.getData().getArea());
                                // The name is parsed as HTML, so markup in it is shown styled
                                // rather than as raw tags.
                                patient_personal_data_name.setText(Html.fromHtml(response.getData().getName()));
                                patient_desc.setText(response.getData().getRemark());
                            }
                        } else {
                            UIHelper.ToastMessage(CheckReportActivity.this, String.valueOf(msg.obj));
                        }
                    }
                    break;
                case SEARCH_VIDEOGRAPHY:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            VideoGraphyResponse response = (VideoGraphyResponse) msg.obj;
                            if (response.isSuccess()) {
                                initVideoGraphy(response);
                            }
                        } else {
                            UIHelper.ToastMessage(CheckReportActivity.this, String.valueOf(msg.obj));
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Binds the imaging data to the footer list and expands each group, so every child row is
     * visible without tapping.
     */
    private void initVideoGraphy(final VideoGraphyResponse response) {
        YinxiangCheckListAdapter appeal_adapter = new YinxiangCheckListAdapter(context, response.getData(), patientId);
        yinxiang_check_list.setAdapter(appeal_adapter);
        for (int i = 0; i < response.getData().size(); i++) {
            yinxiang_check_list.expandGroup(i);
        }

    }

    /**
     * Groups in server order, plus indicators keyed by check name for the adapter. If two checks
     * share a name, the map keeps only the later indicators while the list keeps both entries.
     */
    private List<CheckReportItemObj> checkTitleList = new ArrayList<CheckReportItemObj>();
    private Map<String, List<CheckReportIndicatorsResponse>> checkListItemMap = new HashMap<String, List<CheckReportIndicatorsResponse>>();

    /**
     * Builds the table from checkReportResponse. It turns the date list into header cells,
     * registers the header row for synced scrolling, then gives the groups and indicators to
     * NewHListViewAdapter.
     */
    private void initViews() {
        final int height = DisplayUtil.dip2px(context, 50);//单元格高度
        final int width = DisplayUtil.dip2px(context, 80);//单元格宽度
        int p = DisplayUtil.dip2px(context, 5);//单元格水平padding
        List<String> list=checkReportResponse.getData().getDate();
        // With a null date list nothing is built, neither the header nor the indicator groups.
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                // Each entry is a millisecond timestamp held as a string; Long.valueOf throws
                // NumberFormatException on text that is not a number.
                String date = EdcTimeUtils.y_format.format(new Date(Long.valueOf(list.get(i))));
                listDate.add(date);
            }

            CHScrollView scrollView = (CHScrollView) findViewById(R.id.item_scroll_title);
            LinearLayout itemContainer= (LinearLayout) scrollView.findViewById(R.id.item_scroll_layout);
            // One fixed-size cell per date; the cell width matches the 80dp used for the body
            // cells, so columns line up.
            for (int i = 0; i < listDate.size(); i++) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setHeight(height);
                textView.setPadding(p, 0, p, 0);
                textView.setOnClickListener(clickListener);
                textView.setTextSize(14);
                textView.setWidth(width);
                textView.setText(listDate.get(i));
                itemContainer.addView(textView);
            }
            // The header row is registered first, so rows added later through addHViews copy its
            // current offset.
            mHScrollViews.add(scrollView);
            for (int i = 0; i < checkReportResponse.getData().getTable().size(); i++) {
                CheckReportItemObj checkReportItemObj=checkReportResponse.getData().getTable().get(i);
                checkTitleList.add(checkReportItemObj);
                checkListItemMap.put(checkReportItemObj.getCheckName(),checkReportItemObj.getIndicators());
            }
            NewHListViewAdapter adapter = new NewHListViewAdapter(checkListItemMap,context,checkTitleList,patientId);
            mListView.setAdapter(adapter);
            // Expands every group so all indicators show at once.
            for (int i = 0; i < checkTitleList.size(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    /**
     * Shows the tapped cell's text as a toast; the cast means this listener may only be set on
     * TextViews.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Toast.makeText(CheckReportActivity.this, ((TextView) view).getText(), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Patient info is requested by mIllHistoryInfoId, while imaging and the check report are
     * requested by patientId. Each reply returns to mHandler under its own code, so the order of
     * arrival does not matter.
     */
    private void requestData() {
        mDialog.show();
        HttpCommClient.getInstance().getPatientInfo(context, mHandler, SEARCH_INFO_RESULT, mIllHistoryInfoId);
        HttpCommClient.getInstance().videoGraphy(context, mHandler, SEARCH_VIDEOGRAPHY, patientId);
        HttpCommClient.getInstance().getCheckReport(context, mHandler, SEARCH_CHECK_ITEM_RESULT, patientId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_report);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "orderId" extra is read twice, into orderId and mOrderId. The first goes to the
        // care-summary screen and the second to the patient-course screen.
        doctorId = getIntent().getStringExtra("doctorId");
        patientId = getIntent().getStringExtra("patientId");
        orderId = getIntent().getStringExtra("orderId");
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        // When the extra is absent the status is -1, which the bottom click treats as a plan not
        // in progress.
        sessionStatus = getIntent().getIntExtra("sessionStatus", -1);
        mIllHistoryInfoId = getIntent().getStringExtra("mIllHistoryInfoId");
        mOrderId = getIntent().getStringExtra("orderId");
        patient_base_layout= (RelativeLayout) findViewById(R.id.patient_base_layout);
        mListView = (ExpandableListView) findViewById(R.id.scroll_list);
        mListView.setGroupIndicator(null);
        doctor_advice= (TextView) findViewById(R.id.doctor_advice);
        bottom_lay= (LinearLayout) findViewById(R.id.bottom_lay);
        sticky_header = (LinearLayout) findViewById(R.id.sticky_header);
        patient_personal_data_avatar = (ImageView) findViewById(R.id.patient_personal_data_avatar);
        patient_desc= (TextView) findViewById(R.id.patient_desc);
        patient_desc_layout= (LinearLayout) findViewById(R.id.patient_desc_layout);
        patient_personal_data_name= (TextView) findViewById(R.id.patient_personal_data_name);
        patient_age= (TextView) findViewById(R.id.patient_age);
        patient_address= (TextView) findViewById(R.id.patient_address);
        // The imaging list sits in a footer inflated with no parent, so it scrolls below the check
        // table inside mListView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.check_report_footer_view, null);
        yinxiang_check_list = (MeasureExpandaleListView) rootView.findViewById(R.id.yinxiang_check_list);
        yinxiang_check_list.setGroupIndicator(null);
        // Returning false keeps the default group behaviour of expanding and collapsing on tap.
        yinxiang_check_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return false;
            }
        });
        mListView.addFooterView(rootView);
        ListViewUtils.setListViewHeightBasedOnChildren(yinxiang_check_list);
        ExitSelHospital.getInstance().addActivity(this);
        // Called only after every view is bound, because the handler writes into those views when
        // the replies arrive.
        requestData();
        bottom_lay.setOnClickListener(onClickListener);
        patient_base_layout.setOnClickListener(onClickListener);
    }

    /**
     * Dispatches on view id. The bottom bar opens the care-summary editor, and the patient header
     * opens the patient-course screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.bottom_lay) {
                // Only status 15 gets through. Status 3 gets a "plan not started" message, and
                // every other status gets an "only in-progress plans" message.
                if (sessionStatus == 3) {
                    ToastUtil.showToast(CheckReportActivity.this, "计划未开始不能填写医嘱");
                    return;
                }
                if (sessionStatus != 15) {
                    ToastUtil.showToast(CheckReportActivity.this, "进行中的计划才能填写医嘱");
                    return;
                }

                Intent intent = new Intent(CheckReportActivity.this, CreateCareSummaryActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("groupId", mGroupId);
                intent.putExtra("groupName", mGroupName);
                intent.putExtra("mIllHistoryInfoId", mIllHistoryInfoId);
                intent.putExtra("packType", 3);
                startActivityForResult(intent, 1);
            } else if (v.getId() == R.id.patient_base_layout) {
                Intent intent = new Intent();
                // Uses an implicit intent by action string, so an activity must declare a matching
                // filter; if none exists, startActivity throws ActivityNotFoundException.
                intent.setAction("mdt.com.bellalia.dgroupdoctor.ui.patientcase.PatientCourseActivity");
                intent.putExtra("patientId", patientId);
                intent.putExtra("mIllHistoryInfoId", mIllHistoryInfoId);
                intent.putExtra("doctorId", doctorId);
                intent.putExtra("orderId", mOrderId);
                intent.putExtra("from", CheckReportActivity.class.getSimpleName());
                startActivity(intent);
            }
        }
    };

    /**
     *
     * 初始化HorizontalListView与其头部标题的滑动事件
     */
    public void addHViews(final CHScrollView hScrollView) {
        // A new row takes the offset of the most recently registered row. The scroll is posted so
        // it runs after layout, and it is skipped when that offset is 0.
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            final int scrollX = mHScrollViews.get(size - 1).getScrollX();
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
     * Resets the configuration to defaults on each call, which brings font scale back to 1.0. Text
     * sizes therefore ignore the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Copies one row's scroll position to every registered row except mTouchView, using
     * smoothScrollTo so the others glide into place.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHScrollView s : mHScrollViews) {
            if (mTouchView != s) {
                s.smoothScrollTo(l, t);
            }
        }
    }
}
