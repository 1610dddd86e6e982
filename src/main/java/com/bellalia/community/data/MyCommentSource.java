/*
 * Loads paged comments of a given type for a user and deletes one by id and type, via callback.
 */
package com.bellalia.community.data;

import com.bellalia.common.http.BaseResponse;

public interface MyCommentSource {
    interface CallBack<T extends BaseResponse> {
        void onCallBack(T result);
    }

    void  getListData(String tuId, int page, int pageSize, int type, CallBack callBack);

    void deleteComment(String id, int type, CallBack callBack);
}
