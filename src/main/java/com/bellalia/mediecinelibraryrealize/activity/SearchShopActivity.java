/*
 * Searches drug shops by keyword page by page (20 per page) and opens the chosen shop's details in
 * MedicineRemindActivity. The screen starts with the list from helper.getSearchShopHistory(). A
 * search action shows a loading dialog, resets pageIndex to 0 and requests GET_SHOP_LIST.
 * Pull-down repeats from page 0, and pull-up requests the current pageIndex. doInBackground maps
 * the request to mAction.getDrugShopList, and onSuccess or onFailure handle its outcome. Page 0
 * replaces the rows, while later pages append and advance pageIndex from the page index the server
 * returns.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellalia.common.http.HttpException;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.SearchShopAdapter;
import com.bellalia.mediecinelibraryrealize.entity.BaiduMapData;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;
import com.bellalia.mediecinelibraryrealize.utils.SearchAddressHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.List;

public class SearchShopActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    private EditText search_edit;
    private NoScrollerListView listview;
    private String searchStr;
    private PullToRefreshScrollView refreshScrollView;
    private SearchShopAdapter adapter;
    private RelativeLayout history_layout;
    private TextView cancel_txt;
    private ImageView delete_img;
    private LinearLayout ll_empty;
    private SearchAddressHelper helper;
    private TextView tv_empty;
    /**
     * Next page to request; 0 means the first page, which replaces the rows instead of appending.
     */
    private int pageIndex = 0;
    /**
     * Fixed page size passed with every request.
     */
    private int pageSize = 20;
    /**
     * Request code shared by doInBackground, onSuccess and onFailure; other codes go to the base
     * class.
     */
    private final int GET_SHOP_LIST = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_search_address);
        initView();
        initData();
        initClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_txt) {
            finish();
        } else if (id == R.id.delete_img) {
            final MessageDialog messageDialog = new MessageDialog(this, null, "确定", "取消", "您确定要清空历史搜索吗？");
            messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the stored shop history and any rows shown, search results included.
                    helper.deleteShopAll();
                    if (adapter != null) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                    }
                    history_layout.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    refreshScrollView.setVisibility(View.GONE);
                    messageDialog.dismiss();
                }
            });
            messageDialog.setBtn2ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down restarts from page 0, so the reply replaces the list.
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-up fetches pageIndex as it stands, i.e. the page after the last one received.
        loadList();
    }

    private void initView() {
        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        search_edit.setHint("药店");
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
        // BOTH enables pull-down refresh and pull-up paging, which are routed to this activity's
        // OnRefreshListener2 methods.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(this);
        listview = (NoScrollerListView) findViewById(R.id.listview);
        adapter = new SearchShopAdapter(this);
        // Pauses ImageLoader work while the list is scrolling and flinging.
        listview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listview.setAdapter(adapter);
        cancel_txt = (TextView) findViewById(R.id.cancel_txt);
        cancel_txt.setOnClickListener(this);
        history_layout = (RelativeLayout) findViewById(R.id.history_layout);
        delete_img = (ImageView) findViewById(R.id.delete_img);
        delete_img.setOnClickListener(this);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
    }

    private void initData() {
        helper = new SearchAddressHelper();
        setSearchHistoryView(helper.getSearchShopHistory());
    }

    private void initClick() {
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the address screen, there is no text watcher here; only the search key
                // starts a query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //修改回车键功能
                    searchStr = search_edit.getText().toString();
                    if (!TextUtils.isEmpty(searchStr)) {
                        hideKeyBoard();
                        getSearchHistoryData();
                    }
                    return true;
                }
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is ignored. Otherwise the shop is saved to history and its id and
                // coordinates are sent; recipeId is sent empty and the coordinates as text via +
                // "".
                RecomendData item = (RecomendData) parent.getAdapter().getItem(position);
                if (item != null) {
                    helper.saveShopData(item);
                    Intent intent = new Intent(SearchShopActivity.this,MedicineRemindActivity.class);
                    intent.putExtra("mode",MedicineRemindActivity.MODE_DRUG_SHOP_INFO);
                    intent.putExtra("recipeId","");
                    intent.putExtra("drugStoreId",item.id);
                    intent.putExtra("mShopLatitude", item.latitude + "");
                    intent.putExtra("mShopLongitude", item.longtitude+"");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Resetting before loadList makes onSuccess treat the reply as the first page.
     */
    private void refreshData() {
        pageIndex = 0;
        loadList();
    }

    private void loadList() {
        request(GET_SHOP_LIST);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0); //强制隐藏键盘
    }

    private void getSearchHistoryData() {
        // The dialog opened here is closed in both onSuccess and onFailure.
        showLoadingDialog();
        refreshData();
    }

    /**
     * 设置历史搜索界面
     */
    private void setSearchHistoryView(List<RecomendData> list) {
        // Shows the saved shops with the history header. A null or empty list gives the empty view
        // instead.
        history_layout.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            refreshScrollView.setVisibility(View.VISIBLE);
            history_layout.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.removeAll();
            }
            // 设置数据
            adapter.addData(list);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter != null) {
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            ll_empty.setVisibility(View.VISIBLE);
            refreshScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the first page comes back empty; it overrides the visibilities set just before it.
     */
    private void setEmptyView() {
        refreshScrollView.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public Object doInBackground(int what) throws HttpException {
        switch (what) {
            case GET_SHOP_LIST:
                // Reads pageIndex, pageSize and searchStr at the moment the background work runs.
                return mAction.getDrugShopList(pageIndex, pageSize, searchStr);
            default:
                return super.doInBackground(what);
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        super.onSuccess(what, object);
        closeLoadingDialog();
        switch (what) {
            case GET_SHOP_LIST:
                // Ends the pull indicator whether the request came from a search, a pull-down or a
                // pull-up.
                refreshScrollView.onRefreshComplete();
                if (object != null) {
                    BaiduMapData info = (BaiduMapData) object;
                    // A server-reported failure only shows its message; the rows and pageIndex
                    // stay unchanged.
                    if (!info.isSuccess()) {
                        ToastUtil.showToast(this, info.getResultMsg());
                    } else {
                        history_layout.setVisibility(View.GONE);
                        refreshScrollView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        // An empty first page shows the empty view.
                        if ((info.getData() == null || info.getData().getPageData() == null || info.getData().getPageData().size() == 0) && pageIndex == 0) {
                            setEmptyView();
                        }
                        if (info.getData() == null || info.getData().getPageData() == null || info.getData().getPageData().isEmpty()) {
                            // An empty later page only shows "no more data" and keeps the rows
                            // already loaded.
                            if (pageIndex != 0) {
                                ToastUtil.showToast(this, getResources().getString(R.string.no_more_data));
                            }
                            if (pageIndex == 0 && adapter != null) {
                                adapter.removeAll();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Page 0 replaces the rows and later pages append. For example, if the
                            // server answers page 0, pageIndex becomes 1; a pull-up then requests
                            // 1, and a reply for page 1 sets it to 2.
                            if (pageIndex == 0 && adapter != null) {
                                adapter.removeAll();
                            }
                            adapter.setSearchStr(searchStr);
                            adapter.addData(info.getData().getPageData());
                            adapter.notifyDataSetChanged();
                            pageIndex = info.getData().getPageIndex() + 1;
                        }
                    }
                } else {
                    // A null result is reported as a load failure without touching the list.
                    ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, int errorNo, Object strMsg) {
        super.onFailure(what, errorNo, strMsg);
        switch (what) {
            case GET_SHOP_LIST:
                // pageIndex is left unchanged, so the next pull-up retries the same page.
                closeLoadingDialog();
                refreshScrollView.onRefreshComplete();
                ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
                break;
        }
    }
}
