/*
 * Fetches the user's comment list page by page and deletes a reply on the server, each through its
 * own AsyncTaskManager request. The CommunityAction built in the constructor does the network work
 * in the background. Each listener passes its result, cast to the expected response type, to the
 * callback whether the call succeeds or fails.
 */
package com.bellalia.community.data.impl.remote;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.MyCommentSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.MyCommentResult;

public class MyCommentRemoteImpl implements MyCommentSource {

    private CommunityAction action;
    public MyCommentRemoteImpl() {
        action = new CommunityAction(Cts.getContext());
    }

    @Override
    public void getListData(final String userId, final int pageIndex, final int pageSize, final int type, final CallBack callBack) {
        // The type argument is passed straight to the server call along with the paging values.
        // Request id 0 is shared by every call in this class.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.getMyCommentList(userId,pageIndex,pageSize,type);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((MyCommentResult) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // Failure delivers the same cast as success, so the callback must check for null
                // or an unsuccessful response itself.
                if (callBack != null)
                    callBack.onCallBack((MyCommentResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }

    @Override
    public void deleteComment(final String replyId, final int position,final CallBack callBack) {
        // Only replyId is sent to the server; position is never passed on to the request or the
        // callback.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.deleteReply(replyId);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((BaseResponse) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // The delete outcome arrives as a BaseResponse on both paths, which leaves it to
                // the callback to tell success from failure.
                if (callBack != null)
                    callBack.onCallBack((BaseResponse) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }
}
