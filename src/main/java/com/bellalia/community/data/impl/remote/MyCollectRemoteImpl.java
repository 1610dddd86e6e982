/*
 * Loads the user's collected topics one page at a time and asks the server whether a topic has
 * been deleted. Each call starts its own AsyncTaskManager request with a new anonymous listener
 * that holds the call's arguments. The callback gets the raw result cast to the expected type on
 * both success and failure, so it must handle null or error responses itself. Nothing is cached.
 */
package com.bellalia.community.data.impl.remote;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.MyCollectSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.IsDeleteResult;
import com.bellalia.community.model.results.TopicResult;

public class MyCollectRemoteImpl implements MyCollectSource {

    private CommunityAction action;
    public MyCollectRemoteImpl() {
        action = new CommunityAction(Cts.getContext());
    }

    @Override
    public void getListData(final String userId, final int pageIndex, final int pageSize, final CallBack callBack) {
        // All requests here use request id 0; the arguments are read from the final parameters
        // captured by the listener.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.getMyCollectList(userId,pageIndex,pageSize);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((TopicResult) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // The failure path uses the same cast as success, so a result of another type
                // would throw ClassCastException here.
                if (callBack != null)
                    callBack.onCallBack((TopicResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }

    @Override
    public void isDelete(final String topicId, final CallBack callBack) {
        // Sends only the topic id. The answer arrives as an IsDeleteResult, which the callback has
        // to interpret.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.invitationIsDelete(topicId);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((IsDeleteResult) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // A null result casts without error, so the callback may receive null on failure.
                if (callBack != null)
                    callBack.onCallBack((IsDeleteResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }
}
