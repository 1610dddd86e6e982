/*
 * Program-page data contract shared by the repository and its local and remote sources: each list
 * has a callback getter and a save method, and setData binds user and group ids, returning the
 * source for chaining.
 */
package com.bellalia.community.data;

import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;

import java.util.List;

public interface ProgramDataSource {
    int DEF_PAGESIZE = 10;
    interface CallBack<T> {
        /**
         * The repository treats code 1 as success; any other code makes it fall back to the local
         * source.
         */
        public void callBacl(int code,String msg,List<T> data);
    }


    /**
     * 获取推荐列表
     */
    void getToplist(CallBack<RecomendResult.DataBean> callBack);

    void saveToplist(List<RecomendResult.DataBean> data);



    /**
     * 获取话题列表
     */
    void getTopic(int page, int pageSize,CallBack<TopicResult.PageDataBean> callBack);

    void saveTopic(int page,int pageSize,List<TopicResult.PageDataBean> data);

    void delteTopic(TopicResult.PageDataBean data);



    /**
     * 获取广告数据
     */
    void getBanners(CallBack<BannerResult.Data> callBack);

    void saveBanners(List<BannerResult.Data> data);



    /**
     * 刷新参数
     */
    void refresh();

    ProgramDataSource setData(String tuId, String groupId);
}
