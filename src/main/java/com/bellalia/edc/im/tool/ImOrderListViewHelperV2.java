package com.bellalia.edc.im.tool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.mdt.R;
import com.bellalia.mdt.listener.ChatGroupClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fills one conversation row from a ChatGroupPo through the row's ViewHolder.
 */
public class ImOrderListViewHelperV2 {

    private ViewHolder holder;
    private ChatGroupPo group;
    private Context context;

    public ImOrderListViewHelperV2(Context context, ViewHolder holder, ChatGroupPo group) {
        this.context = context;
        this.holder = holder;
        this.group = group;
    }

    public void fillValues() {
        holder.getConvertView().setOnClickListener(new ChatGroupClickListener(group));
        // Its field initializers look up every view from the outer holder at this point, so holder
        // must already be set.
        LocalViewHolder localViewHolder = new LocalViewHolder();
        // 群类型 1、2 显示群头像，其余显示默认图标
        if (group.type == 1 ||
                group.type == 2) {
            ImageLoader.getInstance().displayImage(group.gpic, localViewHolder.im_doctor_patient_session_child_view_avatar_image);
        } else {
            localViewHolder.im_doctor_patient_session_child_view_avatar_image.setImageResource(R.drawable.new_friend);
        }

        // If parsing fails, groupParam stays null and setOrderNote hides the reply marker.
        // setNickName and setOrderType parse group.param again on their own.
        ChatGroupPo.ChatGroupParam groupParam = null;
        try {
            groupParam = JSON.parseObject(group.param, ChatGroupPo.ChatGroupParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setNickName(localViewHolder, group);
        setMessageContent(localViewHolder, group.lastMsgContent);
        setMessageTime(localViewHolder, TimeUtils.getChatGroupTimeStr(group.updateStamp));
        setUnReadMessageCount(localViewHolder, group.unreadCount);
        setOrderType(localViewHolder, group);
        setOrderNote(localViewHolder, group, groupParam);

        // Hidden first so a reused row does not keep the marker from an earlier group. It is shown
        // only when notify_type is 1.
        localViewHolder.tvAt.setVisibility(View.GONE);
        ChatGroupPo.ChatGroupNotifyParam chatGroupNotifyParam = JSON.parseObject(group.notifyParam, ChatGroupPo.ChatGroupNotifyParam.class);
        if (chatGroupNotifyParam == null) {
            return;
        }
        if (chatGroupNotifyParam.notify_type == 1) {
            localViewHolder.tvAt.setVisibility(View.VISIBLE);
        }
    }

    // 设置显示的昵称
    protected void setNickName(LocalViewHolder holder, ChatGroupPo group) {

        // The patient name is shown when param parses to an object. Otherwise the group name is
        // shown.
        if (group.param == null) {
            holder.im_doctor_patient_session_child_view_nick_name.setText(group.name);
        } else {
            ChatGroupPo.ChatGroupParam cgp = JSON.parseObject(group.param, ChatGroupPo.ChatGroupParam.class);
            if (cgp == null) {
                holder.im_doctor_patient_session_child_view_nick_name.setText(group.name);
            } else {
                holder.im_doctor_patient_session_child_view_nick_name.setText(cgp.patientName);
            }
        }
    }

    // 设置显示的内容
    protected void setMessageContent(LocalViewHolder holder, String content) {
        holder.im_doctor_patient_session_child_view_content.setText(content);
    }

    // 设置显示的时间
    protected void setMessageTime(LocalViewHolder holder, String time) {
        holder.im_doctor_patient_session_child_view_time.setText(time);
    }

    // 设置未读的消息数量
    protected void setUnReadMessageCount(LocalViewHolder holder, int unReadMessageCount) {
        // Zero or negative counts hide the badge instead of showing "0".
        if (unReadMessageCount <= 0) {
            holder.im_doctor_patient_session_child_view_unread_count.setVisibility(View.GONE);
        } else {
            holder.im_doctor_patient_session_child_view_unread_count.setVisibility(View.VISIBLE);
            holder.im_doctor_patient_session_child_view_unread_count.setText(String.valueOf(unReadMessageCount));
        }
    }

    /**
     * 设置高亮显示的类型
     */
    protected void setOrderType(LocalViewHolder holder, ChatGroupPo group) {
        ChatGroupPo.ChatGroupParam param = JSON.parseObject(group.param, ChatGroupPo.ChatGroupParam.class);
        // Returns before touching either type view, so both keep whatever they showed before.
        if (param == null) {
            return;
        }
        // The child label stays hidden unless orderType is 4 and childOrder is present.
        holder.tvChildType.setVisibility(View.GONE);
        int packType = param.packType;
        int orderType = param.orderType;

        // Unlisted orderType values, and orderType 1 with a packType other than 2 or 3, leave
        // tvMainType's previous text and icon.
        switch (orderType) {
            case 1:
                if (packType == 2) {
                    setTypeInfo(holder.tvMainType, "图文咨询", R.drawable.order_icon_text_image);
                } else if (packType == 3) {
                    setTypeInfo(holder.tvMainType, "电话咨询", R.drawable.order_icon_phone);
                }
                break;
            case 2:
                setTypeInfo(holder.tvMainType, "患者报到", R.drawable.order_icon_baodao);
                break;
            case 4:
                setTypeInfo(holder.tvMainType, "随访", R.drawable.order_icon_healthcare);
                if (param.childOrder != null) {
                    holder.tvChildType.setVisibility(View.VISIBLE);
                    // Child orderType 12 wins over any packType check.
                    if (param.childOrder.orderType == 12) {
                        setTypeInfo(holder.tvChildType, "积分问诊", R.drawable.order_icon_jifen);
                    } else if (param.childOrder.packType == 2) {
                        setTypeInfo(holder.tvChildType, "图文咨询", R.drawable.order_icon_text_image);
                    } else if (param.childOrder.packType == 3) {
                        setTypeInfo(holder.tvChildType, "电话咨询", R.drawable.order_icon_phone);
                    }
                }
                break;
            case 7:
                setTypeInfo(holder.tvMainType, "会诊", R.drawable.order_icon_huizhen);
                break;
            case 12:
                setTypeInfo(holder.tvMainType, "积分问诊", R.drawable.order_icon_jifen);
                break;
        }
    }

    private void setTypeInfo(TextView textView, String type, int iconResId) {
        textView.setText(type);
        // Puts the icon at the start of the text. A 0 means no drawable on the other sides.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    protected void setOrderNote(LocalViewHolder holder, ChatGroupPo group, ChatGroupPo.ChatGroupParam groupParam) {
        if (groupParam == null) {
            // INVISIBLE keeps the marker's space in the layout, unlike GONE.
            holder.tvNeedReply.setVisibility(View.INVISIBLE);
            return;
        }
        holder.tvNeedReply.setVisibility(groupParam.needReplyRole == 1 ? View.VISIBLE : View.INVISIBLE);
        // Example: sex "2", age "30", empty area gives "女 30 ", with a trailing space.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(groupParam.patientSex)) {
            sb.append(getSexStr(groupParam.patientSex)).append(" ");
        }
        if (!TextUtils.isEmpty(groupParam.patientAge)) {
            sb.append(groupParam.patientAge).append(" ");
        }
        if (!TextUtils.isEmpty(groupParam.patientArea)) {
            sb.append(groupParam.patientArea);
        }

        holder.tv_patient_info.setText(sb.toString());
    }

    private String getSexStr(String sex) {
        // Only "1" and "2" map to text. Any other value still gets a following space at the call
        // site.
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * Non-static, so each instance reads the enclosing holder and performs fresh getView lookups.
     */
    private class LocalViewHolder {
        public LocalViewHolder() {
        }

        public ImageView img_statu = holder.getView(R.id.img_statu);
        public ImageView im_doctor_patient_session_child_view_avatar_image = holder.getView(R.id.im_doctor_patient_session_child_view_avatar_image);
        public TextView im_doctor_patient_session_child_view_unread_count = holder.getView(R.id.im_doctor_patient_session_child_view_unread_count);
        public TextView im_doctor_patient_session_child_view_time = holder.getView(R.id.im_doctor_patient_session_child_view_time);
        public TextView im_doctor_patient_session_child_view_content = holder.getView(R.id.im_doctor_patient_session_child_view_content);
        public TextView im_doctor_patient_session_child_view_nick_name = holder.getView(R.id.im_doctor_patient_session_child_view_nick_name);
        public TextView tv_patient_info = holder.getView(R.id.tv_patient_info);
        public TextView tvAt = holder.getView(R.id.tv_at);
        public TextView tvNeedReply = holder.getView(R.id.tv_need_reply);
        public TextView tvMainType = holder.getView(R.id.tv_main_order_type);
        public TextView tvChildType = holder.getView(R.id.tv_child_order_type);

    }

}
