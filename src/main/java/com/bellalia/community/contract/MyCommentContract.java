/*
 * Presenter–view pair for comment lists kept separately per type: the presenter loads pages for a
 * type, exposes and resets that type's list, and deletes comments, while the view gets page data
 * and per-type delete results.
 */
package com.bellalia.community.contract;

import android.os.Bundle;

import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;
import com.bellalia.community.model.results.MyCommentResult;

import java.util.List;

public interface MyCommentContract {
    interface Presenter extends BasePresenter {
        void initData(Bundle bundle);

        void  loadListData(int page,int pageSize,int type);
        List<MyCommentResult.DataBean.PageDataBean> getDataMap(int type);

        void resetDataMap(int type);

        void deleteComment(MyCommentResult.DataBean.PageDataBean bean, int type);

    }

    interface View extends BaseView<MyCommentContract.Presenter>{

        void getListData(boolean isSuccess, MyCommentResult.DataBean data);

        void isDelete(boolean isSuccess, String discussionId, int type);


    }
}
