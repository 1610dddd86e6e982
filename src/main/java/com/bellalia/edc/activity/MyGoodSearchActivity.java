/*
 * Searches diseases by name and lets the doctor pick from the results, sharing CommonUitls'
 * selection with MyGoodCommonActivity. A query starts from the button while it reads 搜索, or from
 * pulling the list down. Both send the keyword through HttpCommClient, and mHandler fills the
 * list, disables diseases already saved in the cache under MyGoodActivity's simple name, and shows
 * an empty view naming the keyword when nothing matches. Typing flips the button between search
 * and cancel. Picks are capped and redrawn as on the common screen, and submitting sends picked
 * and saved ids and returns to MyGoodActivity on success.
 */
package com.bellalia.edc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bellalia.common.utils.CacheManager;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.ClearEditText;
import com.bellalia.edc.adapter.MygoodSelectAdapter;
import com.bellalia.healthplanlibrary.doctor.common.BaseActivity;
import com.bellalia.healthplanlibrary.doctor.http.HttpCommClient;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseByNameResponse;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.healthplanlibrary.doctor.utils.CommonUitls;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagBaseAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.tag.TagCloudLayout;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.me.MyInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 擅长病种搜索
 */
public class MyGoodSearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>,
        AdapterView.OnItemClickListener, TagCloudLayout.TagItemClickListener , View.OnClickListener, TextWatcher {
    /**
     * What code for search replies. It has the same value 12 as the common screen's list code, but
     * each activity has its own handler.
     */
    public final static int SEARCH_CODE = 12;
    private ClearEditText edit_search;
    private TagCloudLayout layout_mygood;
    private LinearLayout layout_mytag;
    private TextView tv_handle;
    private Button btn_search;
    private MygoodSelectAdapter adapter;
    private TagBaseAdapter tagAdapter;

    /**
     * The last keyword sent; both the search button and pull-to-refresh set it.
     */
    private String keyword;
    private PullToRefreshListView refreshlistview;
    /**
     * Empty-state view, handed to the list only after a search returns no rows.
     */
    private View view;
    private TextView tv_empty;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.my_good_search_layout);
        // No field in this class carries a binding annotation; views are looked up with
        // getViewById in initView.
        ButterKnife.bind(this);
        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        edit_search =  getViewById(R.id.edit_search);
        edit_search.addTextChangedListener(this);
        btn_search =  getViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        tv_handle =  getViewById(R.id.tv_handle);
        tv_handle.setOnClickListener(this);

        adapter = new MygoodSelectAdapter(this);

        refreshlistview =  getViewById(R.id.refreshlistview);
        refreshlistview.setOnItemClickListener(this);
        refreshlistview.setOnRefreshListener(this);
        // Only a pull from the top is allowed, and it re-runs the search for the text currently in
        // the field.
        refreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshlistview.setAdapter(adapter);
        // Inflated without a parent, which is what the lint suppression on this method covers, so
        // the fill-parent size is set by hand here.
        view = LayoutInflater.from(this).inflate(R.layout.listview_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setTextColor(getResources().getColor(R.color.gray_999999));
        tv_empty.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_search_big),
                null, null);
        tv_empty.setGravity(Gravity.CENTER);

        tagAdapter = new TagBaseAdapter(context);
        layout_mygood =  getViewById(R.id.layout_mygood);
        layout_mygood.setItemClickListener(this);
        layout_mygood.setAdapter(tagAdapter);
        layout_mytag =  getViewById(R.id.layout_mytag);
        // Hidden until initBottomView finds a pick.
        layout_mytag.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        keyword = edit_search.getText().toString();
        // With an empty keyword the spinner is stopped at once; no request is sent, so no reply
        // would ever stop it.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(context, "病种不能为空，请输入", Toast.LENGTH_SHORT).show();
            refreshlistview.onRefreshComplete();
            return;
        }
        if (mDialog != null) {
            mDialog.show();
        }
        HttpCommClient.getInstance().diseaseTypeFindByName(context, mHandler, SEARCH_CODE, keyword);
    }

    @Override
    public void itemClick(int position) {
        CommonUitls.addSelectMyGood((DiseaseType) tagAdapter.getmList().get(position));
        initBottomView();
    }

    /**
     * Kept distinct from SEARCH_CODE (12) so the handler can tell a submit reply from a search
     * reply.
     */
    private final int SETEXPERTISE = 4;
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEARCH_CODE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            DiseaseByNameResponse temp = (DiseaseByNameResponse) msg.obj;
                            if (temp.isSuccess()) {
                                List<DiseaseType> typelist = temp.getData();

                                // Same rule as on the common screen: a result whose id matches a
                                // saved disease is disabled and can't be picked.
                                List<DiseaseType> expertlist = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
                                if (expertlist != null && typelist != null) {
                                    for (DiseaseType mydoc : expertlist) {
                                        for (DiseaseType recdoc : typelist) {
                                            if (mydoc.getId().equals(recdoc.getId())) {
                                                recdoc.setDisable(true);
                                            }
                                        }
                                    }
                                }

                                // Old results are dropped before the new ones are added, then the
                                // picked rows are marked again.
                                adapter.removeAll();
                                adapter.addData(typelist);
                                adapter.setTopFlag(false);
                                adapter.notifyDataSetChanged();

                                initBottomView();
                            }
                        } else {
                            UIHelper.ToastMessage(MyGoodSearchActivity.this, String.valueOf(msg.obj));
                        }
                    }

                    // Runs for every search reply, whatever arg1 is, so a pull spinner always
                    // stops.
                    refreshlistview.onRefreshComplete();

                    String key = edit_search.getText().toString();
                    // Uses the field's text at the time of the reply, which is not necessarily the
                    // keyword that was sent. The empty view is set only when that text is not
                    // empty and zero rows came back; the text fills the search_no_result format
                    // string.
                    if (!TextUtils.isEmpty(key) && adapter.getCount() == 0) {
                        refreshlistview.setEmptyView(view);
                        tv_empty.setText(String.format(getResources().getString(R.string.search_no_result), key));
                    }
                    break;
                case SETEXPERTISE:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            if (MyInfoActivity.instance != null) {
                                MyInfoActivity.instance.fetchSkill();
                            }
                            Intent it = new Intent(context, MyGoodActivity.class);
                            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(it);
                            finish();
                        } else {
                            UIHelper.ToastMessage(MyGoodSearchActivity.this, String.valueOf(msg.obj));
                        }
                    }
            }
        }

    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index is shifted down by one, because the refresh list counts a leading row that is
        // not part of the adapter's data set.
        DiseaseType bean = adapter.getDataSet().get(position - 1);
        // Disabled rows do nothing. More than 19 picks in the shared set and saved diseases means
        // 20 are taken, so new picks are refused; a row already picked is taken back.
        if (!bean.isDisable()) {
            HashSet<DiseaseType> allmygood = CommonUitls.getSelectMyGood();
            List<DiseaseType> mySelfDis = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
            // For example, 18 picks plus 2 saved makes 20, so only diseases already in the
            // adapter's id set get past this check.
            int total = (null == allmygood ? 0 : allmygood.size()) + (null == mySelfDis ? 0 : mySelfDis.size());
            if (total > 19 && !adapter.getHashset().contains(bean.getId())) {
                Toast.makeText(context, "病种不能超过20个", Toast.LENGTH_SHORT).show();
                return;
            } else {
                CommonUitls.addSelectMyGood(bean);
                initBottomView();
            }
        }

    }

    /**
     * Same redraw as on the common screen: ids go to the list adapter for marking picked rows,
     * diseases go to the tag cloud, and an empty selection hides the tag area.
     */
    private void initBottomView() {
        HashSet<DiseaseType> allMyGoods = CommonUitls.getSelectMyGood();
        HashSet<String> idSet = new HashSet<String>();
        List<DiseaseType> dset = new ArrayList<DiseaseType>();
        if (null != allMyGoods && allMyGoods.size() > 0) {
            for (DiseaseType allMyGood : allMyGoods) {
                dset.add(allMyGood);
                idSet.add(allMyGood.getId());
            }
        }
        adapter.setHashset(idSet);
        adapter.notifyDataSetChanged();

        tagAdapter.setmList(dset);
        tagAdapter.notifyDataSetChanged();

        if (tagAdapter.getmList() != null && tagAdapter.getmList().size() > 0) {
            layout_mytag.setVisibility(View.VISIBLE);
        } else {
            layout_mytag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // The label set by onTextChanged decides the action: 取消 closes the screen and 搜索
                // sends the query.
                String text = btn_search.getText().toString();
                if ("取消".equals(text)) {
                    finish();
                }
                if ("搜索".equals(text)) {
                    keyword = edit_search.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(context, "病种不能为空，请输入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mDialog != null) {
                        mDialog.show();
                    }
                    HttpCommClient.getInstance().diseaseTypeFindByName(context, mHandler, SEARCH_CODE, keyword);
                }
                break;
            case R.id.tv_handle:
                HashSet<DiseaseType> allMyGoods = CommonUitls.getSelectMyGood();
                // Only new picks count; saved diseases alone can't be submitted.
                if (allMyGoods == null || allMyGoods.size() == 0) {
                    Toast.makeText(context, "病种不能为空，请选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same payload as on the common screen: picked ids, then saved ids, each followed
                // by a comma, for example "3,7,1,".
                StringBuilder expertStr = new StringBuilder();
                for (DiseaseType diseaseType : allMyGoods) {
                    expertStr.append(diseaseType.getId());
                    expertStr.append(",");
                }
                List<DiseaseType> currentList = (List<DiseaseType>) CacheManager.readObject(MyGoodActivity.class.getSimpleName());
                if (currentList != null && currentList.size() > 0) {
                    for (DiseaseType diseaseType : currentList) {
                        expertStr.append(diseaseType.getId());
                        expertStr.append(",");
                    }
                }
                if (mDialog != null) {
                    mDialog.show();
                }
                // The reply comes back under SETEXPERTISE; on success the handler refreshes
                // MyInfoActivity, if present, and returns to MyGoodActivity.
                HttpCommClient.getInstance().setExpertise(context, mHandler, SETEXPERTISE, expertStr.toString());
                break;

            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. A cleared field empties the results and turns the button into a
        // cancel with the disabled background; any text turns it back into a green search button.
        if (TextUtils.isEmpty(String.valueOf(s))) {
            adapter.removeAll();
            adapter.notifyDataSetChanged();
            btn_search.setText("取消");
            btn_search.setBackgroundResource(R.drawable.patient_corner_disable_btn);
        } else {
            btn_search.setText("搜索");
            btn_search.setBackgroundResource(R.drawable.button_green);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

}
