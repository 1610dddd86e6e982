package com.bellalia.imsdk.out;

import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.service.ImEventManager;

import java.util.List;

public class ImObserverManager {
    /**
     * Starts as a no-op default; setImSdkListener may set null, which both notify methods guard
     * against.
     */
    public static OnImSdkListener imSdkListener = new OnImSdkListener();

    public static void setImSdkListener(OnImSdkListener imSdkListener) {
        ImObserverManager.imSdkListener = imSdkListener;
    }

    /**
     * notify im core group data ready
     * @param data chat group list
     */
    public static void handleChatGroup(List<ChatGroupPo> data){
        if(imSdkListener == null) return;
        imSdkListener.onGroupList(data);
    }

    /**
     * notify app some event happen
     * @param eventPL event payload
     */
    public static void notifyEvent(EventPL eventPL){
        // The SDK's own event handling runs first and even when no app listener is set.
        ImEventManager.handleEvent(eventPL);
        if(imSdkListener == null) return;
        imSdkListener.onEvent(eventPL);
    }
}
