/*
 * Describes the current chat screen's group state, which makeMsgHandler passes on to each
 * ImMsgHandler it builds.
 */
package com.bellalia.imsdk.out;

import com.bellalia.imsdk.db.po.ChatGroupPo;

public interface MsgUiModel {

    String getGroupId();

    int chatType();

    boolean shouldSendSecret();

    boolean isRemovedFromGroup();

    boolean isObserveMode();

    ChatGroupPo getGroupPo();

}
