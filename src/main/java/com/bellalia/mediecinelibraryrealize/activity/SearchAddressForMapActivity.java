/*
 * Lets the user search for places in one city with the Baidu POI search and hands the chosen place
 * back to the caller. onCreate binds the views, shows the list from helper.getSearchHistory(),
 * creates the PoiSearch and then attaches the listeners. Typing or pressing the search key sends a
 * city search. poiListener turns each result into LocationModel rows, and setSearchHistoryView
 * renders them. Tapping a row saves it through SearchAddressHelper and finishes with RESULT_OK and
 * extras for city, name, address, latitude and longitude.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.SearchLocationAdapter;
import com.bellalia.mediecinelibraryrealize.entity.LocationModel;
import com.bellalia.mediecinelibraryrealize.utils.SearchAddressHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址 百度地图
 */
public class SearchAddressForMapActivity extends BaseActivity implements View.OnClickListener {

    private EditText search_edit;
    private NoScrollerListView listview;
    private PoiSearch mPoiSearch;
    /**
     * Read from the launching Intent's "city" extra; while it is null or empty,
     * getSearchHistoryData sends no search, so the list never changes.
     */
    private String mCurrentCity;
    /**
     * Latest query text. It is set by both the editor action and the text watcher, and it is
     * handed to the adapter when result rows (not history rows) are shown.
     */
    private String searchStr;
    /**
     * Rebuilt on each successful POI result. It is cleared first, so a result with an error code
     * ends up rendered as the empty view.
     */
    private List<LocationModel> list;
    private PullToRefreshScrollView refreshScrollView;
    private SearchLocationAdapter adapter;
    private RelativeLayout history_layout;
    private TextView cancel_txt;
    private ImageView delete_img;
    private LinearLayout ll_empty;
    private SearchAddressHelper helper;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediec_search_address);
        // initView must run before initData, because setSearchHistoryView uses the views and the
        // adapter that initView creates.
        initView();
        initData();
        initBaiduMapSearch();
        initClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPoiSearch is always created in onCreate, so it is non-null here; destroying it releases
        // the search instance bound to poiListener.
        mPoiSearch.destroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_txt) {
            finish();
        } else if (id == R.id.delete_img) {
            // Only the first button ("确定") clears anything; the second just dismisses.
            final MessageDialog messageDialog = new MessageDialog(this, null, "确定", "取消", "您确定要清空历史搜索吗？");
            messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the stored history and empties whatever the list shows, search
                    // results included, then switches to the empty layout.
                    helper.deleteAll();
                    if(adapter != null){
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

    private void initBaiduMapSearch() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    /**
     * Receives the answers to searchInCity. A null or empty result shows the empty view. When the
     * error name is "NO_ERROR", a fresh list is built from the POIs. Otherwise the cleared old
     * list (or null, if none was ever built) is passed on, which also ends in the empty view.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            //获取POI检索结果
            if (result == null || result.getAllPoi() == null || result.getAllPoi().size() == 0) {
                setSearchHistoryView(null, false);
                return;
            }
            // Clearing here means a non-"NO_ERROR" result falls through with an empty list instead
            // of showing stale rows.
            if (list != null) {
                list.clear();
            }
            if ("NO_ERROR".equals(result.error.name())) { //没有错误
                list = new ArrayList<>();
                for (PoiInfo poiInfo : result.getAllPoi()) {
                    // A missing location gives String.valueOf("") = ""; otherwise the double is
                    // turned into text, e.g. 39.915 becomes "39.915".
                    LocationModel model = new LocationModel(poiInfo.city, poiInfo.name, poiInfo.address, poiInfo.uid,
                            String.valueOf(poiInfo.location == null ? "" : poiInfo.location.latitude),
                            String.valueOf(poiInfo.location == null ? "" : poiInfo.location.longitude));
                    list.add(model);
                }
            }
            setSearchHistoryView(list, false);
        }

        // Detail and indoor callbacks stay empty because only city searches are issued.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    };

    private void initView() {
        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.setFocusable(true);
        search_edit.setFocusableInTouchMode(true);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
        // Pull-to-refresh is disabled; the scroll view only hosts the non-scrolling list.
        refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        listview = (NoScrollerListView) findViewById(R.id.listview);
        // The adapter is attached to listview only later, inside setSearchHistoryView.
        adapter = new SearchLocationAdapter(this);
        cancel_txt = (TextView) findViewById(R.id.cancel_txt);
        cancel_txt.setOnClickListener(this);
        history_layout = (RelativeLayout) findViewById(R.id.history_layout);
        delete_img = (ImageView) findViewById(R.id.delete_img);
        delete_img.setOnClickListener(this);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
    }

    private void initData() {
        mCurrentCity = getIntent().getStringExtra("city");
        helper = new SearchAddressHelper();
        // flag true marks history mode, which shows history_layout (with its delete icon) above
        // the rows.
        setSearchHistoryView(helper.getSearchHistory(), true);
    }

    private void initClick() {
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed (returns true) even when the field is empty; a search
                // is sent only for non-empty text.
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

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new search. Clearing the field sends none, so the last rows
                // stay visible.
                searchStr = String.valueOf(s);
                if (!TextUtils.isEmpty(searchStr)) {
                    getSearchHistoryData();
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row may be a history entry or a search result; either way it is saved
                // through helper.saveData before being returned.
                LocationModel locationModel = (LocationModel) parent.getAdapter().getItem(position);
                helper.saveData(locationModel);
                Intent intent = new Intent();
                intent.putExtra("city", locationModel.getCity());
                intent.putExtra("name", locationModel.getName());
                intent.putExtra("address", locationModel.getAddress());
                intent.putExtra("latitude", locationModel.getLatitude());
                intent.putExtra("longitude", locationModel.getLongitude());
                // Latitude and longitude go back as the Strings stored in LocationModel, which may
                // be "" when the POI had no location.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_edit.getWindowToken(), 0); //强制隐藏键盘
    }

    private void getSearchHistoryData() {
        // Results arrive asynchronously in poiListener.onGetPoiResult, not here.
        if (!TextUtils.isEmpty(mCurrentCity)) { // 判断当前城市不能为空
            mPoiSearch.searchInCity((new PoiCitySearchOption()).city(mCurrentCity).keyword(searchStr));
        }
    }

    /**
     * 设置历史搜索界面
     */
    private void setSearchHistoryView(List<LocationModel> list, boolean flag) {
        // The header is hidden first and re-shown only in history mode, so search results never
        // show the delete-history control. Each non-empty call replaces the adapter contents and
        // sets the adapter on listview again. A null or empty list empties the adapter and shows
        // ll_empty instead.
        history_layout.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            refreshScrollView.setVisibility(View.VISIBLE);
            if (flag) {
                history_layout.setVisibility(View.VISIBLE);
            } else {
                // Only result rows receive the query; history rows keep whatever search string the
                // adapter already had.
                adapter.setSearchStr(searchStr);
            }
            if (adapter != null) {
                adapter.removeAll();
            }
            // 设置数据
            adapter.setDataSet(list);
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
}
