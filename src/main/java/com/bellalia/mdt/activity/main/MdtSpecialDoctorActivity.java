/*
 * Lists MdtSpecialDoctor entries in a pull-to-refresh list. It reloads from the specialist search
 * endpoint on create, on pull-down and on every change to the search text. Each request carries a
 * sequence number, and only a response whose number is still the latest updates the list. Tapping
 * a row opens DoctorForSpecialActivity with this activity's extras plus the doctor id. A RESULT_OK
 * coming back from it closes this screen as well.
 */
package com.bellalia.mdt.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.activity.DoctorForSpecialActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.entity.MdtSpecialDoctor;
import com.bellalia.healthplanlibrary.entity.PageTemplate;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class MdtSpecialDoctorActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_list)
    public PullToRefreshListView lv;

    private DoctorAdapter mAdapter;
    /**
     * Holds the root view here only to look up the search box.
     */
    private ViewHolder mHolder;
    private Dialog mPriceDialog;

    private static final int REQ_CODE_VIEW_DOCTOR = 1001;
    private EditText etSearch;
    /**
     * The current search text; when it is null or empty, no name filter is sent.
     */
    private String mKey;
    /**
     * Raised once per request. A success response is applied only if the number it captured still
     * equals this value.
     */
    private int mRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdt_special_doctor);
        ButterKnife.bind(mThis);

        mAdapter = new DoctorAdapter(mThis);
        lv.setAdapter(mAdapter);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-down reloads with the current search text. Pull-up does nothing, since a single
            // request already asks for a page of up to 10000 items.
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchData();
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        mHolder = ViewHolder.get(mThis, findViewById(R.id.root_view));
        etSearch = (EditText) mHolder.getView(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; the text watcher below has already
                // started a search for each edit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(mThis);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // One request per edit. After the request made on create (sequence 1), typing three
            // characters sends requests 2, 3 and 4. Responses for 2 and 3 are then ignored, even
            // if they arrive after 4, because mRequestSeq is already 4.
            @Override public void afterTextChanged(Editable s) {
                mKey = s.toString();
                fetchData();
            }
        });

        fetchData();
    }

    private void fetchData() {
        String url = UrlConstants.getUrl("/mdt/disease/search/specialist");
        final int seq = ++mRequestSeq;
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override public void onSuccess(String res) {
                // A stale success returns before onRefreshComplete, so only the latest response
                // ends a pull-down refresh.
                if (seq != mRequestSeq) {
                    return;
                }
                PageTemplate<MdtSpecialDoctor> result =
                        JSON.parseObject(res, new TypeReference<PageTemplate<MdtSpecialDoctor>>() {
                        });
                // A null parse result passes null to update instead of a page.
                mAdapter.update(result == null ? null : result.pageData);
                lv.onRefreshComplete();
            }

            // Errors skip the sequence check, so a failure from any request shows its toast and
            // ends the refresh indicator.
            @Override public void onError(String error) {
                lv.onRefreshComplete();
                ToastUtil.showToast(mThis, error);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", ImSdk.getInstance().accessToken);
        // Page 0 with a page size of 10000 asks for the whole list in one response, so no paging
        // happens.
        params.put("pageIndex", "0");
        params.put("pageSize", "10000");
        if (!TextUtils.isEmpty(mKey)) {
            params.put("name", mKey);
        }
        DCommonRequestV2 request = new DCommonRequestV2(Request.Method.POST, url, listener);
        request.setParams(params);
        VolleyUtil.getQueue(getApplicationContext()).add(request);
    }

    private class DoctorAdapter extends CommonAdapterV2<MdtSpecialDoctor> {

        public DoctorAdapter(Context context) {
            super(context);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.item_mdt_doctor,
                    position);
            final MdtSpecialDoctor item = getItem(position);
            holder.setText(R.id.tv_name, item.name);
            holder.setVisible(R.id.iv_check, false);
            // Shows the stored price divided by 100, prefixed with ¥.
            holder.setText(R.id.tv_price, "¥" + (item.price / 100));
            // Missing nested doctor objects are replaced with empty instances on the item itself,
            // so the lines below always have a detail object to read, and the item keeps them on
            // later binds.
            if (item.doctor == null) {
                item.doctor = new MdtSpecialDoctor.SpecialDoctorUser();
            }
            if (item.doctor.doctor == null) {
                item.doctor.doctor = new MdtSpecialDoctor.SpecialDoctorRealDetail();
            }
            MdtSpecialDoctor.SpecialDoctorRealDetail detail = item.doctor.doctor;
            holder.setText(R.id.tv_hospital, detail.hospital);
            holder.setText(R.id.tv_title, detail.title);
            holder.setText(R.id.tv_department, detail.departments);
            ImageLoader.getInstance()
                       .displayImage(item.doctor.headPicFileName,
                               (ImageView) holder.getView(R.id.ivHead),
                               ImUtils.getAvatarNormalImageOptions());

            // A new listener is set on every bind because a recycled row view may have shown a
            // different item before.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    sendCard(item.doctorId);
                }
            });
            return holder.getConvertView();
        }

        @Override public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }
    }

    private void sendCard(String doctorId) {
        // Passes on every extra this activity was started with, plus doctorId, and waits for a
        // result under REQ_CODE_VIEW_DOCTOR.
        startActivityForResult(new Intent(mThis, DoctorForSpecialActivity.class).putExtras(
                getIntent()).putExtra("doctorId", doctorId), REQ_CODE_VIEW_DOCTOR);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK under REQ_CODE_VIEW_DOCTOR closes this screen; cancels and any other
        // request code leave it open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_VIEW_DOCTOR) {
            finish();
        }
    }
}
