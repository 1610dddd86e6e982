/*
 * Displays a list of FavorableBean items handed over by the caller. initVariable reads the
 * serializable intent extra "data" as an ArrayList, and initView gives that list to a
 * FavorableDetailAdapter on the list view. No request is made, so the screen shows only what the
 * starting intent carried.
 */
package com.bellalia.mediecinelibraryrealize.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.adapter.FavorableDetailAdapter;
import com.bellalia.mediecinelibraryrealize.entity.FavorableBean;

import java.util.ArrayList;

public class FavorableDetailActivity extends BaseActivity {

    private ListView mFavorableListView;
    private ArrayList<FavorableBean> mData;
    private FavorableDetailAdapter mFavorableDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
        initView();
    }

    private void initVariable() {
        // The cast is unchecked, so the caller must put an ArrayList of FavorableBean under
        // "data"; a missing extra leaves mData null before it reaches the adapter.
        mData = (ArrayList<FavorableBean>) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        setContentView(R.layout.activity_favorable_detail_layout);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.favorable_detail_title));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavorableDetailActivity.this.finish();
            }
        });

        mFavorableListView = (ListView) findViewById(R.id.favorable_list_view);
        mFavorableDetailAdapter = new FavorableDetailAdapter(this,mData);
        mFavorableListView.setAdapter(mFavorableDetailAdapter);
    }
}
