/*
 * Shows a paged pull-to-refresh list of users for either the followed or the follower list.
 * FansPresenter registers itself through setPresenter, reads the launching intent in initData and
 * receives the empty-state text view from initView. Each load asks for pageIndex and pageSize, and
 * results arrive in onFansAndAttentionList, which clears or appends rows in a single FansAdapter.
 * setTopTitle picks the title for type 1 or 2, and tapping a row opens that user's home page.
 */
package com.bellalia.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.community.R;
import com.bellalia.community.adapter.FansAdapter;
import com.bellalia.community.contract.FansContract;
import com.bellalia.community.data.impl.remote.FansRemoteImpl;
import com.bellalia.community.model.results.FansResult;
import com.bellalia.community.presenters.FansPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * 我的粉丝  我的关注页面
 */
public class MyFansAndAttenionActivity extends BaseActivity implements FansContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private FansAdapter adapter;
    private PullToRefreshListView listView;

    /**
     * Next page to request; it returns to 0 on resume or pull-down and advances only after a
     * non-empty page.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private FansContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the presenter registers itself with this view through setPresenter
        new FansPresenter(new FansRemoteImpl(), this, this);
        // The presenter must already exist here and in initView, since initView passes it the
        // empty-state text view.
        presenter.initData(getIntent());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 0;
        loadList();
    }

    private void initView() {
        setContentView(R.layout.my_fans_list);
        listView = getViewById(R.id.listview);
        adapter = new FansAdapter(this);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnItemClickListener(this);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.listview_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setTextColor(getResources().getColor(R.color.gray_999999));
        tvEmpty.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.no_attention), null, null);
        tvEmpty.setGravity(Gravity.CENTER);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        // The empty view sits in the list's parent, and the list shows it whenever the adapter has
        // no rows.
        listView.setEmptyView(emptyView);
        presenter.showNoData(tvEmpty);
    }

    @Override
    public void setPresenter(FansContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        mDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FansResult.DataBean.PageDataBean item = (FansResult.DataBean.PageDataBean) parent.getAdapter().getItem(position);
        // A position with no item is ignored instead of starting the profile screen.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(this, PersonalHomepageActivity.class);
        // The profile is chosen by the id of the row's user detail, passed as friendId.
        intent.putExtra("friendId", item.getUserDetail().getId());
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 0;
        loadList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadList();
    }

    private void loadList() {
        presenter.loadListData(pageIndex, pageSize);
    }

    @Override
    public void onFansAndAttentionList(boolean success, FansResult.DataBean data) {
        listView.onRefreshComplete();
        if (!success) {
            ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
            return;
        }
        // An empty page on a later request only means the list is complete. On page 0 it clears
        // the old rows so the empty view appears.
        if (data.getPageData().isEmpty()) {
            if (pageIndex != 0) {
                ToastUtil.showToast(this, getResources().getString(R.string.no_more_data));
            }
            if (pageIndex == 0 && adapter != null) {
                adapter.removeAll();
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // Example with pageSize 10: pull-down sets pageIndex to 0, a reply of 10 rows replaces the
        // list and pageIndex becomes 1. Pull-up then requests page 1, appends its rows and makes
        // pageIndex 2.
        if (pageIndex == 0 && adapter != null) {
            adapter.removeAll();
        }
        adapter.addData(data.getPageData());
        adapter.notifyDataSetChanged();

        pageIndex++;
    }

    @Override
    public void setTopTitle(int type) {
        // Any type other than 1 or 2 leaves the current title unchanged.
        if (type == 1) {
            setTitle(getResources().getString(R.string.my_attention));
        } else if (type == 2) {
            setTitle( getResources().getString(R.string.my_fans));
        }
    }
}
