/*
 * Fetches the community home program data from the server, with this object acting as the
 * AsyncTaskManager listener for every request. Each getProgramData call takes the next id from
 * curRequest and parks its callback in mCallBacks under that id. onSuccess or onFailure later
 * takes that callback out and passes it the data list, or null. Saving is a no-op here.
 */
package com.bellalia.community.data.impl.remote;

import android.util.SparseArray;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.CommunityHomeSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public class CmmHomeRemoteImpl implements CommunityHomeSource, OnDataListener {
    /**
     * Gives each request its own id, so several requests in flight do not overwrite each other's
     * callbacks.
     */
    private int curRequest = 0;
    private SparseArray<CallBack> mCallBacks = new SparseArray<>();
    @Override
    public void getProgramData(CallBack callBack) {
        // The callback is stored before the request starts, so it is already in place whenever a
        // result arrives.
        mCallBacks.put(curRequest, callBack);
        AsyncTaskManager.getInstance(Cts.getContext()).request(curRequest++, CmmHomeRemoteImpl.this);
    }

    @Override
    public void saveProgramData(List<CommunityHomeResult.Data> data) {
    }

    @Override
    public Object doInBackground(int requestId) throws HttpException {
        return new CommunityAction(Cts.getContext()).getHomeProgramData();
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        CallBack call = mCallBacks.get(requestId);
        // Removing the callback before calling it means each one runs at most once and the map
        // does not keep finished requests.
        mCallBacks.remove(requestId);
        if (call == null) return;
        if(result instanceof CommunityHomeResult) {
            call.call(((CommunityHomeResult) result).getData());
        }else{
            // Any result that is not a CommunityHomeResult reaches the callback as null, the same
            // as a failure.
            call.call(null);
        }
    }

    @Override
    public void onFailure(int requestId, int error, Object result) {
        CallBack call = mCallBacks.get(requestId);
        mCallBacks.remove(requestId);
        if (call != null){
            call.call(null);
        }
    }

    @Override
    public boolean onIntercept(int requestId, Object result) {
        return false;
    }
}
