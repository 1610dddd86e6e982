/*
 * Wraps the server calls behind a user's homepage: the profile data, following or unfollowing
 * someone, and the user's own topic list. All three run through AsyncTaskManager with a new
 * anonymous listener. Successful homepage results, and the first page of the topic list, are also
 * written as JSON into the "Community" preferences under a per-user key. The callback receives the
 * result cast to the expected response type on both success and failure. Nothing here reads those
 * cached entries back.
 */
package com.bellalia.community.data.impl.remote;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.HomepageSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.HomepageResult;
import com.bellalia.community.model.results.TopicResult;

public class HomepageRemoteImpl implements HomepageSource {

    private CommunityAction action;
    private SharedPreferences sp = Cts.getContext().getSharedPreferences("Community", Context.MODE_PRIVATE);
    /**
     * Prefix for the cached homepage result; the user id follows after "_".
     */
    public static final String homepageDataStr = "homepage_data_a";
    /**
     * Prefix for the cached first page of the user's topic list, built the same way as the
     * homepage key.
     */
    public static final String topicListDataStr = "my_topic_listdata_a";
    public HomepageRemoteImpl() {
        action = new CommunityAction(Cts.getContext());
    }

    @Override
    public void getHomepageData(final String userId,final CallBack callBack) {
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.getHomepageResult(userId);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null) {
                    if(result != null) {
                        // For userId "42" the key is "homepage_data_a_42". The write sits inside
                        // the callback check, so with a null callback nothing is cached.
                        sp.edit().putString(homepageDataStr + "_" + userId, JSON.toJSONString(result)).commit();
                    }
                    callBack.onCallBack((HomepageResult) result);
                }
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // A failed result is passed on but never cached, so the last good copy stays in
                // preferences.
                if (callBack != null)
                    callBack.onCallBack((HomepageResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }

    @Override
    public void setAttentionState(final String userId, final String followUserId, final int type, final CallBack callBack) {
        // Uses the same fixed request id 0 as the other calls. The response is not cached and
        // comes back only as a BaseResponse.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.setAttentionState(userId,followUserId,type);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((BaseResponse) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                if (callBack != null)
                    callBack.onCallBack((BaseResponse) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }

    @Override
    public void getListData(final String userId, final int pageIndex, final int pageSize, final CallBack callBack) {
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.getMyInvitation(userId,pageIndex,pageSize);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null) {
                    // Only page index 0 is cached, so loading later pages never replaces the
                    // stored first page.
                    if(result != null && pageIndex == 0) {
                        sp.edit().putString(topicListDataStr + "_" + userId, JSON.toJSONString(result)).commit();
                    }
                    // On success the callback still gets the result when it is null; it is simply
                    // not cached.
                    callBack.onCallBack((TopicResult) result);
                }
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                if (callBack != null)
                    callBack.onCallBack((TopicResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }
}
