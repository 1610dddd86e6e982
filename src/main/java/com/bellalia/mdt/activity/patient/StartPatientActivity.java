/*
 * Lets the user pick a patient for a new consultation from the locally stored patients, which
 * PatientFragment.makeGroups puts into groups. The list is re-queried and regrouped on every
 * change to the search text. Tapping a patient opens PatientCourseActivity with the patient id and
 * the start-MDT flag. The new-patient button opens EditOrderCaseActivity with no extras. Both
 * paths finish this screen, so going back skips the picker.
 */
package com.bellalia.mdt.activity.patient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bellalia.edc.activity.PatientCourseActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;
import com.bellalia.mdt.db.dao.PatientInfoDao;
import com.bellalia.mdt.entity.PatientInfo;
import com.bellalia.mdt.fragment.PatientFragment;

import java.util.List;

/**
 * 发起会诊, first step: pick the patient. A known patient goes through the patient's course
 * (PatientCourseActivity, which goes on to the case editor); a new patient goes straight to the
 * empty case editor.
 */
public class StartPatientActivity extends BaseActivity {

    private EditText etSearch;
    private TextView tvEmpty;
    private ExpandableListView mListView;
    /**
     * The same group adapter type as PatientFragment, fed by the same makeGroups grouping, so
     * patients appear here grouped as they are there.
     */
    private PatientFragment.PatientGroupAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_patient);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        mListView = (ExpandableListView) findViewById(R.id.list_view);
        mAdapter = new PatientFragment.PatientGroupAdapter(mThis);
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The position refers to the grouping built by the most recent refreshList.
                PatientInfo pi = mAdapter.getChild(groupPosition, childPosition);
                startActivity(new Intent(mThis, PatientCourseActivity.class)
                        .putExtra(MdtConstants.INTENT_PATIENT_ID, pi.id)
                        .putExtra(MdtConstants.INTENT_IS_START_MDT, true));
                // Removes the picker from the back stack once a patient is chosen.
                finish();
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
                // Every edit, including deletions, runs a full query again. The call at the end of
                // onCreate fills the list before any typing.
                refreshList();
            }
        });
        refreshList();
    }

    /**
     * Rebuilds the whole list from the database. A blank or whitespace-only key lists every
     * patient sorted by name, and any other key goes to PatientInfoDao.search, which matches names
     * or phone numbers containing it. For example " 138 " is trimmed to "138". The groups are then
     * expanded so their patients show without a tap.
     */
    private void refreshList() {
        String key = etSearch.getText().toString().trim();
        PatientInfoDao dao = new PatientInfoDao();
        List<PatientInfo> list = TextUtils.isEmpty(key) ? dao.queryAll() : dao.search(key);
        mAdapter.update(PatientFragment.makeGroups(list));
        // Both DAO paths return a list and never null, so isEmpty is safe. The empty view follows
        // the patient count, not the group count.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the new-patient button is handled here. Other views routed to onClick do nothing.
        if (v.getId() == R.id.btn_new_patient) {
            startActivity(new Intent(mThis, EditOrderCaseActivity.class));
            finish();
        }
    }
}
