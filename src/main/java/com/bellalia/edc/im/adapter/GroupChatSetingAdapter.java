/*
 * Adapter for the group settings grid, in which each cell is a group member or an add or delete
 * action tile, described by a GroupChatSetingUI.Item. fillValues binds a cell from its item and
 * attaches click handlers. The add tile opens CreateGroupActivityV2 for result with groupId,
 * sessionType and the other members' ids, and the delete tile toggles the members' delete buttons
 * and redraws. A member's delete button passes the item back to the owning GroupChatSetingUI
 * through removeGridView, which does the removal. groupId and sessionType are read when a tile is
 * tapped, so their setters should run before then.
 */
package com.bellalia.edc.im.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.activity.CreateGroupActivityV2;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.edc.im.activity.GroupChatSetingUI;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupChatSetingAdapter extends BaseCustomAdapter<GroupChatSetingUI.Item> {
    private static final String TAG = "GroupChatSetingAdapter";
    private GroupChatSetingUI ui;
    /**
     * Passed to CreateGroupActivityV2 when the add tile is tapped; it stays null until setGroupId
     * is called.
     */
    private String groupId = null;
    // 群聊类型
    private int sessionType = -1;
    /**
     * Name of the screen that opened the settings; when it equals
     * Doctor2PatientHealthPlanChatActivity's simple name, delete toggling skips experts and the
     * creator gets the main-doctor tag.
     */
    private String mFrom;

    public GroupChatSetingAdapter(GroupChatSetingUI ui, int resourceLayoutId, String from) {
        super(ui, resourceLayoutId);
        this.ui = ui;
        this.mFrom = from;
        init();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }
    @Override
    protected void fillValues(BaseCustomAdapter.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final GroupChatSetingUI.Item item = getItem(position);
        if (item.isUser) {
            ImageLoader.getInstance().displayImage(item.avatarImageUri, viewHolder.im_group_chat_gridview_imageView);
            // Removes a handler that a recycled add or delete tile may have left on this
            // container.
            viewHolder.im_group_chat_gridview_linear.setOnClickListener(null);
            // setOnClickListener makes the view clickable; member taps must reach the grid's item click.
            viewHolder.im_group_chat_gridview_linear.setClickable(false);
            if (!item.isMy) {//如果是我，不让删除自己
                viewHolder.im_group_chat_gridview_delete_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.w(TAG, "click ..im_group_chat_gridview_delete_user ");
                        // A sessionType of 1 blocks removal with a toast, and any other value,
                        // including the default -1, goes on to removeGridView.
                        if (sessionType == 1) {
                            ToastUtil.showToast(mContext, "双人组不能删除群成员");
                            return;
                        }
                        removeGridView(item);
                    }
                });
            }
        } else {//添加/删除
            // An item that is not a user and has neither extra gets no image or handler in this
            // branch.
            if (item.extra == GroupChatSetingUI.Item.Extra.ADD) {
                ImageLoader.getInstance().displayImage(ImageUtil.checkUrlForLoader(null, R
                        .drawable.group_chat_add), viewHolder.im_group_chat_gridview_imageView);
                viewHolder.im_group_chat_gridview_linear.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.w(TAG, "click im_group_chat_gridview_linear -> add");
                        // getUserIds runs at tap time, so the list reflects the adapter's items as
                        // they are at that moment.
                        CreateGroupActivityV2.updateGroupUIForResult(mActivity, groupId,
                                sessionType, getUserIds(), mFrom, true, 10001);
                    }
                });
            } else if (item.extra == GroupChatSetingUI.Item.Extra.DELETE) {
                ImageLoader.getInstance().displayImage(ImageUtil.checkUrlForLoader(null, R
                        .drawable.group_chat_delete), viewHolder.im_group_chat_gridview_imageView);
                viewHolder.im_group_chat_gridview_linear.setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.w(TAG, "click ..im_group_chat_gridview_linear .. delete...");
                        // Comparing simple names picks the expert-aware toggle only for the
                        // health-plan chat entry; any other mFrom, or null, uses the plain toggle.
                        if (Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(mFrom)) {
                            refreshDeleteStatus2();
                        } else {
                            refreshDeleteStatus();
                        }
                    }
                });
            }
        }
        // Both branches set the visibility, because a recycled cell may still carry the previous
        // item's setting.
        if (item.isShowDelete) {
            viewHolder.im_group_chat_gridview_delete_user.setVisibility(View.VISIBLE);
        } else {
            viewHolder.im_group_chat_gridview_delete_user.setVisibility(View.GONE);
        }
        viewHolder.im_group_chat_gridview_name.setText(item.name);
        // The tag is hidden in the else branch so that a recycled cell does not keep a previous
        // creator's label.
        if (item.isCreate && Doctor2PatientHealthPlanChatActivity.class.getSimpleName().equals(mFrom)) {/**如果是跟进计划该群聊天 群主显示“(主医生)”**/
            viewHolder.tag.setVisibility(View.VISIBLE);
            viewHolder.tag.setText("(主医生)");
        } else {
            viewHolder.tag.setVisibility(View.GONE);
        }
    }

    /**
     * Example: for items me, A, B, add and delete, the result is [A.userId, B.userId]; the current
     * user and the action tiles are left out, and null entries are skipped.
     */
    private ArrayList<String> getUserIds() {
        ArrayList<String> userIds = new ArrayList<String>();
        List<GroupChatSetingUI.Item> items = getItems();
        for (GroupChatSetingUI.Item item : items) {
            if (item != null) {
                if (item.isUser && (item.isMy == false)) {
                    userIds.add(item.userId);
                }
            }
        }
        return userIds;
    }

    /**
     * 删除群成员
     */
    private void removeGridView(GroupChatSetingUI.Item item) {
        // Checking isFinishing makes a tap that comes after the screen starts closing do nothing.
        if (item == null) return;
        if (ui != null && !ui.isFinishing()) {
            ui.removeGridView(item);
        }
    }

    /**
     * Each call flips isShowDelete on every member except the current user, so a second tap on the
     * delete tile hides the buttons again; notifyDataSetChanged reruns fillValues to apply the
     * change.
     */
    private void refreshDeleteStatus() {
        List<GroupChatSetingUI.Item> items = getItems();
        for (GroupChatSetingUI.Item item : items) {
            if (item.isUser) {
                if (!item.isMy) {
                    item.isShowDelete = !item.isShowDelete;
                }
            }
        }
        notifyDataSetChanged();
    }

    //专家组不能删除
    private void refreshDeleteStatus2() {
        // Same toggle as refreshDeleteStatus, except that members whose userId is in
        // ui.mExpertUserIdsSet keep whatever state they already had.
        List<GroupChatSetingUI.Item> items = getItems();
        for (GroupChatSetingUI.Item item : items) {
            if (item.isUser) {
                if (!item.isMy && !ui.mExpertUserIdsSet.contains(item.userId)) {
                    item.isShowDelete = !item.isShowDelete;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    private void init() {

    }

    static class ViewHolder extends BaseViewHolder {
        @Nullable
        @BindView(R.id.im_group_chat_gridview_linear)
        LinearLayout im_group_chat_gridview_linear;

        @Nullable
        @BindView(R.id.im_group_chat_gridview_imageView)
        ImageView im_group_chat_gridview_imageView;

        @Nullable
        @BindView(R.id.im_group_chat_gridview_delete_user)
        Button im_group_chat_gridview_delete_user;

        @Nullable
        @BindView(R.id.im_group_chat_gridview_name)
        TextView im_group_chat_gridview_name;

        @Nullable
        @BindView(R.id.tag)
        TextView tag;

    }
}
