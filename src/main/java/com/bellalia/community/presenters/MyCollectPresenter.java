/*
 * Loads the current user's collected posts page by page and deletes collected items through
 * MyCollectSource, reporting results to MyCollectContract.View. initData must be called before
 * loadListData, since it supplies the user id sent with each request. Loading dialogs show for the
 * first page and for deletes, and each callback hides the dialog.
 */
package com.bellalia.community.presenters;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.community.contract.MyCollectContract;
import com.bellalia.community.data.MyCollectSource;
import com.bellalia.community.model.results.IsDeleteResult;
import com.bellalia.community.model.results.TopicResult;

/**
 * 功能：我的收藏业务处理
 */

public class MyCollectPresenter implements MyCollectContract.Presenter {
    private MyCollectSource source;

    private MyCollectContract.View mView;

    private String userId;

    public MyCollectPresenter(MyCollectSource source, MyCollectContract.View mView) {
        this.source = source;
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void initData() {
        userId = JumpHelper.method.getUserId();
    }

    @Override
    public void loadListData(int currentPage, int pageSize) {
        // Later pages load without a dialog, but the callback still hides it.
        if (currentPage == 0)mView.showLoadingDialog();
        source.getListData(userId, currentPage, pageSize, new MyCollectSource.CallBack<TopicResult>() {
            @Override
            public void onCallBack(TopicResult data) {
                mView.hideLoadingDialog();
                if (data != null) {
                    // Any non-null result is passed as success together with its data, which may
                    // be null; only a null result signals failure.
                    mView.getMyListData(true, data.getData());
                }else{
                    mView.getMyListData(false, null);
                }
            }
        });
    }

    @Override
    public void delete(final String topicId) {
        mView.showLoadingDialog();
        source.isDelete(topicId, new MyCollectSource.CallBack<IsDeleteResult>() {
            @Override
            public void onCallBack(IsDeleteResult data) {
                mView.hideLoadingDialog();
                // The raw result, possibly null, goes to the view along with the topic id captured
                // when the delete started.
                mView.isDelete(topicId, data);
            }
        });
    }
}
