/*
 * Loads the current user's answers page by page for several list types and keeps every loaded item
 * in a per-type cache, which the view reads back through getDataMap. deleteComment asks
 * MyCommentSource to delete on the server and, on success, removes the item from that cache before
 * telling the view. loadListData only appends, so reloading a type from page 0 without first
 * calling resetDataMap repeats its items.
 */
package com.bellalia.community.presenters;

import android.os.Bundle;

import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.community.contract.MyCommentContract;
import com.bellalia.community.data.MyCommentSource;
import com.bellalia.community.model.results.MyCommentResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：我的回答业务处理
 */

public class MyCommentPresenter implements MyCommentContract.Presenter {
    private MyCommentSource source;

    private MyCommentContract.View mView;

    /**
     * Cache keyed by list type; each value grows with every non-empty page loaded for that type.
     */
    private HashMap<Integer, List<MyCommentResult.DataBean.PageDataBean>> map;

    private String userId;
    private int type;

    public MyCommentPresenter(MyCommentSource source, MyCommentContract.View mView) {
        this.source = source;
        this.mView = mView;
        this.mView.setPresenter(this);
        map = new HashMap<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Reads the "index" argument as the page type; bundle must be non-null.
        type = bundle.getInt("index");
        userId = JumpHelper.method.getUserId();
    }

    @Override
    public void loadListData(int currentPage, int pageSize, final int type) {
        if (currentPage == 0)mView.showLoadingDialog();
        source.getListData(userId, currentPage, pageSize, type, new MyCommentSource.CallBack<MyCommentResult>() {
            @Override
            public void onCallBack(MyCommentResult data) {
                mView.hideLoadingDialog();
                if (data != null) {
                    if (data.getData() != null && data.getData().getPageData() != null &&
                            data.getData().getPageData().size() > 0) {
                        // Creates the type's list on first use and then appends the page; for
                        // example, two pages of 10 for type 0 leave 20 items under key 0.
                        if (!map.containsKey(type)) {
                            map.put(type, new ArrayList<MyCommentResult.DataBean.PageDataBean>());
                        }
                        map.get(type).addAll(data.getData().getPageData());
                    }
                    // The view gets the page data even when it is empty; only a null response is a
                    // failure.
                    mView.getListData(true, data.getData());
                }else{
                    mView.getListData(false, null);
                }
            }
        });
    }

    @Override
    public void resetDataMap(int type) {
        // Removing a type that was never loaded does nothing.
        if (map != null && map.containsKey(type)) {
            map.remove(type);
        }
    }

    @Override
    public List<MyCommentResult.DataBean.PageDataBean> getDataMap(int type) {
        // Returns the live cached list rather than a copy, so edits made by the caller change the
        // cache; returns null if nothing was loaded for that type.
        if (map.containsKey(type)) {
            return map.get(type);
        }
        return null;
    }

    @Override
    public void deleteComment(final MyCommentResult.DataBean.PageDataBean mData, final int type) {
        String commentId = mData.getId();
        mView.showLoadingDialog();
        source.deleteComment(commentId, type, new MyCommentSource.CallBack() {
            @Override
            public void onCallBack(BaseResponse data) {
                mView.hideLoadingDialog();
                boolean isDelete = (data == null) ? false : data.isSuccess();//是否删除成功
                String errorMsg = data == null ? null : data.getResultMsg();
                if (isDelete) {
                    List<MyCommentResult.DataBean.PageDataBean> dataList = getDataMap(type);
                    if (dataList != null && !dataList.isEmpty()) {
                        // List.remove matches by equals against the item the view passed in, and
                        // the cache is updated before isDelete reaches the view.
                        dataList.remove(mData);
                    }
                }

                mView.isDelete(isDelete, errorMsg, type);
            }
        });
    }
}
