/*
 * Runs a server-driven questionnaire for one care item and shows one question per ViewPager page.
 * onCreate shows the progress dialog and requests the first question. request() leads to
 * doInBackground, which calls PatientAction by request code, and the result reaches onSuccess or
 * onFailure. Each answer path (text field, single-choice tap, multi-choice button) builds
 * examParam and requests SAVEANDNEXT. The reply either adds a page for the next question or, once
 * finished, shows the bottom submit bar, whose dialog can send SUBMITANSWERSHEET and close the
 * screen. The widget fields and examParam are shared by all pages and always point at the most
 * recently bound page.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.adapter.HealthExam1Adapter;
import com.bellalia.healthplanlibrary.patient.adapter.ViewPagerAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.action.PatientAction;
import com.bellalia.healthplanlibrary.patient.http.bean.ExamParam;
import com.bellalia.healthplanlibrary.patient.http.bean.GetFirstQuestionData;
import com.bellalia.healthplanlibrary.patient.http.bean.GetFirstQuestionResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.Question;
import com.bellalia.common.ui.MultiImageViewerActivity;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.bellalia.healthplanlibrary.patient.widget.dialog.HealthPlanItemsDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标项下的答题项
 */
public class PlanExamActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request codes passed to request() and switched on in doInBackground, onSuccess and
     * onFailure.
     */
    private final int GETFIRSTQUESTION = 0x17;
    private final int SAVEANDNEXT = 0x18;
    private final int SUBMITANSWERSHEET = 0x2d;
    private String title;
    private TextView tv_title;
    private Button btn_submit, btn_back;
    private String careItemId;
    private PatientAction patientAction;
    /**
     * One inflated page per question reached so far; the page at curPosition is the one on screen.
     */
    private List<View> pageViews;
    private ViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Index into pageViews of the page being answered; set by onPageSelected and after each
     * SAVEANDNEXT reply.
     */
    private int curPosition = 0;
    /**
     * These widget fields are re-pointed by getQuestionView and doneQuestionView, so the btn_next
     * handler reads whichever page's edit_answer was bound last.
     */
    private Button btn_next, next_question_btn;
    private TextView tv_item_title, tv_item_num, tv_item_total, tv_imgnum, tv_close;
    private LinearLayout layout_fill, layout_bottom;
    private ListView item_listview;
    /**
     * Total question count as text from the first-question reply, shown after the seq as "/" +
     * totalCount.
     */
    private String totalCount = "0";
    private EditText edit_answer;
    private FrameLayout layout_img;
    private ImageView img_question;
    private HealthExam1Adapter healthExamAdapter;
    /**
     * Answer most recently sent or in flight. It acts as a guard: a second send for the same
     * question seq is dropped until this is cleared by a failed reply, an unsuccessful response or
     * a page change.
     */
    private ExamParam examParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_exam_layout);
        title = getIntent().getStringExtra("title");
        careItemId = getIntent().getStringExtra("careItemId");
        tv_title = getViewById(R.id.tv_title);
        btn_submit = getViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        layout_bottom = getViewById(R.id.layout_bottom);
        btn_submit = getViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        tv_close = getViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        btn_back = getViewById(R.id.btn_back);
        pageViews = new ArrayList<>();
        // Starts with one blank page, which the GETFIRSTQUESTION reply fills in place.
        pageViews.add(getQuestionView());
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // The offscreen limit equals the page count so the pager keeps every page alive, matching
        // the views held in pageViews.
        viewPager.setOffscreenPageLimit(pageViews.size());
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            // A title containing "调查" hides the back button.
            if (title.indexOf("调查") > -1) {
                btn_back.setVisibility(View.GONE);
            }
        }
        patientAction = new PatientAction(context);
        // The progress dialog shown here is dismissed in every onSuccess and onFailure branch for
        // this request.
        mDialog.show();
        request(GETFIRSTQUESTION);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // Runs off the UI thread for the given code; any other code falls through to the base
        // class.
        switch (requestCode) {
            case GETFIRSTQUESTION:
                return patientAction.getFirstQuestion2(careItemId);
            case SAVEANDNEXT:
                return patientAction.saveAndNext3(examParam);
            case SUBMITANSWERSHEET:
                //提交答案
                return patientAction.submitAnswerSheet(careItemId, null);
        }
        return super.doInBackground(requestCode);
    }

    /**
     * Copies the parent question's name, seq and picture URLs onto each option, so onItemClick can
     * build examParam from a single option via getParentSeq.
     */
    private void handlenData(GetFirstQuestionResponse response) {
        if (response.getData() != null) {
            List<Question> options = response.getData().getOptions();
            if (options != null && options.size() > 0) {
                for (Question q : options) {
                    q.setParentName(response.getData().getName());
                    q.setParentSeq(response.getData().getSeq());
                    q.setParentPicUrls(response.getData().getPicUrls());
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Every branch casts the result to the response type of its own request code.
        switch (requestCode) {
            case GETFIRSTQUESTION:
                if (result != null) {
                    GetFirstQuestionResponse response = (GetFirstQuestionResponse) result;
                    if (response.isSuccess()) {
                        // The first question goes onto the page at curPosition, which is 0 here.
                        if (response.getData() != null) {
                            handlenData(response);
                            //1.统计题目总数类
                            totalCount = response.getData().getTotalCount();
                            // 2.第一页
                            View view = pageViews.get(curPosition);
                            doneQuestionView(view, response.getData());
                        }
                    } else {
                        UIHelper.ToastMessage(this, response.getResultMsg());
                    }
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
            case SAVEANDNEXT:
                // 保存答案和下一题
                if (result != null) {
                    GetFirstQuestionResponse response = (GetFirstQuestionResponse) result;
                    if (response.isSuccess()) {
                        handlenData(response);
                        // 下一题
                        if (response.getData() != null && response.getData().getFinished() != 1) {
                            Logger.e("TAG", "curPosition: " + curPosition + " size: " + pageViews.size());
                            // If the user answered on the last page, a new page is appended. If
                            // they swiped back to an earlier one, pages beyond the next are
                            // dropped and the next page is reused. Example: 5 pages with
                            // curPosition 1 removes indices 4 and 3, leaves 0..2, and the new
                            // question is drawn on page 2.
                            if (curPosition == pageViews.size() - 1) {
                                pageViews.add(getQuestionView());
                            } else {
                                for (int i = pageViews.size() - 1; i >= curPosition + 2; i--) {
                                    pageViews.remove(i);
                                }
                            }
                            pagerAdapter.setPageViews(pageViews);
                            pagerAdapter.notifyDataSetChanged();
                            // Resetting the adapter makes the pager rebuild its pages from the
                            // edited list.
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setOffscreenPageLimit(pageViews.size());
                            layout_bottom.setVisibility(View.GONE);
                            // The new question always lands on the last page.
                            curPosition = pagerAdapter.getCount() - 1;
                            View view = pageViews.get(curPosition);
                            doneQuestionView(view, response.getData());
                        } else {
                            // 已经是最后一题了 显示提交
                            layout_bottom.setVisibility(View.VISIBLE);
                            next_question_btn.setVisibility(View.GONE);
                            View view = pageViews.get(curPosition);
                            btn_next = (Button) view.findViewById(R.id.btn_next);
                            btn_next.setVisibility(View.GONE);
                            UIHelper.ToastMessage(this, "已经是最后一题");
                            //如果输入法打开，则强制关闭
                            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (im.isActive() && getCurrentFocus() != null) {
                                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(this, response.getResultMsg());
                        // Clearing the guard lets the user resend an answer to the same question
                        // after a rejected save.
                        examParam = null;
                    }
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
            case SUBMITANSWERSHEET:
                //提交答卷
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // On success the list screen is flagged to refresh and this screen closes; an
                // unsuccessful response leaves it open without a message.
                if (result != null) {
                    BaseResponse baseResponse = (BaseResponse) result;
                    if (baseResponse.isSuccess()) {
                        PlanDoItemsActivity.needRefresh = true;
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Inflates an empty question page whose list has an empty adapter; doneQuestionView fills it
     * later.
     */
    public View getQuestionView() {
        View view = LayoutInflater.from(this).inflate(R.layout.health_exam_item, null);
        tv_item_num = (TextView) view.findViewById(R.id.tv_item_num);
        layout_img = (FrameLayout) view.findViewById(R.id.layout_img);
        img_question = (ImageView) view.findViewById(R.id.img_question);
        tv_imgnum = (TextView) view.findViewById(R.id.tv_imgnum);
        tv_item_total = (TextView) view.findViewById(R.id.tv_item_total);
        tv_item_title = (TextView) view.findViewById(R.id.tv_item_title);
        edit_answer = (EditText) view.findViewById(R.id.edit_answer);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        layout_fill = (LinearLayout) view.findViewById(R.id.layout_fill);
        item_listview = (ListView) view.findViewById(R.id.item_listview);
        next_question_btn = (Button) view.findViewById(R.id.next_question_btn);
        healthExamAdapter = new HealthExam1Adapter(this);
        item_listview.setAdapter(healthExamAdapter);
        return view;
    }

    /**
     * Seqs above 10000 are split into quotient and remainder, e.g. "30002" becomes "3-2"; "10000"
     * and smaller values are returned unchanged. Null or empty input is returned as is, and
     * non-numeric text throws NumberFormatException.
     */
    private String getSeqStr(String s) {
        if (!TextUtils.isEmpty(s)) {
            Long seq = Long.parseLong(s);
            if (seq > 10000) {
                Long before = seq / 10000;
                Long after = seq % 10000;
                return before + "-" + after;
            }
        }
        return s;
    }

    public void doneQuestionView(View view, final GetFirstQuestionData data) {
        // The tag keeps the question data so onPageSelected can redraw this page later.
        view.setTag(data);
        layout_img = (FrameLayout) view.findViewById(R.id.layout_img);
        img_question = (ImageView) view.findViewById(R.id.img_question);
        tv_imgnum = (TextView) view.findViewById(R.id.tv_imgnum);
        tv_item_num = (TextView) view.findViewById(R.id.tv_item_num);
        tv_item_total = (TextView) view.findViewById(R.id.tv_item_total);
        tv_item_title = (TextView) view.findViewById(R.id.tv_item_title);
        edit_answer = (EditText) view.findViewById(R.id.edit_answer);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        layout_fill = (LinearLayout) view.findViewById(R.id.layout_fill);
        item_listview = (ListView) view.findViewById(R.id.item_listview);
        item_listview.setFocusable(false);
        next_question_btn = (Button) view.findViewById(R.id.next_question_btn);
        // A fresh adapter carrying the whole question lets onItemClick read the question type back
        // through parent.getAdapter().
        healthExamAdapter = new HealthExam1Adapter(this);
        healthExamAdapter.setData(data);
        item_listview.setAdapter(healthExamAdapter);
        item_listview.setOnItemClickListener(this);
        tv_item_num.setText(getSeqStr(data.getSeq()));
        tv_item_total.setText("/" + totalCount);
        List<String> imgs = data.getPicUrls();
        // Only the first picture is previewed, with a count label such as "3张图".
        if (imgs != null && imgs.size() > 0) {
            layout_img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imgs.get(0), img_question, CommonUitls.getOptions());
            tv_imgnum.setVisibility(View.VISIBLE);
            tv_imgnum.setText(imgs.size() + "张图");
            tv_imgnum.getBackground().setAlpha(100);
        } else {
            layout_img.setVisibility(View.GONE);
        }
        // The viewer opens at index 0 with all URLs. The cast requires getPicUrls to return an
        // ArrayList; with no pictures the layout is hidden, so this is not reachable.
        layout_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 启动图片浏览器
                Intent intent = new Intent(PlanExamActivity.this, MultiImageViewerActivity.class);
                intent.putExtra("position", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) data.getPicUrls());
                startActivity(intent);
            }
        });
        // Types 2 and 3 show the free-text area. Types 0, 1 and 4 show the option list, and type 4
        // also gets the multi-choice next button and the "（多选）" title suffix.
        if (data.getType() == 2 || data.getType() == 3) {
            layout_fill.setVisibility(View.VISIBLE);
            item_listview.setVisibility(View.GONE);
        } else if (data.getType() == 4) {
            next_question_btn.setVisibility(View.VISIBLE);
        }
        if (data.getType() == 1 || data.getType() == 0 || data.getType() == 4) {
            layout_fill.setVisibility(View.GONE);
            healthExamAdapter.setDataSet(data.getOptions());
            healthExamAdapter.notifyDataSetChanged();
            // The list is sized to the full height of its rows so every option shows inside the
            // page.
            setListViewHeightBasedOnChildren(item_listview);
            item_listview.setVisibility(View.VISIBLE);
        }
        if (data.getType() == 4) {
            tv_item_title.setText(data.getName() + "（多选）");
            next_question_btn.setVisibility(View.VISIBLE);
        } else {
            tv_item_title.setText(data.getName());
            next_question_btn.setVisibility(View.GONE);
        }
        // Text answers are sent from here. Empty input is rejected, and a repeat tap for the
        // question already in examParam does nothing.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = edit_answer.getText().toString();
                if (TextUtils.isEmpty(answer)) {
                    UIHelper.ToastMessage(PlanExamActivity.this, "答案不能为空，请输入");
                    return;
                } else {
                    if (examParam != null) {
                        if (examParam.getSeq().equals(data.getSeq())) {
                            return;
                        }
                    }
                    examParam = new ExamParam();
                    examParam.setSeq(data.getSeq());
                    examParam.setCareItemId(careItemId);
                    examParam.setUserId(JumpHelper.method.getUserId());
                    examParam.setAnswer(answer);
                }
                request(SAVEANDNEXT);
            }
        });
        next_question_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the seqs of selected options with commas. Example: options 1 and 3
                // selected give "1,3,", which is trimmed at the last comma to "1,3".
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < healthExamAdapter.getDataSet().size(); i++) {
                    if (healthExamAdapter.getDataSet().get(i).isSelect()) {
                        buffer.append(healthExamAdapter.getDataSet().get(i).getSeq());
                        buffer.append(",");
                    }
                }
                if (buffer.toString().equals("")) {
                    ToastUtil.showToast(context, "请选择！");
                } else {
                    if (examParam != null) {
                        if (examParam.getSeq().equals(data.getSeq())) {
                            return;
                        }
                    }
                    examParam = new ExamParam();
                    examParam.setSeq(data.getSeq());
                    examParam.setOptionSeqs(buffer.toString().substring(0, buffer.toString().lastIndexOf(",")));
                    examParam.setCareItemId(careItemId);
                    examParam.setUserId(JumpHelper.method.getUserId());
                    request(SAVEANDNEXT);
                }
            }
        });
        // Brings the pager to curPosition, which is the page just bound in every caller.
        viewPager.setCurrentItem(curPosition);
    }

    /**
     * Lets a ListView placed inside scrolling page content show all its rows by fixing its height
     * to their sum.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built and measured with a 0,0 spec (unspecified) to get its natural
            // height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. Example: 3 rows of 50px with 1px dividers
        // give 150 + 2 = 152.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        switch (requestCode) {
            case GETFIRSTQUESTION:
            case SAVEANDNEXT:
            case SUBMITANSWERSHEET:
                if (requestCode == SAVEANDNEXT) {
                    examParam = null;
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        curPosition = position;
        if (pageViews != null) {
            View view = pageViews.get(curPosition);
            if (view != null && view.getTag() != null) {
                GetFirstQuestionData d = (GetFirstQuestionData) view.getTag();
                if (d != null) {
                    doneQuestionView(view, d);
                    examParam = null;
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            HealthPlanItemsDialog dialog = new HealthPlanItemsDialog.Builder(this, new HealthPlanItemsDialog.CustomClickEvent() {
                @Override
                public void onDismiss(HealthPlanItemsDialog dialog) {
                    dialog.dismiss();
                    if (mDialog != null) {
                        mDialog.show();
                    }
                    request(SUBMITANSWERSHEET);
                }

                @Override
                public void onClick(HealthPlanItemsDialog dialog) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, PlanReplyActivity.class);
                    intent.putExtra("from", PlanExam1Activity.class.getSimpleName());
                    intent.putExtra("careItemId", careItemId);
                    startActivityForResult(intent, 100);
                }
            }).setTitle("提交成功！").setMessage("医生收到您的反馈会及时作出回复，您是否还有其他资料补充，马上留言给医生吧。").setPositive("留言").setNegative("暂不需要").setItemImg(R.drawable.health_plan_do_items_tick).create();
            dialog.setCancelable(false);
            dialog.show();
        } else if (id == R.id.tv_close) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HealthExam1Adapter adapter = (HealthExam1Adapter) parent.getAdapter();
        final Question option = adapter.getDataSet().get(position);
        adapter.setSelPostion(position);
        adapter.notifyDataSetChanged();
        if (adapter.getData() == null || adapter.getData().getType() != 4) {
            if (examParam != null) {
                // Re-tapping while the previous answer for this question is pending sends nothing.
                if (examParam.getSeq().equals(option.getParentSeq())) {
                    return;
                }
            }
            examParam = new ExamParam();
            examParam.setSeq(option.getParentSeq());
            examParam.setOptionSeqs(option.getSeq());
            examParam.setCareItemId(careItemId);
            examParam.setUserId(JumpHelper.method.getUserId());
            request(SAVEANDNEXT);
        }
    }
}
