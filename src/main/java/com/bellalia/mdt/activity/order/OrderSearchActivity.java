/*
 * Searches the server for orders by a keyword typed into the search field and shows the matches in
 * a list. Pressing the keyboard's search action hides the soft keyboard and sends the trimmed text
 * to search. A blank keyword stops with a toast and sends nothing. Otherwise one request is queued
 * on the shared Volley queue while the progress dialog shows. Its success callback hands the
 * parsed list to the adapter and toggles the empty label. Its error callback shows the server's
 * message.
 */
package com.bellalia.mdt.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.adapter.WatchAdapter;
import com.bellalia.mdt.entity.OrderItem;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会诊检索: finds the doctor's orders by a keyword (patient, disease, team); a found order opens its
 * chat.
 */
public class OrderSearchActivity extends BaseActivity {

    /**
     * Created with an empty list in onCreate, so the list has an adapter before the first search
     * returns.
     */
    private WatchAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new WatchAdapter(mThis, new ArrayList<OrderItem>());
        listView.setAdapter(mAdapter);
        EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIHelper.hideSoftInput(mThis, v);
                    // Trimming makes a whitespace-only entry count as empty, so search rejects it.
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(mThis, "请输入关键字");
            return;
        }
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed first in both callbacks, so it closes whether or not
                // parsing or display succeed.
                getProgressDialog().dismiss();
                List<OrderItem> list = JSON.parseArray(data, OrderItem.class);
                mAdapter.update(list);
                // The empty label follows the adapter's count after the update, so a search with
                // no matches shows it and a later hit hides it again.
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        // The keyword is the only parameter sent to /mdt/order/searchOrder.
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/order/searchOrder"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        // The dialog is shown before the request is queued, so a callback can never run before the
        // dialog is up.
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }
}
