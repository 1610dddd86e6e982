/*
 * Shows the current user's own orders through an ImOrderListView in "mine" filter mode, and
 * switches between the list and an empty-state text. The list reloads on every resume and whenever
 * a NewMsgEvent arrives on EventBus. A broadcast carrying REFRESH_MINE_ACTION only re-checks the
 * adapter's row count to decide which view is visible. The receiver and the EventBus subscription
 * are registered in onCreate and released in onDestroy. The adapter's countdown is stopped in
 * onPause.
 */
package com.bellalia.mdt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.mdt.R;
import com.bellalia.mdt.view.ImOrderListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    /**
     * Action string this screen listens for; a broadcast with it triggers the empty/non-empty
     * visibility check.
     */
    public static final String REFRESH_MINE_ACTION = "refresh.mine.action";
    public ImOrderListView mListView;
    private TextView tv_empty;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(null == intent){
                return;
            }
            String action = intent.getAction();
            if(REFRESH_MINE_ACTION.equals(action)){
                // Only visibility changes here; the data itself is reloaded by updateView.
                if(mListView.mAdapter.getCount() == 0){
                    tv_empty.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }else{
                    mListView.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        mListView = (ImOrderListView) findViewById(R.id.list_view);
        // Set before onResume's first updateView, so the very first load already uses the mine
        // filter.
        mListView.setFilterMine(true);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_MINE_ACTION);
        registerReceiver(broadcastReceiver,intentFilter);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMsgEvent event) {
        mListView.updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(broadcastReceiver != null){
            // Pairs with registerReceiver in onCreate; a receiver left registered past onDestroy
            // leaks the activity.
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mListView.updateView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown stops while the screen is hidden; onResume calls updateView again when it
        // returns.
        mListView.mAdapter.stopCountDown();
    }
}
