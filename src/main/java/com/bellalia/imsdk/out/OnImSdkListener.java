/*
 * Default callback set for the IM SDK, where every hook either does nothing or returns a fixed
 * default, so an app subclasses it and overrides only what it needs. ImObserverManager holds one
 * instance and forwards group lists and events to it.
 */
package com.bellalia.imsdk.out;

import android.app.Activity;
import android.content.Context;

import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.db.po.ChatMessagePo;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.entity.ForwardMsgInfo;

import java.util.List;
import java.util.Map;

/**
 * default listener provider
 */
public class OnImSdkListener {

    /**
     * IM-sdk 产生事件，以便处理一些定制的逻辑
     *
     * @param eventPL 事件
     */
    public void onEvent(EventPL eventPL) {
    }

    /**
     * This is a factory hook, and the default builds a plain ImMsgHandler from the given activity
     * and UI model.
     */
    public ImMsgHandler makeMsgHandler(Activity activity, MsgUiModel uiModel) {
        return new ImMsgHandler(activity, uiModel);
    }

    /**
     * 当扫二维码得到结果的时候通知
     *
     * @param result 扫码结果
     */
    public void onQrResult(String result) {
    }

    /**
     * im-sdk将抛给app的 群list数据
     */
    public void onGroupList(List<ChatGroupPo> data) {
    }

    public void goTargetGroup(Context context, String groupId) {
    }

    public void goTargetMsg(Context context, ChatMessagePo msg) {
    }

    /**
     * 从转发页面转发的消息
     * @return 是否已处理
     */
    public boolean onForwardMessage(Activity activity, ForwardMsgInfo msg) {
        // Returning false tells the caller that the forward was not handled here.
        return false;
    }

    /**
     * @return 构建转发的群组列表，im-sdk将使用此结果
     * 默认排除掉指定业务类型后的列表
     */
    public List<ChatGroupPo> makeForwardGroupList(ChatGroupDao groupDao) {
        // Groups whose business type appears in this array are left out of the forward candidates.
        return groupDao.queryInBizTypeExcept(null,
                new String[]{"GROUP_0001", "pub_010", "pub_001", "pub_002", "GROUP_006"});
    }

    /**
     * socket 通知
     * @param queryData 通知数据
     */
    public void onSocketNotify(Map<String, Object> queryData){}

}
