/*
 * Opens a pharmacy chat screen for the current user. Both public overloads go to getChatId, which
 * posts the session token, user id and store id to the group-info endpoint. On a result code of 1
 * it launches a chat activity with the returned group id and name, plus a tag for where the chat
 * was opened from. Any other code, or a request failure, shows the server message as a toast.
 */
package com.bellalia.mediecinelibraryrealize.utils;

import android.app.Activity;
import android.content.Intent;

import com.bellalia.common.media.entity.Result;
import com.bellalia.common.media.net.HttpManager;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.media.config.UserInfo;
import com.bellalia.mediecinelibraryrealize.entity.ChatInfoResult;

import java.util.ArrayList;
import java.util.HashMap;

public class ImActivityUtils {

    public static void jumpImActivity(final Activity context, String drugstoreId) {
        getChatId(context, drugstoreId);
    }

    public static void jumpImActivity(final Activity context, String drugstoreId, String orderType) {
        getChatId(context, drugstoreId, orderType);
    }

    /**
     * Varargs lets both overloads share this method: only the first orderType element is read, and
     * a call without one falls back to "medicineDetail".
     */
    private static void getChatId(final Activity context, String drugstoreId, final String... orderType) {
        HashMap<String, String> params = new HashMap<String, String>();
        String accessToken = UserInfo.getInstance(context).getSesstion();
        String userid = UserInfo.getInstance(context).getId();
        params.put("access_token", accessToken);
        params.put("drugStoreId", drugstoreId);
        params.put("userId", userid);
        int time = 1;
        new HttpManager().post(context, Constants.GET_GROUP_INFO, ChatInfoResult.class, params, new HttpManager.OnHttpListener<Result>() {

            @Override
            public void onSuccess(Result result) {
                // The listener is typed to the base Result, so the cast is guarded by instanceof
                // and any other result type is ignored without feedback.
                if (result != null && result instanceof ChatInfoResult) {
                    ChatInfoResult cardResult = (ChatInfoResult) result;
                    if (cardResult.getResultCode() == 1) {
                        Intent intent = new Intent();
                        // The target is named by package and class string, so that activity must
                        // exist under exactly these names at runtime.
                        intent.setClassName("com.bellalia.dgrouppatient", "com.bellalia.im.httppolling.activities.Patient2DrugStoreChatActivity");
                        intent.putExtra("intent_extra_group_id", cardResult.getData().getGroup().getGid());
                        intent.putExtra("intent_extra_group_name", cardResult.getData().getGroup().getGname());
                        if (orderType != null && orderType.length > 0)
                            intent.putExtra("intent_extra_group_from", orderType[0]);
                        else
                            intent.putExtra("intent_extra_group_from", "medicineDetail");
                        // The caller's onActivityResult must match request code 104 to see this
                        // chat's result.
                        context.startActivityForResult(intent, 104);
                    } else {
                        ToastUtil.showToast(context, cardResult.getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(Exception exception, String message, int code) {
                ToastUtil.showToast(context, message);
            }

            @Override
            public void onSuccess(ArrayList<Result> results) {

            }
        }, false, time);
    }
}
