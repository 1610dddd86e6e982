/*
 * Checks with the server whether a topic or reply still exists before acting on it.
 * runIfTopicExist tests the network, shows a progress dialog and queries in the background through
 * CommunityAction. On the result it either shows a removed message or runs the caller's Runnable,
 * and jumpIfNotDel wraps this to start an Activity only when the item is still present.
 */
package com.bellalia.community.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.media.utils.NetUtil;
import com.bellalia.common.utils.ProgressDialogUtil;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.community.R;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.IsDeleteResult;

public class CommunityUtils {

    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_REPLY = 1;

    /**
     * Passes the intent launch as the Runnable, so nothing starts if the network is down, the
     * query fails or the item is reported removed.
     */
    public static void jumpIfNotDel(int type, String id, final Context context, final Intent intent) {
        runIfTopicExist(type, id, context, new Runnable() {
            @Override
            public void run() {
                // Starting an Activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK
                // makes Android throw, so the flag is added only in that case.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    public static void runIfTopicExist(final int type, final String id, final Context context, final Runnable cmd) {
        // Without a network no dialog is shown and cmd never runs; only a toast appears.
        if (!NetUtil.checkNetworkEnable(context)) {
            ToastUtil.showToast(context, "网络异常，请检查您的网络设置");
            return;
        }
        final ProgressDialog dialog = ProgressDialogUtil.init(context, "", "加载中");
        dialog.show();
        AsyncTaskManager.getInstance(context).request(0, new OnDataListener<IsDeleteResult>() {
            @Override
            public IsDeleteResult doInBackground(int requestCode) throws HttpException {
                CommunityAction action = new CommunityAction(Cts.getContext());
                // Any type other than TYPE_TOPIC is queried as a reply.
                return ((type == TYPE_TOPIC) ? action.invitationIsDelete(id) : action.invitationReplyIsDelete(id));
            }

            @Override
            public void onSuccess(int requestCode, IsDeleteResult response) {
                ProgressDialogUtil.dismiss(dialog);
                // A null or unsuccessful response is routed through onFailure, so the dialog is
                // dismissed and the generic failure message is shown.
                if (response != null && response.isSuccess()) {
                    final IsDeleteResult result = response;
                    // A data value of 1 marks the item as gone: the message matching the type is
                    // shown and cmd is skipped, while any other value runs cmd.
                    if (result.getData() == 1) {
                        ToastUtil.showToast(context, context.getResources().getString((type == TYPE_TOPIC) ? R.string.invitation_is_delete : R.string.reply_has_delete));
                    } else {
                        if (cmd != null) {
                            cmd.run();
                        }
                    }
                } else {
                    onFailure(requestCode, 0, response);
                }
            }

            @Override
            public boolean onIntercept(int requestCode, IsDeleteResult result) {
                return false;
            }

            @Override
            public void onFailure(int requestCode, int state, IsDeleteResult result) {
                ProgressDialogUtil.dismiss(dialog);
                ToastUtil.showToast(context, context.getResources().getString(R.string.data_failed));
            }
        });
    }
}
