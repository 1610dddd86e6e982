/*
 * Shows the evaluations of the logged-in doctor: a flow layout of tag counts above a list of
 * individual reviews, inside a pull-to-refresh scroll view. The first load and every pull-down
 * send the same request through HttpCommClient with the GETPATIENTEVALUATE code, and the reply
 * comes back as a message to mHandler. The handler rebuilds the tag list as "name +count" strings,
 * refills the adapter, and shows or hides the tag area and dividers depending on whether any
 * reviews exist. addAllTagToFlowLayout styles each tag's two parts separately around the first
 * space.
 */
package com.bellalia.edc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.FlowLayout;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.edc.adapter.PatientEvaluateAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.entity.EvaluateStat;
import com.bellalia.healthplanlibrary.doctor.entity.EvaluateVO;
import com.bellalia.healthplanlibrary.doctor.entity.GetEvaluationDetailResponse;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价列表页
 */
public class PatientEvaluateActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.btn_back)
    Button btn_back;//返回按钮

    @Nullable
    @BindView(R.id.top_txt)
    TextView top_txt;//顶部文字

    @Nullable
    @BindView(R.id.evaluate_list)
    NoScrollerListView evaluate_list;//患者评价列表

    private PatientEvaluateAdapter mAdapter;

    @Nullable
    @BindView(R.id.no_evaluate_layout)
    RelativeLayout no_evaluate_layout;//没有评价信息的暂无评价界面

    @Nullable
    @BindView(R.id.alltag_layout)
    LinearLayout alltag_layout;

    @Nullable
    @BindView(R.id.alltag)
    FlowLayout mAllTagFlowLayout;

    @Nullable
    @BindView(R.id.refreshScrollView)
    PullToRefreshScrollView refreshScrollView;

    @Nullable
    @BindView(R.id.divide_line1)
    View divide_line1;

    @Nullable
    @BindView(R.id.divide_line2)
    View divide_line2;

    /**
     * Message code used both for the request and in mHandler's switch, so the first load and every
     * refresh take the same path.
     */
    private final int GETPATIENTEVALUATE = 2001;
    private final int GETMOREEVALUATE = 2002;

    private List<EvaluateVO> evaluateVOList = new ArrayList<EvaluateVO>();

    private List<EvaluateStat> evaluateStatList = new ArrayList<EvaluateStat>();
    /**
     * Tag labels built from the stat list as name, a space, then "+count"; showAllTag renders them
     * in this order.
     */
    private List<String> mAllTags = new ArrayList<>();
    //全部评论标签颜色
    private static final int TAG_VIEW_BG_GRAY = 1;
    /**
     * Values for setTagViewBackground: gray picks the gray drawable and dark gray text, green
     * picks the green drawable and green text.
     */
    private static final int TAG_VIEW_BG_GREEN = 2;

    /**
     * Handles replies from evaluateGetEvaluationDetail. arg1 == 1 means obj holds a
     * GetEvaluationDetailResponse; any other arg1 means obj holds an error shown as a toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPATIENTEVALUATE: {
                    refreshScrollView.onRefreshComplete();
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // The refresh indicator and the dialog are closed first, so they are closed
                    // whether the reply succeeded or failed.
                    if (msg.arg1 == 1) {
                        if (null != msg.obj) {
                            GetEvaluationDetailResponse res = (GetEvaluationDetailResponse) msg.obj;
                            if (res.isSuccess()) {
                                //标签数据
                                if(null != res.getData() && null != res.getData().getEvaluateStatList()){
                                    // The tag list is rebuilt only when the reply has stat data. A
                                    // reply without it keeps the tags from the previous load on
                                    // screen.
                                    evaluateStatList = res.getData().getEvaluateStatList();
                                    mAllTags.clear();
                                    for( EvaluateStat stat : evaluateStatList){
                                        // For example, a stat named "Patient" with count 5 becomes
                                        // "Patient +5", which addAllTagToFlowLayout later splits
                                        // at the space.
                                        mAllTags.add(stat.getName() + " +" + stat.getCount() );
                                    }
                                    showAllTag();
                                }

                                //评论列表
                                if (null != res.getData() && null != res.getData().getEvaluateVOList()) {
                                    // Likewise, a reply without a review list keeps the adapter's
                                    // previous items, and the emptiness check below then uses
                                    // those items.
                                    evaluateVOList = res.getData().getEvaluateVOList();
                                    mAdapter.setItems(evaluateVOList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // With no reviews, the tag area and both dividers are hidden and
                                // the list shows no_evaluate_layout as its empty view. Otherwise
                                // all three are shown again, which undoes an earlier empty state.
                                if(null == mAdapter.getItems() || mAdapter.getItems().size() == 0){
                                    alltag_layout.setVisibility(View.GONE);
                                    divide_line1.setVisibility(View.GONE);
                                    divide_line2.setVisibility(View.GONE);
                                    evaluate_list.setEmptyView(no_evaluate_layout);
                                }else{
                                    alltag_layout.setVisibility(View.VISIBLE);
                                    divide_line1.setVisibility(View.VISIBLE);
                                    divide_line2.setVisibility(View.VISIBLE);
                                }

                            } else {
                                UIHelper.ToastMessage(PatientEvaluateActivity.this, res.getResultMsg());
                            }
                        }
                    } else {
                        // With a failed delivery, obj is turned into text by String.valueOf, so a
                        // null obj shows as "null".
                        UIHelper.ToastMessage(PatientEvaluateActivity.this, String.valueOf(msg.obj));
                    }
                }
                break;
                default:
                    break;
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_evaluate);
        // Binding must happen before initView, because initView and the handler use the injected
        // view fields.
        ButterKnife.bind(this);
        initView();
        LoadData();
        // Scrolls to the top after setup so the scroll view does not start at a position set by
        // the list's layout.
        refreshScrollView.getRefreshableView().smoothScrollTo(0, 0);
    }


    private void initView() {
        // Only pulling from the top is enabled; each pull reloads everything rather than fetching
        // further pages.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh does not show mDialog, unlike LoadData; the handler still tries to
                // dismiss it and checks that it is showing first.
                HttpCommClient.getInstance().evaluateGetEvaluationDetail(context, mHandler, GETPATIENTEVALUATE, ImSdk.getInstance().userId);
            }

        });

        mAdapter = new PatientEvaluateAdapter(this, R.layout.item_patient_evaluate);
        evaluate_list.setAdapter(mAdapter);

        evaluate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        mAllTagFlowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }


    private void LoadData() {
        // Shows the inherited progress dialog before the first request; mHandler dismisses it when
        // any reply arrives.
        mDialog.show();
        HttpCommClient.getInstance().evaluateGetEvaluationDetail(context, mHandler, GETPATIENTEVALUATE, ImSdk.getInstance().userId);
    }


    /**
     * 顶部返回按钮点击事件
     */
    @OnClick(R.id.btn_back)
    @Nullable
    void onBackStepBtnClicked() {
        finish();
    }

    /**
     * 所有评论标签
     */
    protected void showAllTag() {
        if (mAllTags == null) {
            return;
        }
        // Clears the flow layout before adding tags, so repeated refreshes replace the tags
        // instead of adding more of them.
        mAllTagFlowLayout.removeAllViews();
        for (String eval : mAllTags) {
            addAllTagToFlowLayout(eval);
        }
    }

    /**
     * Applies one of the two tag looks by type; any other type value leaves the view unchanged.
     */
    private void setTagViewBackground(TextView tv, int type) {
        switch (type) {
            case TAG_VIEW_BG_GRAY:
                tv.setBackgroundResource(R.drawable.label_bg_gray);
                tv.setTextColor(getResources().getColor(R.color.gray_333333));
                break;
            case TAG_VIEW_BG_GREEN:
                tv.setBackgroundResource(R.drawable.label_bg_green);
                tv.setTextColor(getResources().getColor(R.color.green_39cf78));
                break;
        }
    }

    /**
     * Inflates one tag view into the flow layout, skipping null or empty strings so no blank tags
     * appear.
     */
    protected void addAllTagToFlowLayout(String eval) {
        if (TextUtils.isEmpty(eval)) {
            return;
        }
        TextView child = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_text2, mAllTagFlowLayout, false);
        child.setBackgroundResource(R.drawable.label_bg_gray);
        // Only labels containing a space get the two-part styling; a label without one is shown as
        // plain dark gray text.
        if(eval.contains(" ")){
            SpannableString styledEval = new SpannableString(eval);

            // The split happens at the first space, so in "Patient +5" style1 covers "Patient" and
            // style2 covers "+5". A name that itself contains a space would be split inside the
            // name.
            int indexTab = eval.indexOf(" ");
            styledEval.setSpan(new TextAppearanceSpan(this, R.style.evaluate_style1), 0, indexTab, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledEval.setSpan(new TextAppearanceSpan(this, R.style.evaluate_style2), indexTab + 1, eval.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            child.setText(styledEval, TextView.BufferType.SPANNABLE);
        }else{
            child.setText(eval);
            child.setTextColor(getResources().getColor(R.color.gray_333333));
        }

        mAllTagFlowLayout.addView(child);
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
