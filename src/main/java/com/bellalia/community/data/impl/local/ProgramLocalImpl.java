/*
 * Keeps banner, top-list and topic-page results as JSON in the shared "Community" preferences.
 * Every key is columnId, then the kind of data, then userId; topic pages also put the page number
 * before userId. setData must therefore run before any get or save call, or the concatenated keys
 * will contain "null". The getters answer on the calling thread with message "local".
 */
package com.bellalia.community.data.impl.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.Cts;
import com.bellalia.community.data.ProgramDataSource;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;

import java.util.List;

public class ProgramLocalImpl implements ProgramDataSource {
    private SharedPreferences sp = Cts.getContext().getSharedPreferences("Community", Context.MODE_PRIVATE);
    /**
     * Set only through setData and read by every key built below.
     */
    private String columnId;
    private String userId;
    @Override
    public void getBanners(CallBack<BannerResult.Data> callBack) {
        List<BannerResult.Data> banners = JSON.parseArray(sp.getString(columnId+"banner"+userId,null),BannerResult.Data.class);
        // The status code is 0 when nothing could be read and 1 when a list came back.
        callBack.callBacl(banners==null?0:1,"local",banners);
    }

    @Override
    public void getToplist(CallBack<RecomendResult.DataBean> callBack) {
        List<RecomendResult.DataBean> toplist = JSON.parseArray(sp.getString(columnId+"toplist"+userId,null),RecomendResult.DataBean.class);
        callBack.callBacl(toplist==null?0:1,"local",toplist);
    }

    @Override
    public void getTopic(int requestId, int pageSize, CallBack<TopicResult.PageDataBean> callBack) {
        List<TopicResult.PageDataBean> topics = JSON.parseArray(sp.getString(columnId+"topicpage"+requestId+userId,null),TopicResult.PageDataBean.class);
        // Unlike banners and the top list, a topic page always reports code 1, even when no list
        // is stored for that page.
        callBack.callBacl(1,"local",topics);
    }

    @Override
    public void saveBanners(List<BannerResult.Data> data) {
        sp.edit().putString(columnId+"banner"+userId,JSON.toJSONString(data)).commit();
    }

    @Override
    public void saveToplist(List<RecomendResult.DataBean> data) {
        sp.edit().putString(columnId+"toplist"+userId,JSON.toJSONString(data)).commit();
    }

    @Override
    public void saveTopic(int requestId, int pageSize, List<TopicResult.PageDataBean> data) {
        // Saving a page also removes the next page's entry, because SharedPreferences treats a
        // null string as a removal. Saving page 2 therefore clears the cached page 3, and both
        // edits land in one commit.
        sp.edit().putString(columnId+"topicpage"+requestId+userId,JSON.toJSONString(data))
                .putString(columnId+"topicpage"+(requestId+1)+userId,null)
                .commit();
    }

    @Override
    public void delteTopic(TopicResult.PageDataBean data) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public ProgramDataSource setData(String columnId, String userId) {
        // Returns this so setData can be chained straight into a get or save call.
        this.columnId = columnId;
        this.userId = userId;
        return this;
    }
}
