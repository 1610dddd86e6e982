package com.bellalia.imsdk.out;

import com.bellalia.imsdk.db.po.ChatGroupPo;

/**
 * Chat state for message handlers used outside a chat screen (e.g. forwarded-message details):
 * no group, a normal chat, nothing secret, not removed, not observing.
 */
public class DefaultMsgUiModel implements MsgUiModel {
    private ChatGroupPo mGroupPo;

    public DefaultMsgUiModel() {
    }

    public DefaultMsgUiModel(ChatGroupPo groupPo) {
        this.mGroupPo = groupPo;
    }

    @Override
    public String getGroupId() {
        return mGroupPo == null ? null : mGroupPo.groupId;
    }

    @Override
    public int chatType() {
        return 0;
    }

    @Override
    public boolean shouldSendSecret() {
        return false;
    }

    @Override
    public boolean isRemovedFromGroup() {
        return mGroupPo != null && mGroupPo.isRemoved();
    }

    @Override
    public boolean isObserveMode() {
        return false;
    }

    @Override
    public ChatGroupPo getGroupPo() {
        return mGroupPo;
    }
}
