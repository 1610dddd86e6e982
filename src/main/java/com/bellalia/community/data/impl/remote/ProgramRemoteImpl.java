/*
 * Loads banners, the top list and topic pages from the server and writes successful results
 * through to the local ProgramDataSource passed to the constructor. The write happens in
 * doInBackground, before the result is handed back. Each callback gets the server's result code
 * parsed as an int, the result message and the data list; a null result gives code 0 and message
 * "null". The save methods only delegate to the local source. Cache keys come from the local
 * source's own columnId and userId, which this class's setData does not pass on, so both objects
 * need setData.
 */
package com.bellalia.community.data.impl.remote;

import com.bellalia.common.Cts;
import com.bellalia.common.async.AsyncTaskManager;
import com.bellalia.common.async.OnDataListener;
import com.bellalia.common.http.HttpException;
import com.bellalia.community.data.ProgramDataSource;
import com.bellalia.community.http.action.CommunityAction;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;

import java.util.List;

public class ProgramRemoteImpl implements ProgramDataSource {

    private CommunityAction action;
    /**
     * Receives every successful result; none of the get methods read from it.
     */
    private ProgramDataSource mLocal;
    /**
     * Used in the top-list and topic requests; getBanners sends neither value.
     */
    private String columnId;
    private String userId;
    public ProgramRemoteImpl(ProgramDataSource localImpl) {
        mLocal = localImpl;
        action = new CommunityAction(Cts.getContext());
    }

    @Override
    public void getBanners(final CallBack<BannerResult.Data> callBack) {
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener<BannerResult>() {
            @Override
            public BannerResult doInBackground(int requestId) throws HttpException {
                // The banner request takes no column or user, yet the local save still files it
                // under the local source's column and user keys.
                BannerResult result = action.getBanner();
                // Only results that report success are saved, so a failed call leaves the previous
                // cached banners as they are.
                if(result!=null&&result.isSuccess())
                    mLocal.saveBanners(result.getData());
                return result;
            }

            @Override
            public void onSuccess(int requestId, BannerResult result) {
                // The callback is not null-checked, so callers must always pass one.
                if(result==null) { callBack.callBacl(0,"null",null); return; }
                // The result code must be numeric text, or Integer.parseInt throws
                // NumberFormatException.
                callBack.callBacl(Integer.parseInt(result.getResultCode()),result.getResultMsg(),result.getData());
            }

            @Override
            public void onFailure(int requestId, int error, BannerResult result) {
                if(result==null) { callBack.callBacl(0,"null",null); return; }
                // Failure reports in the same shape as success, so callers tell the two apart only
                // by the code and message.
                callBack.callBacl(Integer.parseInt(result.getResultCode()),result.getResultMsg(),result.getData());
            }

            @Override
            public boolean onIntercept(int requestId, BannerResult result) {
                return false;
            }
        });

    }

    @Override
    public void getToplist(final CallBack<RecomendResult.DataBean> callBack) {
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener<RecomendResult>() {
            @Override
            public RecomendResult doInBackground(int requestId) throws HttpException {
                // Sends this object's columnId and userId, so setData must run first or both are
                // sent as null.
                RecomendResult banner = action.getTopList(columnId,userId);
                if(banner!=null&&banner.isSuccess())
                    mLocal.saveToplist(banner.getData());
                return banner;
            }

            @Override
            public void onSuccess(int requestId, RecomendResult result) {
                if(result==null) { callBack.callBacl(0,"null",null); return; }
                // Passes the data list as received, without checking it for null.
                callBack.callBacl(Integer.parseInt(result.getResultCode()),result.getResultMsg(),result.getData());
            }

            @Override
            public void onFailure(int requestId, int error, RecomendResult result) {
                if(result==null) { callBack.callBacl(0,"null",null); return; }
                callBack.callBacl(Integer.parseInt(result.getResultCode()),result.getResultMsg(),result.getData());
            }

            @Override
            public boolean onIntercept(int requestId, RecomendResult result) {
                return false;
            }
        });

    }

    @Override
    public void getTopic(final int page, final int pageSize, final CallBack<TopicResult.PageDataBean> callBack) {
        AsyncTaskManager.getInstance(Cts.getContext()).request(0, new OnDataListener<TopicResult>() {
            @Override
            public TopicResult doInBackground(int requestId) throws HttpException {
                // The page number goes to the server and is also used as the cache page for the
                // local save.
                TopicResult banner = action.getTopicList(page,pageSize,columnId,userId);
                if(banner!=null&&banner.isSuccess())
                    mLocal.saveTopic(page,pageSize,banner.getData().getPageData());
                return banner;
            }

            @Override
            public void onSuccess(int requestId, TopicResult result) {
                if(result==null) { callBack.callBacl(0,"null",null); return; }
                // A result with no data body still reaches the callback, with a null list.
                callBack.callBacl(Integer.parseInt(result.getResultCode()),result.getResultMsg(),result.getData()==null?null:result.getData().getPageData());
            }

            @Override
            public void onFailure(int requestId, int error, TopicResult result) {
                if(result==null) { callBack.callBacl(0,"null",null); return; }
                // Same mapping as success: code, message and the page list when a data body is
                // present.
                callBack.callBacl(Integer.parseInt(result.getResultCode()),result.getResultMsg(),result.getData()==null?null:result.getData().getPageData());
            }

            @Override
            public boolean onIntercept(int requestId, TopicResult result) {
                return false;
            }
        });
    }
    @Override
    public void saveBanners(List<BannerResult.Data> data) {
        // Pure delegation; this object stores nothing itself.
        mLocal.saveBanners(data);
    }

    @Override
    public void saveToplist(List<RecomendResult.DataBean> data) {
        mLocal.saveToplist(data);
    }

    @Override
    public void saveTopic(int page, int pageSize, List<TopicResult.PageDataBean> data) {
        mLocal.saveTopic(page,pageSize,data);
    }

    @Override
    public void delteTopic(TopicResult.PageDataBean data) {
    }

    @Override
    public void refresh() {

    }

    @Override
    public ProgramDataSource setData(String columnId, String userId) {
        // Sets only this object's values; mLocal keeps whatever its own setData gave it.
        this.columnId = columnId;
        this.userId = userId;
        return this;
    }
}
