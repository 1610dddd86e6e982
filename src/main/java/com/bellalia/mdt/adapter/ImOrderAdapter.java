/*
 * Binds the chat group list. Groups with bizType order or careplan use a card layout, and all
 * others are filled by ImOrderListViewHelperV2 in a session layout; getItemViewType keeps the two
 * in separate recycle pools. Order cards show an end time that becomes a live hh:mm:ss countdown
 * within two hours of the end. handleTime registers those row views and posts a tick to
 * OrderHandler, which calls handleMsg; each tick redraws the running countdowns and schedules the
 * next one a second later until none remain or stopCountDown clears the queue.
 */
package com.bellalia.mdt.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonAdapterV2;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.edc.im.tool.ImOrderListViewHelperV2;
import com.bellalia.healthplanlibrary.utils.CommonMdtUtils;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.R;
import com.bellalia.mdt.entity.OrderChatParam;
import com.bellalia.mdt.listener.ChatGroupClickListener;
import com.bellalia.mdt.util.OrderUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ImOrderAdapter extends CommonAdapterV2<ChatGroupPo> {

    /**
     * Values returned by getItemViewType; they must stay below ITEM_TYPE_COUNT.
     */
    private static final int view_session = 0;
    private static final int view_order = 1;

    private static final int COLOR_GREEN = 0xff00c853;
    private static final int COLOR_BLUE = 0xff448ceb;
    private static final int ITEM_TYPE_COUNT = 2;
    /**
     * Row views currently showing a countdown. Because the set is keyed by view, a recycled view
     * appears once and is checked against its current tag on the next tick.
     */
    private HashSet<View> mCountdownViewList = new HashSet<>();

    private static final int MSG_COUNTDOWN = 101;
    /**
     * Holds the adapter only weakly, so pending ticks do not keep it alive, and ticks that arrive
     * after it is collected are dropped.
     */
    private OrderHandler mHandler = new OrderHandler(new WeakReference<ImOrderAdapter>(this));

    /**
     * Card avatars show the app icon while loading, on failure and for empty URLs. The view is
     * cleared first, so a recycled card does not briefly show the previous avatar.
     */
    private DisplayImageOptions opts = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .resetViewBeforeLoading(true)
            .showImageForEmptyUri(R.drawable.mdt_icon)
            .showImageOnFail(R.drawable.mdt_icon)
            .showImageOnLoading(R.drawable.mdt_icon)
            .build();

    public ImOrderAdapter(Context context, List<ChatGroupPo> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatGroupPo mChatGroupPo = mData.get(position);

        ViewHolder holder;
        // Uses the same bizType test as getItemViewType, so the recycled convertView handed in
        // always has the matching layout.
        if ("order".equals(mChatGroupPo.bizType) || "careplan".equals(mChatGroupPo.bizType)) {
            holder = ViewHolder.get(mContext, convertView, parent, R.layout.im_order_list_item, position);
            View view = holder.getConvertView();
            OrderChatParam param = JSON.parseObject(mChatGroupPo.param, OrderChatParam.class);
            // Empty or unparseable param text falls back to a default instance, so the field reads
            // below need no null checks.
            if (param == null) {
                param = new OrderChatParam();
            }
            holder.setText(R.id.tv_name, param.patientName);
            holder.setText(R.id.tv_name_info, OrderUtils.getSexStr(param.patientSex) + " " + param.patientAge + "岁");
            holder.setVisibility(R.id.tv_first_diagnose,View.VISIBLE);
            holder.setText(R.id.tv_patient_level, CommonMdtUtils.makePatientLevel(param.memberLevel));
            if ("order".equals(mChatGroupPo.bizType)) {
                holder.setBackgroundColor(R.id.iv_top_line, COLOR_GREEN);
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.order_tag_green);
                holder.setText(R.id.tv_tag, "会诊");
                // Only order cards carry their group under tag_key_order, and the countdown tick
                // reads it back. Careplan cards clear the tag so that a recycled view stops
                // counting for its previous order.
                view.setTag(R.id.tag_key_order, mChatGroupPo);
            } else if ("careplan".equals(mChatGroupPo.bizType)) {
                holder.setBackgroundColor(R.id.iv_top_line, COLOR_BLUE);
                holder.setBackgroundRes(R.id.tv_tag, R.drawable.order_tag_blue);
                holder.setText(R.id.tv_tag, param.careFree? "免费随访":"随访");
                view.setTag(R.id.tag_key_order,null);
                if(TextUtils.isEmpty(param.diagnosis)){
                    param.diagnosis = "暂无";
                }
                holder.setText(R.id.tv_first_diagnose, "疾病诊断："+param.diagnosis);
                holder.setVisibility(R.id.tv_mdt_group, View.GONE);
                ImageLoader.getInstance().displayImage(param.patientPic, (ImageView) holder.getView(R.id.iv_pic), opts);
            }
            if ("order".equals(mChatGroupPo.bizType)) {
                holder.setText(R.id.tv_first_diagnose, "初步诊断："+param.firstDiag);
                holder.setVisibility(R.id.tv_mdt_group, View.VISIBLE);
                holder.setText(R.id.tv_mdt_group, "MDT小组："+param.mdtGroupName);
                ImageLoader.getInstance().displayImage(mChatGroupPo.gpic, (ImageView) holder.getView(R.id.iv_pic), opts);

                holder.setText(R.id.tv_doc_manager, param.userName);
                holder.setText(R.id.tv_doc_hospital, "(" + param.hospital + ")");
                handleTime(holder, mChatGroupPo, param);


                handleStartTime(holder, mChatGroupPo, param);
                // The secretary icon shows only when the logged-in user is the order's adminId.
                if(ImUtils.getLoginUserId().equals(param.adminId)){
                    holder.setVisibility(R.id.iv_secretary, View.VISIBLE);
                }else{
                    holder.setVisibility(R.id.iv_secretary, View.INVISIBLE);
                }
            }
            // Order and careplan cards share one layout, so each branch shows or hides every
            // section it uses to undo what a recycled card left behind.
            if ("order".equals(mChatGroupPo.bizType)) {
                holder.setVisibility(R.id.layout_mdt,View.VISIBLE);
                holder.setVisibility(R.id.layout_care_plan,View.GONE);
                handleMdtState(holder, mChatGroupPo);
                holder.setVisible(R.id.tv_order_num, !TextUtils.isEmpty(param.orderNoMdt));
                holder.setText(R.id.tv_order_num, "No:" + param.orderNoMdt);

            } else if ("careplan".equals(mChatGroupPo.bizType)) {
                holder.setVisibility(R.id.layout_mdt,View.GONE);
                holder.setVisibility(R.id.layout_care_plan,View.VISIBLE);
                holder.setText(R.id.tv_care_name, param.followName);
                handleRecentCare(holder, mChatGroupPo, param);
                // Careplan cards never show the secretary icon, and GONE also resets it after an
                // order card used the view.
                holder.setVisibility(R.id.iv_secretary, View.GONE);
                handleCareState(holder, mChatGroupPo);
                holder.setVisible(R.id.tv_care_order_num, !TextUtils.isEmpty(param.orderNoMdt));
                holder.setText(R.id.tv_care_order_num, "No:" + param.orderNoMdt);


            }
            holder.setText(R.id.tv_msg_content, mChatGroupPo.lastMsgContent);
            holder.getConvertView().setOnClickListener(new ChatGroupClickListener(mChatGroupPo));
            handleUnread(holder, mChatGroupPo);
            // The @ marker shows only when notifyParam parses and its notify_type equals 1.
            ChatGroupPo.ChatGroupNotifyParam notifyParam = JSON.parseObject(mChatGroupPo.notifyParam, ChatGroupPo.ChatGroupNotifyParam.class);
            holder.setVisibility(R.id.tv_at, (notifyParam != null && notifyParam.notify_type == 1) ? View.VISIBLE : View.GONE);
        } else {

            holder = ViewHolder.get(mContext, convertView, parent, R.layout.im_doctor_patient_session_child_view_v2, position);

            new ImOrderListViewHelperV2(mContext, holder, mChatGroupPo).fillValues();

        }
        return holder.getConvertView();
    }

    private void handleRecentCare(ViewHolder holder, ChatGroupPo po, OrderChatParam param) {
        if(TextUtils.isEmpty(param.lastFollowInfo)){
            holder.setVisibility(R.id.tv_recent_care, View.GONE);
        }else{
            holder.setVisibility(R.id.tv_recent_care, View.VISIBLE);
            // Shown only when there is follow-up text; the time is formatted with
            // TimeUtils.s_format and the text follows it on a second line.
            holder.setText(R.id.tv_recent_care, "近期随访:\n"+TimeUtils.s_format.format(new Date(param.lastFollowTime))+" "+param.lastFollowInfo);
        }
    }

    private void handleMdtState(ViewHolder holder, ChatGroupPo po) {
        // Statuses 2 and 1 get their own colour and label, and any other status stays grey with
        // null text.
        int color = Color.rgb(0x99, 0x99, 0x99);
        String text = null;
        if (po.bizStatus == 2) {
            color = Color.rgb(0x39, 0xcf, 0x78);
            text = "已完成";
        } else if (po.bizStatus == 1) {
            color = Color.rgb(0xf8, 0x88, 0x2f);
            text = "进行中";
        }
        holder.setText(R.id.tv_state, text);
        holder.setTextColor(R.id.tv_state,color);

    }
    private void handleCareState(ViewHolder holder, ChatGroupPo po) {
        int color = Color.rgb(0x99, 0x99, 0x99);
        String text = null;
        // Every status gets a label here: 4 and 3 have their own, and any other value gets a third
        // label in the same orange as 3.
        if (po.bizStatus == 4) {
            color = Color.rgb(0x39, 0xcf, 0x78);
            text = "已完成";
        } else if (po.bizStatus == 3) {
            color = Color.rgb(0xf8, 0x88, 0x2f);
            text = "已支付";
        }else{
            color = Color.rgb(0xf8, 0x88, 0x2f);
            text = "进行中";
        }
        holder.setText(R.id.tv_state, text);
        holder.setTextColor(R.id.tv_state,color);

    }


    private void handleStartTime(ViewHolder holder, ChatGroupPo mChatGroupPo, OrderChatParam param) {
        // A start time of 0 leaves the text empty.
        holder.setText(R.id.tv_start_time, param.startTime != 0 ? TimeUtils.b_format.format(new Date(param.startTime)) : "");
    }

    /**
     * Two hours in milliseconds, 7,200,000.
     */
    private static final int COUNTDOWN_LIMIT = 2 * 60 * 60 * 1000;

    private void handleTime(ViewHolder holder, ChatGroupPo mChatGroupPo, OrderChatParam param) {
        long remain = param.endTime - System.currentTimeMillis();
        String text;
        // A countdown shows only when 0 < remain <= two hours. For example, remain 5,025,000 ms is
        // 5025 s, which gives hour 1, minute 83 % 60 = 23 and second 45, shown as 01:23:45.
        if (remain <= COUNTDOWN_LIMIT && remain > 0) {//小于两小时 显示倒计时
            // Registers the row and posts a tick half a second out; handleMsg then keeps ticking
            // once a second while any registered row is still counting.
            mCountdownViewList.add(holder.getConvertView());
            mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 500);
            holder.setTextColorRes(R.id.tv_end_time, R.color.mdt_orange);
            long seconds = remain / 1000;
            long hour = seconds / (3600);
            long minute = seconds / 60 % 60;
            long second = seconds % 60;
            text = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        } else {
            text = TimeUtils.b_format.format(new Date(param.endTime));
            int color = Color.rgb(0x33, 0x33, 0x33);
            if (remain < 0) {
                color = Color.rgb(0x99, 0x99, 0x99);
            }
            holder.setTextColor(R.id.tv_end_time, color);
        }
        holder.setText(R.id.tv_end_time, text);
    }

    private void handleUnread(ViewHolder holder, ChatGroupPo mChatGroupPo) {
        // Zero hides the badge with INVISIBLE, which keeps its space; any other count is shown as
        // a number.
        if (mChatGroupPo.unreadCount == 0) {
            holder.setVisibility(R.id.tv_unread, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_unread, View.VISIBLE);
            holder.setText(R.id.tv_unread, String.valueOf(mChatGroupPo.unreadCount));
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    private void handleMsg(Message msg) {
        if (msg.what == MSG_COUNTDOWN) {
            // Builds a fresh set of views that are still counting and swaps it in. Rows whose time
            // ran out, that moved outside the window, or that lost their order tag through
            // recycling drop out.
            HashSet<View> countingViews = new HashSet<>();
            for (View view : mCountdownViewList) {
                ChatGroupPo mChatGroupPo = (ChatGroupPo) view.getTag(R.id.tag_key_order);
                if(mChatGroupPo == null ||TextUtils.isEmpty(mChatGroupPo.param)){
                    continue;
                }
                OrderChatParam param = JSON.parseObject(mChatGroupPo.param, OrderChatParam.class);
                long remain = param.endTime - System.currentTimeMillis();
                if (remain <= COUNTDOWN_LIMIT && remain > 0) {
                    countingViews.add(view);
                    // Casts the view's default tag to ViewHolder, so the views registered here
                    // must carry their holder under that tag.
                    handleTime((ViewHolder) view.getTag(), mChatGroupPo, param);
                }
            }
            mCountdownViewList = countingViews;
            // When no row remains, nothing is scheduled and ticking stops until handleTime
            // registers a row again.
            if (mCountdownViewList.size() > 0) {//还有需要倒计时的
                makeNextCountdown();
            }
        }

    }

    private void makeNextCountdown() {
        // First clears queued ticks, including those handleTime posted while redrawing rows in
        // this tick, so only one tick per second stays pending.
        mHandler.removeMessages(MSG_COUNTDOWN);
        mHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }

    public void stopCountDown() {
        // Drops any queued tick; counting resumes only when a row inside the window is bound
        // again.
        mHandler.removeMessages(MSG_COUNTDOWN);
    }

    private static class OrderHandler extends Handler {
        WeakReference<ImOrderAdapter> refer;

        public OrderHandler(WeakReference<ImOrderAdapter> reference) {
            this.refer = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            ImOrderAdapter adapter = refer.get();
            if (adapter == null) {
                return;
            }
            adapter.handleMsg(msg);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Items of bizType order or careplan map to view_order and everything else maps to
        // view_session; getView must make the same split.
        ChatGroupPo po = getItem(position);
        if("order".equals(po.bizType) || "careplan".equals(po.bizType)){
            return view_order;
        }else{
            return view_session;
        }
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE_COUNT;
    }
}
