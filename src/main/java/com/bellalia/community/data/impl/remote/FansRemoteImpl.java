/*
 * Loads one page of a fans or attention list from the server in the background. The result reaches
 * the callback cast to FansResult on both the success and the failure path. The CommunityAction is
 * built once in the constructor and reused for every request.
 */
package com.bellalia.community.data.impl.remote;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.FansSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.FansResult;

public class FansRemoteImpl implements FansSource{

    private CommunityAction action;
    public FansRemoteImpl() {
        action = new CommunityAction(Cts.getContext());
    }

    @Override
    public void getListData(final String userId, final int pageIndex, final int pageSize, final int type,final CallBack callBack) {
        // Every call uses request id 0, and each call gets a new anonymous listener that holds its
        // own arguments.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.getFansAndAttentionList(userId,pageIndex,pageSize,type);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((FansResult) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // Failure passes on whatever result the manager supplies. It may be null, and a
                // result of any other type would make the cast throw ClassCastException.
                if (callBack != null)
                    callBack.onCallBack((FansResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }
}
