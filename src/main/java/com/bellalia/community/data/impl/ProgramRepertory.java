/*
 * Program-page repository that asks the remote source first for banners, the top list and topic
 * pages, and falls back to the local source whenever the remote callback reports a code other than
 * 1. Saves and deletions go only to the local source, while setData is forwarded to both so they
 * query the same user and group. The remote source is built with a reference to the local one.
 */
package com.bellalia.community.data.impl;

import com.bellalia.community.data.ProgramDataSource;
import com.bellalia.community.data.impl.local.ProgramLocalImpl;
import com.bellalia.community.data.impl.remote.ProgramRemoteImpl;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;

import java.util.List;

public class ProgramRepertory implements ProgramDataSource {
    /**
     * Declared before mRemote because field initializers run in order and the remote source is
     * constructed with this instance.
     */
    private ProgramDataSource mLocal = new ProgramLocalImpl();
    private ProgramDataSource mRemote = new ProgramRemoteImpl(mLocal);
    private boolean isCacheDirty;

    @Override
    public void refresh() {
        isCacheDirty = true;
    }

    private ProgramDataSource getCurSource(){
        return mRemote;
    }

    @Override
    public void getBanners(final CallBack<BannerResult.Data> callBack) {
        mRemote.getBanners(new CallBack<BannerResult.Data>() {
            @Override
            public void callBacl(int code, String msg, List<BannerResult.Data> data) {
                // Code 1 is success; any other code drops msg and data and lets the local source
                // answer the original callback, so the caller then sees the local source's code.
                if (code == 1) {
                    callBack.callBacl(code, msg, data);
                } else {
                    mLocal.getBanners(callBack);
                }
            }
        });
    }

    @Override
    public void getToplist(final CallBack<RecomendResult.DataBean> callBack) {
        mRemote.getToplist(new CallBack<RecomendResult.DataBean>() {

            @Override
            public void callBacl(int code, String msg, List<RecomendResult.DataBean> data) {
                if (code == 1) {
                    callBack.callBacl(code, msg, data);
                } else {
                    mLocal.getToplist(callBack);
                }
            }
        });
    }

    @Override
    public void getTopic(final int page, final int pageSize, final CallBack<TopicResult.PageDataBean> callBack) {
        mRemote.getTopic(page, pageSize, new CallBack<TopicResult.PageDataBean>() {
            @Override
            public void callBacl(int code, String msg, List<TopicResult.PageDataBean> data) {
                if (code == 1) {
                    callBack.callBacl(code, msg, data);
                } else {
                    // The same page and pageSize are passed on so the local answer matches the
                    // page that was requested.
                    mLocal.getTopic(page, pageSize, callBack);
                }
            }
        });
    }

    @Override
    public void saveBanners(List<BannerResult.Data> data) {
        mLocal.saveBanners(data);
    }

    @Override
    public void saveToplist(List<RecomendResult.DataBean> data) {
        mLocal.saveToplist(data);
    }

    @Override
    public void saveTopic(int page, int pageSize, List<TopicResult.PageDataBean> data) {
        mLocal.saveTopic(page, pageSize, data);
    }

    @Override
    public void delteTopic(TopicResult.PageDataBean data) {
        mLocal.delteTopic(data);
    }


    @Override
    public ProgramDataSource setData(String tuId, String groupId) {
        // Local is updated before remote; returning this allows chaining, such as new
        // ProgramRepertory().setData(tuId, groupId).
        mLocal.setData(tuId, groupId);
        mRemote.setData(tuId, groupId);
        return this;
    }


}
