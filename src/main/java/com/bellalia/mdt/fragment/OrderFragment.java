/*
 * Shows the in-process order list under a header of tip lines, each of which opens its own screen
 * when tapped. onCreateView registers the fragment with the default EventBus and with the activity
 * for two broadcast actions, and onDestroyView undoes both, so the handlers only run while the
 * views exist. Pull-to-refresh, onResume and the order broadcast each call
 * OrderDataManager.refreshAll; the OrderTipEvent handler then stops the pull animation and
 * rewrites the header counts from the manager's mTipInfo. New messages and home filter changes
 * only redraw the list through updateView.
 */
package com.bellalia.mdt.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.edc.activity.AppointmentOrderActivity;
import com.bellalia.edc.activity.PaidIllCaseActivity;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.order.PaidCareActivity;
import com.bellalia.mdt.activity.order.PaidOrderActivity;
import com.bellalia.mdt.entity.OrderTipInfoV2;
import com.bellalia.mdt.entity.event.EmptyEvent;
import com.bellalia.mdt.entity.event.OrderTipEvent;
import com.bellalia.mdt.entity.event.ToDealOrderEvent;
import com.bellalia.mdt.tools.OrderDataManager;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.bellalia.mdt.view.ImOrderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements
        PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Filled in by OrderFragment_ViewBinding, not by this class; onCreateView uses both fields
     * right after super.onCreateView, so binding must have happened by then.
     */
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.list_view)
    public ImOrderListView mListView;
    /**
     * These belong to the list header inflated in onCreateView, not to the fragment layout, so
     * they are looked up by hand instead of bound.
     */
    public TextView tv_tips;
    public View headerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView; registering the same instance twice without
        // it makes EventBus throw.
        EventBus.getDefault().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REFRESH_MINE_ACTION);
        intentFilter.addAction(REFRESH_ORDER_ACTION);
        // The receiver is registered on the activity, not the fragment, so it must be removed in
        // onDestroyView or it keeps firing after these views are gone.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mListView.onlyInProcess = true;

        // Inflated with a null parent; the view joins the list only through addHeaderView at the
        // end of this method.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_head, null);
        tv_tips = (TextView) headerView.findViewById(R.id.tv_tips);
        tv_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),PaidOrderActivity.class);
                startActivity(intent);
            }
        });
        // Each tip line opens its own list screen; the phone-help line gets its listener later, in
        // the OrderTipEvent handler, because it needs the group id from the tip info.
        headerView.findViewById(R.id.tv_appointment_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mParent, AppointmentOrderActivity.class));
            }
        });
        headerView.findViewById(R.id.tv_ill_case_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mParent, PaidIllCaseActivity.class));
            }
        });
        headerView.findViewById(R.id.tv_care_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mParent, PaidCareActivity.class));
            }
        });
        // Added after all click listeners are set; the ToDealOrderEvent handler later removes and
        // re-adds this same view.
        mListView.getRefreshableView().addHeaderView(headerView);

        return rootView;
    }

    /**
     * The two checks are independent: REFRESH_MINE_ACTION only toggles the empty text from the
     * adapter's current count (0 items shows it, any other count hides it), while
     * REFRESH_ORDER_ACTION starts a full reload.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            if (REFRESH_MINE_ACTION.equals(action)) {
                if (mListView.mAdapter.getCount() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                }
            }

            if (REFRESH_ORDER_ACTION.equals(action)) {
                OrderDataManager.getInstance().refreshAll();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Both registrations are dropped before super.onDestroyView, so no event or broadcast
        // handler touches views that are being torn down.
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the data already held, then asks for fresh data; the header counts change
        // only in the OrderTipEvent handler.
        mListView.updateView();
        OrderDataManager.getInstance().refreshAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewMsgEvent event) {
        // While isActive is false the redraw is skipped; the filter handler below still records
        // changes in that state, so the next redraw uses them.
        if (!isActive) {
            return;
        }
        mListView.updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyEvent.HomeFilterEvent event) {
        // Requires the parent fragment to be a HomeFragment. The filter is copied only when it
        // differs and redrawn only while active, so an inactive tab picks the new filter up on its
        // next updateView.
        HomeFragment fragment = (HomeFragment) getParentFragment();
        if (mListView.filterType != fragment.filterType) {
            mListView.filterType = fragment.filterType;
            if (isActive) {
                mListView.updateView();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToDealOrderEvent event) {
        // Only a non-empty list changes anything, e.g. 3 items puts the count 3 into the tip text;
        // a null or empty list leaves the previous text in place.
        List list = event.info;
        if (list != null && list.size() > 0) {
            tv_tips.setText("你有" + list.size() + "个新的会诊需要处理");
            // 保证headView能显示
            mListView.getRefreshableView().removeHeaderView(headerView);
            mListView.getRefreshableView().addHeaderView(headerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTipEvent event) {
        // Stops the pull-to-refresh spinner first, even when there is no tip info to show.
        mListView.onRefreshComplete();
        final OrderTipInfoV2 info = OrderDataManager.getInstance().mTipInfo;
        if (info == null) {
            return;
        }
        // Looks up the tip views inside headerView by id; each line is hidden when its count is 0
        // and shown with the count otherwise, e.g. helpCount 2 shows the phone-help line with 2 in
        // its text.
        ViewHolder holder = ViewHolder.get(mParent, headerView);
        int noStartCount = info.noStartConsultationCount;
        holder.setVisibility(R.id.tv_tips, noStartCount == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_tips, "你有" + noStartCount + "个新的会诊需要处理");

        int helpCount = info.helpCount;
        holder.setVisibility(R.id.tv_phone_tips, helpCount == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_phone_tips, "你有" + helpCount + "个新的电话求助需要处理");
        // The listener keeps this info object, so a tap passes the helpMsgGroupId from the latest
        // event to ChatActivityUtilsV2.openUI.
        holder.setOnClickListener(R.id.tv_phone_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatActivityUtilsV2.openUI(mParent, info.helpMsgGroupId, null);
            }
        });

        int appointmentCount = info.appointmentCount;
        holder.setVisibility(R.id.tv_appointment_tips, appointmentCount == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_appointment_tips, "你有" + appointmentCount + "个新的预约需要处理");

        int illCount = info.maintainApplyCount;
        holder.setVisibility(R.id.tv_ill_case_tips, illCount == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_ill_case_tips, "你有" + illCount + "条新的病历要处理");

        int careCount = info.carePaidOrderCount;
        holder.setVisibility(R.id.tv_care_tips, careCount == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_care_tips, "你有" + careCount + "个新的随访要处理");
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Same steps as onResume; the spinner is stopped by the OrderTipEvent handler, not here.
        mListView.updateView();
        OrderDataManager.getInstance().refreshAll();
    }

    /**
     * Actions the receiver above reacts to; both are added to the filter built in onCreateView.
     */
    public static final String REFRESH_MINE_ACTION = "refresh.mine.action";
    public static final String REFRESH_ORDER_ACTION = "refresh.order.action";


}
