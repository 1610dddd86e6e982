/*
 * Loads the order's opinion list from /mdt/order/getSummaryList. It keeps only entries that have a
 * summary and were written by someone other than the logged-in user, and hands them to
 * AdviceListAdapter. The advice type from the intent is stored in the adapter, and adviceText
 * reads it back from there, so the adapter holds the only copy. A tap builds the reply: the chosen
 * text twice, once plain and once wrapped in TempTextParam, plus the caller's view id and dataId.
 */
package com.bellalia.mdt.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.adapter.AdviceListAdapter;
import com.bellalia.mdt.entity.SummaryResult;
import com.bellalia.mdt.entity.TempTextParam;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The other doctors' opinions of one kind ("adviceType": diagSuggest, checkSuggest, treatSuggest,
 * other) in an order ("orderId"; a prescription's advice comes with "recipe_id"). A tapped
 * opinion is taken over: the screen answers RESULT_TAKE (500) with its text under "textResult",
 * which also closes the input screen that opened this one.
 */
public class AdviceActivity extends BaseActivity {
    public static final int RESULT_TAKE = 500;

    private AdviceListAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title keeps the one set in the layout.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // The adapter starts empty; fetchAdvice fills it when the reply arrives.
        mAdapter = new AdviceListAdapter(mThis, new ArrayList<SummaryResult>());
        mAdapter.setAdviecetype(getIntent().getStringExtra(MdtConstants.INTENT_ADVICE_TYPE));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                take(mAdapter.getItem(position));
            }
        });
        fetchAdvice();
    }

    private void fetchAdvice() {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                List<SummaryResult> list = JSON.parseArray(data, SummaryResult.class);
                List<SummaryResult> others = new ArrayList<>();
                if (list != null) {
                    for (SummaryResult r : list) {
                        // Entries without a summary are dropped here, which is what lets
                        // adviceText read r.summary without a null check. The user-id test hides
                        // the viewer's own opinion.
                        if (r.summary != null && !TextUtils.equals(r.userId, ImUtils.getLoginUserId())) {
                            others.add(r);
                        }
                    }
                }
                mAdapter.update(others);
                // The empty text depends on the filtered list. If the server returns three
                // entries, all by the viewer, nothing is listed and the empty text shows.
                tvEmpty.setVisibility(others.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
                // On error the list keeps whatever it already had; the empty text appears only if
                // nothing is listed.
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("orderId", getIntent().getStringExtra(MdtConstants.INTENT_ORDER_ID));
        // recipeId is sent only when the caller passed recipe_id; otherwise the request carries
        // just orderId.
        String recipeId = getIntent().getStringExtra("recipe_id");
        if (recipeId != null) {
            params.put("recipeId", recipeId);
        }
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/order/getSummaryList"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    /**
     * The text of the opinion of the kind shown.
     */
    private String adviceText(SummaryResult r) {
        // A type other than the four known ones gives null, as does a known kind that this
        // doctor's summary left null. "other" returns the raw string, which may itself be empty.
        String type = mAdapter.getAdviecetype();
        if ("checkSuggest".equals(type) && r.summary.checkSuggest != null) {
            return r.summary.checkSuggest.makeShowText();
        } else if ("treatSuggest".equals(type) && r.summary.treatSuggest != null) {
            return r.summary.treatSuggest.makeShowText();
        } else if ("diagSuggest".equals(type) && r.summary.diagSuggest != null) {
            return r.summary.diagSuggest.makeShowText();
        } else if ("other".equals(type)) {
            return r.summary.other;
        }
        return null;
    }

    private void take(SummaryResult r) {
        // A null item from the adapter is ignored.
        if (r == null) {
            return;
        }
        String text = adviceText(r);
        // Null or empty text means this doctor did not fill in this kind. The screen stays open
        // and shows a toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(mThis, "该医生未填写此项");
            return;
        }
        Intent data = new Intent();
        data.putExtra(MdtConstants.INTENT_TEXT_RESULT, text);
        // The view id and dataId are copied back from the starting intent. A missing view id
        // becomes 0 and a missing dataId becomes null.
        data.putExtra(MdtConstants.INTENT_VIEW_ID, getIntent().getIntExtra(MdtConstants.INTENT_VIEW_ID, 0));
        data.putExtra("dataId", getIntent().getStringExtra("dataId"));
        data.putExtra(MdtConstants.INTENT_RESULT, new TempTextParam(text));
        // The reply uses RESULT_TAKE, not RESULT_OK, so the caller can tell a taken opinion from
        // other results.
        setResult(RESULT_TAKE, data);
        finish();
    }
}
