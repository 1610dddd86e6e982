/*
 * Loads paged follow or fan lists for the current user through FansSource and passes them to
 * FansContract.View. initData must run first, because it reads the list type from the intent and
 * the user id, which loadListData and showNoData depend on. Type 1 is the user's followed list,
 * and any other value is the fan list.
 */
package com.bellalia.community.presenters;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.community.R;
import com.bellalia.community.contract.FansContract;
import com.bellalia.community.data.FansSource;
import com.bellalia.community.model.results.FansResult;

/**
 * 粉丝页数据处理
 */

public class FansPresenter implements FansContract.Presenter {
    private FansSource source;

    private FansContract.View mView;

    private Context context;
    private String userId;
    private int type;

    public FansPresenter(FansSource source, FansContract.View mView, Context context) {
        this.source = source;
        this.mView = mView;
        this.context = context;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void initData(Intent intent) {
        // A missing extra defaults to 1, the followed list.
        type = intent.getIntExtra("type",1);
        userId = JumpHelper.method.getUserId();
        mView.setTopTitle(type);
    }

    @Override
    public void loadListData(int currentPage, int pageSize) {
        // Only the first page shows a dialog, so loading further pages does not block the screen;
        // the callback hides the dialog in either case.
        if(currentPage == 0){
            mView.showLoadingDialog();
        }
        source.getListData(userId,currentPage, pageSize,type, new FansSource.CallBack<FansResult>() {
            @Override
            public void onCallBack(FansResult data) {
                mView.hideLoadingDialog();
                // Success here means only that a result object came back; its own status flag is
                // not checked, and a null result is the only failure.
                if (data != null) {
                    mView.onFansAndAttentionList(true, data.getData());
                }else{
                    mView.onFansAndAttentionList(false,null);
                }
            }
        });
    }

    @Override
    public void showNoData(TextView view) {
        // Picks the empty-state text from the type stored by initData.
        if(type == 1){//用户关注列表
            view.setText(R.string.no_attention);
        }else{//用户粉丝列表
            view.setText(R.string.no_fans);
        }
    }

}
