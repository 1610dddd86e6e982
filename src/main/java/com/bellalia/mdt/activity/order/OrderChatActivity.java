/*
 * Sets up the chat screen for an order's team and wires its header's two buttons to order screens.
 * The header is inflated by onLoadHeaderLayout and filled in by onHeaderLayoutLoaded. Both steps
 * are driven by the base chat activity. The buttons read the order's data by parsing the group's
 * JSON param through getParam, which turns missing or unparsable data into null. A click with no
 * order data does nothing. The experts button is shown or hidden once, when the header loads, from
 * the member level parsed at that moment.
 */
package com.bellalia.mdt.activity.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.AppBaseChatActivity;
import com.bellalia.mdt.activity.me.OrderManageDetailActivity;
import com.bellalia.mdt.activity.order.summary.ViewOrderSummaryActivity;
import com.bellalia.mdt.entity.OrderChatParam;
import com.bellalia.mdt.entity.ExpertInfo;

/**
 * The chat of an MDT order's team. Its header opens the opinions of the order's doctors and, for
 * the order's manager or leader, the order's experts.
 */
public class OrderChatActivity extends AppBaseChatActivity {

    /**
     * Only the group's name and id travel in the intent; the order data comes later from the
     * loaded group's param.
     */
    public static void openUI(Context context, String name, String groupId) {
        Intent intent = new Intent(context, OrderChatActivity.class);
        // NEW_TASK lets callers start the chat from a Context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_EXTRA_GROUP_NAME, name);
        intent.putExtra(INTENT_EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected View onLoadHeaderLayout(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the header the parent's
        // layout params while returning it unattached.
        return LayoutInflater.from(this).inflate(R.layout.im_header_order_chat, parent, false);
    }

    @Override
    protected void onHeaderLayoutLoaded(View headerView) {
        final OrderChatParam param = getParam();
        View experts = headerView.findViewById(R.id.right_img_btn);
        // Roles are compared numerically, so any level at or above ROLE_MANAGER shows the button;
        // without order data the button is hidden.
        boolean manager = param != null && param.memberLevel >= ExpertInfo.ROLE_MANAGER;
        experts.setVisibility(manager ? View.VISIBLE : View.GONE);
        experts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The param is parsed again on each click, so the click uses the group data held
                // at that moment rather than at header load.
                OrderChatParam p = getParam();
                if (p == null) {
                    return;
                }
                startActivity(new Intent(OrderChatActivity.this, OrderManageDetailActivity.class)
                        .putExtra(MdtConstants.INTENT_ORDER_ID, p.orderId)
                        .putExtra(MdtConstants.INTENT_MY_ORDER_STATUS, groupPo == null ? 0 : groupPo.bizStatus));
            }
        });
        headerView.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderChatParam p = getParam();
                if (p == null) {
                    return;
                }
                // The same status value is sent under two extras, INTENT_MY_ORDER_STATUS and
                // INTENT_ORDER_BIZ_STATUS.
                int bizStatus = groupPo == null ? 0 : groupPo.bizStatus;
                startActivity(new Intent(OrderChatActivity.this, ViewOrderSummaryActivity.class)
                        .putExtra(MdtConstants.INTENT_ORDER_ID, p.orderId)
                        .putExtra(MdtConstants.INTENT_DISEASE_TOP_ID, p.topDiseaseId)
                        .putExtra(MdtConstants.INTENT_IS_LEADER, p.memberLevel == ExpertInfo.ROLE_TEAM_LEADER)
                        .putExtra(MdtConstants.INTENT_MY_ORDER_STATUS, bizStatus)
                        .putExtra(MdtConstants.INTENT_ORDER_BIZ_STATUS, bizStatus));
            }
        });
    }

    /**
     * The order data the group carries, or null when the group is not known yet.
     */
    private OrderChatParam getParam() {
        // A null group and an empty param both yield null, so callers need one null check only.
        if (groupPo == null || TextUtils.isEmpty(groupPo.param)) {
            return null;
        }
        try {
            return JSON.parseObject(groupPo.param, OrderChatParam.class);
        } catch (Exception e) {
            return null;
        }
    }
}
