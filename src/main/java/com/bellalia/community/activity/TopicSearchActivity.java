/*
 * Topic search screen that works in two modes, chosen by the "searchColum" extra. With a column,
 * every query carries that column's id and the tag and history area is hidden. Without one, that
 * area shows column tags loaded after a 600 ms delay plus the user's past searches from shared
 * preferences, and tapping a tag opens a new instance of this screen scoped to that column. A
 * search starts from the keyboard's done action or a tap on a history entry and requests page 0 of
 * size 10. Its results go to TopicSearchAdapter, which keeps the key so that pulling up at the end
 * of the list fetches the next page.
 */
package com.bellalia.community.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.FlowLayout;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.community.R;
import com.bellalia.community.adapter.TopicSearchAdapter;
import com.bellalia.community.data.CommunityHomeSource;
import com.bellalia.community.data.impl.CmmHomeRepertory;
import com.bellalia.community.data.impl.local.CmmHomeLocalImpl;
import com.bellalia.community.data.impl.remote.CmmHomeRemoteImpl;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.model.results.TopicResult;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;

public class TopicSearchActivity extends Activity implements View.OnClickListener ,TextWatcher,TextView.OnEditorActionListener,PullToRefreshBase.OnRefreshListener2<ListView>{
    private static final String TAG = "TopicSearchActivity";
    /**
     * Built once, when the activity object is constructed, from the current user id, so each user
     * keeps a separate history under their own preference key.
     */
    private String SEARCH_HISTORYS = JumpHelper.method.getUserId()+"topic_search_historys";
    /**
     * Passed to String.split as a regex; '#' has no special meaning there, so it matches
     * literally, and a search text that contains "###" is read back as several entries.
     */
    private String SEARCH_SEPERATOR = "###";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_search);
        // Null when the screen is opened without a column, which selects the unscoped mode
        // throughout the class.
        this.searchColum = (CommunityHomeResult.Data) getIntent().getSerializableExtra("searchColum");
        initView();
        loadTags();
    }

    /**
     * In scoped mode updateTags(false, null) hides the container, and updateHistorys then returns
     * early, so scoped screens show no history. In unscoped mode the container is shown at once,
     * and 600 ms later the column list is requested with the repository's static cache flag set to
     * true; the callback passes the list to updateTags, which hides pbLoad.
     */
    private void loadTags() {
        if(this.searchColum != null ){
            updateTags(false,null);
        }else {
            rlSearhTagContainer.setVisibility(View.VISIBLE);
            final CommunityHomeSource.CallBack callback = new CommunityHomeSource.CallBack() {
                @Override
                public void call(List<CommunityHomeResult.Data> datas) {
                    updateTags(true, datas);
                }
            };
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CmmHomeRepertory.isCacheOutOfTime = true;
                    new CmmHomeRepertory(new CmmHomeLocalImpl(), new CmmHomeRemoteImpl()).getProgramData(callback);
                }
            },600);

        }
    }

    /**
     * Refreshes the history chips whenever the screen comes back, for example after a tag-opened
     * search screen is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateHistorys();
    }

    @Override
    public void onClick(View v) {
        // Cancel hides the soft keyboard before finishing, because it was shown with SHOW_FORCED
        // in initView.
        if (v.getId() == R.id.tv_search_cancel) {
            InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.etSearchInput.getWindowToken(), 0);
            finish();
        } else if (v.getId() == R.id.tv_clear_historys) {
            final MessageDialog dialog = new MessageDialog(this, "确认删除全部历史记录？");
            dialog.setBtn1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferenceUtil.putString(getApplicationContext(),SEARCH_HISTORYS, "");
                    updateHistorys();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * hasTag sets the visibility of the whole tag and history container. Chips are rebuilt only
     * when hasTag is true and datas is non-null, so afterTextChanged can pass null to show the
     * container again without reloading. Null entries are skipped, and each chip starts this
     * activity again with its column as the extra.
     */
    public void updateTags(boolean hasTag, List<CommunityHomeResult.Data> datas) {
        Log.d(TAG, "updateTags: visible = " + hasTag + " tags =" + datas);
        rlSearhTagContainer.setVisibility(hasTag? View.VISIBLE : View.GONE);
        if(!hasTag || datas == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        pbLoad.setVisibility(View.GONE);
        flTags.removeAllViews();
        for (final CommunityHomeResult.Data t : datas) {
            if (t == null) continue;
             TextView tv = (TextView) layoutInflater.inflate(R.layout.topic_search_tag_text, flTags, false);
            tv.setText(t.getName());
            flTags.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), TopicSearchActivity.class);
                    intent.putExtra("searchColum", t);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * The history string last rendered into flHistorys; chips are recreated only when the stored
     * value differs, so each onResume does not rebuild identical views.
     */
    private String lastUpdateHistorys;
    private void updateHistorys() {
        // History is drawn only while the tag and history container is visible, which is not the
        // case in scoped mode or after results have been shown.
        if(rlSearhTagContainer.getVisibility() != View.VISIBLE) return;
        String value = SharedPreferenceUtil.getString(this, SEARCH_HISTORYS, "");
        rlHistoryContainer.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        if(rlHistoryContainer.getVisibility() == View.VISIBLE && !TextUtils.equals(lastUpdateHistorys, value)) {
            lastUpdateHistorys = value;
            flHistorys.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // For example "b###a###c" gives the chips b, a and c in that order; empty pieces, such
            // as the one from a leading separator, are skipped below.
            String[] tagArray = value.split(SEARCH_SEPERATOR);
            for (final String history : tagArray) {
                if(TextUtils.isEmpty(history)) continue;
                TextView tv = (TextView) layoutInflater.inflate(R.layout.topic_search_tag_text, flHistorys, false);
                tv.setText(history);
                flHistorys.addView(tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSearchInput.setText(history);
                        // Searching again from a chip does not call addHistory, so the history
                        // order stays the same.
                        search(history);
                    }
                });
            }
        }
    }

    /**
     * Sends keyWords with pageIndex 0 and pageSize 10, adding columnId only in scoped mode. On
     * success with data, it shows the result container, gives the adapter the key together with
     * the first page, and hides the tag and history area. Otherwise it shows a toast with the
     * server's message, or with the request error when there is no result.
     */
    private void search(final String searchKey) {
        InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.etSearchInput.getWindowToken(), 0);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("正在加载");

        Log.d(TAG, "search: searchKey =" + searchKey);
        HashMap<String, String > params = new HashMap<>();
        if(searchColum != null) params.put("columnId", searchColum.getId());
        params.put("keyWords", searchKey);
        params.put("pageIndex", "0");
        params.put("pageSize", "10");

        QuiclyHttpUtils.request(CommunityAction.getCommunityUrl("community/topic/searchTopic"), params, TopicResult.class, new QuiclyHttpUtils.Callback<TopicResult>() {
            @Override
            public void call(boolean success, TopicResult result, String error) {
                mRefreshView.onRefreshComplete();
                progressDialog.dismiss();
                if(success &&  result.getData() != null) {
                    flDataContainer.setVisibility(View.VISIBLE);
                    TopicSearchActivity.this.adapter.setDataAndLightKey(searchKey, result.getData().getPageData());
                    updateTags(false, null);
                }else {
                    ToastUtil.showToast(getBaseContext(),"请求错误:" + (result != null ? result.getResultMsg() : error));
                }
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        HashMap<String, String > params = new HashMap<>();
        if(searchColum != null) params.put("columnId", searchColum.getId());
        // Rounds the loaded count up to whole pages of 10 to get the next zero-based page: 10 rows
        // give (10+9)/10 = 1, 20 rows give 2, and 0 rows give 0.
        int pageIndex = (adapter.getRealCount() + 10 -1 )/10;
        params.put("pageSize", String.valueOf(10));
        params.put("pageIndex", String.valueOf(pageIndex));
        // Uses the key stored by the last successful search, not the input box, so edits made
        // after searching do not change the paged query.
        params.put("keyWords", adapter.getLightKey());

        QuiclyHttpUtils.request(CommunityAction.getCommunityUrl("community/topic/searchTopic"), params, TopicResult.class, new QuiclyHttpUtils.Callback<TopicResult>() {
            @Override
            public void call(boolean success, TopicResult result, String error) {
                mRefreshView.onRefreshComplete();
                if(success && result.getData()!= null) {
                    List<TopicResult.PageDataBean> pageData = result.getData().getPageData();
                    if (pageData != null && !pageData.isEmpty()) {
                        // Appends the new page in place to the adapter's list, then redraws it; an
                        // empty page only shows a toast saying there is no more data.
                        adapter.getData().addAll(pageData);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getBaseContext(),"没有更多数据");
                    }
                }else {
                    ToastUtil.showToast(getBaseContext(),"请求错误:" + (result != null ? result.getResultMsg() : error));
                }
            }
        });
    }

    /**
     * Never used, because the list is set to PULL_FROM_END in initView, so only pull-up requests
     * arrive.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}

    /**
     * Trims the text and moves it to the front, dropping empty entries and older copies of the
     * same text. At most ten older entries are kept, so the history holds up to 11: num reaches 11
     * after the tenth append and the loop stops. Example: stored "b###a###c" with input "a"
     * becomes "a###b###c".
     */
    private void addHistory(String inputText) {
        if(TextUtils.isEmpty(inputText)) return;
        inputText = inputText.trim();
        String newHistorys = SharedPreferenceUtil.getString(this, SEARCH_HISTORYS, "");
        String[] split = newHistorys.split(SEARCH_SEPERATOR);
        StringBuilder newHistoryString = new StringBuilder(inputText);
        int num = 1;
        for (String s : split) {
            if(TextUtils.isEmpty(s) || s.equals(inputText)) continue;
            newHistoryString.append(SEARCH_SEPERATOR).append(s);
            num++;
            if(num > 10) break;
        }
        SharedPreferenceUtil.putString(this,SEARCH_HISTORYS, newHistoryString.toString());
        updateHistorys();
    }

    private CommunityHomeResult.Data searchColum;
    protected EditText etSearchInput;
    protected TextView tvSearchCancel;
    protected LinearLayout titleContainer;
    protected FrameLayout flDataContainer;
    protected ProgressBar pbLoad;
    protected FlowLayout flTags;
    protected TextView tvClearHistorys;
    protected FlowLayout flHistorys;
    protected RelativeLayout rlHistoryContainer;
    protected LinearLayout rlSearhTagContainer;
    protected PullToRefreshListView mRefreshView;
    private TopicSearchAdapter adapter;

    /**
     * Finds the views from the layout and adds the pull-to-refresh list in code. It sets the list
     * to load only from the end and attaches the adapter, then asks for the keyboard after a
     * delay.
     */
    private void initView() {
        this.etSearchInput = (EditText) findViewById(R.id.et_search_input);
        if (this.searchColum != null)  etSearchInput.setHint("搜索" + this.searchColum.getName());
        this.etSearchInput.addTextChangedListener(this);
        this.etSearchInput.setOnEditorActionListener(this);
        this.tvSearchCancel = (TextView) findViewById(R.id.tv_search_cancel);
        this.tvSearchCancel.setOnClickListener(this);
        this.titleContainer = (LinearLayout) findViewById(R.id.title_container);
        this.flDataContainer = (FrameLayout) findViewById(R.id.fl_data_container);
        this.pbLoad = (ProgressBar) findViewById(R.id.pb_load);
        this.flTags = (FlowLayout) findViewById(R.id.fl_tags);
        this.tvClearHistorys = (TextView) findViewById(R.id.tv_clear_historys);
        this.tvClearHistorys.setOnClickListener(this);
        this.flHistorys = (FlowLayout) findViewById(R.id.fl_historys);
        this.rlHistoryContainer = (RelativeLayout) findViewById(R.id.rl_history_container);
        this.rlSearhTagContainer = (LinearLayout) findViewById(R.id.rl_searh_tag_container);

        this.mRefreshView = new PullToRefreshListView(getBaseContext());
        flDataContainer.addView(mRefreshView);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        adapter = new TopicSearchAdapter(this);
        adapter.invoke("setEmptyView",true);
        ListView refreshableView = mRefreshView.getRefreshableView();
        refreshableView.setDividerHeight(0);
        refreshableView.setVerticalScrollBarEnabled(false);
        refreshableView.setHorizontalScrollBarEnabled(false);
        refreshableView.setAdapter(adapter);
        // A transparent selector, so tapped result rows show no highlight.
        refreshableView.setSelector(new ColorDrawable(0x00000000));


        // The keyboard request is delayed 500 ms so that it runs after the window has been shown.
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why the search
        // and cancel handlers hide it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearchInput, InputMethodManager.SHOW_FORCED);
            }
        },500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // When the box is emptied in unscoped mode, the tag and history area is shown again with
        // the tags it already holds.
        if(searchColum == null && s.toString().length() == 0) {
            updateTags(true,null);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.i(TAG, "onEditorAction: actionId = "+ actionId + " event =" + event );
        // Only the done action is handled and consumed. Other actions return false so the default
        // handling continues. The search starts before addHistory stores the same trimmed text.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            String inputText = v.getText().toString().trim();
            if (inputText.length() == 0) {
                ToastUtil.showToast(this,"搜索内容不能为空");
            } else {
                search(inputText);
                addHistory(inputText);
            }
            return true;
        }
        return false;
    }
}
