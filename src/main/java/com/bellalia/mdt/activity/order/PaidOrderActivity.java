/*
 * Lists MDT orders that are waiting for the doctor to handle them. It loads once in onCreate and
 * again on each pull from the top. Each load asks /mdt/order/toDealList for the first page of up
 * to 100 orders. A success fills the adapter and toggles the empty label. It then posts a
 * ToDealOrderEvent carrying the adapter's current data. An error only ends the spinner and shows a
 * toast. Tapping a row with a group id opens that group's chat through ChatActivityUtilsV2.
 */
package com.bellalia.mdt.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.OrderListVO;
import com.bellalia.mdt.entity.event.ToDealOrderEvent;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.bellalia.mdt.util.OrderUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The new MDT orders waiting for the doctor. Pulling reloads; the loaded list is also announced
 * (ToDealOrderEvent) for the tip on the orders page. A tap opens the order's chat.
 */
public class PaidOrderActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {

    private PullToRefreshListView mListView;
    private OrderAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_list);
        ((TextView) findViewById(R.id.title)).setText("待处理的会诊");
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        mListView = (PullToRefreshListView) findViewById(R.id.list_view);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mAdapter = new OrderAdapter();
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views count in the list's positions; subtracting them maps a tap at
                // position 2 with one header to item 1.
                int index = position - mListView.getRefreshableView().getHeaderViewsCount();
                OrderListVO.OrderListItem item = mAdapter.getItem(index);
                // Rows without a group id cannot open a chat, so taps on them do nothing.
                if (item != null && !TextUtils.isEmpty(item.groupId)) {
                    ChatActivityUtilsV2.openUI(mThis, item.groupId, null);
                }
            }
        });
        // Loading here rather than in onResume means the list is not reloaded when the user
        // returns from a chat; only a pull refreshes it.
        fetchData();
    }

    private void fetchData() {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                mListView.onRefreshComplete();
                OrderListVO vo = JSON.parseObject(data, OrderListVO.class);
                // A null parse result is handed to the adapter as null rather than an empty list.
                mAdapter.update(vo == null ? null : vo.pageData);
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                // The event is posted after the update and only on success, so subscribers receive
                // the same list the screen now shows, even when it is empty.
                EventBus.getDefault().post(new ToDealOrderEvent(mAdapter.getData()));
            }

            @Override
            public void onError(String errMsg) {
                mListView.onRefreshComplete();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        Map<String, Object> params = new HashMap<>();
        // Only page 0 with a page size of 100 is requested, so orders beyond the first 100 never
        // appear.
        params.put("pageIndex", 0);
        params.put("pageSize", 100);
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/order/toDealList"), params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        VolleyUtil.getQueue(mThis).add(request);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fetchData();
    }

    private class OrderAdapter extends CommonAdapterV2<OrderListVO.OrderListItem> {
        OrderAdapter() {
            super(mThis);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, so each field is set on every call.
            ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.paid_order_item, position);
            OrderListVO.OrderListItem item = getItem(position);
            holder.setText(R.id.tv_name, item.patientName);
            // Sex text and age are joined with a space and 岁, for example sex text 女 and age 30
            // give "女 30岁".
            holder.setText(R.id.tv_name_info, OrderUtils.getSexStr(item.patientSex) + " " + item.patientAge + "岁");
            holder.setText(R.id.tv_desc, "初步诊断：" + item.firstDiag + "  MDT小组：" + item.mdtGroupName);
            // A createTime of 0 leaves the time blank.
            holder.setText(R.id.tv_time, item.createTime == 0 ? "" : TimeUtils.a_format.format(item.createTime));
            // Every row in this list is labelled 待处理.
            holder.setText(R.id.tv_type, "待处理");
            return holder.getConvertView();
        }
    }
}
