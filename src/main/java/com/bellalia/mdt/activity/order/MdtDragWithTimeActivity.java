/*
 * Edits an ordered, drag-sortable list of diagnosis items, each needing a diagnosis time and
 * optionally an end time, then submits it. Launch extras give the data type (first, basic or
 * accompany), the history record id, a disease top id and the submit url. The right button opens
 * the chooser matching the type, passing currentData; the returned result replaces currentData and
 * the adapter's rows. Basic-disease data moves between a flat form, where each item carries its
 * group and parentId, and a grouped form held here; dealBasicDisRes and makeBasicDisTargetData
 * convert each way. Commit posts currentData as JSON, broadcasts an update event and closes.
 */
package com.bellalia.mdt.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.healthplanlibrary.entity.event.EmptyEvent;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.summary.ChooseSummaryDiseaseActivity;
import com.bellalia.mdt.entity.MdtOptionResult;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 拖拽列表，带时间的
 */
public class MdtDragWithTimeActivity extends BaseMdtDragSortActivity {

    public static final String KEY_HISTORY_ID = "historyId";

    /**
     * Values of KEY_TYPE; they pick the chooser in onRightClick, and TYPE_BASIC also sets how its
     * results are converted.
     */
    public static final String TYPE_FIRST = "first";
    public static final String TYPE_BASIC = "basic";
    public static final String TYPE_ACCOMPANY = "accompany";

    public static final String KEY_TYPE = "dataType";


    private String mType;

    private String mHistoryId;
    /**
     * Passed on to every chooser as "dis_top_id".
     */
    private String mDiseaseTopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.layout_commit).setVisibility(View.VISIBLE);
        mHistoryId = getIntent().getStringExtra(KEY_HISTORY_ID);
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra(KEY_TYPE);
        mHistoryId = getIntent().getStringExtra(KEY_HISTORY_ID);
        mDiseaseTopId = getIntent().getStringExtra("dis_top_id");
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is handled here; every other click goes to the base class.
        if (v.getId() == R.id.btn_commit) {
            commitData();
        } else {
            super.onClick(v);
        }
    }

    private void commitData() {
        // An empty list with empty text has nothing to send, so the method returns without a
        // message.
        if (mAdapter.getCount() == 0 && (TextUtils.isEmpty(currentData.text))) {
            // 无需提交
            return;
        }
        // A diagnosisTime of 0 means unset and blocks the commit; endTime may stay 0.
        for (MdtOptionResult.MdtOptionItem item : mAdapter.getData()) {
            if (item.diagnosisTime == 0) {
                ToastUtil.showToast(mThis, "请选择诊断时间");
                return;
            }
        }

        // Without a url the method returns before the progress dialog opens.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The adapter's rows are copied into currentData so the submitted order is the dragged
        // order.
        currentData.array = new ArrayList<MdtOptionResult.MdtOptionItem>(mAdapter.getData());
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onError(String error) {
                ToastUtil.showToast(mThis, error);
                getProgressDialog().dismiss();
            }

            @Override
            public void onSuccess(String result) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, "提交成功");

                // Other screens listening on EventBus can refresh after a successful submit.
                EventBus.getDefault().post(new EmptyEvent.BridgeUpdateEvent());
                finish();
            }
        };
        getProgressDialog().show();
        // Parameters are sent as form fields from getParams: the access token, the history id and
        // the whole currentData serialized to JSON.
        DCommonRequest request = new DCommonRequest(Request.Method.POST, url, RequestHelper.makeSucListener(true, listener), RequestHelper.makeErrorListener(listener)) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("access_token", ImSdk.getInstance().accessToken);
                map.put("illHistoryInfoId", mHistoryId);
                map.put("diagnosisJson", JSON.toJSONString(currentData));
                return map;
            }
        };
        VolleyUtil.getQueue(mThis).add(request);
    }

    @Override
    protected View getAdapterView(DragAdapter adapter, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.drag_text_time_item, 0);
        holder.setText(R.id.text_view, adapter.getItem(position).getText());

        // 时间
        final MdtOptionResult.MdtOptionItem item = adapter.getItem(position);
        // Each TimeClick holds the row's item, so a picked time is written straight into the
        // adapter's data; false edits the diagnosis time, true the end time.
        holder.setOnClickListener(R.id.layout_time, new TimeClick(item, false));
        holder.setOnClickListener(R.id.layout_end_time, new TimeClick(item, true));

        holder.setText(R.id.tv_time, makeTimeStr(item.diagnosisTime, "请选择诊断时间"));
        holder.setText(R.id.tv_end_time, makeTimeStr(item.endTime, "可不填"));
        return holder.getConvertView();
    }

    /**
     * Zero stands for "not set" and shows the placeholder instead of a date.
     */
    private String makeTimeStr(long time, String placeholder) {
        if (time == 0) {
            return placeholder;
        }
        return TimeUtils.s_long_2_str(time);
    }

    private class TimeClick implements View.OnClickListener {

        boolean isEnd;
        MdtOptionResult.MdtOptionItem item;

        public TimeClick(MdtOptionResult.MdtOptionItem item, boolean isEnd) {
            super();
            this.item = item;
            this.isEnd = isEnd;
        }

        @Override
        public void onClick(View v) {
            // The dialog starts at the current time.
            TimeDialog dialog = new TimeDialog(mThis, TimeUtils.s_long_2_str(System.currentTimeMillis()));
            dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
                @Override
                public void onTimeResult(String time) {
                    // Both start and end times later than today are rejected, with the same
                    // message.
                    if (laterThanToday(time)) {
                        ToastUtil.showToast(mThis, "诊断时间不能大于今天");
                        return;
                    }
                    if (isEnd) {
                        item.endTime = TimeUtils.s_str_2_long(time);
                    } else {
                        item.diagnosisTime = TimeUtils.s_str_2_long(time);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            dialog.show();
        }
    }

    /**
     * Compares only year, month and day of the picked string with today; a later year returns
     * true, the same year with a later month returns true, and the same year and month with a
     * later day returns true. An earlier month returns false even if its day is later.
     */
    private boolean laterThanToday(String timeStr) {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to match the month in the string.
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);

        // Fixed positions: year at 0 to 3, month at 5 and 6, day at 8 and 9; a shorter string
        // throws.
        int y2 = Integer.parseInt(timeStr.substring(0, 4));
        int m2 = Integer.parseInt(timeStr.substring(5, 7));
        int d2 = Integer.parseInt(timeStr.substring(8, 10));

        // 年
        int result = y2 - y;
        if (result > 0) {
            // 年大，肯定晚于今天
            return true;
        }

        // 月
        if (result == 0) {
            result = m2 - m;
            if (result > 0) {
                return true;
            }

            if (result == 0) {
                result = d2 - d;
                if (result > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting a result.
        finish();
    }

    @Override
    public void onRightClick(View v) {
        // Each type opens its own chooser with request code 1 and the current data as
        // "start_data"; basic data is flattened first, and an unknown type does nothing.
        if (TYPE_FIRST.equals(mType)) {
            // 初步诊断
            startActivityForResult(new Intent(mThis, ChooseSummaryDiseaseActivity.class)
                    .putExtra("type", "diagsuggest")
                    .putExtra("dis_top_id", mDiseaseTopId)
                    .putExtra("start_data", currentData), 1);
        } else if (TYPE_BASIC.equals(mType)) {
            // 基础疾病
            startActivityForResult(new Intent(mThis, ChooseBaseDiseaseActivity.class)
                    .putExtra("dis_top_id", mDiseaseTopId)
                    .putExtra("start_data", makeBasicDisTargetData()), 1);
        } else if (TYPE_ACCOMPANY.equals(mType)) {
            // 伴随疾病
            startActivityForResult(new Intent(mThis, ChooseComplicationActivity.class)
                    .putExtra("dis_top_id", mDiseaseTopId)
                    .putExtra("start_data", currentData), 1);
        }
    }

    @Override
    protected void onEmptyRes() {
        // An empty chooser result closes this screen.
        finish();
    }

    @Override
    protected void onLessThanTwoRes() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled choosers leave the list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            MdtOptionResult result = (MdtOptionResult) data.getSerializableExtra("result");
            // Basic results come back flat and are regrouped before they are shown.
            if (TYPE_BASIC.equals(mType)) {
                currentData = dealBasicDisRes(result);
            } else {
                currentData = result;
            }
            mAdapter.update(currentData.array);
            // 检查数据是否足够
            if (currentData.array.size() < 2) {
                onLessThanTwoRes();
            }
            if (currentData.array.size() == 0 && TextUtils.isEmpty(currentData.text)) {
                onEmptyRes();
            }
            refreshEmpty();
        }
    }

    /**
     * 基础疾病表示为两层，而此类要求为一层
     */
    private MdtOptionResult dealBasicDisRes(MdtOptionResult res) {
        // Items with no group are kept as they are; grouped items are gathered under a parent made
        // on first sight, keyed by parentId and named by group. For X (no group), A (g1, p1), B
        // (g2, p2), C (g1, p1) the result is X, p1 {A, C}, p2 {B}.
        MdtOptionResult newRes = new MdtOptionResult();
        newRes.text = res.text;
        newRes.array = new ArrayList<MdtOptionResult.MdtOptionItem>();

        HashMap<String, MdtOptionResult.MdtOptionItem> map = new HashMap<String, MdtOptionResult.MdtOptionItem>();
        for (MdtOptionResult.MdtOptionItem itemBasic : res.array) {
            if (TextUtils.isEmpty(itemBasic.group)) {
                newRes.array.add(itemBasic);
                continue;
            }
            // 分组
            MdtOptionResult.MdtOptionItem item = map.get(itemBasic.parentId);
            if (item == null) {
                // new
                item = new MdtOptionResult.MdtOptionItem();
                item.id = itemBasic.parentId;
                item.name = itemBasic.group;
                item.array = new ArrayList<MdtOptionResult.MdtOptionItem>();
                newRes.array.add(item);

                map.put(item.id, item);
            }
            item.array.add(itemBasic);
        }
        return newRes;
    }

    /**
     * 转换成目标类型
     */
    private MdtOptionResult makeBasicDisTargetData() {
        // Reverses dealBasicDisRes: items with no sub-items stay, and each parent is replaced by
        // its sub-items, so p1 {A, C} becomes A and C.
        MdtOptionResult res = new MdtOptionResult();
        res.text = currentData.text;
        res.array = new ArrayList<MdtOptionResult.MdtOptionItem>();

        for (MdtOptionResult.MdtOptionItem item : currentData.array) {
            if (item.array == null || item.array.size() == 0) {
                res.array.add(item);
                continue;
            }
            for (MdtOptionResult.MdtOptionItem subItem : item.array) {
                // 补充信息
                subItem.parentId = item.id;
                subItem.group = item.name;
                res.array.add(subItem);
            }
        }
        return res;
    }
}
