package com.bellalia.community.data;

import com.bellalia.common.http.BaseResponse;

public interface ReportSource {
    interface CallBack<T extends BaseResponse> {
        void onCallBack(T result);
    }

    /**
     * Takes a raw CallBack, so the compiler does not check the response type.
     */
    void  getReportType(ReportSource.CallBack callBack);

    void report(String tuId,String rptId, String topicId, String reason, ReportSource.CallBack callBack);
}
