/*
 * Searches check items by keyword and lets the user pick one. Every edit of the search box, every
 * tap on the search button and every pull-down refresh sends a request tagged SEARCH_CODE.
 * mHandler receives the reply, marks results whose id is in the cached
 * "CheckProjectActivityAttention" list as disabled, and replaces the rows. Tapping an enabled row
 * makes it the single entry under "SelectAttention", passes a one-element list to
 * PatientHelper.method.updateCheckProject, and calls ExitSelHospital.exit(), which runs on every
 * activity registered there, this one included.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.PatientHelper;
import com.bellalia.healthplanlibrary.patient.adapter.CheckItemAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.HttpCommClient;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseByNameResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.common.widget.ClearEditText;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Description: 检查项目搜索页<br>
 */
public class AttentionSearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {
    /**
     * Tag put on every search request. mHandler ignores messages carrying any other what value.
     */
    public static final int SEARCH_CODE=12;
    private PullToRefreshListView refreshlistview;
    private CheckItemAdapter adapter;
    private ClearEditText edit_search;
    private String keyword;
    private TextView btn_search;
    private ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_project_list);
        ExitSelHospital.getInstance().addActivity(this);
        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        back = (ImageView) getViewById(R.id.back);
        edit_search = (ClearEditText) getViewById(R.id.edit_search);
        edit_search.setHint("搜索检查项目");
        edit_search.addTextChangedListener(this);
        btn_search = (TextView) getViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        adapter=new CheckItemAdapter(this);
        refreshlistview= (PullToRefreshListView) getViewById(R.id.refreshlistview);
        refreshlistview.setOnItemClickListener(this);
        refreshlistview.setOnRefreshListener(this);
        // Only pull-down is enabled, and onRefresh turns it into a repeat of the current search.
        refreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshlistview.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The pull indicator is closed first, so it also goes away when the keyword is empty and
        // the method returns early.
        refreshlistview.onRefreshComplete();
        keyword = edit_search.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, "检查建议不能为空，请输入", Toast.LENGTH_SHORT).show();
            return;
        }
        // mDialog may be null here; mHandler dismisses it when any SEARCH_CODE reply arrives.
        if (null != mDialog) {
            mDialog.show();
        }
        HttpCommClient.getInstance().searchCheckSuggest(context, mHandler, SEARCH_CODE, keyword);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats list positions as one higher than adapter indices, so tapping position 1
        // reads element 0.
        DiseaseType bean= adapter.getDataSet().get(position-1);
        // Null when nothing is cached under this key; that case is handled a few lines below.
        List<DiseaseType> attentionList = (List<DiseaseType>) CacheManager.readObject("CheckProjectActivityAttention");
        // Rows already in the cached list were disabled by mHandler, so tapping them does nothing.
        if(!bean.isDisable()) {
            if(!bean.isDisable()) {
                CommonUitls.clearSelectAttention("SelectAttention");
                CommonUitls.addSelectAttention(bean,"SelectAttention");
                // The list always ends up holding exactly the tapped item. For example, a cached
                // [A, B] becomes [C] after tapping C, and a missing list becomes a new [C].
                if(attentionList == null) attentionList = new ArrayList<DiseaseType>();
                else if(!attentionList.isEmpty()) attentionList.clear();
                attentionList.add(bean);
                // Updates the adapter's highlighted ids to the new single selection before the
                // host callback and exit run.
                initBottomView();
            }
            PatientHelper.method.updateCheckProject(attentionList);
            ExitSelHospital.getInstance().exit();
        }
    }
    /**
     * Reads the stored selection, collects its ids, and hands them to the adapter so the matching
     * rows are highlighted. A null or empty selection leaves no row highlighted.
     */
    private void initBottomView() {
        HashSet<DiseaseType> selectAttention = CommonUitls.getSelectAttention("SelectAttention");
        HashSet<String> mHashset = new HashSet<>();
        List<DiseaseType> expertise = new ArrayList<DiseaseType>();
        if(selectAttention != null && selectAttention.size() > 0) {
            for (DiseaseType diseaseAttentionBean : selectAttention) {
                expertise.add(diseaseAttentionBean);
                mHashset.add(diseaseAttentionBean.getId());
            }
        }
        adapter.setHashset(mHashset);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {

        // onTextChanged switches the button text: "取消" while the box is empty, which closes the
        // page, and "搜索" otherwise, which runs the search.
        if (v.getId() == R.id.btn_search) {
            String label= btn_search.getText().toString();
            if("取消".equals(label)){
                finish();
            }
            if("搜索".equals(label)) {
                keyword = edit_search.getText().toString();
                // Clears the highlight text before the request; mHandler sets it again when the
                // reply arrives.
                adapter.setSearchText("");
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(context, "检查建议不能为空，请输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (null != mDialog) {
                    mDialog.show();
                }
                HttpCommClient.getInstance().searchCheckSuggest(context, mHandler, SEARCH_CODE, keyword);
            }
        }
    }
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change sends its own request, so typing "ab" sends one for "a" and one for "ab".
        // Each reply replaces the rows, so the rows come from whichever reply arrives last.
        String text = String.valueOf(s);
        // Clearing the box empties the list at once without a request and turns the button into
        // cancel.
        if(TextUtils.isEmpty(text)){
            adapter.removeAll();
            adapter.notifyDataSetChanged();
            btn_search.setText("取消");
        }else {
            btn_search.setText("搜索");
            if (null != mDialog) {
                mDialog.show();
            }
            HttpCommClient.getInstance().searchCheckSuggest(context, mHandler, SEARCH_CODE, text);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Created on the thread that constructs the activity, so replies are handled on the main
     * thread, where the views can be touched.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_CODE) {
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                // arg1 == 1 means a reply object came back; any other value shows msg.obj as toast
                // text.
                if (msg.arg1 == 1) {
                    if (null != msg.obj) {
                        DiseaseByNameResponse bean= (DiseaseByNameResponse) msg.obj;
                        if(bean.isSuccess()){
                            List<DiseaseType> data=bean.getData();
                            List<DiseaseType> attentionList = (List<DiseaseType>) CacheManager.readObject("CheckProjectActivityAttention");
                            // Mark results that are already followed as disabled
                            if(attentionList != null && data != null){
                                // Compares ids pairwise. For example, cached ids {5} and result
                                // ids {3, 5} disable only the item with id 5. Ids are compared
                                // with equals on the cached item's id, so that id must not be
                                // null.
                                for(DiseaseType allDiseaseAttentionBean:attentionList){
                                    for(DiseaseType diseaseAttentionBean:data){
                                        if(allDiseaseAttentionBean.getId().equals(diseaseAttentionBean.getId())){
                                            diseaseAttentionBean.setDisable(true);
                                        }
                                    }
                                }
                            }
                            // Old rows are dropped, so only the latest reply is shown.
                            if(adapter.getDataSet() != null && !adapter.getDataSet().isEmpty()){
                                adapter.removeAll();
                            }
                            // The highlight text comes from the box as it is now, which can differ
                            // from the keyword that produced this reply.
                            adapter.setSearchText(edit_search.getText().toString());
                            adapter.addData(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    UIHelper.ToastMessage(AttentionSearchActivity.this, String.valueOf(msg.obj));
                }
            }
        }
    };
}
