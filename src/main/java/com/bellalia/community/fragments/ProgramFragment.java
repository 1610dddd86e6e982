/*
 * Shows a community feed as a pull-to-refresh list whose header holds an optional banner and a
 * recommendation strip, and acts as the view side of a presenter contract. onCreate builds a
 * ProgramPresenter; the presenter field is filled only when that presenter calls setPresenter,
 * which must happen before setData or start can reach it. The presenter pushes banners,
 * recommendations and topics through the update methods, and the topic adapter is created on the
 * first topic delivery. Pull gestures call back into the presenter, visibility changes start or
 * stop banner rotation and refresh an empty list, and onDestroyView drops view references that the
 * update methods then skip.
 */
package com.bellalia.community.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bellalia.common.media.utils.DisplayUtil;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.widget.BaseDataAdapter;
import com.bellalia.community.activity.ArticleDetailActivity;
import com.bellalia.community.adapter.ProgramAdapter;
import com.bellalia.community.contract.ProgramContract;
import com.bellalia.community.data.impl.ProgramRepertory;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.TopicResult;
import com.bellalia.community.presenters.ProgramPresenter;
import com.bellalia.community.views.BannerView;
import com.bellalia.community.views.RecommendView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ProgramFragment extends BaseFragment<CommunityHomeResult.Data> implements
        PullToRefreshBase.OnRefreshListener2  , ProgramContract.View{

    /**
     * Vertical container for the banner and the recommendation strip; its bottom padding is
     * recomputed by initHeader whenever either child changes.
     */
    protected LinearLayout mHeaderView;
    protected PullToRefreshListView mRefreshView;
    protected RecommendView mTopList;

    protected ListView mListView;
    protected BannerView mBannerView;
    /**
     * Built lazily in updateTpociList and reached partly through invoke with method names as
     * strings.
     */
    private BaseDataAdapter adapter;
    /**
     * Assigned only in setPresenter and cleared in onDestroy.
     */
    protected ProgramContract.Presenter presenter;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // With no data supplied before creation, an empty Data is used and jumpToCommunity is
        // called with "community" and an empty string.
        if (data == null) {
            data = new CommunityHomeResult.Data();

            JumpHelper.jumpToCommunity(getActivity(),"community","");
        }
        // The instance is not kept here; it is created before setData so presenter.initData can
        // run if it registered itself.
        new ProgramPresenter(this,new ProgramRepertory());
        setData(data);

    }

    @Override
    public void setData(CommunityHomeResult.Data data) {
        super.setData(data);
        // setData can run before any presenter has registered, so the call is skipped then.
        if (presenter != null) {
            presenter.initData(data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("ProgramFragment","onCreateView: data = "+data);
        mRefreshView = new PullToRefreshListView(container.getContext());
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Guarantees createHeaderView can call data.getName without a null check.
        if (data == null) {
            data = new CommunityHomeResult.Data();
            Logger.e("ProgramFragment","onCreateView: data is null");

        }
        return mRefreshView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs mRefreshView, which onCreateView has just built.
        initView(mRefreshView);
    }

    private void initView(PullToRefreshListView refreshView) {
        mListView = refreshView.getRefreshableView();
        mListView.setDividerHeight(0);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setHorizontalScrollBarEnabled(false);
        View headerView = createHeaderView();
        // The header is added before the adapter is set, an order older ListView versions require.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(null);
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Started only after the header views exist, so the presenter's first updates find
        // non-null banner and recommendation views.
        if (presenter != null) {
            presenter.start();
        }
    }

    protected View createHeaderView() {
        mHeaderView = new LinearLayout(getActivity());
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only a tab whose name equals this label gets a banner; on other tabs mBannerView stays
        // null and every banner call is skipped.
        if ("推荐".equals(data.getName())) {
            mBannerView = new BannerView(getActivity());
            // Banner height is fixed at 140dp, converted to pixels for the current screen density.
            mBannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 140)));
            mHeaderView.addView(mBannerView);
        }
        mTopList = new RecommendView(getActivity());
        // A tap on a recommended item opens ArticleDetailActivity with its id in the "topicId"
        // extra.
        mTopList.setListener(new RecommendView.OnItemClickListener() {
            @Override
            public void onClick(View v,String topicId) {
                Intent intent = new Intent(ProgramFragment.this.getContext(), ArticleDetailActivity.class);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
            }
        });
        mHeaderView.addView(mTopList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //底部留出间距，分隔头部和列表
        mHeaderView.setPadding(0, 0, 0, DisplayUtil.dip2px(getContext(),10));
        return mHeaderView;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("ProgramFragment","setUserVisibleHint:isVisibleToUser = "+isVisibleToUser +"  "+data);
        if (isVisibleToUser) {
            handleVisible();
        } else {
            handleInvible();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("ProgramFragment","onActivityResult: requestCode = "+requestCode +" resultCode ="+resultCode);
        // Request codes come from the adapter through innerStartActivity: an OK result for code 1
        // reloads the list, and an OK result for code 2 asks the adapter to update comments.
        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode) {
                startAutoRefresh();
                return;
            }
        }
        if (requestCode == 2) {
            if (Activity.RESULT_OK == resultCode) {
                if (adapter != null) {
                    adapter.invoke("notifyComment");
                }

            }
        }

    }

    /**
     * A missing adapter counts as empty, so a newly shown page with no topics starts a refresh
     * unless one is already running; the return value is always false.
     */
    private boolean handleVisible() {
        List<TopicResult.PageDataBean> dataBeen = getShowTopcData();
        if (dataBeen == null || dataBeen.isEmpty()) {
            if(!isRefreshing()){
                startAutoRefresh();
            }
        }


        if (mBannerView != null) {
            mBannerView.statTakeTurn();
        }
        return false;
    }
    private boolean handleInvible() {
        if (mBannerView != null) {
            mBannerView.stopTakeTurn();
        }
        return false;
    }

    /**
     * Treats a destroyed view as not refreshing.
     */
    private boolean isRefreshing() {
        return mRefreshView == null ? false :mRefreshView.isRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("ProgramFragment","o nDestroyView: data = "+data);
        // Banner rotation stops before its reference is dropped.
        handleInvible();
        mRefreshView = null;
        if (adapter != null) {
            // Empties the adapter so it releases its list before the reference is cleared.
            adapter.setData(null);
        }
        adapter = null;
        mListView.setAdapter(null);
        mListView = null;

        mBannerView = null;
        mTopList = null;
        mHeaderView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        adapter = null;

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        Logger.d("ProgramFragment","onPullDownToRefresh:");
        presenter.onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        Logger.d("ProgramFragment","onPullUpToRefresh: --");
        // Only reachable once setAllowLoadMore has switched the view to BOTH mode.
        presenter.onLoadMoreTopicList();
    }

    @Override
    public void setPresenter(ProgramContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void updateBanner(List<BannerResult.Data> datas) {
        Logger.d("ProgramFragment","updateBanner: datas = "+datas);
        if (mBannerView != null) {
            mBannerView.setBannerData(datas);
            // The banner may have changed visibility, so the header padding is recomputed.
            initHeader();
        }

    }

    @Override
    public void updateTopList(List<RecomendResult.DataBean> datas) {
        Logger.d("ProgramFragment","updateTopList: datas = "+datas);
        if (mTopList != null) {
            mTopList.setData(datas);
            initHeader();
        }
    }

    /**
     * Keeps the 10dp gap only while some header child is visible; for example, with no banner and
     * a hidden recommendation strip the padding becomes 0.
     */
    private void initHeader() {
        if (mHeaderView == null) {
            return;
        }
        boolean visible = false;
        for (int i = 0; i < mHeaderView.getChildCount(); i++ ) {
            if (mHeaderView.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible = true;
                break;
            }
        }
        //有可见的子视图时保留底部间距，全部隐藏时去掉
        int bottom = visible ? DisplayUtil.dip2px(getContext(), 10) : 0;
        mHeaderView.setPadding(0, 0, 0, bottom);
    }

    @Override
    public void updateTpociList(List<TopicResult.PageDataBean> datas) {
        Logger.d("ProgramFragment","updateTpociList: datas.size = "+(datas == null ? 0 : datas.size()));
        // After onDestroyView both adapter and mListView are null, so a new adapter is created
        // only once the view exists again.
        if (adapter == null && mListView != null) {
            adapter = new ProgramAdapter(getActivity()) {
                @Override
                public void onDataDelete(TopicResult.PageDataBean data) {
                    super.onDataDelete(data);
                    // The presenter is told about the deletion, then handleVisible starts a
                    // refresh if that emptied the list.
                    ProgramFragment.this.presenter.onItemDelete(data);
                    //删除之后没有数据自动刷新
                    handleVisible();
                }

                @Override
                protected void innerStartActivity(Intent intent, int requestCode) {
                    // Code 0 means no result is wanted; other codes return through
                    // onActivityResult.
                    if (requestCode == 0) {
                        ProgramFragment.this.startActivity(intent);
                    } else {
                        ProgramFragment.this.startActivityForResult(intent, requestCode);
                    }
                }
            };
            // Enables the adapter's empty-state view before it is attached.
            adapter.invoke("setEmptyView", true);
            mListView.setAdapter((ListAdapter) adapter);
        }
        onReshComple(datas);
    }

    @Override
    public List<TopicResult.PageDataBean> getShowTopcData() {
       // Returns null when no adapter exists yet, which handleVisible treats as an empty list.
       return adapter == null ? null : adapter.getData();
    }

    @Override
    public void startAutoRefresh() {
        // Skipped while a refresh runs, so repeated calls do not restart it.
        if(mRefreshView != null && !isRefreshing()){
            mRefreshView.setState(PullToRefreshBase.State.REFRESHING, true);
        }
    }

    @Override
    public void onReshComple(List<TopicResult.PageDataBean> datas) {
        // A null list keeps the current items but still resets the refresh header.
        if (adapter != null && datas != null) {
            adapter.setData(datas);
        }
        if (mRefreshView != null) {
            // The header resets after 500ms, and the runnable checks again because the view may be
            // destroyed during the delay.
            mRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mRefreshView != null){
                        mRefreshView.setState(PullToRefreshBase.State.RESET);
                    }
                }
            }, 500);
        }
    }

    @Override
    public void setAllowLoadMore(boolean allowLoadMore) {
        // BOTH adds pull-up loading of more topics; PULL_FROM_START allows only pull-down refresh,
        // and the mode is set only when it changes.
        PullToRefreshBase.Mode mode = allowLoadMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
        if (mRefreshView != null && mode != mRefreshView.getMode()) {
            mRefreshView.setMode(mode);
        }
    }
}
