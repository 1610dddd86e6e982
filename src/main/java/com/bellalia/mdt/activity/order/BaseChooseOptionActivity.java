/*
 * Base for option pickers. Subclasses supply the API path and title, and may add request
 * parameters. onCreate wires the list, loads the earlier choice into an id set, then starts the
 * fetch. The choice is kept only as ids in mChosen, apart from the list items, so it survives the
 * adapter being refilled when the reply arrives. On confirm, every listed option whose id is
 * chosen is returned, and each gets back the times it had in the start data.
 */
package com.bellalia.mdt.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.MdtOptionResult;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Picks options (diseases, opinions ...) from the list the server has for the disease type
 * ("dis_top_id"), plus free text. The options already chosen come in as "start_data"; the title
 * bar's right button returns the choice as an MdtOptionResult under "result". Options grouped by
 * the server (an item with sub-items) are shown flat, each member keeping its group's id and name
 * (parentId, group).
 */
public abstract class BaseChooseOptionActivity extends BaseActivity {

    /**
     * Read from the intent before fetchOptions runs, so subclasses can use it in addParams.
     */
    protected String mDiseaseTopId;
    protected MdtOptionResult mStartData;
    private OptionAdapter mAdapter;
    private EditText etContent;
    private TextView tvEmpty;
    /** ids of the chosen options */
    private Set<String> mChosen = new HashSet<>();

    /** the API path of the option list */
    protected abstract String getApi();

    /** the screen's title */
    protected abstract String getTitleText();

    /** request parameters besides the disease type */
    protected void addParams(Map<String, Object> params) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_option);
        mDiseaseTopId = getIntent().getStringExtra(MdtConstants.INTENT_DISEASE_TOP_ID);
        mStartData = (MdtOptionResult) getIntent().getSerializableExtra(MdtConstants.INTENT_START_DATA);
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        etContent = (EditText) findViewById(R.id.et_content);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new OptionAdapter();
        listView.setAdapter(mAdapter);
        // Both the top-level ids and their sub-item ids go into the set, because the flattened
        // list shows group members as rows with their own ids. Example: a start group 1 with
        // members 11 and 12 marks 1, 11 and 12.
        if (mStartData != null) {
            etContent.setText(mStartData.text);
            if (mStartData.array != null) {
                for (MdtOptionResult.MdtOptionItem item : mStartData.array) {
                    mChosen.add(item.id);
                    if (item.array != null) {
                        for (MdtOptionResult.MdtOptionItem sub : item.array) {
                            mChosen.add(sub.id);
                        }
                    }
                }
            }
        }
        fetchOptions();
    }

    private void fetchOptions() {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                List<MdtOptionResult.MdtOptionItem> list =
                        JSON.parseArray(data, MdtOptionResult.MdtOptionItem.class);
                mAdapter.update(flatten(list));
                // Shows the empty text when the server listed nothing, including when parsing gave
                // null and flatten returned an empty list.
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        Map<String, Object> params = new HashMap<>();
        // The disease type is put first, so addParams can add to it or overwrite it under the same
        // key.
        params.put("diseaseTypeId", mDiseaseTopId);
        addParams(params);
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl(getApi()), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    private List<MdtOptionResult.MdtOptionItem> flatten(List<MdtOptionResult.MdtOptionItem> list) {
        List<MdtOptionResult.MdtOptionItem> res = new ArrayList<>();
        if (list == null) {
            return res;
        }
        for (MdtOptionResult.MdtOptionItem item : list) {
            // A group with members is replaced by its members, and the group itself gets no row.
            // Example: group {id 1, name "X", members 11 and 12} becomes rows 11 and 12, each with
            // parentId 1 and group "X". The parsed sub-items are changed in place.
            if (item.array == null || item.array.isEmpty()) {
                res.add(item);
                continue;
            }
            for (MdtOptionResult.MdtOptionItem sub : item.array) {
                sub.parentId = item.id;
                sub.group = item.name;
                res.add(sub);
            }
        }
        return res;
    }

    @Override
    public void onRightClick(View v) {
        MdtOptionResult result = new MdtOptionResult();
        result.text = etContent.getText().toString().trim();
        result.array = new ArrayList<>();
        // The result follows list order, not tap order. Chosen ids with no row in the list, such
        // as a group id kept from the start data, are left out.
        for (MdtOptionResult.MdtOptionItem item : mAdapter.getData()) {
            if (mChosen.contains(item.id)) {
                result.array.add(keepTimes(item));
            }
        }
        // Only when the list is empty, because nothing loaded or the server had no options, are
        // the start options passed through as they came. An empty list therefore does not wipe the
        // earlier choice.
        if (mAdapter.getCount() == 0 && mStartData != null && mStartData.array != null) {
            result.array.addAll(mStartData.array);
        }
        // Confirming needs at least one option or some text; otherwise a toast shows and the
        // screen stays open.
        if (result.array.isEmpty() && TextUtils.isEmpty(result.text)) {
            ToastUtil.showToast(mThis, "请选择或填写内容");
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(MdtConstants.INTENT_RESULT, result));
        finish();
    }

    /**
     * An option chosen before keeps the times set on it.
     */
    private MdtOptionResult.MdtOptionItem keepTimes(MdtOptionResult.MdtOptionItem item) {
        if (mStartData != null && mStartData.array != null) {
            for (MdtOptionResult.MdtOptionItem old : mStartData.array) {
                if (TextUtils.equals(old.id, item.id)) {
                    // Only the two time fields are copied from the earlier entry with the same id,
                    // and the list item itself is changed.
                    item.diagnosisTime = old.diagnosisTime;
                    item.endTime = old.endTime;
                }
            }
        }
        return item;
    }

    private class OptionAdapter extends CommonAdapterV2<MdtOptionResult.MdtOptionItem> {
        OptionAdapter() {
            super(mThis);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.choose_text_item, position);
            final MdtOptionResult.MdtOptionItem item = getItem(position);
            // A group member shows as "group - name"; a standalone option shows its name alone.
            holder.setText(R.id.text_view, TextUtils.isEmpty(item.group) ? item.name : item.group + " - " + item.name);
            holder.setVisibility(R.id.iv_check, mChosen.contains(item.id) ? View.VISIBLE : View.INVISIBLE);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the id was not chosen, so this one call toggles
                    // the choice. notifyDataSetChanged then redraws every tick from the set.
                    if (!mChosen.remove(item.id)) {
                        mChosen.add(item.id);
                    }
                    notifyDataSetChanged();
                }
            });
            return holder.getConvertView();
        }
    }
}
