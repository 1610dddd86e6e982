/*
 * Shows the user's collected topics as a paged pull-to-refresh list. initView builds a
 * MyCollectPresenter, which registers itself through setPresenter; onCreate then calls initData,
 * and onResume loads page 0. Results come back in getMyListData, which replaces or appends rows in
 * a ProgramAdapter and advances pageIndex. Tapping a topic goes through presenter.delete, whose
 * answer arrives in isDelete and either shows a toast or opens ArticleDetailActivity.
 */
package com.bellalia.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.community.R;
import com.bellalia.community.adapter.ProgramAdapter;
import com.bellalia.community.contract.MyCollectContract;
import com.bellalia.community.data.impl.remote.MyCollectRemoteImpl;
import com.bellalia.community.model.results.IsDeleteResult;
import com.bellalia.community.model.results.TopicResult;
import com.bellalia.community.presenters.MyCollectPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * 收藏列表
 */
public class MyCollectActivity extends BaseActivity implements MyCollectContract.View, PullToRefreshBase.OnRefreshListener2<ListView> {

  private MyCollectContract.Presenter presenter;
  private PullToRefreshListView listView;// 收藏列表
  private ProgramAdapter adapter;

  /**
   * Index of the next page to request; it is reset to 0 to reload from the top and advanced only
   * after a non-empty page arrives.
   */
  private int pageIndex = 0;
  private int pageSize = 10;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView must run first, because it creates the presenter that initData and later loadList
    // use.
    initView();
    presenter.initData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading from page 0 on every resume refreshes the list after returning from another
    // screen, and on first start this is the initial load.
    pageIndex = 0;
    loadList();
  }

  private void initView() {
    setContentView(R.layout.my_fans_list);
    setTitle(R.string.my_collect);
    listView = getViewById(R.id.listview);
    listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    listView.setOnRefreshListener(this);
    View emptyView = LayoutInflater.from(this).inflate(R.layout.listview_empty, null);
    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
    tvEmpty.setTextColor(getResources().getColor(R.color.gray_999999));
    tvEmpty.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.no_collect), null, null);
    tvEmpty.setGravity(Gravity.CENTER);
    ((ViewGroup) listView.getParent()).addView(emptyView);
    // The empty view was added to the list's parent so it can take the list's place when there are
    // no rows.
    listView.setEmptyView(emptyView);
    tvEmpty.setText(R.string.no_collect);
    // the presenter registers itself with this view through setPresenter
    new MyCollectPresenter(new MyCollectRemoteImpl(),this);
  }

  @Override
  public void getMyListData(boolean success, final TopicResult.DataBean result) {
    // The refresh indicator is stopped before any early return, so it does not stay spinning after
    // a failure or an empty page.
    listView.onRefreshComplete();
    if (!success) {
      ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
      return;
    }
    // A missing or empty page on a later request only triggers the no-more-data toast. On page 0
    // the adapter is detached and dropped so the empty view shows, and the next non-empty result
    // builds a fresh adapter.
    if (result.getPageData() == null || (result.getPageData() != null && result.getPageData().isEmpty())) {
      if (pageIndex != 0) {
        ToastUtil.showToast(this, getResources().getString(R.string.no_more_data));
      }
      if (pageIndex == 0 && adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
        listView.setAdapter(null);
        adapter = null;
      }
      return;
    }

    if (null == adapter) {
      adapter = new ProgramAdapter(MyCollectActivity.this) {
        @Override
        public void onCollectChange(String topicid, int state, boolean collect) {
          super.onCollectChange(topicid, state, collect);
          // A change reported with state 1 and collect true reloads the list from the first page.
          if (state == 1 && collect) {
            pageIndex = 0;
            loadList();
          }
        }

        @Override
        public void jumpToTopicDetail(String topicId) {
          // Opening a topic first goes through the presenter, and its reply comes back to
          // isDelete.
          presenter.delete(topicId);
        }

        @Override
        public void onDelete(boolean state, String topicid) {
          String data = "";
          if (state) {
            data = getResources().getString(R.string.delete_succ);
          }else {
            data = getResources().getString(R.string.data_failed);
          }
          ToastUtil.showToast(MyCollectActivity.this, data);
        }
      };
      listView.setAdapter(adapter);
    }

    // Page 0 replaces the old rows and other pages append. Example: with pageSize 10, a first
    // reply of 10 rows is set and pageIndex becomes 1. Pulling up requests page 1, appends its
    // rows and makes pageIndex 2. An empty reply then leaves pageIndex at 2 and shows the
    // no-more-data toast.
    if (pageIndex == 0 && adapter != null) {
      if (adapter.getData() != null && !adapter.getData().isEmpty()) {
        adapter.getData().clear();
      }
    }
    //判断设置数据
    if (adapter.getData() != null && !adapter.getData().isEmpty()) {
      adapter.getData().addAll(result.getPageData());
      adapter.notifyDataSetChanged();
    }else {
      adapter.setData(result.getPageData());
    }
    pageIndex++;
  }

  @Override
  public void isDelete(String topicId, IsDeleteResult result) {
    // A null or unsuccessful result counts as a failure. A data value of 1 shows the
    // invitation_is_delete message instead of opening the topic's detail page.
    boolean state = (result != null && result.isSuccess());
    if (state){
      if (result.getData()==1){
        ToastUtil.showToast(MyCollectActivity.this, getResources().getString(R.string.invitation_is_delete));
      }else {
        Intent intent = new Intent(MyCollectActivity.this, ArticleDetailActivity.class);
        intent.putExtra("topicId", topicId);
        startActivity(intent);
      }
    }else {
      ToastUtil.showToast(MyCollectActivity.this, getResources().getString(R.string.data_failed));
    }
  }

  @Override
  public void setPresenter(MyCollectContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showLoadingDialog() {
    mDialog.show();
  }

  @Override
  public void hideLoadingDialog() {
    if (null != mDialog && mDialog.isShowing()) {
      mDialog.dismiss();
    }
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    pageIndex = 0;
    loadList();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pulling up keeps pageIndex, so it requests the page after the last one loaded.
    loadList();
  }

  private void loadList() {
    presenter.loadListData(pageIndex, pageSize);
  }
}
