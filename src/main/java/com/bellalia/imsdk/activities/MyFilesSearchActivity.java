/*
 * Lets the user search their own files by name and hands the chosen file back to whoever opened
 * this screen. A search starts from the keyboard search key or from tapping a history tag. It
 * stores the term through FilesSearchHelper, redraws the history tags, hides the keyboard, then
 * posts a query whose CloudDiskFileInfo results are turned into ArchiveItem rows in
 * FilesItemAdapter. The searchName field is shared state written by the text box and tag clicks
 * and read by the history save, the request and the empty message. The history panel, result list
 * and empty view are switched by visibility as the text and responses change. Picking a row, or
 * getting an OK result back from the detail screen, puts the ArchiveItem into the result and
 * finishes.
 */
package com.bellalia.imsdk.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.common.widget.TagCloudLayout;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.FilesItemAdapter;
import com.bellalia.imsdk.adapter.SearchFilesTagAdapter;
import com.bellalia.imsdk.archive.FilesSearchHelper;
import com.bellalia.imsdk.archive.entity.ArchiveItem;
import com.bellalia.imsdk.archive.entity.CloudDiskFileInfo;
import com.bellalia.imsdk.archive.entity.SearchFilesTagModel;
import com.bellalia.imsdk.net.PollingURLs;
import com.bellalia.imsdk.utils.NewAppArchiveUtils;
import com.bellalia.net.DcNet;
import com.bellalia.net.bean.RequestBean;
import com.bellalia.net.bean.ResponseBean;
import com.bellalia.net.response.SimpleResponseCallback;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的文件搜索页
 * <p>
 */
public class MyFilesSearchActivity extends BellaLiaBaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<RecyclerView>{


    /**
     * Request code for the archive detail screen; onActivityResult acts only on this code with
     * RESULT_OK.
     */
    public static final int REQ_CODE_ARCHIVE_DETAIL = 101;

    private FilesSearchHelper helper;

    protected ClearEditText searchEdit;
    protected TextView cancelTxt;
    protected RelativeLayout searchLayout;
    protected TextView historyTv;
    protected TextView clearTxt;
    protected TagCloudLayout searchTag;
    private SearchFilesTagAdapter tagAdapter;
    protected LinearLayout historyLayout;
    protected PullToRefreshRecyclerView recyclerView;
    private FilesItemAdapter adapter;

    protected ImageView imgEmpty;
    protected TextView noDataTxt;
    protected LinearLayout llEmpty;

    /**
     * Current search term; null until the text box first changes or a tag is clicked, and kept in
     * sync with the box by the text watcher.
     */
    private String searchName;
    private String accountId;
    /**
     * Taken from the "files_itme_type" extra (default 1) and passed unchanged to FilesItemAdapter.
     */
    private int filesItemType;

    /**
     * The order matters: initData and initListener use the views and adapters that initView
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.im_my_files_search);
        initView();
        initData();
        initListener();
    }

    /**
     * Shows the progress dialog that the request callback's onFinish dismisses; pull refreshes
     * call refreshData directly and so run without it.
     */
    private void initLoadData() {
        ProgressDialogUtil.show(mDialog);
        refreshData();
    }

    private void initView() {
        filesItemType = getIntent().getIntExtra("files_itme_type", 1);
        accountId = getIntent().getStringExtra("accountId");

        searchEdit = (ClearEditText) findViewById(R.id.search_edit);
        cancelTxt = (TextView) findViewById(R.id.cancel_txt);
        cancelTxt.setOnClickListener(this);
        searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        historyTv = (TextView) findViewById(R.id.history_tv);
        clearTxt = (TextView) findViewById(R.id.clear_txt);
        clearTxt.setOnClickListener(this);
        searchTag = (TagCloudLayout) findViewById(R.id.search_tag);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);

        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recycler_view);
        // Only pulling up from the end triggers a refresh, and that refresh re-runs the same query
        // with no paging values, replacing the list.
        recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recyclerView.setOnRefreshListener(this);
        RecyclerView mRecyclerView = recyclerView.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FilesItemAdapter(this, filesItemType);
        mRecyclerView.setAdapter(adapter);

        imgEmpty = (ImageView) findViewById(R.id.img_empty);
        noDataTxt = (TextView) findViewById(R.id.no_data_txt);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        // The empty view stays hidden until a search returns no rows or a non-success code.
        llEmpty.setVisibility(View.GONE);

        imgEmpty.setBackgroundResource(R.drawable.im_ic_search_big);

        // A tag click puts its term in the box, moves the cursor to the end and then follows the
        // same save-and-search path as the keyboard search key.
        tagAdapter = new SearchFilesTagAdapter(this) {
            @Override
            public void onItemClick(final String searchName) {
                MyFilesSearchActivity.this.searchName = searchName;
                searchEdit.setText(MyFilesSearchActivity.this.searchName);
                Editable edit = searchEdit.getText();
                Selection.setSelection(edit, edit.length());
                getSearchHistoryData();
            }
        };
    }

    private void initData() {
        helper = new FilesSearchHelper();
        // Shows any stored history as soon as the screen opens.
        setSearchHistoryView();
    }

    private void initListener() {
        // Selecting a row returns that ArchiveItem to the caller right away, without opening the
        // detail screen.
        adapter.setOnItemSelectedListener(new FilesItemAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position) {
                // Ignores a selection when the list is missing or empty.
                if (null == adapter || null == adapter.getList() || adapter.getList().size() == 0) {
                    return;
                }

                ArchiveItem mArchiveItem = (ArchiveItem) adapter.getList().get(position);
                if (null == mArchiveItem) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("archiveItem", mArchiveItem);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemClick(ArchiveItem archiveItem) {
            }

        });

        // This listener opens the detail screen instead, and that screen's answer comes back
        // through onActivityResult under REQ_CODE_ARCHIVE_DETAIL.
        adapter.setOnJumpNextActivityListener(new FilesItemAdapter.OnJumpNextActivityListener() {

            @Override
            public void onItemSelected(int position) {

                if (null == adapter || null == adapter.getList() || adapter.getList().size() == 0) {
                    return;
                }

                ArchiveItem mArchiveItem = (ArchiveItem) adapter.getList().get(position);
                if (null == mArchiveItem) {
                    return;
                }
                // Attaches the whole current result list to the chosen item before it is passed to
                // the detail screen.
                mArchiveItem.items = adapter.getList();
                NewAppArchiveUtils.goArchiveDetailActivity(MyFilesSearchActivity.this, REQ_CODE_ARCHIVE_DETAIL, mArchiveItem, "myFiles");
            }

        });

        // 搜索框的键盘搜索键点击回调
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed, and true is returned even for an empty box.
                // Text made only of spaces passes the check; history stores it trimmed, but the
                // request sends searchName untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 搜索按键动作
                    searchName = searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(searchName)) {
                        getSearchHistoryData();
                    }
                    return true;
                }
                return false;
            }
        });

        // 搜索框的文本变化监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the box is emptied, the screen goes back to the history panel and the
                // result list and empty view are hidden.
                searchName = String.valueOf(s);
                if (TextUtils.isEmpty(searchName)) {
                    if (null != adapter && null != adapter.getList() && adapter.getList().size() == 0) {
                        adapter.getList().clear();
                        adapter.notifyDataSetChanged();
                    }
                    historyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    // 隐藏键盘
    private void hiddenKeyWord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    // 获取搜索数据
    private void getSearchHistoryData() {
        // Saves the current term to history first, so the redrawn tags include it, and then hides
        // the keyboard and starts the request. searchName must be non-null here.
        SearchFilesTagModel model = new SearchFilesTagModel();
        model.setHistory(searchName.trim());
        model.setTimeStamp(System.currentTimeMillis());
        helper.saveData(model);
        setSearchHistoryView();
        hiddenKeyWord();
        initLoadData();
    }

    // 设置搜索历史
    private void setSearchHistoryView() {
        // Rebuilds the tag cloud from stored history. removeAll runs before addData so the tags
        // are not listed twice, and with no history the panel is hidden.
        List<SearchFilesTagModel> searchs = helper.getSearchHistory();
        if (null != searchs && searchs.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            if (null != tagAdapter) {
                tagAdapter.removeAll();
            }
            tagAdapter.addData(searchs);
            searchTag.setAdapter(tagAdapter);
            tagAdapter.notifyDataSetChanged();
        } else {
            if (null != tagAdapter) {
                tagAdapter.removeAll();
                tagAdapter.notifyDataSetChanged();
            }
            historyLayout.setVisibility(View.GONE);
        }

    }

    private void setEmptyView() {
        historyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        // Puts the current term into the no_search_data format string, so the message names what
        // was searched.
        noDataTxt.setText(String.format(getResources().getString(R.string.no_search_data), searchName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_txt) {
            finish();
        } else if (id == R.id.clear_txt) {
            // Asks before clearing. The first button deletes all stored history, empties the tags
            // and hides the panel; the second only closes the dialog.
            final MessageDialog dialog = new MessageDialog(this,
                    null, getString(R.string.files_search_delete),
                    getString(R.string.files_search_cancel),
                    getString(R.string.files_search_delete_str));
            dialog.setBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.deleteAll();
                    if (null != tagAdapter) {
                        tagAdapter.removeAll();
                        tagAdapter.notifyDataSetChanged();
                    }
                    historyLayout.setVisibility(View.GONE);
                }
            });
            dialog.setBtn2ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, for example leaving the detail screen with back, changes nothing
        // here.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_CODE_ARCHIVE_DETAIL:
                // The item chosen on the detail screen is passed on unchanged to this activity's
                // own caller.
                ArchiveItem selectedArchiveItem = (ArchiveItem) data.getSerializableExtra("archiveItem");

                Intent intent = new Intent();
                intent.putExtra("archiveItem", selectedArchiveItem);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Reloads the result list.
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Fetches the list again with the same query.
        getFilesList();
    }

    /**
     * Delegates to getFilesList.
     */
    private void refreshData() {
        getFilesList();
    }

    private void getFilesList() {

        // Request body: accountId from the intent extra and the current term as fileNameKey.
        // sortAttr 2 and sortType -1 are sent as fixed values.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("fileNameKey", searchName);
        map.put("sortAttr", 2);
        map.put("sortType", -1);

        RequestBean.Builder builder = new RequestBean.Builder()
                .setUrl(PollingURLs.getFileByCondition())
                .setMethod("POST")
                .putParamJson(JSON.toJSONString(map));

        DcNet.with(this)
                .doAsynRequest(builder, new SimpleResponseCallback<List<CloudDiskFileInfo>>() {
                    @Override
                    public void onSuccessful(String msg, ResponseBean<List<CloudDiskFileInfo>> bean) {
                        // A resultCode of 1 counts as success. Any other code stops the refresh
                        // indicator, shows the empty view and toasts the server's message.
                        if (bean.resultCode == 1) {
                            // The list is made visible and the history and empty views are hidden
                            // before the data is checked.
                            recyclerView.onRefreshComplete();
                            recyclerView.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            historyLayout.setVisibility(View.GONE);

                            // An empty data list switches to the empty view, overriding the
                            // visibility set just above. Otherwise each CloudDiskFileInfo is
                            // converted and the adapter list is replaced, not appended to.
                            if (bean.data.size() == 0) {
                                setEmptyView();
                            } else {
                                ArrayList<ArchiveItem> list = new ArrayList<>();
                                for (CloudDiskFileInfo file : bean.data) {
                                    list.add(file.toArchiveItem());
                                }
                                adapter.setData(list);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            recyclerView.onRefreshComplete();
                            setEmptyView();
                            ToastUtil.showToast(MyFilesSearchActivity.this, bean.resultMsg);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the progress dialog opened by initLoadData.
                        ProgressDialogUtil.dismiss(mDialog);
                    }

                    @Override
                    public void onFailure(int code, String msg, String response, ResponseBean<List<CloudDiskFileInfo>> bean) {
                        // On failure only the refresh indicator is stopped and the message is
                        // shown; the current list and visibility are left as they were.
                        recyclerView.onRefreshComplete();
                        ToastUtil.showToast(MyFilesSearchActivity.this, msg);
                    }

                });
    }
}
