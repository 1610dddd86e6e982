/*
 * Presenter–view pair for a paged fans-and-attention list: the presenter reads its setup from an
 * Intent, loads pages by number and size, and the view receives each page with a success flag.
 */
package com.bellalia.community.contract;

import android.content.Intent;
import android.widget.TextView;

import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;
import com.bellalia.community.model.results.FansResult;

public interface FansContract {
    interface Presenter extends BasePresenter {
        void initData(Intent intent);

        void  loadListData(int page,int pageSize);

        void showNoData(TextView tv);
    }

    interface View extends BaseView<FansContract.Presenter> {
        void setTopTitle(int i);

        void onFansAndAttentionList(boolean isSuccess, FansResult.DataBean data);
    }
}
