/*
 * Shows a pull-to-refresh list of pending ill-case applications fetched page by page from the
 * server, and opens a handling screen for a chosen entry. fetchData sends a GET request for one
 * page, and its listener appends that page to the adapter and advances curPage. Pulling down, or
 * returning with RESULT_OK from the handling screen, clears the adapter, resets curPage to -1 and
 * reloads page 0. Pulling up requests page curPage + 1. A response is accepted only if it is for
 * the page right after curPage, so stale replies are dropped.
 */
package com.bellalia.edc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.entity.TodoIllCase;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.entity.PageTemplate;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.net.MdtRequest;
import com.bellalia.mdt.util.OrderUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PaidIllCaseActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult from the list button; onActivityResult reloads
     * the list only when this code comes back with RESULT_OK.
     */
    private final int REQ_CODE_HANDLE = 1001;
    private CaseAdapter mAdapter;
    private PullToRefreshListView lv;
    /**
     * Index of the last page that was appended, or -1 when nothing has loaded yet; the next page
     * to request is always curPage + 1.
     */
    private int curPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ill_case);
        lv = (PullToRefreshListView) findViewById(R.id.list_view);
        mAdapter = new CaseAdapter(mThis);
        lv.setAdapter(mAdapter);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(refreshLis);
        // Loads the first page right away; curPage is still -1 here, so the reply for page 0
        // passes the check in onSuccess.
        fetchData(0);
    }

    /**
     * BOTH mode gives two gestures: pulling down restarts from page 0 and pulling up appends the
     * next page.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshLis = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // The adapter is emptied and curPage reset before the request goes out. A reply for an
            // older, higher page that arrives later then fails the page check and is ignored.
            mAdapter.update(null);
            curPage = -1;
            fetchData(0);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // If the last page came back empty, curPage did not move, so this asks for the same
            // page again rather than skipping ahead.
            fetchData(curPage + 1);
        }
    };

    /**
     * Asks the server for one page of applications. The listener appends the page only if page
     * equals curPage + 1 at the time the reply arrives.
     */
    private void fetchData(final int page) {
        String url = UrlConstants.getUrl("/illhistory/maintainApply/prepared-list");
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {

            @Override
            public void onSuccess(String json) {
                // Stops the refresh indicator before any early return, so it never stays spinning
                // on a stale or empty reply.
                lv.onRefreshComplete();
                // Drops replies that no longer match the expected page. For example, with curPage
                // at -1 after a pull-down, a late reply for page 1 fails 1 != 0 and is discarded.
                if (page != curPage + 1) {
                    return;
                }
                TypeReference<PageTemplate<TodoIllCase>> type = new TypeReference<PageTemplate<TodoIllCase>>() {
                };
                PageTemplate<TodoIllCase> resp = JSON.parseObject(json, type);
                // An unparsable or empty page leaves curPage and the list unchanged, so this acts
                // as the end of the data.
                if (resp == null || resp.pageData == null || resp.pageData.size() == 0) {
                    return;
                }

                // curPage advances only after a non-empty page is accepted, and before the rows
                // are added.
                curPage = page;

                // Appends to the adapter's own list instead of replacing it, so pages build up
                // until the next reset.
                mAdapter.getData().addAll(resp.pageData);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                lv.onRefreshComplete();
                ToastUtil.showToast(mThis, msg);
            }

        };

        // Volley calls getParams to supply the query values. The page index is captured from
        // fetchData's argument, not read from curPage.
        MdtRequest request = new MdtRequest(Request.Method.GET, url, listener) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("access_token", ImSdk.getInstance().accessToken);
                parms.put("pageIndex", String.valueOf(page));
                // Each page is requested with a fixed size of 100 rows.
                parms.put("pageSize", "100");
                return parms;
            }
        };
        VolleyUtil.getQueue(getApplicationContext()).add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed return from any started screen leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_HANDLE) {
            mAdapter.update(null);
            curPage = -1;
            fetchData(0);
        }
    }

    private class CaseAdapter extends CommonAdapterV2<TodoIllCase> {

        public CaseAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView through ViewHolder.get when possible, so each row's views are set
            // again on every call.
            ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.item_new_ill_case, position);

            final TodoIllCase item = getItem(position);

            holder.setText(R.id.tv_name, item.user.name);
            // Sex and age are joined with one space, using a fixed Chinese locale for the
            // formatting.
            holder.setText(R.id.tv_info, String.format(Locale.CHINA, "%s %s", OrderUtils.getSexStr(item.user.sex), item.user.ageStr));
            holder.setText(R.id.tv_desc, "申请时间: " + TimeUtils.a_long_3_str(item.createTime));
            ImageLoader.getInstance().displayImage(item.user.headPicFileName,
                    (ImageView) holder.getView(R.id.ivHead),
                    ImUtils.getAvatarNormalImageOptions());

            // The clicked row's whole item goes to the handling screen as the "start_data" extra.
            // It is started for result, so finishing there with RESULT_OK triggers a reload from
            // page 0.
            holder.setOnClickListener(R.id.btn_action, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(mThis, HandleNewIllCaseActivity.class)
                                    .putExtra("start_data", item),
                            REQ_CODE_HANDLE);
                }
            });
            return holder.getConvertView();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the same id, 0, so row ids cannot tell items apart.
            return 0;
        }

    }
}
