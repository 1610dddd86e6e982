/*
 * Presenter–view pair for a paged list of collected topics: the presenter loads pages and deletes
 * by topic id, and the view gets the page data and the delete result tied to that same id.
 */
package com.bellalia.community.contract;

import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;
import com.bellalia.community.model.results.IsDeleteResult;
import com.bellalia.community.model.results.TopicResult;

public interface MyCollectContract {
    interface Presenter extends BasePresenter {
        void initData();

        void  loadListData(int page,int pageSize);

        void delete(String topicId);
    }

    interface View extends BaseView<MyCollectContract.Presenter>{

        void getMyListData(boolean isSuccess, TopicResult.DataBean data);

        void isDelete(String topicId, IsDeleteResult data);
    }
}
