/*
 * Opens the chat screen for a session group and reads members from the group's stored member JSON.
 * openUI by id first looks the group up in the local table for the logged-in user. If it is not
 * there, it fetches the group from the server, resets two fields, saves it locally and then opens
 * it. The member helpers parse groupUsers with fastjson and pick the first member who is not the
 * logged-in user.
 */
package com.bellalia.mdt.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.edc.im.activity.Doctor2PatientHealthPlanChatActivity;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.net.SessionGroup;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.activity.order.OrderChatActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatActivityUtilsV2 {
    private static final String TAG = "ChatActivityUtilsV2";

    /**
     * Chooses the screen by bizType: "order" opens the order chat and "careplan" opens the health
     * plan chat with a null fourth argument. A null group or any other bizType opens nothing.
     */
    public static void openUI(Context context,ChatGroupPo group){
    	if(group==null){
    		return;
    	}
        if("order".equals(group.bizType)){
            OrderChatActivity.openUI(context,group.name,group.groupId);
        }else if("careplan".equals(group.bizType)) {//健康计划
			Doctor2PatientHealthPlanChatActivity.openUI(context,group.name,group.groupId,null);
		}
	}

	/**
	 * lastMsgId is not read here. The local lookup runs synchronously; on a miss the screen opens
	 * later, from the callback.
	 */
	public static void openUI(Context context,final String groupId,final String lastMsgId){
		ChatGroupPo group = new ChatGroupDao(context, ImUtils.getLoginUserId()).queryForId( groupId);
		if(group!=null){
			openUI(context,group);
		}else{
			SessionGroup sessionGroup = new SessionGroup(context);
			sessionGroup.setCallbackNew(new SessionGroup.SessionGroupCallbackNew() {
				@Override
				public void onGroupInfo(ChatGroupPo fetchedGroup, int addTagSuccess) {
					// Before saving, the fetched group gets bizStatus 0 and a cleared param, and
					// the saved object is the one that is opened.
					fetchedGroup.bizStatus=0;
					fetchedGroup.param = null;//清空param
					ChatGroupDao chatGroupDao = new ChatGroupDao();
					chatGroupDao.saveGroup(fetchedGroup);
					openUI(context,fetchedGroup);
				}

				@Override
				public void onGroupInfoFailed(String msg) {
					// On failure only a toast is shown, and no screen opens.
					ToastUtil.showToast(context,"获取会话组失败,请稍后重试");
				}
			});
			// Starts the request, whose results arrive through the callback set just above, so the
			// callback has to be set first.
			sessionGroup.getGroupInfoNew(groupId);

		}
	}

	/**
	 * Returns the id of the first member whose id differs from the logged-in user's. It returns an
	 * empty string when groupUsers is empty or when every member is the logged-in user. For
	 * example, members [me, A, B] give A.
	 */
	public static String getSingleTargetId(ChatGroupPo chatGroup) {
		String target = "";
		if (TextUtils.isEmpty(chatGroup.groupUsers)) {
			return "";
		}
		List<GroupInfo2Bean.Data.UserInfo> list = JSON.parseArray(chatGroup.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
		for (GroupInfo2Bean.Data.UserInfo userInfo : list) {
			if (!userInfo.id.equals(ImUtils.getLoginUserId())) {
				target = userInfo.id;
				break;
			}
		}
		return target;
	}
	/**
	 * Runs the same scan as getSingleTargetId but returns the whole member. It returns null when
	 * chatGroup is null, groupUsers is empty or no other member exists.
	 */
	public static GroupInfo2Bean.Data.UserInfo getSingleTarget(ChatGroupPo chatGroup) {
		GroupInfo2Bean.Data.UserInfo target = null;
		if (chatGroup == null || TextUtils.isEmpty(chatGroup.groupUsers)) {
			return null;
		}

		List<GroupInfo2Bean.Data.UserInfo> list = JSON.parseArray(chatGroup.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
		for (GroupInfo2Bean.Data.UserInfo userInfo : list) {
			if (!userInfo.id.equals(ImUtils.getLoginUserId())) {
				target = userInfo;
				break;
			}
		}
		return target;
	}
	/**
	 * Like getSingleTarget, but only a member with userType 1 qualifies, and the first such member
	 * in list order wins.
	 */
	public static GroupInfo2Bean.Data.UserInfo getPatientTarget(ChatGroupPo chatGroup) {
		GroupInfo2Bean.Data.UserInfo target = null;
		if (chatGroup == null || TextUtils.isEmpty(chatGroup.groupUsers)) {
			return null;
		}

		List<GroupInfo2Bean.Data.UserInfo> list = JSON.parseArray(chatGroup.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
		for (GroupInfo2Bean.Data.UserInfo userInfo : list) {
			if (!userInfo.id.equals(ImUtils.getLoginUserId()) && userInfo.userType == 1) {
				target = userInfo;
				break;
			}
		}
		return target;
	}

	/**
	 * 根据groupId获取群组的患者
	 */
	public static GroupInfo2Bean.Data.UserInfo getPatientTarget(String groupId) {
		// Reads the group from the local table and returns null when it is not stored there.
		ChatGroupDao chatGroupDao = new ChatGroupDao();
		ChatGroupPo chatGroupPo = chatGroupDao.queryForId(groupId);
		if (chatGroupPo != null) {
			return getPatientTarget(chatGroupPo);
		}
		return null;
	}

	/**
	 * 获取群组成员
	 */
	public static ArrayList<GroupInfo2Bean.Data.UserInfo> getUserList(String groupId) {
		// Always returns a new list, which is empty both when the group is missing and when
		// parsing yields null.
		ArrayList<GroupInfo2Bean.Data.UserInfo> result = new ArrayList<>();
		ChatGroupDao chatGroupDao = new ChatGroupDao();
		ChatGroupPo chatGroup = chatGroupDao.queryForId(groupId);
		if (chatGroup != null) {
			List<GroupInfo2Bean.Data.UserInfo> list = JSON.parseArray(chatGroup.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
			if (list != null) {
				result.addAll(list);
			}
		}
		return result;
	}

	/**
	 * 获取群组成员
	 */
	public static ArrayList<GroupInfo2Bean.Data.UserInfo> getUserList(ChatGroupPo chatGroup) {
		ArrayList<GroupInfo2Bean.Data.UserInfo> result = new ArrayList<>();
		// Unlike the id overload, this one dereferences chatGroup without a check. A null parse
		// result gives an empty list.
		List<GroupInfo2Bean.Data.UserInfo> list = JSON.parseArray(chatGroup.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
		if (list != null) {
			result.addAll(list);
		}
		return result;
	}
}
