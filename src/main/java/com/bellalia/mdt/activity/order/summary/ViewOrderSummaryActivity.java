/*
 * Shows every doctor's consultation summary for one order, with the logged-in user's own entry
 * first, and lets the user open SubmitSummaryActivity to write an opinion or, as leader, the
 * report. In set-leader mode, each row instead offers a button that names that doctor team leader.
 * onCreate reads the intent extras, builds the adapter and starts fetchSummary, whose asynchronous
 * response filters and reorders the rows, sets the confirm button's visibility and refills the
 * adapter. The inner adapter reads the activity's myStatus and orderBizStatus and starts the
 * activity's dialogs and editor. An editor opened with REQ_CODE_EDIT, or a leader set
 * successfully, ends this screen.
 */
package com.bellalia.mdt.activity.order.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.ExpertInfo;
import com.bellalia.mdt.entity.SummaryInfo;
import com.bellalia.mdt.entity.SummaryResult;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.OrderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 查看会诊单全部的会诊小结
 */
public class ViewOrderSummaryActivity extends BaseActivity {
    /**
     * Intent extra key. When true, each row shows a set-leader button in place of its status
     * label, and the list gets an empty view.
     */
    public static final String KEY_SET_LEADER = "toSetLeader";
    /**
     * Intent extra key. When true, fetchSummary drops every row whose status is not "2" before
     * anything else is checked, including the user's own row.
     */
    public static final String KEY_HIDE_EMPTY = "hideEmptySummary";
    public ListView mListView;
    public TextView btn_confirm;
    private String mOrderId;// 会诊单id
    private OrderSummaryAdapter mAdapter;
    /**
     * Set only inside fetchSummary's success callback. It stays null until the response arrives,
     * so goEdit called earlier passes no start_data.
     */
    private SummaryResult myResult;//自己的那条结论数据
    /**
     * Read from "myOrderStatus" with a default of -1. The value -2 hides the confirm button, both
     * in onCreate and again after the fetch, and makes row clicks do nothing. Together with
     * isLeader, the value 2 switches the editor into report mode.
     */
    private int myStatus;// 自己在会诊单中的状态
    /**
     * Defaults to 0 when the extra is absent. The value 2 marks the adapter as finished and makes
     * row clicks do nothing.
     */
    private int orderBizStatus;
    /**
     * 是否需要选择组长汇报
     */
    private boolean isSetLeader;//设置组长
    private boolean isHideEmpty;//隐藏没有填写的人

    //是否组长，组长做汇报
    private boolean isLeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_order_summary);
        mOrderId = getIntent().getStringExtra("orderId");
        myStatus = getIntent().getIntExtra("myOrderStatus", -1);
        isLeader = getIntent().getBooleanExtra("isLeader", false);
        orderBizStatus = getIntent().getIntExtra("orderBizStatus", 0);
        isSetLeader = getIntent().getBooleanExtra(KEY_SET_LEADER, false);
        isHideEmpty = getIntent().getBooleanExtra(KEY_HIDE_EMPTY, false);
        // The adapter starts empty and is filled only when the summary request succeeds. On error,
        // the list stays empty and only a toast is shown.
        mAdapter = new OrderSummaryAdapter(this, new ArrayList<>());
        mAdapter.setSetLeader(isSetLeader);
        // While finished, the user's own filled row shows the grey already-filled label instead of
        // the edit label.
        mAdapter.setHasFinished(orderBizStatus == 2);
        btn_confirm = (TextView) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.list_view11);
        mListView.setAdapter(mAdapter);
        // The request is asynchronous, so the button text set below applies first, and the
        // response handler may later hide the button.
        fetchSummary();
        if (isSetLeader) {
            // Only set-leader mode attaches the empty view, so the other modes show a blank list
            // while loading or when there are no rows.
            mListView.setEmptyView(findViewById(R.id.tv_empty));
        }
        if (myStatus == -2) {
            btn_confirm.setVisibility(View.GONE);
        } else {
            if (isLeader) {
                // A leader whose myStatus is 2 writes the report; everyone else writes an opinion,
                // matching the isReport test in goEdit.
                btn_confirm.setText(myStatus == 2 ? "填写会诊报告" : "填写会诊意见");
            } else {
                btn_confirm.setText("填写会诊意见");
            }
        }
    }

    /**
     * 写会诊意见
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the confirm button leads to goEdit; other clicks are left to BaseActivity.
        if (v == btn_confirm) {
            goEdit();
        }
    }

    protected void goEdit() {
        // Report mode needs both conditions. A leader with any other status still writes an
        // ordinary opinion.
        final boolean isReport = isLeader && myStatus == 2;
        if (isReport) {
            List<SummaryResult> results = mAdapter.getData();
            // Holds the first row whose status is not "2". Example: with rows A("2"), B("1") and
            // C("0"), the loop stops at B, so only B is named in the warning.
            String noFillDocName = "";
            if (results != null && results.size() > 0) {
                for (SummaryResult r : results) {
                    // The scan includes the user's own row, which fetchSummary placed at index 0.
                    if (!"2".equals(r.status)) {
                        noFillDocName = r.name;
                        break;
                    }
                }
            }
            // TextUtils.isEmpty is true for null or "", so an unfilled row with no name skips the
            // warning and opens the editor directly.
            if (!TextUtils.isEmpty(noFillDocName)) {
                CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(mThis, SubmitSummaryActivity.class);
                        // Copies all of this screen's extras, such as orderId and the status
                        // flags, so the editor works on the same order.
                        intent.putExtras(getIntent());
                        final boolean isReport = isLeader && myStatus == 2;
                        intent.putExtra("isReport", isReport);
                        if (!isReport && myResult != null) {
                            intent.putExtra("start_data", myResult.summary);
                        }
                        startActivityForResult(intent, REQ_CODE_EDIT);
                    }

                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                };
                // Only one name is put into the message, although its wording says there may be
                // more unfilled doctors.
                String message = "本次会诊还有" + noFillDocName + "等医生还未填写会诊小结，确认现在填写报告吗？";
                CustomDialog dialog = new CustomDialog.Builder(mThis, event).setMessage(message)
                        .setPositive("仍然去填写").setNegative("暂不填写").create();
                dialog.show();
                // Returning here means the editor opens only if the user confirms in the dialog.
                return;
            }
        }
        Intent intent = new Intent(mThis, SubmitSummaryActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("isReport", isReport);
        // start_data pre-fills the editor with the user's existing summary, and only for an
        // opinion, never for a report.
        if (!isReport && myResult != null) {
            intent.putExtra("start_data", myResult.summary);
        }
        startActivityForResult(intent, REQ_CODE_EDIT);
    }

    /**
     * Posts orderId to the summary-list endpoint. On success, the handler rebuilds the rows with
     * the user's own entry first, then decides the confirm button's visibility.
     */
    private void fetchSummary() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        String url = UrlConstants.getUrl("/mdt/order/getSummaryList");
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String result) {
                // A null parse result returns early, leaving the previous rows and button state
                // untouched.
                List<SummaryResult> response = JSON.parseArray(result, SummaryResult.class);
                if (response == null) {
                    return;
                }
                List<SummaryResult> resultList = new ArrayList<>();
                for (SummaryResult r : response) {
                    // This filter runs before the identity check. With hide-empty on, an unfilled
                    // own row is dropped, myResult stays null, and the button is hidden below.
                    if (isHideEmpty && !"2".equals(r.status)) {
                        continue;
                    }
                    if (ImUtils.getLoginUserId().equals(r.userId)) {
                        myResult = r;// 自己的结论
                    } else {
                        resultList.add(r);
                    }
                }
                if (myResult != null) {
                    // The own row is held back from the loop and inserted at index 0, so it is
                    // always the first row.
                    resultList.add(0, myResult);
                    // A non-leader who has already filled in a summary loses the button. A leader
                    // keeps it so the report can still be written. Having no own row hides it.
                    if ("2".equals(myResult.status) && !isLeader) {
                        btn_confirm.setVisibility(View.GONE);
                    } else {
                        btn_confirm.setVisibility(View.VISIBLE);
                    }
                } else {
                    btn_confirm.setVisibility(View.GONE);
                }
                // Checked last so that -2 overrides the visibility chosen above.
                if (myStatus == -2) {
                    btn_confirm.setVisibility(View.GONE);
                }
                mAdapter.update(resultList);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(mThis, error);
            }
        };
        ImCommonRequest request = new ImCommonRequest(url, params
                , RequestHelper.makeSucListener(false, listener)
                , RequestHelper.makeErrorListener(listener));
        VolleyUtil.getQueue(mThis).add(request);
    }

    /**
     * Captures the row's doctor id and name at bind time, so each row's button targets its own
     * doctor.
     */
    private class SetLeaderClick implements View.OnClickListener {
        String userId;
        String userName;

        public SetLeaderClick(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public void onClick(View v) {
            showConfirmDialog(userId, userName);
        }
    }

    private void showConfirmDialog(final String docId, String userName) {
        CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
            @Override
            public void onClick(CustomDialog dialog) {
                // The progress dialog is shown before the request and dismissed in both callbacks,
                // so it never stays on screen after a reply.
                getProgressDialog().show();
                Map<String, String> params = new HashMap<>();
                params.put("orderId", mOrderId);
                params.put("toUserId", docId);
                String url = UrlConstants.getUrl("/mdt/order/setLeader");
                RequestHelperListener listener = new RequestHelperListener() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showToast(mThis, "设置成功");
                        getProgressDialog().dismiss();
                        // Returns RESULT_OK to the caller and closes this screen; the list is not
                        // reloaded.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showToast(mThis, error);
                        getProgressDialog().dismiss();
                    }
                };
                ImCommonRequest request = new ImCommonRequest(url, params
                        , RequestHelper.makeSucListener(true, listener),
                        RequestHelper.makeErrorListener(listener));
                VolleyUtil.getQueue(mThis).add(request);
            }

            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }
        };
        // The doctor's name is inserted into the confirmation text with a fixed Chinese locale.
        String message = String.format(Locale.CHINA, "确认将%s医生设置为本次会诊的组长？", userName);
        CustomDialog dialog = new CustomDialog.Builder(mThis, event)
                .setMessage(message).setPositive("确定").setNegative("取消").create();
        dialog.show();
    }

    public class OrderSummaryAdapter extends CommonAdapterV2<SummaryResult> {
        private boolean hasFinished;
        private boolean isSetLeader;

        public void setHasFinished(boolean hasFinished) {
            this.hasFinished = hasFinished;
            // Redraws existing rows, because the edit label and row clicks depend on this flag.
            notifyDataSetChanged();
        }

        public void setSetLeader(boolean setLeader) {
            // Unlike setHasFinished, this does not redraw; it is set in onCreate before any data
            // arrives.
            isSetLeader = setLeader;
        }

        public OrderSummaryAdapter(Context context, List<SummaryResult> listDate) {
            super(context, listDate);
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            // Reuses convertview when possible, so every visibility and listener below must be set
            // on every bind and not just in one branch.
            ViewHolder baseViewHolder = ViewHolder.get(mContext, convertview, parent,
                    R.layout.order_report_item, position);
            final SummaryResult item = mData.get(position);
            baseViewHolder.setText(R.id.tv_name, item.name);
            baseViewHolder.setText(R.id.tv_name_info, item.title);
            baseViewHolder.setText(R.id.tv_department, item.department);
            baseViewHolder.setText(R.id.tv_hospital, item.hospital);
            ImageView icon = (ImageView) baseViewHolder.getView(R.id.iv_pic);
            ImageLoader.getInstance().displayImage(item.avatar, icon);

            SummaryInfo summaryInfo = item.summary;
            // A missing summary shows the no-fill label and hides the whole opinion block.
            if (summaryInfo == null) {
                baseViewHolder.setVisibility(R.id.tv_no_fill, View.VISIBLE);
                baseViewHolder.setVisibility(R.id.ll_report_info, View.GONE);
            } else {
                // Counts the non-empty lines among diagnosis, examination, treatment and other.
                // Example: only treatment and other filled gives a count of 2, so the block is
                // shown.
                int count = 0;
                count += handleLine(baseViewHolder, R.id.ll_diagnose_opinion, R.id.tv_diagnose_opinion,
                        OrderUtils.getMdtOptionResultText(summaryInfo.diagSuggest));
                count += handleLine(baseViewHolder, R.id.ll_examine_opinion, R.id.tv_examine_opinion,
                        OrderUtils.getMdtOptionResultText(summaryInfo.checkSuggest));
                count += handleLine(baseViewHolder, R.id.ll_treat_opinion, R.id.tv_treat_opinion,
                        OrderUtils.getMdtOptionResultText(summaryInfo.treatSuggest));
                count += handleLine(baseViewHolder, R.id.ll_other, R.id.tv_other, summaryInfo.other);

                int noFillVisibility = count == 0 ? View.VISIBLE : View.GONE;
                int haveFillVisibility = count == 0 ? View.GONE : View.VISIBLE;

                // tv_no_fill is set again below as the status label, so only ll_report_info's
                // visibility from this step remains on screen.
                baseViewHolder.setVisibility(R.id.ll_report_info, haveFillVisibility);
                baseViewHolder.setVisibility(R.id.tv_no_fill, noFillVisibility);
            }

            // Reset first because a recycled view may still show a button from an earlier row.
            baseViewHolder.setVisibility(R.id.btn_set_leader, View.GONE);
            if ("2".equals(item.status)) {
                // Only the user's own filled row, while the order is not finished, is labelled as
                // editable in man_color; other filled rows get the grey filled label.
                if (ImUtils.getLoginUserId().equals(item.userId) && !hasFinished) {
                    baseViewHolder.setText(R.id.tv_no_fill, "编辑");
                    TextView view = (TextView) baseViewHolder.getView(R.id.tv_no_fill);
                    view.setTextColor(mContext.getResources().getColor(R.color.man_color));
                    view.setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.setText(R.id.tv_no_fill, "已填写");
                    TextView view = (TextView) baseViewHolder.getView(R.id.tv_no_fill);
                    view.setTextColor(mContext.getResources().getColor(R.color.gray_aaaaaa));
                    view.setVisibility(View.VISIBLE);
                }
                if (isSetLeader) {
                    baseViewHolder.setVisibility(R.id.btn_set_leader, View.VISIBLE);
                    baseViewHolder.setVisibility(R.id.tv_no_fill, View.GONE);
                    baseViewHolder.setOnClickListener(R.id.btn_set_leader, new SetLeaderClick(item.userId, item.name));
                }
            } else {
                // Any status other than "2", including null, is shown as not filled, in orange.
                baseViewHolder.setText(R.id.tv_no_fill, "未填写");
                TextView view = (TextView) baseViewHolder.getView(R.id.tv_no_fill);
                view.setTextColor(mContext.getResources().getColor(R.color.orange));
                view.setVisibility(View.VISIBLE);
            }
            if (isSetLeader) {
                // In set-leader mode, this applies to every row whatever its status, so unfilled
                // doctors can also be chosen as leader.
                baseViewHolder.setVisibility(R.id.btn_set_leader, View.VISIBLE);
                baseViewHolder.setVisibility(R.id.tv_no_fill, View.GONE);
                baseViewHolder.setOnClickListener(R.id.btn_set_leader, new SetLeaderClick(item.userId, item.name));
            }
            // The leader tag depends only on the row's role, not on isLeader or the order's
            // status.
            if (item.role == ExpertInfo.ROLE_TEAM_LEADER) {
                baseViewHolder.getView(R.id.tv_role_tag).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.tv_role_tag).setVisibility(View.GONE);
            }
            // A new listener is bound on each bind so that it closes over this row's item.
            baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row clicks do nothing for status -2 or a finished order, even on the user's
                    // own row.
                    if (myStatus == -2 || orderBizStatus == 2) {
                        return;
                    }
                    // 查看结论
                    if (ImUtils.getLoginUserId().equals(item.userId)) {
                        // Only the user's own row opens the editor, pre-filled with that row's
                        // summary; other doctors' rows ignore clicks.
                        Intent intent = new Intent(mThis, SubmitSummaryActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("start_data", item.summary);
                        startActivityForResult(intent, REQ_CODE_EDIT);
                    }
                }
            });
            return baseViewHolder.getConvertView();
        }

        /**
         * Hides the line's container when content is null or empty and returns 0; otherwise it
         * shows the text as selectable and returns 1 to add to the caller's count.
         */
        private int handleLine(ViewHolder baseViewHolder, int layoutId, int id, String content) {
            if (TextUtils.isEmpty(content)) {
                baseViewHolder.setVisibility(layoutId, View.GONE);
                return 0;
            } else {
                baseViewHolder.setVisibility(layoutId, View.VISIBLE);
                baseViewHolder.setText(id, content);
                TextView tv = (TextView) baseViewHolder.getView(id);
                tv.setTextIsSelectable(true);
                return 1;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Edit screens are started with REQ_CODE_EDIT from goEdit and from the row click. A
        // successful edit closes this screen rather than reloading the list.
        if (requestCode == REQ_CODE_EDIT && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Shared request code for both ways of opening the editor, and compared in onActivityResult.
     */
    private static final int REQ_CODE_EDIT = 1;
}
