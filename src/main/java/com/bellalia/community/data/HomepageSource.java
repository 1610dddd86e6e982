/*
 * Homepage data access: profile, paged topics and attention changes, each keyed by a user id, with
 * every response delivered through a callback.
 */
package com.bellalia.community.data;

import com.bellalia.common.http.BaseResponse;

public interface HomepageSource {
    interface CallBack<T extends BaseResponse> {
        void onCallBack(T result);
    }

    void getHomepageData(String tuId, HomepageSource.CallBack callBack);

    void getListData(String tuId, int page, int pageSize, HomepageSource.CallBack callBack);

    void setAttentionState(String tuId, String state, int flag, HomepageSource.CallBack callBack);
}
