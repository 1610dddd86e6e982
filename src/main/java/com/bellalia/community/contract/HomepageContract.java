/*
 * Presenter–view pair for a person's homepage: the presenter is set up from an Intent, loads topic
 * pages, changes attention state and toggles a consult area, and the view gets the profile, topic
 * pages and attention results, each with a success flag.
 */
package com.bellalia.community.contract;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;
import com.bellalia.community.model.PersonModel;
import com.bellalia.community.model.results.TopicResult;

public interface HomepageContract {
    interface Presenter extends BasePresenter {
        void loadListData(int page, int pageSize);

        void showNoDataView(LinearLayout mNoData);

        void initData(Intent intent);

        void attentionState(int state);

        /**
         * Takes the layout and list widgets directly, so the presenter changes these views itself
         * according to the given status.
         */
        void isShowConsult(RelativeLayout rl_bottom, int status, NoScrollerListView lv);
    }

    interface View extends BaseView<HomepageContract.Presenter>{

        void getMyListData(boolean isSuccess, TopicResult.DataBean data, boolean isAdd);

        void onHomepager(boolean isSuccess, PersonModel data);

        void setAttentionState(int status, boolean isSuccess, String msg);
    }
}
