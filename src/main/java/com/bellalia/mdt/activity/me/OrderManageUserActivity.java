/*
 * Lists the doctors available for an order, grouped by department, in an expandable list, and
 * works in one of two modes depending on whether an "oldUser" ExpertInfo extra is present. Without
 * it, tapping a doctor toggles that doctor's userId in a selection set, and the right button posts
 * the whole set to add experts to the order. With it, tapping a doctor opens a confirmation and
 * posts a swap of the old user for the tapped one. fetchData loads a flat list, makeGroupList
 * buckets it by department, and the adapter draws each row through handleItem, which reads the
 * same mode flag and selection set. Both the add and the replace request finish the screen with
 * RESULT_OK on success.
 */
package com.bellalia.mdt.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.adapter.CommonExpandAdapter;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.entity.ExpertDepartGroup;
import com.bellalia.mdt.entity.ExpertInfo;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.RequestHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderManageUserActivity extends BaseActivity {
    public static final String INTENT_OLD_USER = "oldUser";
    protected ExpandableListView mListView;
    private ExpertAdapter mAdapter;
    private TextView tvNum;
    private String mOrderId;
    /**
     * The userIds picked in add mode. Because it is a set, the same doctor can't be added twice,
     * and tapping a picked doctor again removes it. Rows read it to draw their check icon, and
     * addUser sends its contents.
     */
    private HashSet<String> chosenUserIds = new HashSet();
    /**
     * Set once in onCreate from the intent. Non-null switches the whole screen into replace mode:
     * clicks, row icons, the request URL and group expansion all branch on it.
     */
    private ExpertInfo mOldUser;
    /**
     * In add mode the counter is refreshed right after the toggle, so it always equals the set
     * size. In replace mode nothing is selected; the dialog decides. Returning true marks the
     * click as handled.
     */
    private ExpandableListView.OnChildClickListener itemClick = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            ExpertInfo item = (ExpertInfo) mAdapter.getChild(groupPosition, childPosition);
            if (mOldUser == null) {
                toggleSelect(item);
                tvNum.setText(chosenUserIds.size() + "");
            } else {
                showReplaceDialog(item);
            }
            return true;
        }
    };
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage_user);

        // The order id is sent unchanged with every request this screen makes.
        mOrderId = getIntent().getStringExtra("orderId");
        mOldUser = (ExpertInfo) getIntent().getSerializableExtra(INTENT_OLD_USER);

        mAdapter = new ExpertAdapter(mThis);
        mListView = (ExpandableListView) findViewById(R.id.list_view);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvTitle = (TextView) findViewById(R.id.title);

        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(itemClick);
        mListView.setEmptyView(findViewById(R.id.layout_empty));

        // In replace mode the counter and right button are hidden, because the selection set plays
        // no part. The title changes only when the person being replaced is the team leader.
        if (mOldUser != null) {
            findViewById(R.id.layout_num).setVisibility(View.GONE);
            findViewById(R.id.right_btn).setVisibility(View.GONE);

            if (mOldUser.role == ExpertInfo.ROLE_TEAM_LEADER) {
                tvTitle.setText("MDT组长");
            }
        }

        fetchData();
    }


    @Override
    public void onRightClick(View v) {
        // An empty selection sends no request and leaves the screen open.
        if (chosenUserIds.size() == 0) {
            return;
        }

        addUser();
    }

    /**
     * The data set is refreshed after the change so that handleItem redraws each row's check icon
     * from the updated set.
     */
    private void toggleSelect(ExpertInfo item) {
        if (chosenUserIds.contains(item.userId)) {
            chosenUserIds.remove(item.userId);
        } else {
            chosenUserIds.add(item.userId);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 请求数据
     */
    protected void fetchData() {

        // A null or empty parse result leaves the adapter as it was, so the empty view stays
        // visible. In replace mode the first group whose id equals the old user's departmentId is
        // expanded, so the replacement candidates from that department show at once.
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String response) {
                getProgressDialog().dismiss();
                List<ExpertInfo> list = JSON.parseArray(response, ExpertInfo.class);

                if (list == null || list.size() == 0) {
                    return;
                }

                mAdapter.update(makeGroupList(list));

                if (mOldUser != null) {
                    // 展开对应科室
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (TextUtils.equals(mAdapter.getGroup(i).id, mOldUser.departmentId)) {
                            mListView.expandGroup(i);
                            break;
                        }
                    }
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(mThis, error);
                getProgressDialog().dismiss();
            }
        };

        // The leader list is requested only when a team leader is being replaced. Adding doctors,
        // or replacing any other role, uses the doctor list.
        String url = UrlConstants.getUrl("/mdt/order/getSelectDoctors");
        if (mOldUser != null && mOldUser.role == ExpertInfo.ROLE_TEAM_LEADER) {
            // 替换组长
            url = UrlConstants.getUrl("/mdt/order/getSelectLeaders");
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);

        ImCommonRequest request = new ImCommonRequest(url, params
                , RequestHelper.makeSucListener(true, listener), RequestHelper.makeErrorListener(listener));

        VolleyUtil.getQueue(mThis).add(request);
    }

    /**
     * Keeps departments in the order they first appear, using the map only to find an existing
     * group. A group's name comes from its first member. For example, A(dept 1), B(dept 2), C(dept
     * 1) gives [dept 1: A, C] and [dept 2: B]. A null list returns an empty list.
     */
    private ArrayList<ExpertDepartGroup> makeGroupList(List<ExpertInfo> list) {

        ArrayList<ExpertDepartGroup> groups = new ArrayList<>();
        if (list == null) {
            return groups;
        }

        Map<String, ExpertDepartGroup> groupByDepartment = new HashMap<>();

        for (ExpertInfo info : list) {
            ExpertDepartGroup group = groupByDepartment.get(info.departmentId);
            if (group == null) {
                group = new ExpertDepartGroup();
                group.name = info.department;
                group.id = info.departmentId;

                groupByDepartment.put(group.id, group);
                groups.add(group);
            }

            group.list.add(info);
        }
        return groups;
    }

    /**
     * The message names the old and new doctor. Confirming sends the replace request and closes
     * the dialog; cancelling only closes it.
     */
    private void showReplaceDialog(final ExpertInfo user) {
        CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                replaceUser(user);
                dialog.dismiss();
            }
        };
        String msg = String.format(Locale.CHINA, "是否将 %s 替换成 %s", mOldUser.name, user.name);
        Dialog customDialog = new CustomDialog.Builder(mThis, event).setMessage(msg).setPositive("确定")
                .setNegative("取消").create();
        customDialog.show();
    }

    /**
     * Sends the order, the outgoing userId and the incoming userId. On success the screen returns
     * RESULT_OK and closes; on error it stays open and shows the server's message.
     */
    private void replaceUser(final ExpertInfo user) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("oldUserId", mOldUser.userId);
        params.put("newUserId", user.userId);

        String url = UrlConstants.getUrl("/mdt/order/changeExpert");

        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String response) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, "替换成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, error);
            }
        };
        ImCommonRequest request = new ImCommonRequest(url, params
                , RequestHelper.makeSucListener(true, listener), RequestHelper.makeErrorListener(listener));

        VolleyUtil.getQueue(mThis).add(request);


    }

    /**
     * The ids are joined with a "|" after each one, trailing separator included, in HashSet
     * iteration order rather than tap order. For example, {"7","9"} may become "7|9|" or "9|7|".
     */
    private void addUser() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        StringBuilder builder = new StringBuilder();
        for (String id : chosenUserIds) {
            builder.append(id).append("|");
        }
        params.put("userId", builder.toString());

        String url = UrlConstants.getUrl("/mdt/order/addExperts");

        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String response) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, "添加成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, error);
            }
        };
        ImCommonRequest request = new ImCommonRequest(url, params
                , RequestHelper.makeSucListener(true, listener), RequestHelper.makeErrorListener(listener));

        VolleyUtil.getQueue(mThis).add(request);
    }

    /**
     * Only the manager and team-leader roles get a label; any other role sets null. The state text
     * is cleared on every bind because rows are recycled. In replace mode the check icon is
     * hidden; otherwise it is blue exactly when the doctor's userId is in the selection set.
     */
    private void handleItem(ViewHolder holder, ExpertInfo item) {
        holder.setText(R.id.tv_name, item.name);
        String role = null;
        if (item.role == ExpertInfo.ROLE_MANAGER) {
            role = "主管";
        } else if (item.role == ExpertInfo.ROLE_TEAM_LEADER) {
            role = "组长";
        }
        holder.setText(R.id.tv_name_info, role);
        holder.setText(R.id.tv_state, null);
        String info = item.department + "  " + item.title;
        ImageLoader.getInstance().displayImage(item.avatar, (ImageView) holder.getView(R.id.iv_pic));

        holder.setText(R.id.tv_info, info);

        if (mOldUser != null) {
            holder.setVisibility(R.id.iv_check, View.GONE);
        } else {
            holder.setImageResource(R.id.iv_check, chosenUserIds.contains(item.userId) ? R.drawable.check_blue : R.drawable
                    .check_gray);
        }
    }

    /**
     * The groups come from the base adapter's data list, and each group's members are its
     * children.
     */
    private class ExpertAdapter extends CommonExpandAdapter<ExpertDepartGroup> {

        public ExpertAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group whose list is null reports zero children.
            ExpertDepartGroup group = getGroup(groupPosition);
            if (group.list == null) {
                return 0;
            }
            return group.list.size();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            ExpertDepartGroup group = getGroup(groupPosition);
            return group.list.get(childPosition);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.expert_depart_group_item,
                    0);
            holder.setText(R.id.tv_name, getGroup(groupPosition).name);
            holder.setImageResource(R.id.iv_arrow, isExpanded ? R.drawable.triangle_down : R.drawable.triangle_right);
            // The group header shows how many doctors the department holds.
            holder.setText(R.id.tv_info, String.valueOf(getChildrenCount(groupPosition)));
            return holder.getConvertView();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
                parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.expert_depart_child_item,
                    0);
            ExpertInfo item = (ExpertInfo) getChild(groupPosition, childPosition);
            handleItem(holder, item);
            return holder.getConvertView();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }
}
