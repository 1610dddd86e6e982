/*
 * Fetches one page of a list for a user id and type, delivering the response through a callback.
 */
package com.bellalia.community.data;

import com.bellalia.common.http.BaseResponse;

public interface FansSource {
    interface CallBack<T extends BaseResponse> {
        void onCallBack(T result);
    }

    void getListData(String tuId, int page, int pageSize, int type, FansSource.CallBack callBack);
}
