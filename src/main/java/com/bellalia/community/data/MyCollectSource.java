/*
 * Loads a user's paged collected topics and deletes one by topic id, returning each response
 * through a callback.
 */
package com.bellalia.community.data;

import com.bellalia.common.http.BaseResponse;

public interface MyCollectSource {
    interface CallBack<T extends BaseResponse> {
        void onCallBack(T result);
    }

    void  getListData(String tuId, int page,int pageSize, MyCollectSource.CallBack callBack);

    void isDelete(String topicId, MyCollectSource.CallBack callBack);
}
