/*
 * Opens the chat screen for one chat group when a view is clicked, using the application instance
 * as context rather than the clicked view's context.
 */
package com.bellalia.mdt.listener;

import android.view.View;

import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.mdt.MyApplication;
import com.bellalia.mdt.util.ChatActivityUtilsV2;

public class ChatGroupClickListener implements View.OnClickListener {
    private ChatGroupPo po;

    public ChatGroupClickListener(ChatGroupPo po) {
        this.po = po;
    }

    @Override
    public void onClick(View v) {
        // A listener built with a null group ignores clicks.
        if (po == null)
            return;
        ChatActivityUtilsV2.openUI(MyApplication.getInstance(), po);
    }
}
