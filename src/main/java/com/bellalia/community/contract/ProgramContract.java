/*
 * Presenter–view pair for one program page showing a recommended top list, a banner and a paged
 * topic feed: the presenter is seeded with a home-data entry, handles refresh, load-more and item
 * deletion, and pushes each list to the view.
 */
package com.bellalia.community.contract;

import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;

import java.util.List;

public interface ProgramContract {
    interface Presenter extends BasePresenter {
        void onItemDelete(TopicResult.PageDataBean topic);

        void onRefresh();

        void onLoadMoreTopicList();

        void initData(CommunityHomeResult.Data data);

    }

    interface View extends BaseView<ProgramContract.Presenter>{

        void updateTopList(List<RecomendResult.DataBean> data);

        void updateTpociList(List<TopicResult.PageDataBean> data);

        void updateBanner(List<BannerResult.Data> data);

        void onReshComple(List<TopicResult.PageDataBean> data);

        void setAllowLoadMore(boolean isLoadMore);

        /**
         * Lets the presenter read back the topics the view currently shows.
         */
        List<TopicResult.PageDataBean> getShowTopcData();

        void startAutoRefresh();
    }
}
