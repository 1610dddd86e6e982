package com.bellalia.mdt.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.adapter.ImOrderAdapter;
import com.bellalia.mdt.entity.OrderChatParam;
import com.bellalia.mdt.fragment.HomeFragment;
import com.bellalia.mdt.fragment.OrderFragment;
import com.bellalia.mdt.tools.OrderDataManager;
import com.bellalia.mdt.util.AppImUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pull-to-refresh list of order chat groups (MDT orders and care plans) kept by
 * OrderDataManager. updateView redraws it from that data with the current filters, then
 * broadcasts OrderFragment.REFRESH_MINE_ACTION so the host can switch its empty text.
 */
public class ImOrderListView extends PullToRefreshListView {

    public ImOrderAdapter mAdapter;
    /** only orders still in progress */
    public boolean onlyInProcess;
    /** HomeFragment.FILTER_MDT: MDT orders only; FILTER_CARE: care plans only; else both */
    public int filterType;
    /** only the orders the signed-in user started or manages */
    private boolean filterMine;

    public ImOrderListView(Context context) {
        super(context);
        init(context);
    }

    public ImOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mAdapter = new ImOrderAdapter(context, new ArrayList<ChatGroupPo>());
        setAdapter(mAdapter);
    }

    public void setFilterMine(boolean filterMine) {
        this.filterMine = filterMine;
    }

    public void updateView() {
        String[] types;
        if (filterType == HomeFragment.FILTER_MDT) {
            types = new String[]{MdtConstants.BIZ_TYPE_MDT};
        } else if (filterType == HomeFragment.FILTER_CARE) {
            types = new String[]{MdtConstants.BIZ_TYPE_CARE_PLAN};
        } else {
            types = AppImUtils.getBizTypeListOrder();
        }
        List<ChatGroupPo> source = OrderDataManager.getInstance().listInBizTypes(types);
        List<ChatGroupPo> list = new ArrayList<>();
        String me = ImUtils.getLoginUserId();
        for (ChatGroupPo po : source) {
            if (onlyInProcess && isFinished(po)) {
                continue;
            }
            if (filterMine && !isMine(po, me)) {
                continue;
            }
            list.add(po);
        }
        mAdapter.update(list);
        getContext().sendBroadcast(new Intent(OrderFragment.REFRESH_MINE_ACTION));
    }

    /**
     * An MDT order is finished at status 2, a care plan at status 4.
     */
    private boolean isFinished(ChatGroupPo po) {
        if (MdtConstants.BIZ_TYPE_CARE_PLAN.equals(po.bizType)) {
            return po.bizStatus == 4;
        }
        return po.bizStatus == 2;
    }

    private boolean isMine(ChatGroupPo po, String me) {
        if (TextUtils.isEmpty(me)) {
            return false;
        }
        if (me.equals(po.creator)) {
            return true;
        }
        OrderChatParam param = null;
        try {
            param = JSON.parseObject(po.param, OrderChatParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param != null && me.equals(param.adminId);
    }
}
