/*
 * Shows the locally stored patients in an expandable list grouped by tag, narrowed by the search
 * box. refreshList is the single redraw path: it reads the trimmed search text, queries
 * PatientInfoDao for all rows or for the matches, regroups them with makeGroups and hands the
 * groups to the adapter. It runs on every resume, every text change and every PatientUpdateEvent.
 * onResume also starts PatientUpdater after the local redraw, so stored data shows at once. A
 * tapped row is looked up in the adapter's current groups to open that patient's course screen.
 */
package com.bellalia.mdt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.edc.activity.PatientCourseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.db.dao.PatientInfoDao;
import com.bellalia.mdt.entity.PatientInfo;
import com.bellalia.mdt.entity.PatientTagGroup;
import com.bellalia.mdt.entity.event.PatientUpdateEvent;
import com.bellalia.mdt.net.PatientUpdater;
import com.bellalia.mdt.util.OrderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The patients tab: the doctor's patients from the local table, grouped by tag, filtered by the
 * search text. Each visit asks PatientUpdater for the patients changed since the last sync; a
 * PatientUpdateEvent redraws the list. A tap opens the patient's course.
 */
public class PatientFragment extends BaseFragment {

    /**
     * These are null until onCreateView runs, and refreshList reads all of them, so nothing may
     * call refreshList before the view exists.
     */
    private ExpandableListView mListView;
    private TextView tvEmpty;
    private EditText etSearch;
    private PatientGroupAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_patient;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The layout must contain list_view, tv_empty and et_search; a missing id leaves a null
        // that fails on first use.
        mListView = (ExpandableListView) root.findViewById(R.id.list_view);
        tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        etSearch = (EditText) root.findViewById(R.id.et_search);
        mAdapter = new PatientGroupAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A patient with several tags sits in several groups, and every one of those rows
                // opens the same patient id.
                PatientInfo pi = mAdapter.getChild(groupPosition, childPosition);
                startActivity(new Intent(getActivity(), PatientCourseActivity.class)
                        .putExtra("patientId", pi.id));
                // Returning true marks the click as handled.
                return true;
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
                // Every keystroke runs a full database query and regroups the list; there is no
                // delay or batching.
                refreshList();
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local list is drawn before the sync starts, so the stored patients show without
        // waiting for the network.
        refreshList();
        PatientUpdater.getInstance().execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PatientUpdateEvent event) {
        // The redraw is skipped while no view has been created, because refreshList reads
        // etSearch, mAdapter and tvEmpty.
        if (mListView != null) {
            refreshList();
        }
    }

    private void refreshList() {
        // Trimming makes a search of only blanks count as empty, so it shows every patient instead
        // of searching.
        String key = etSearch.getText().toString().trim();
        PatientInfoDao dao = new PatientInfoDao();
        List<PatientInfo> list = TextUtils.isEmpty(key) ? dao.queryAll() : dao.search(key);
        mAdapter.update(makeGroups(list));
        // The empty text follows the patient list. makeGroups returns no groups exactly when that
        // list is empty, because any patient lands either in a tag group or in the untagged group.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // All groups are expanded when there is only one group or when a search is active, so the
        // matches are visible without a tap. Otherwise the expanded groups are left as the user
        // set them.
        if (mAdapter.getGroupCount() == 1 || !TextUtils.isEmpty(key)) {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    /**
     * One group per tag, in the order the tags first appear; a patient with several tags is in
     * each of them, and patients without a tag are grouped under "未分组".
     */
    public static List<PatientTagGroup> makeGroups(List<PatientInfo> list) {
        // LinkedHashMap keeps groups in first-seen order. For example, A with tags [x, y], B with
        // no tags and C with [y] give x(A), y(A, C), then 未分组(B).
        Map<String, PatientTagGroup> map = new LinkedHashMap<>();
        PatientTagGroup noTag = new PatientTagGroup();
        noTag.tagName = "未分组";
        for (PatientInfo pi : list) {
            // Null and empty tag lists are treated alike as untagged.
            if (pi.tags == null || pi.tags.isEmpty()) {
                noTag.patientList.add(pi);
                continue;
            }
            for (String tag : pi.tags) {
                PatientTagGroup group = map.get(tag);
                if (group == null) {
                    group = new PatientTagGroup();
                    group.tagName = tag;
                    map.put(tag, group);
                }
                group.patientList.add(pi);
            }
        }
        List<PatientTagGroup> groups = new ArrayList<>(map.values());
        // The untagged group always comes last and is added only when it has patients.
        if (!noTag.patientList.isEmpty()) {
            groups.add(noTag);
        }
        return groups;
    }

    /**
     * Tag groups with their patients; rows show avatar, name, sex and age.
     */
    public static class PatientGroupAdapter extends BaseExpandableListAdapter {
        private Context mContext;
        /**
         * Starts empty so the counts work before the first update.
         */
        private List<PatientTagGroup> groups = new ArrayList<>();

        public PatientGroupAdapter(Context context) {
            this.mContext = context;
        }

        public void update(List<PatientTagGroup> groups) {
            // A null argument becomes an empty list. A non-null list is kept as given, so the
            // caller must not change it afterwards.
            this.groups = groups == null ? new ArrayList<PatientTagGroup>() : groups;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).patientList.size();
        }

        @Override
        public PatientTagGroup getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public PatientInfo getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).patientList.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are only positions, which matches hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.patient_frag_group_item, groupPosition);
            holder.setText(R.id.tv_name, getGroup(groupPosition).tagName);
            holder.setImageResource(R.id.iv_arrow, isExpanded ? R.drawable.triangle_down : R.drawable.triangle_right);
            // The group header shows how many patients the tag has.
            holder.setText(R.id.tv_info, String.valueOf(getChildrenCount(groupPosition)));
            return holder.getConvertView();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.patient_list_item, childPosition);
            PatientInfo pi = getChild(groupPosition, childPosition);
            holder.setText(R.id.tv_name, pi.name);
            // For example, sex 2 and age 35 give "女 35岁", while age 0 or below leaves only "女".
            String info = OrderUtils.getSexStr(pi.sex) + (pi.age > 0 ? " " + pi.age + "岁" : "");
            holder.setText(R.id.tv_name_info, info);
            holder.setText(R.id.tv_info, pi.telephone);
            // ImageLoader uses headPicFileName as the image address and fills the avatar view in
            // the background.
            ImageLoader.getInstance().displayImage(pi.headPicFileName, (ImageView) holder.getView(R.id.iv_pic));
            return holder.getConvertView();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // ExpandableListView only reports child clicks for selectable children, so
            // onChildClick depends on this returning true.
            return true;
        }
    }
}
