/*
 * A ListView that holds a ChatAdapterV2 and forwards the member map to it for the message rows,
 * and can jump to the last row.
 */
package com.bellalia.imsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.bellalia.imsdk.adapter.ChatAdapterV2;
import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;

import java.util.Map;

/**
 * The message list of a chat screen.
 */
public class ChatContentView extends ListView {
    private ChatAdapterV2 mChatAdapter;

    public ChatContentView(Context context) {
        super(context);
    }

    public ChatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps a typed reference so getChatAdapter needs no cast. Member info set before an adapter
     * exists is dropped.
     */
    public void setChatAdapter(ChatAdapterV2 adapter) {
        mChatAdapter = adapter;
        setAdapter(adapter);
    }

    public ChatAdapterV2 getChatAdapter() {
        return mChatAdapter;
    }

    /**
     * Names and avatars of the members, used for their messages.
     */
    public void setUserInfo(Map<String, UserInfo> userMap) {
        if (mChatAdapter != null) {
            mChatAdapter.setUserInfo(userMap);
        }
    }

    public void scrollToBottom() {
        if (getCount() > 0) {
            // getCount includes any header and footer views, so this selects the very last row of
            // the list.
            setSelection(getCount() - 1);
        }
    }
}
