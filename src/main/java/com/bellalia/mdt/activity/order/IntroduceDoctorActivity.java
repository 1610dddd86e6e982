/*
 * Lets the user pick one doctor, either from the full list grouped by department in a
 * pull-to-refresh expandable list or from keyword search results, and hands the pick back to the
 * caller. fetchDoctor loads the whole list in one POST and groups it by department in the order
 * doctors arrive; searchDoctor posts the keyword and fills a flat list. Both adapters draw rows
 * through handleDoctorView, which reads and writes the shared mChosen, so a tap in either list
 * moves the check mark in both. A search action swaps to the search layout, and clearing the text
 * swaps back; each swap drops the current choice. onRightClick returns mChosen with RESULT_OK.
 */
package com.bellalia.mdt.activity.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.CommonExpandAdapter;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.async.SimpleResultListenerV2;
import com.bellalia.common.toolbox.DCommonRequestV2;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.entity.MdtDoctorVo;
import com.bellalia.healthplanlibrary.entity.PageTemplate;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntroduceDoctorActivity extends BaseActivity {

    private ViewHolder mHolder;

    private EditText etSearch;
    private PullToRefreshExpandableListView lvExpandAll;
    private AllAdapter mAllAdapter;
    private ListView lvSearch;
    private SearchAdapter mSearchAdapter;

    /**
     * The one selected doctor, shared by both lists; null means nothing is chosen, which makes
     * onRightClick show a toast instead of finishing.
     */
    private MdtDoctorVo mChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_doctor);

        // Caches view lookups under the root view; its setVisible calls switch between the full
        // list, the search layout and the empty hint.
        mHolder = ViewHolder.get(mThis, findViewById(R.id.root_view));

        etSearch = (EditText) mHolder.getView(R.id.et_search);
        lvExpandAll = (PullToRefreshExpandableListView) mHolder.getView(R.id.expand_lv);
        mAllAdapter = new AllAdapter(mThis);
        // The adapter goes on the inner ExpandableListView from getRefreshableView, not on the
        // pull-to-refresh wrapper.
        lvExpandAll.getRefreshableView().setAdapter(mAllAdapter);
        lvExpandAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Pulling down reloads the whole list; onDone in fetchDoctor's listener stops the
                // refresh indicator.
                fetchDoctor();
            }
        });
        lvSearch = (ListView) mHolder.getView(R.id.lv_search);
        mSearchAdapter = new SearchAdapter(mThis);
        lvSearch.setAdapter(mSearchAdapter);
        fetchDoctor();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString();
                    // An empty keyword is consumed with no search, so the full list stays visible.
                    if (TextUtils.isEmpty(key)) {
                        return true;
                    }
                    mHolder.setVisible(R.id.expand_lv, false);
                    mHolder.setVisible(R.id.layout_search, true);
                    // 清空
                    mSearchAdapter.update(null);
                    mHolder.setVisible(R.id.tv_empty, false);
                    // The choice is reset so a doctor picked in one list is not returned after
                    // switching lists; both adapters redraw to drop the check mark.
                    mChosen = null;
                    mAllAdapter.notifyDataSetChanged();
                    mSearchAdapter.notifyDataSetChanged();
                    // 请求
                    searchDoctor(key);
                    CommonUtils.hideKeyboard(mThis);

                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only fully emptied text goes back to the full list; editing to another non-empty
                // keyword keeps the old results until the next search action.
                if (TextUtils.isEmpty(s)) {
                    mHolder.setVisible(R.id.expand_lv, true);
                    mHolder.setVisible(R.id.layout_search, false);
                    mChosen = null;
                    // 刷新
                    mAllAdapter.notifyDataSetChanged();
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
        });
        etSearch.clearFocus();
    }

    @Override
    public void onRightClick(View v) {
        if (mChosen == null) {
            ToastUtil.showToast(mThis, "请选择医生");
            return;
        }
        // The pick rides back as the "result" extra on the intent this screen was launched with.
        setResult(Activity.RESULT_OK,getIntent().putExtra("result",mChosen));
        finish();
    }

    private void fetchDoctor() {
        String url = UrlConstants.getUrl("/health/doctor2/list/same");

        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onDone() {
                lvExpandAll.onRefreshComplete();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(mThis, error);
            }

            @Override
            public void onSuccess(String result) {
                // A null page or null pageData leaves the current list unchanged.
                PageTemplate<MdtDoctorVo> data = JSON.parseObject(result, new TypeReference<PageTemplate<MdtDoctorVo>>() {
                });
                if (data == null || data.pageData == null) {
                    return;
                }
                List<DoctorDepGroup> groups = new ArrayList<DoctorDepGroup>();
                // 分组
                Map<String, DoctorDepGroup> groupByDepartment = new HashMap<String, DoctorDepGroup>();
                for (MdtDoctorVo vo : data.pageData) {
                    DoctorDepGroup group = groupByDepartment.get(vo.departmentName);
                    if (group == null) {
                        group = new DoctorDepGroup();
                        group.depName = vo.departmentName;
                        groups.add(group);
                        groupByDepartment.put(vo.departmentName, group);
                    }
                    group.doctorList.add(vo);
                }
                mAllAdapter.update(groups);
                // Only the first department starts expanded.
                if (groups.size() > 0) {
                    lvExpandAll.getRefreshableView().expandGroup(0);
                }
            }
        };

        Map<String, Object> params = new HashMap<String, Object>();
        // Page 0 with size 10000 asks for the whole list in a single page.
        params.put("pageIndex", 0);
        params.put("pageSize", 10000);

        DCommonRequestV2 request = new DCommonRequestV2(Request.Method.POST, url, listener);
        request.setJsonObject(params);
        VolleyUtil.getQueue(getApplicationContext()).add(request);
    }

    // 用于过滤返回结果
    private String mKey;

    private void searchDoctor(final String key) {
        mKey = key;

        String url = UrlConstants.getUrl("/health/doctor2/search-accurate");
        SimpleResultListenerV2 listener = new SimpleResultListenerV2() {
            @Override
            public void onError(String error) {
                // Errors are shown whatever keyword they belong to.
                ToastUtil.showToast(mThis, error);
            }

            @Override
            public void onSuccess(String result) {
                // The captured key must still match mKey; if "li" then "liu" are searched and the
                // "li" reply arrives last, it is ignored.
                if (TextUtils.equals(key, mKey)) {
                    PageTemplate<MdtDoctorVo> data = JSON.parseObject(result, new TypeReference<PageTemplate<MdtDoctorVo>>() {
                    });
                    // A null page clears the list, and the empty hint shows whenever no rows
                    // remain.
                    mSearchAdapter.update(data == null ? null : data.pageData);
                    mHolder.setVisible(R.id.tv_empty, mSearchAdapter.getCount() == 0);
                }
            }
        };


        Map<String, Object> params = new HashMap<String, Object>();
        params.put("kw", key);
        params.put("pageIndex", 0);
        params.put("pageSize", 10000);

        DCommonRequestV2 request = new DCommonRequestV2(Request.Method.POST, url, listener);
        request.setJsonObject(params);
        VolleyUtil.getQueue(getApplicationContext()).add(request);
    }

    private void handleDoctorView
            (ViewHolder holder, final MdtDoctorVo info) {
        holder.setText(R.id.tv_name, info.name);
        // The second line shows department and title joined by a space.
        holder.setText(R.id.tv_hospital, info.departmentName + " " + info.title);
        ImageView imageView = (ImageView) holder.getView(R.id.ivHead);
        ImageLoader.getInstance().displayImage(info.headPicFileName, imageView, ImUtils.getAvatarNormalImageOptions());

        // Matching is by userId, not by object, so a doctor picked in search still shows checked
        // in the full list.
        holder.setImageResource(R.id.iv_check, mChosen != null && TextUtils.equals(mChosen.userId, info.userId) ? R.drawable.check_blue : R.drawable.check_gray);
        // The click listener is set on the whole row on every bind, so a recycled row always
        // selects the doctor it currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both adapters redraw so only the new choice is checked in either list.
                mChosen = info;
                mAllAdapter.notifyDataSetChanged();
                mSearchAdapter.notifyDataSetChanged();
            }
        });
    }

    // 所有医生的展示
    private class AllAdapter extends CommonExpandAdapter<DoctorDepGroup> {

        public AllAdapter(Context mContext) {
            super(mContext);
        }

        /**
         * A null doctorList counts as no children; groups built in fetchDoctor always start with
         * an empty list.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            DoctorDepGroup group = getGroup(groupPosition);
            if (group.doctorList == null) {
                return 0;
            }
            return group.doctorList.size();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            DoctorDepGroup group = getGroup(groupPosition);
            return group.doctorList.get(childPosition);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.
                    get(mContext, convertView, parent, R.layout.patient_frag_group_item, 0);
            holder.setText(R.id.tv_name, getGroup(groupPosition).depName);
            holder.setImageResource(R.id.iv_arrow, isExpanded ? R.drawable.triangle_down : R.drawable.triangle_right);
            // The group header shows how many doctors the department has.
            holder.setText(R.id.tv_info, String.valueOf(getChildrenCount(groupPosition)));
            return holder.getConvertView();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.
                    get(mContext, convertView, parent, R.layout.item_mdt_doctor, 0);
            MdtDoctorVo info = (MdtDoctorVo) getChild(groupPosition, childPosition);
            handleDoctorView(holder, info);
            return holder.getConvertView();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }


    }

    /**
     * One department name with its doctors, in arrival order.
     */
    private class DoctorDepGroup {
        public String depName;
        public ArrayList<MdtDoctorVo> doctorList = new ArrayList<MdtDoctorVo>();
    }

    // 搜索到的医生展示
    private class SearchAdapter extends CommonAdapterV2<MdtDoctorVo> {

        public SearchAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.
                    get(mContext, convertView, parent, R.layout.item_mdt_doctor, 0);
            MdtDoctorVo info = getItem(position);
            handleDoctorView(holder, info);
            return holder.getConvertView();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }
}
