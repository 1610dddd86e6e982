/*
 * Sends a report about a topic and loads the list of report types, each as a background
 * AsyncTaskManager request. A report call carries four strings (topicId, userId, id and desc) to
 * the server in one request. Results reach the callback cast to BaseResponse or ReportResult, the
 * same way on success and on failure.
 */
package com.bellalia.community.data.impl.remote;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.ReportSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.ReportResult;

public class ReportRemoteImpl implements ReportSource {

    private CommunityAction action;
    public ReportRemoteImpl() {
        action = new CommunityAction(Cts.getContext());
    }

    @Override
    public void report(final String topicId, final String userId, final String id, final String desc, final CallBack callBack) {
        // Each call creates its own anonymous listener holding the final arguments, with fixed
        // request id 0.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                // All four values go to the server as given; this code does not check any of them
                // for null or emptiness.
                return action.getReportResult(topicId,userId,id,desc);
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((BaseResponse) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // The failure result is cast like the success one, so the callback may receive
                // null and must check the response code itself.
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
    public void getReportType(final CallBack callBack) {
        // Takes no input and returns the server's list of report types for the callback to read.
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener() {
            @Override
            public Object doInBackground(int requestId) throws HttpException {
                return action.getReportType();
            }

            @Override
            public void onSuccess(int requestId, Object result) {
                if (callBack != null)
                    callBack.onCallBack((ReportResult) result);
            }

            @Override
            public void onFailure(int requestId, int error, Object result) {
                // As with report, a result of any other type would make this cast throw
                // ClassCastException.
                if (callBack != null)
                    callBack.onCallBack((ReportResult) result);
            }

            @Override
            public boolean onIntercept(int requestId, Object result) {
                return false;
            }
        });
    }
}
