/*
 * Presenter–view pair for a paged home screen: the presenter receives page-selection bundles, view
 * creation, scroll and publish clicks, and answers through view calls that update the publish
 * button, replace the program list, select a page or launch an Intent.
 */
package com.bellalia.community.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bellalia.community.BasePresenter;
import com.bellalia.community.BaseView;
import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public interface HomeContract {
    interface Presenter extends BasePresenter {
        void pageSelectFromOutSide(Bundle bundle);

        void onViewCreate();

        /**
         * 切换页面时调用
         */
        void onPageChange(int position, float positionOffset, boolean positionOffsetPixels);

        void onPublishClick(Context context);
    }

    interface View extends BaseView<Presenter>{
        /**
         * The alpha argument lets the button fade with the scroll offset instead of only showing
         * or hiding.
         */
        void updatePublishButton(boolean isShow, float alpha);

        void refreshProgram(List<CommunityHomeResult.Data> data);

        void pageSelect(int position);

        void jump(Intent intent);
    }
}
