/*
 * Browses check items as a tree, one level per screen. Each instance loads the children of its
 * parentId extra and registers itself with ExitSelHospital. Tapping a non-leaf opens a new
 * instance for that child. Tapping an enabled leaf stores it as the single "SelectAttention"
 * entry, passes it to PatientHelper.method.updateCheckProject, and calls exit() on every
 * registered activity, closing the whole stack of levels. Tapping the top bar opens
 * AttentionSearchActivity, which registers the same way.
 */
package com.bellalia.healthplanlibrary.patient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.patient.PatientHelper;
import com.bellalia.healthplanlibrary.patient.adapter.CheckItemAdapter;
import com.bellalia.healthplanlibrary.patient.common.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.HttpCommClient;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.patient.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Description: 选择检查项页<br>
 */
public class CheckItemActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private RelativeLayout group_personal_data_top;
    private  TextView tv_search_result;
    private  NoScrollerListView results_listview;
    private Button btn_back;
    private TextView tv_title ;
    private String parentId;
    private String checkupId;
    /**
     * Tag for the child-list request; mHandler acts only on replies carrying it.
     */
    private final int SEARCH_CHECK_ITEM_RESULT=1000;
    private RelativeLayout top_layout;
    private TextView search_edit;
    private CheckItemAdapter adapter;
    /**
     * Rebuilt from the stored selection by initData and narrowed to the tapped leaf in
     * onItemClick.
     */
    List<DiseaseType> expertise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_activity_check_item);
        bindViews();
        ExitSelHospital.getInstance().addActivity(this);
        top_layout.setOnClickListener(this);
        parentId=getIntent().getStringExtra("parentId");
        checkupId=getIntent().getStringExtra("checkupId");
        adapter=new CheckItemAdapter(context);
        results_listview.setAdapter(adapter);
        results_listview.setOnItemClickListener(this);
        // The request is sent first, but its reply is handled later on the main thread. initData
        // has therefore already given the adapter its highlighted ids when the rows arrive.
        requestData();
        initData();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == SEARCH_CHECK_ITEM_RESULT){
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }

                if (msg.arg1 == 1) {
                    if (null != msg.obj) {
                        DiseaseByDeptResponse bean= (DiseaseByDeptResponse) msg.obj;
                        if(bean.isSuccess()){
                            List<DiseaseType> data=bean.getData();
                            // Each successful reply replaces all rows.
                            adapter.removeAll();
                            adapter.addData(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    UIHelper.ToastMessage(CheckItemActivity.this, String.valueOf(msg.obj));
                }
            }

        }
    };

    private void bindViews() {
        group_personal_data_top = (RelativeLayout)this.findViewById(R.id.group_personal_data_top);
        btn_back = (Button)this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = (TextView)this.findViewById(R.id.tv_title);
        search_edit = (TextView)this.findViewById(R.id.search_edit);
        tv_search_result = (TextView)this.findViewById(R.id.tv_search_result);
        results_listview = (NoScrollerListView)this.findViewById(R.id.results_listview);
        top_layout= (RelativeLayout) this.findViewById(R.id.top_layout);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search only hides the keyboard and returns true to consume the action. Any other
                // action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(search_edit.getApplicationWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    private void requestData() {
        mDialog.show();
        HttpCommClient.getInstance().getCheckSuggest(context, mHandler, SEARCH_CHECK_ITEM_RESULT, parentId);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions here are used directly as adapter indices, with no offset.
        DiseaseType bean= adapter.getDataSet().get(position);
        // A non-leaf opens another level whose parentId is this item's id. That screen registers
        // with ExitSelHospital too, so a later exit also closes it.
        if(!bean.isLeaf()){
            Intent intent=new Intent(context, CheckItemActivity.class);
            intent.putExtra("parentId",bean.getId());
            intent.putExtra("deptName",bean.getName());
            startActivity(intent);
        }else{
            if(!bean.isDisable()) {
                CommonUitls.clearSelectAttention("SelectAttention");
                CommonUitls.addSelectAttention(bean,"SelectAttention");
                // As on the search page, the list ends with exactly the tapped leaf, whatever it
                // held before.
                if(expertise == null) expertise = new ArrayList<>();
                else if (!expertise.isEmpty()) expertise.clear();
                expertise.add(bean);
                // Because the stored selection now holds only this leaf, initData rebuilds
                // expertise as the same one-element list and highlights only its id.
                initData();
                // Passes the chosen item to the host app, then exit() runs on every activity
                // registered with ExitSelHospital. A disabled leaf does neither.
                PatientHelper.method.updateCheckProject(expertise);
                ExitSelHospital.getInstance().exit();
            }
        }
    }
    //从本地查找我的关注里有没有当前选中值
    private void initData(){
        // The stored selection set is copied into a fresh expertise list, and its ids go to the
        // adapter for highlighting. A null or empty set yields an empty list and no highlighted
        // rows.
        HashSet<DiseaseType> selectAttention=CommonUitls.getSelectAttention("SelectAttention");
        HashSet<String> hashset=new HashSet<>();
        expertise = new ArrayList<>();
        if(selectAttention!=null&&selectAttention.size()>0) {
            for (DiseaseType diseaseAttentionBean : selectAttention) {
                expertise.add(diseaseAttentionBean);
                hashset.add(diseaseAttentionBean.getId());
            }
        }
        adapter.setHashset(hashset);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The search page also registers with ExitSelHospital, so picking a result there closes
        // this screen as well.
        if (v.getId() == R.id.top_layout) {
            startActivity(new Intent(this, AttentionSearchActivity.class));
        }
    }
}
