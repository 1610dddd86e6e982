/*
 * Shows the drugs that match the keyword passed in the "keyword" extra. Layout setup wires the
 * RecyclerView and adapter, then sends one search request. The callback converts the returned page
 * data to MedicineInfo and hands it to the adapter, and tapping a row opens DrugDetailActivity for
 * that item.
 */
package com.bellalia.mediecinelibraryrealizedoctor.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.adapter.quickutil.QuickRecyclerAdapter;
import com.bellalia.common.utils.QuiclyHttpUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealizedoctor.R;
import com.bellalia.mediecinelibraryrealizedoctor.adapter.SearchDrugResultAdapter;
import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;
import com.bellalia.mediecinelibraryrealizedoctor.entity.SearchDrugDtaList;
import com.bellalia.mediecinelibraryrealizedoctor.utils.Json.DrugChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDrugResultActivity extends BellaLiaBaseActivity implements View.OnClickListener{

    private RecyclerView drugRv;
    private SearchDrugResultAdapter adapter;
    List<MedicineInfo> drugList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_drug_result);
    }

    /**
     * Setup sits in this override, so the adapter is attached before requestSearchResult runs and
     * its callback can fill it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择药品");
        String keyword = getIntent().getStringExtra("keyword");
        findViewById(R.id.rl_back).setOnClickListener(this);
        drugRv = (RecyclerView) findViewById(R.id.rv_drug);
        drugRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchDrugResultAdapter(this);
        adapter.setOnItemClickListener(new QuickRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // The item is read from the adapter's current list at the tapped position.
                DrugDetailActivity.start(SearchDrugResultActivity.this,-2,adapter.getList().get(position),200);
            }
        });
            drugRv.setAdapter(adapter);
        requestSearchResult(keyword);
    }



    /**
     * A null or empty keyword returns before the progress dialog is shown, leaving the list blank.
     * The request asks for page 0 with a page size of 99999, so every match comes in one response.
     * access_token and userId come from the stored UserInfo.
     */
    public void requestSearchResult(String keyword) {
        if(TextUtils.isEmpty(keyword))
            return;
        showDilog();
        HashMap<String, String> param = new HashMap<>();
        param.put("access_token", UserInfo.getInstance(this).getSesstion());
        param.put("pageIndex", "0");
        param.put("pageSize", "99999");
        param.put("keyword", keyword);
        param.put("userId", UserInfo.getInstance(this).getId());
        QuiclyHttpUtils.createMap(param)
                .post()
                .request("drug/goods/searchGoodsList", SearchDrugDtaList.class,new QuiclyHttpUtils.Callback<SearchDrugDtaList>(){

                    @Override
                    public void call(boolean success, SearchDrugDtaList res, String msg) {
                        // The dialog is dismissed first, so it closes on both success and failure.
                        dismissDialog();
                        if(success){

                            // A success with null data or an empty page leaves the adapter as it
                            // was.
                            if(res.data!=null&&res.data.pageData!=null&&res.data.pageData.size()>0){
                                drugList= DrugChange.getMedicineList(res.data.pageData);
                                adapter.setList(drugList);
                            }
                        }else{
                            // On failure, the server's result message is shown when a response
                            // object exists; otherwise the callback's own message is shown.
                            ToastUtil.showToast(SearchDrugResultActivity.this,res != null ? res.getResultMsg() : msg);

                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.rl_back){
         finish();
        }
    }
}
