/*
 * Serves home program data cache-first: the local result is passed on when non-null, then the
 * remote source is queried if the static expiry flag is set or the cache is missing or stale.
 * Non-empty network results clear the flag and are saved locally before delivery, so a caller may
 * be called back twice.
 */
package com.bellalia.community.data.impl;

import com.bellalia.common.utils.Logger;
import com.bellalia.community.data.CommunityHomeSource;
import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public class CmmHomeRepertory implements CommunityHomeSource {

    private CommunityHomeSource mLocal;
    private CommunityHomeSource mRemote;
    /**
     * Static and initially true, so the first request in the process goes to the network even when
     * the cache is fresh.
     */
    public static boolean isCacheOutOfTime = true;
    public CmmHomeRepertory(CommunityHomeSource mLocal, CommunityHomeSource mRemote) {
        this.mLocal = mLocal;
        this.mRemote = mRemote;
    }

    @Override
    public void getProgramData(CallBack callBack) {
        mLocal.getProgramData(new CallBack() {
            @Override
            public void call(List<CommunityHomeResult.Data> data) {
                if (data != null) {
                    callBack.call(data);
                }
                if (isCacheOutOfTime || isOutOfDate(data)) {
                    loadDataFromNet(callBack);
                }
            }
        });
    }

    private void loadDataFromNet(CallBack callBack) {
        Logger.d("CmmHomeRepertory", "loadDataFromNet: 从网络加载");
        mRemote.getProgramData(new CallBack() {
            @Override
            public void call(List<CommunityHomeResult.Data> data) {
                if (data != null && !data.isEmpty()) {
                    isCacheOutOfTime = false;
                    mLocal.saveProgramData(data);
                }
                // Called even with null or empty data, which are not saved, so callers must handle
                // both.
                callBack.call(data);
            }
        });
    }

    // the cached data is valid for one hour after it was saved
    private boolean isOutOfDate(List<CommunityHomeResult.Data> data) {
        if (data == null) {
            return true;
        }
        // Only the first entry's save time is checked; saved at t, the list stays valid while now
        // is at most t + 3,600,000 ms.
        if (data.get(0).getSaveTime() + 60 * 60 * 1000 >= System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    @Override
    public void saveProgramData(List<CommunityHomeResult.Data> data) {

    }
}
