/*
 * Lists the doctor's paid follow-up orders and opens one on tap. The list is fetched from
 * /mdt/care/paidOrderList on every onResume and on each pull from the top. The list therefore
 * refreshes when the user comes back from a screen it opened. Each success replaces the adapter's
 * data and toggles the empty label. Each result ends the pull spinner. A tapped row goes to open,
 * which picks the next screen by the order's type. The inner CareAdapter renders rows with the
 * shared paid_order_item layout.
 */
package com.bellalia.mdt.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.edc.activity.AppointmentOrderActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.patient.http.bean.PatientItem;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.OrderDetailVO;
import com.bellalia.mdt.entity.PaidCareOrderVO;
import com.bellalia.mdt.entity.PatientInfo;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.util.OrderUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * Paid orders from the doctor's assistant waiting for the doctor: an order whose consultation has
 * not started opens the case editor for its patient (the paid order's id goes along); an
 * appointment request opens the appointments.
 */
public class PaidCareActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Order type codes as they arrive in PaidCareOrderVO.orderType; open treats every type other
     * than TYPE_APPOINTMENT like TYPE_NOT_STARTED.
     */
    private static final int TYPE_NOT_STARTED = 1;
    private static final int TYPE_APPOINTMENT = 2;

    private PullToRefreshListView mListView;
    private CareAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_list);
        ((TextView) findViewById(R.id.title)).setText("新的随访");
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        mListView = (PullToRefreshListView) findViewById(R.id.list_view);
        // Only pulling down from the top refreshes; there is no load-more from the end.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mAdapter = new CareAdapter();
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's positions count its header views, so they are subtracted: with
                // one header, a tap at position 3 is adapter item 2.
                int index = position - mListView.getRefreshableView().getHeaderViewsCount();
                PaidCareOrderVO item = mAdapter.getItem(index);
                // A tap that resolves to no item, such as one on a header, is ignored.
                if (item != null) {
                    open(item);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate does not fetch, so this call is the first load as well as the reload after
        // returning from the case editor or appointments.
        fetchData();
    }

    private void open(PaidCareOrderVO item) {
        // Appointment requests open the appointment list with no extras; the tapped order is not
        // passed along.
        if (item.orderType == TYPE_APPOINTMENT) {
            startActivity(new Intent(mThis, AppointmentOrderActivity.class));
            return;
        }
        // Builds a case that holds only the paid order's id and, when present, a copy of its
        // patient; every other case field stays at its default.
        OrderDetailVO order = new OrderDetailVO();
        order.payOrderId = item.orderId;
        PatientItem p = item.patient;
        // A null patient leaves order.patient null; the copied fields map one to one, with
        // PatientItem.idcard going to idCard.
        if (p != null) {
            order.patient = new PatientInfo();
            order.patient.id = p.id;
            order.patient.userId = p.userId;
            order.patient.name = p.name;
            order.patient.sex = p.sex;
            order.patient.age = p.age;
            order.patient.telephone = p.telephone;
            order.patient.area = p.area;
            order.patient.idCard = p.idcard;
        }
        // The pay order id is sent both as its own extra and inside the case JSON in
        // INTENT_CASE_DATA.
        startActivity(new Intent(mThis, EditOrderCaseActivity.class)
                .putExtra(MdtConstants.INTENT_PAY_ORDER_ID, item.orderId)
                .putExtra(MdtConstants.INTENT_CASE_DATA, JSON.toJSONString(order)));
    }

    private void fetchData() {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                // The refresh is completed in both callbacks, so the pull header never stays
                // spinning after a result.
                mListView.onRefreshComplete();
                List<PaidCareOrderVO> list = JSON.parseArray(data, PaidCareOrderVO.class);
                mAdapter.update(list);
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String errMsg) {
                mListView.onRefreshComplete();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        // The request carries an empty parameter map.
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl("/mdt/care/paidOrderList"),
                new HashMap<String, Object>(),
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        VolleyUtil.getQueue(mThis).add(request);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fetchData();
    }

    private class CareAdapter extends CommonAdapterV2<PaidCareOrderVO> {
        CareAdapter() {
            super(mThis);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ViewHolder.get reuses convertView when given one, so every field below is set on
            // each call to clear values left from a recycled row.
            ViewHolder holder = ViewHolder.get(mThis, convertView, parent, R.layout.paid_order_item, position);
            PaidCareOrderVO item = getItem(position);
            PatientItem p = item.patient;
            // Without a patient the name and info texts are blank; with one, the info reads sex
            // then age, for example "男 45岁" for sex text 男 and age 45.
            holder.setText(R.id.tv_name, p == null ? "" : p.name);
            holder.setText(R.id.tv_name_info, p == null ? "" : OrderUtils.getSexStr(p.sex) + " " + p.age + "岁");
            // Free orders show 免费; otherwise price is divided by 100.0, so 1990 shows ¥19.9 and
            // 2000 shows ¥20.0.
            holder.setText(R.id.tv_desc, item.careFree ? "免费" : "¥" + (item.price / 100.0));
            // A createTime of 0 shows no time instead of a formatted epoch date.
            holder.setText(R.id.tv_time, item.createTime == 0 ? "" : TimeUtils.a_format.format(item.createTime));
            // Unknown type codes leave the type label blank.
            holder.setText(R.id.tv_type, item.orderType == TYPE_APPOINTMENT ? "预约排单申请"
                    : item.orderType == TYPE_NOT_STARTED ? "未开始会诊" : "");
            // With no patient a null image path is passed to the loader.
            ImageLoader.getInstance().displayImage(p == null ? null : p.topPath, (ImageView) holder.getView(R.id.iv_pic));
            return holder.getConvertView();
        }
    }
}
