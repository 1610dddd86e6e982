/*
 * Lets the user pick check suggestions from a tree fetched level by level and hands the picks to
 * other open screens. onCreate asks HttpCommClient.getCheckSuggest for the children of parentId,
 * and mHandler fills the list when the answer arrives. Picks live in the shared CommonUitls set
 * keyed "SelectAttention". Each level, and the search screen, reads and writes that same set, and
 * initBottomView redraws the tags and check marks from it. A flag of "CheckProjectActivity"
 * switches to single choice. The picks go to the static instances of CreateCareSummaryActivity or
 * CheckProjectActivity, after which ExitSelHospital.exit closes the activities registered with it.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.edc.adapter.AttentionSelectAdapter;
import com.bellalia.healthplanlibrary.doctor.activity.CreateCareSummaryActivity;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByDeptResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.utils.ExitSelHospital;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagBaseAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.healthplanlibrary.patient.activity.AttentionSearchActivity;
import com.bellalia.mdt.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class AttentionSelectActivity extends BaseActivity implements
        TagCloudLayout.TagItemClickListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private LinearLayout layout_mytag;
    private EditText edit_search;
    private TagCloudLayout layout_mygood;
    private NoScrollerListView officelistview;
    private TagBaseAdapter tagAdapter;
    private AttentionSelectAdapter adapter;
    private TextView tv_handle, tv_title,tv_office_tips;
    private String parentId;
    private String flag;
    /**
     * Picks already handed on from this screen; counts toward the cap of 20 and disables matching
     * rows when a list loads.
     */
    List<DiseaseType> expertise;

    private LinearLayout search_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attention_select_layout);

        // Registers with ExitSelHospital so that a final pick can close this level together with
        // the others.
        ExitSelHospital.getInstance().addActivity(this);

        tv_title = getViewById(R.id.tv_title);
        tv_office_tips = getViewById(R.id.tv_office_tips);
        edit_search = getViewById(R.id.edit_search);
        layout_mygood = getViewById(R.id.layout_mygood);
        layout_mytag = getViewById(R.id.layout_mytag);
        officelistview = getViewById(R.id.officelistview);
        tv_handle = getViewById(R.id.tv_handle);
        search_layout = getViewById(R.id.search_layout);
        search_layout.setVisibility(View.VISIBLE);

        tagAdapter = new TagBaseAdapter(context);
        layout_mygood.setAdapter(tagAdapter);
        layout_mytag.setVisibility(View.GONE);
        adapter = new AttentionSelectAdapter(context);
        officelistview.setAdapter(adapter);
        layout_mygood.setItemClickListener(this);
        officelistview.setOnItemClickListener(this);
        tv_handle.setOnClickListener(this);
        edit_search.setOnClickListener(this);
        flag = getIntent().getStringExtra("flag");
        deptName = getIntent().getStringExtra("deptName");
        // With no deptName extra, the top level gets a fixed default title.
        if (TextUtils.isEmpty(deptName))
            deptName = "选择检查建议";
        tv_office_tips.setText("检查建议");
        tv_title.setText(deptName);

        parentId = getIntent().getStringExtra("parentId");


        // mDialog comes from BaseActivity; mHandler dismisses it when the answer arrives.
        if (mDialog != null)
            mDialog.show();
        HttpCommClient.getInstance().getCheckSuggest(context, mHandler, HANDLER_QUERY_NEW_ORDER_LIST,parentId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBottomView();
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void itemClick(int pos) {
        DiseaseType attention = tagAdapter.getmList().get(pos);
        CommonUitls.addSelectAttention(attention,"SelectAttention");
        initBottomView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiseaseType attentionsBean = adapter.getDataSet().get(position);
        // A non-leaf row opens a new instance one level down, with the same flag so the selection
        // mode carries over.
        if (!attentionsBean.isLeaf()) {
            Intent intent = new Intent(context, AttentionSelectActivity.class);
            intent.putExtra("parentId", attentionsBean.getId());
            intent.putExtra("deptName", attentionsBean.getName());
            intent.putExtra("flag", flag);
            startActivity(intent);
        } else {
            // Rows disabled by mHandler, because they are already in expertise, ignore taps.
            if (attentionsBean.isDisable()) {
                return;
            }
            // Single-choice mode empties the set first, so at most one item is held after the add
            // below.
            if (!TextUtils.isEmpty(flag) && "CheckProjectActivity".equals(flag)){
                CommonUitls.clearSelectAttention("SelectAttention");
            }else{
                HashSet<DiseaseType> hashSet = CommonUitls.getSelectAttention("SelectAttention");
                // Caps the total at 20: with 19 items in the set the add goes through, with 20 it
                // is refused; with 5 in expertise and 15 in the set, 5 + 15 = 20 > 19, so it is
                // refused as well.
                if (hashSet != null && ((expertise != null && expertise.size() + hashSet.size() > 19) || hashSet.size() > 19)) {
                    Toast.makeText(context, "检查建议不能超过20个", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            CommonUitls.addSelectAttention(attentionsBean,"SelectAttention");
            initBottomView();
            // In single-choice mode expertise is reduced to just this item, pushed to
            // CheckProjectActivity and every registered level is closed.
            if (!TextUtils.isEmpty(flag) && "CheckProjectActivity".equals(flag)){
                if (expertise == null)
                    expertise = new ArrayList<>();
                else if (!expertise.isEmpty())
                    expertise.clear();
                expertise.add(attentionsBean);
                if (CheckProjectActivity.instance != null){
                    CheckProjectActivity.instance.updateCheckProject(expertise);
                }
                ExitSelHospital.getInstance().exit();
            }
        }
    }

    /**
     * Rebuilds the tags and the list's check marks from the shared set. selectedIds carries only ids,
     * which the list adapter uses for marking. An empty set hides the tag area and sends null to
     * CheckProjectActivity.
     */
    private void initBottomView() {
        // The set is read fresh on each call, so the list, the tags and CheckProjectActivity all
        // follow whatever any level last stored.
        try {
            HashSet<DiseaseType> hashSet = CommonUitls.getSelectAttention("SelectAttention");
            HashSet<String> selectedIds = new HashSet<>();
            List<DiseaseType> list = new ArrayList<>();
            if (hashSet != null && hashSet.size() > 0) {
                Iterator<DiseaseType> iter = hashSet.iterator();
                while (iter.hasNext()) {
                    DiseaseType specialDepartment = iter.next();
                    list.add(specialDepartment);
                    selectedIds.add(specialDepartment.getId());
                }
            }
            // The list adapter gets only ids for its check marks, while the tags get the full
            // objects.
            adapter.setHashset(selectedIds);
            adapter.notifyDataSetChanged();
            tagAdapter.setmList(list);
            tagAdapter.notifyDataSetChanged();
            if (tagAdapter.getmList() != null && tagAdapter.getmList().size() > 0) {
                // In single-choice mode the tag area stays hidden even when something is selected.
                if (TextUtils.isEmpty(flag) || !"CheckProjectActivity".equals(flag))
                    layout_mytag.setVisibility(View.VISIBLE);
            } else {
                layout_mytag.setVisibility(View.GONE);
                if(CheckProjectActivity.instance!=null){
                    CheckProjectActivity.instance.updateCheckProject(null);
                }
            }
        } catch (ClassCastException e) {
            CommonUitls.clearSelectAttention("SelectAttention");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_search:
                Intent intent = new Intent(this, AttentionSearchActivity.class);
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
            // The confirm button needs at least one pick; the whole set is appended to expertise
            // and sent to whichever target screens are open.
            case R.id.tv_handle:
                HashSet<DiseaseType> hashSet = CommonUitls.getSelectAttention("SelectAttention");
                if (hashSet == null || hashSet.size() == 0) {
                    Toast.makeText(context, "建议不能为空，请选择", Toast.LENGTH_SHORT).show();
                } else {
                    if (expertise == null) {
                        expertise = new ArrayList<>();
                    }
                    Iterator<DiseaseType> iter = hashSet.iterator();
                    while (iter.hasNext()) {
                        DiseaseType specialDepartment = iter.next();
                        expertise.add(specialDepartment);
                    }
                    if (CreateCareSummaryActivity.instance != null) {
                        CreateCareSummaryActivity.instance.upAttations(expertise);
                    }
                    if (CheckProjectActivity.instance != null) {
                        CheckProjectActivity.instance.updateCheckProject(expertise);
                    }
                    ExitSelHospital.getInstance().exit();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }

    /**
     * Title of this level, taken from the tapped parent's name or the default set in onCreate.
     */
    private String deptName;

    /**
     * Message code given to getCheckSuggest, which tags the answer that arrives in mHandler.
     */
    private final int HANDLER_QUERY_NEW_ORDER_LIST = 12;
    /**
     * Created on the main thread during construction, so the request's answer is handled on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_QUERY_NEW_ORDER_LIST:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    switch (msg.arg1) {
                        // arg1 of 1 means the request completed; obj is then expected to be a
                        // DiseaseByDeptResponse.
                        case 1:
                            if (msg.obj != null) {
                                DiseaseByDeptResponse respons = (DiseaseByDeptResponse) msg.obj;
                                if (respons.isSuccess()) {
                                    List<DiseaseType> dataList = respons.getData();
                                    // Marks rows whose id matches an already handed-on pick, so
                                    // onItemClick ignores them.
                                    if (expertise != null && dataList!=null) {
                                        for (DiseaseType expert : expertise) {
                                            for (DiseaseType doc : dataList) {
                                                if (expert.getId().equals(doc.getId())) {
                                                    doc.setDisable(true);
                                                }
                                            }
                                        }
                                    }
                                    // Replaces the list contents rather than appending, then
                                    // reapplies the check marks to the new rows.
                                    adapter.removeAll();
                                    adapter.addData(dataList);
                                    adapter.notifyDataSetChanged();
                                    initBottomView();
                                } else {
                                    UIHelper.ToastMessage(AttentionSelectActivity.this, "获取检查建议失败");
                                }
                            } else {
                                UIHelper.ToastMessage(AttentionSelectActivity.this, "获取检查建议失败");
                            }
                            break;
                        default:
                            // A refused or failed request carries its message in obj.
                            UIHelper.ToastMessage(AttentionSelectActivity.this, String.valueOf(msg.obj));
                            break;
                    }
                    break;
            }
        }
    };

}
