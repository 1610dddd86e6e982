/*
 * Lists the patient drafts stored through PatientDrafDao in a pull-to-refresh list. The list is
 * reloaded from the DAO on every resume and on every pull. Tapping a row opens
 * EditOrderCaseActivity with that draft's content, id and pay-order id. Long-pressing a row asks
 * for confirmation, then deletes the draft and reloads the list. The adapter starts with null data
 * and is filled only through its update calls.
 */
package com.bellalia.mdt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.EditOrderCaseActivity;
import com.bellalia.mdt.adapter.DrafAdapter;
import com.bellalia.mdt.db.dao.PatientDrafDao;
import com.bellalia.mdt.db.po.PatientDrafPo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class MyDrafActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    private DrafAdapter adapter;
    public PullToRefreshListView mListView;
    private TextView tv_empty;
    private PatientDrafDao dao = new PatientDrafDao();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_draf);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        mListView = (PullToRefreshListView) findViewById(R.id.list_view);

        // Only pulling down from the top of the list triggers onRefresh.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // tv_empty is shown in place of the list while the adapter holds no rows.
        mListView.setEmptyView(tv_empty);
        mListView.setOnRefreshListener(this);

        dao = new PatientDrafDao();
        // The adapter starts with no data; the first rows arrive when onResume calls update.
        adapter = new DrafAdapter(MyDrafActivity.this, null);
        mListView.setAdapter(adapter);

        // The pull-to-refresh wrapper adds a header row to the inner ListView, so click positions
        // are one ahead of adapter indexes: position 1 maps to adapter item 0.
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyDrafActivity.this, EditOrderCaseActivity.class);
                // The editor receives the draft's stored content together with its id and
                // pay-order id, so the draft it edits can be identified.
                intent.putExtra("drafData", adapter.getItem(position - 1).getContent());
                intent.putExtra("draftId", adapter.getItem(position - 1).getId());
                intent.putExtra("payOrderId", adapter.getItem(position - 1).getPayOrderId());
                startActivity(intent);
            }
        });

        mListView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                CustomDialog.CustomClickEvent clickEvent = new CustomDialog.CustomClickEvent() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        // The row is resolved again when the dialog is confirmed, using the
                        // position captured at long-press time.
                        String draftId = adapter.getItem(position - 1).getId();
                        dao.deleteDraf(draftId);
                        // After the delete, the list is rebuilt from a fresh query instead of
                        // removing a single row from the adapter.
                        List<PatientDrafPo> drafts = dao.queryAll();
                        adapter.update(drafts);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                };
                new CustomDialog.Builder(mThis, clickEvent).setMessage("确认删除？").setPositive("确认").setNegative("取消").create().show();
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requerying here makes drafts saved or changed in EditOrderCaseActivity appear when the
        // user returns.
        List<PatientDrafPo> drafts = dao.queryAll();
        adapter.update(drafts);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        // The query runs synchronously on the UI thread, so the list is already updated before the
        // indicator is scheduled to hide.
        List<PatientDrafPo> drafts = new PatientDrafDao().queryAll();
        adapter.update(drafts);

        // The refresh indicator is hidden 300 ms later instead of immediately, so it stays visible
        // briefly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.onRefreshComplete();
            }
        }, 300);
    }
}
