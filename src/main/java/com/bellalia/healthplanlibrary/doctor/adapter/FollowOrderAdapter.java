/*
 * Binds each Ghnr care item of a follow-up order to a list row, grouping rows under day headers
 * and opening a screen that depends on the item's type when a row is tapped. getView clears the
 * shared reply, image, count and level fields, fills them from the sub-object that matches the
 * type code, and passes them to showItemInfo, which writes into the current holder. A tap on the
 * row body goes to handlerItemData; a tap on a day header goes to
 * FollowOrderActivity.updateScheduleDate. sessionStatus, groupId and orderid come from the setters
 * and are read during binding and clicks.
 */
package com.bellalia.healthplanlibrary.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.healthplanlibrary.R;
import com.bellalia.healthplanlibrary.doctor.activity.FollowOrderActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanCheckItemActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanFeedbackActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanItemListActivity;
import com.bellalia.healthplanlibrary.doctor.activity.PlanMedicineManagerActivity;
import com.bellalia.healthplanlibrary.doctor.http.bean.ChecksItem;
import com.bellalia.healthplanlibrary.doctor.http.bean.Ghnr;

import java.util.ArrayList;
import java.util.List;

public class FollowOrderAdapter extends BaseAdapter<Ghnr> implements SectionIndexer {

    /**
     * Holder of the row currently being bound, shared by every row; showItemInfo writes into it,
     * so getView must assign it before showItemInfo runs.
     */
    private ViewHolder holder;
    private GridImgAdapter imgAdapter;
    private FollowOrderActivity mActivity;

    public FollowOrderAdapter(Context context, FollowOrderActivity activity) {
        super(context);
        this.mActivity = activity;
    }

    private String groupId;
    private String orderid;

    /**
     * Scratch values for the row being bound; getView clears them for every position before the
     * type branches fill them.
     */
    private String reply = "";//设置回复的内容
    private List<String> imglist = null;//设置回复的图片
    private String count = "";//设置指标的个数
    private String level = "";

    /**
     * Read on every bind: 15, 4 or 5 switch rows to the day-arrow style with submission status,
     * any other value shows the per-row arrow instead.
     */
    private int sessionStatus;

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row view is inflated only when there is no recycled one; otherwise the holder is
        // taken back from the view's tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.health_plan_order_item_layout, null);
            holder.tv_item_title = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
            holder.img_right = (ImageView) convertView.findViewById(R.id.img_right);
            holder.img_day_arrow = (ImageView) convertView.findViewById(R.id.img_day_arrow);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_statu = (TextView) convertView.findViewById(R.id.tv_statu);
            holder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_error = (TextView) convertView.findViewById(R.id.tv_error);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            holder.layout_item_top = (LinearLayout) convertView.findViewById(R.id.layout_item_top);
            holder.layout_item_head = (LinearLayout) convertView.findViewById(R.id.layout_item_head);
            holder.layout_item_info = (LinearLayout) convertView.findViewById(R.id.layout_item_info);
            holder.itemGridView = (NoScrollerGridView) convertView.findViewById(R.id.itemGridView);
            // The image grid is made non-focusable, disabled and non-clickable once, when the row
            // view is first created.
            holder.itemGridView.setFocusable(false);
            holder.itemGridView.setEnabled(false);
            holder.itemGridView.setClickable(false);
            holder.itemGridView.setPressed(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Ghnr module = dataSet.get(position);
        // Without this reset a row whose type branch sets nothing would show the previous row's
        // reply, images, count or level.
        reply = "";//设置回复的内容
        imglist = null;//设置回复的图片
        count = "";//设置指标的个数
        level = "";

        // A header is shown on the first row and wherever the day title differs from the previous
        // row's, so titles A, A, B give headers on rows 0 and 2 only.
        if (position == 0) {
            holder.layout_item_head.setVisibility(View.VISIBLE);
            holder.catalog.setText(module.getFullDateStr());
        } else {
            String before = "";
            if (dataSet.get(position - 1) != null) {
                before = dataSet.get(position - 1).getDaytitle();
                String after = module.getDaytitle();
                if (after.equals(before)) {
                    holder.layout_item_head.setVisibility(View.GONE);
                } else {
                    holder.layout_item_head.setVisibility(View.VISIBLE);
                    holder.catalog.setText(module.getFullDateStr());
                }
            }
        }

        // The item travels in the view tag, so the listener reads whichever item the recycled view
        // holds at tap time rather than a captured position.
        holder.layout_item_top.setTag(module);
        holder.layout_item_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Ghnr item = (Ghnr) v.getTag();
                handlerItemData(item);
            }
        });

        holder.layout_item_head.setTag(module);
        // Header taps pass the item's schedule plan id and full date string to the activity, and
        // only when an activity was given.
        holder.layout_item_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Ghnr item = (Ghnr) v.getTag();
                if (mActivity != null) {
                    mActivity.updateScheduleDate(item.getSchedulePlanId(), item.getFullDateStr());
                }
            }
        });

        holder.tv_item_title.setSingleLine(false);
        holder.img_right.setVisibility(View.VISIBLE);
        // Only types 10, 30, 40 and 50 fill the info fields; each one calls showItemInfo only if
        // its sub-object is present.
        if (module.getType() == 10) {
            // 1病情跟踪   
            holder.item_img.setBackgroundResource(R.drawable.ic_health_illness_following);
            if (module.getIllnessTrack() != null) {
                count = module.getIllnessTrack().getMessageCount();
                level = module.getIllnessTrack().getLevel();
                if (module.getIllnessTrack().getPatientMessage() != null) {
                    imglist = module.getIllnessTrack().getPatientMessage().getImages();
                    reply = module.getIllnessTrack().getPatientMessage().getMessage();
                }
                showItemInfo(reply, count, level, imglist);
            }

        }
        if (module.getType() == 20) {
            // 2用药管理    
            holder.item_img.setBackgroundResource(R.drawable.ic_health_pills);
        }

        if (module.getType() == 30) {
            // 3量表数据    
            holder.item_img.setBackgroundResource(R.drawable.ic_health_liangbiao);
            if (module.getLifeScaleItem() != null) {
                count = module.getLifeScaleItem().getMessageCount();
                level = module.getLifeScaleItem().getLevel();
                if (module.getLifeScaleItem().getPatientMessage() != null) {
                    imglist = module.getLifeScaleItem().getPatientMessage().getImages();
                    reply = module.getLifeScaleItem().getPatientMessage().getMessage();
                }
                showItemInfo(reply, count, level, imglist);
            }

        }
        if (module.getType() == 40) {
            // 4问卷调查      
            holder.item_img.setBackgroundResource(R.drawable.ic_health_investigation);
            if (module.getSurveyItem() != null) {
                count = module.getSurveyItem().getMessageCount();
                level = module.getSurveyItem().getLevel();
                if (module.getSurveyItem().getPatientMessage() != null) {
                    imglist = module.getSurveyItem().getPatientMessage().getImages();
                    reply = module.getSurveyItem().getPatientMessage().getMessage();
                }
                showItemInfo(reply, count, level, imglist);
            }

        }
        if (module.getType() == 50) {
            // 5检查项目  
            holder.item_img.setBackgroundResource(R.drawable.ic_health_check);
            // Check items are limited to one ellipsized title line; every other type gets
            // multi-line titles from the reset a few lines above.
            holder.tv_item_title.setSingleLine(true);
            holder.tv_item_title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            if (module.getCheckItem() != null) {
                // Images from all checks are joined in check order, so checks with 2 and 1 images
                // give a grid of 3.
                imglist = new ArrayList<String>();
                List<ChecksItem> checks = module.getCheckItem().getChecks();
                if (checks != null && checks.size() > 0) {
                    for (ChecksItem item : checks) {
                        if (item.getImages() != null && item.getImages().size() > 0) {
                            imglist.addAll(item.getImages());
                        }
                    }
                }
                // The count shown is the number of checks, for example "3" for three checks and
                // "0" when the list is null; level stays empty for this type.
                count = (checks == null ? 0 : checks.size()) + "";
                reply = module.getCheckItem().getReminders();
                showItemInfo(reply, count, level, imglist);
            }

        }
        if (module.getType() == 60) {
            // 6消息通知 
            holder.item_img.setBackgroundResource(R.drawable.ic_health_notice);
            holder.img_right.setVisibility(View.GONE);
        }

        if (module.getType() == 70) {
            // 7患教资料   
            holder.item_img.setBackgroundResource(R.drawable.ic_health_hjzl);
            holder.img_right.setVisibility(View.GONE);

        }

        holder.tv_time.setText(module.getSendTime());
        holder.tv_item_title.setText(module.getTitle());
        holder.catalog.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
        // The info bar is hidden by default and shown again only for statuses 2 and 3 in the
        // day-arrow style below.
        holder.layout_item_info.setVisibility(View.GONE);
        //医生端 此时已设置day箭头，已无需显示 箭头
        if (sessionStatus == 15 || sessionStatus == 4 || sessionStatus == 5) {

            // In this style the day header takes the accent color and the row arrow gives way to
            // the day arrow.
            holder.catalog.setTextColor(mContext.getResources().getColor(R.color.action_bar_bg_color));
            holder.img_right.setVisibility(View.GONE);
            holder.img_day_arrow.setVisibility(View.VISIBLE);

            if (module.getStatus() == 2) {
                holder.layout_item_info.setVisibility(View.VISIBLE);
                holder.tv_statu.setText("已提交");
            }
            if (module.getStatus() == 3) {
                holder.layout_item_info.setVisibility(View.VISIBLE);
                holder.tv_statu.setText("医生已查看");
            }

        } else {
            // Every other session status restores the row arrow and hides the day arrow, undoing
            // whatever a recycled view showed before.
            holder.img_right.setVisibility(View.VISIBLE);
            holder.img_day_arrow.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_item_title, tv_statu, tv_time, tv_reply, tv_num, tv_error, catalog;
        ImageView item_img, img_right, img_day_arrow;
        LinearLayout layout_item_top, layout_item_info, layout_item_head;
        NoScrollerGridView itemGridView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // The '!' key maps to position 0; any other key is compared with the upper-cased first
        // character of each row's day title.
        if (sectionIndex == '!') {
            return 0;
        } else {
            for (int i = 0; i < this.getCount(); i++) {
                String l = this.dataSet.get(i).getDaytitle().toUpperCase();
                char firstChar = l.charAt(0);
                if (firstChar == sectionIndex) {
                    // Returns one past the index of the first row whose day title starts with the
                    // key, or -1 when no row matches.
                    return i + 1;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Writes reply, count, level and images into the current holder field, so it only applies to
     * the row that getView is binding.
     */
    private void showItemInfo(String reply, String count, String level, List<String> imglist) {
        holder.tv_reply.setText(reply);
        holder.tv_num.setText(count);
        // Only levels "2" and "3" set the error text; other levels leave tv_error unchanged.
        if ("2".equals(level)) {
            holder.tv_error.setText("警告");
        }
        if ("3".equals(level)) {
            holder.tv_error.setText("异常");
        }
        // A new image adapter is built on every call, so each row gets its own list of images.
        if (imglist != null && imglist.size() > 0) {
            holder.itemGridView.setVisibility(View.VISIBLE);
            imgAdapter = new GridImgAdapter(mContext);
            imgAdapter.setDataSet(imglist);
            holder.itemGridView.setAdapter(imgAdapter);
            imgAdapter.notifyDataSetChanged();
        } else {
            holder.itemGridView.setVisibility(View.GONE);
        }
        // The reply view is hidden when the text is null or empty, for example for a check item
        // without reminders.
        if(TextUtils.isEmpty(reply)){
            holder.tv_reply.setVisibility(View.GONE);
        }else{
            holder.tv_reply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the screen to open from the item's type and, for types 10, 30 and 40, from its status;
     * items of type 60 open nothing.
     */
    private void handlerItemData(Ghnr item) {
        if (item.getType() == 10 || item.getType() == 30 || item.getType() == 40) {
            // Statuses 0 and 1 open the item list screen with the title and care item id.
            if (item.getStatus() == 0 || item.getStatus() == 1) {
                Intent intent = new Intent(mActivity, PlanItemListActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("careItemId", item.getId());
                mActivity.startActivity(intent);
            }

            // Statuses 2 and 3 open the feedback screen, which also gets groupId and orderid, so
            // those setters must have been called first.
            if (item.getStatus() == 2 || item.getStatus() == 3) {
                Intent intent = new Intent(mActivity, PlanFeedbackActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("careItemId", item.getId());
                intent.putExtra("groupId", groupId);
                intent.putExtra("orderId", orderid);
                // The type is passed as a string, for example "30" for a type-30 item.
                intent.putExtra("type", item.getType() + "");
                mActivity.startActivity(intent);
            }
        }

        if (item.getType() == 20) {
            Intent intent = new Intent(mActivity, PlanMedicineManagerActivity.class);
            intent.putExtra("careItemId", item.getId());
            mActivity.startActivity(intent);
        }

        if (item.getType() == 50) {
            Intent intent = new Intent(mActivity, PlanCheckItemActivity.class);
            intent.putExtra("title", item.getTitle());
            intent.putExtra("careItemId", item.getId());
            mActivity.startActivity(intent);
        }

        if (item.getType() == 70) {// open the patient education article
            // The article screen is opened through an implicit intent that names only the action,
            // with the title and article id as extras.
            Intent intent = new Intent();
            intent.setAction("com.bellalia.doctor.ui.education.InformationActivity");
            intent.putExtra("title", item.getTitle());
            intent.putExtra("articleId", item.getArticleId());

            mActivity.startActivity(intent);
        }
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    /**
     * Read during getView, so a new value only appears on rows after the list is redrawn.
     */
    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Stored for the feedback screen's extras when a row is tapped.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

}
