package com.bellalia.community.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.BaseView;
import com.bellalia.common.widget.dialog.MessageDialog;
import com.bellalia.community.R;
import com.bellalia.community.activity.ReplyListActivity;
import com.bellalia.community.adapter.MyCommentAdapter;
import com.bellalia.community.contract.MyCommentContract;
import com.bellalia.community.data.impl.remote.MyCommentRemoteImpl;
import com.bellalia.community.model.results.MyCommentResult;
import com.bellalia.community.presenters.MyCommentPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class MyCommentFragment extends BaseFragment implements ViewPager.OnPageChangeListener, MyCommentContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Number of pages loaded so far; while it is 0 the next response replaces the list instead of
     * appending.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private MyCommentAdapter adapter;
    private BaseView baseView;
    private int index;
    private PullToRefreshListView listView;
    private MyCommentContract.Presenter presenter;
    private MessageDialog messageDialog;
    private MyCommentResult.DataBean.PageDataBean pageDataBean;
    private boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is assigned only through setPresenter, and initView calls
        // presenter.initData right after this.
        new MyCommentPresenter(new MyCommentRemoteImpl(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = UIHelper.createBaseView(this.getActivity(), R.layout.my_fans_list);
        initView(baseView.getImplView());
        return baseView.getImplView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only if the last visibility hint was true.
        if (isVisible) {
            refreshList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // The hint can arrive before the fragment is attached; in that case only the flag is
        // stored and onResume performs the load.
        if (isVisible && isAdded()) {
            refreshList();
        }
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        // index picks which list is shown; it goes to the adapter and to every presenter call, and
        // it chooses the empty-view text.
        index = bundle.getInt("index");
        baseView.setTitleBarStatus(View.GONE);
        baseView.setBackButton(null, 0, null, View.GONE);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new MyCommentAdapter(getActivity(), index) {
            @Override
            public void deleteComment(MyCommentResult.DataBean.PageDataBean pageData) {
                super.deleteComment(pageData);
                // Stored in a field so the confirm button deletes the item that last opened the
                // dialog.
                pageDataBean = pageData;
                String message = pageDataBean.getType() == 0 ? getResources().getString(R.string.confirm_delete_comment) : getResources().getString(R.string.confirm_delete_reply);
                messageDialog = new MessageDialog(getActivity(), null, getResources().getString(R.string.no_str), getResources().getString(R.string.yes_str), message, false);
                messageDialog.setBtn2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                        presenter.deleteComment(pageDataBean, index);
                    }
                });
                messageDialog.setBtn1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
            }
        };
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnItemClickListener(this);
        // Pull down reloads from page 0; pull up requests the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = (TextView) emptyView.findViewById(R.id.tv_empty);
        textView.setTextColor(getResources().getColor(R.color.gray_999999));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.no_comment), null, null);
        textView.setGravity(Gravity.CENTER);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
        if (index == 0) {
            textView.setText(R.string.no_me_comment);
        } else {
            textView.setText(R.string.no_comment_me);
        }
        presenter.initData(bundle);
    }

    @Override
    public void getListData(boolean success, MyCommentResult.DataBean data) {
        // Stops the refresh indicator first, on failure as well as success.
        listView.onRefreshComplete();
        if (!success) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.data_failed));
        } else {
            // An empty later page only reports that there is no more data; an empty first page
            // clears any stale rows.
            if (data.getPageData().isEmpty()) {
                if (pageIndex != 0) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_more_data));
                } else {
                    if (adapter != null) {
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // The first page replaces the rows and later pages append. pageIndex advances only
                // when rows arrive, so a failed or empty load retries the same page; after two
                // pages it is 2, and the next pull-up requests page 2.
                if (pageIndex == 0 && adapter != null)
                    adapter.removeAll();
                adapter.addData(data.getPageData());
                adapter.notifyDataSetChanged();
                pageIndex ++;
            }
        }
    }

    @Override
    public void isDelete(boolean success, String msg, int id) {
        if (!success) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_failed));
        } else {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_succ));
            // After a delete, the list is reloaded from the first page instead of the row being
            // removed locally.
            refreshList();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void setPresenter(MyCommentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        if (baseView != null) {
            baseView.showLoadingDialog(null, true);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (baseView != null) {
            baseView.dimissLoadingDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Read through the parent's adapter so that the position, which counts header rows, maps
        // to the right item; header rows yield null and are skipped.
        MyCommentResult.DataBean.PageDataBean bean = (MyCommentResult.DataBean.PageDataBean) (parent.getAdapter().getItem(position));
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ReplyListActivity.class);
        // Type 0 opens the reply list by the item's own id; other types open it by its replyId.
        if (bean.getType() == 0) {
            intent.putExtra("replyId", bean.getId());
        } else {
            intent.putExtra("replyId", bean.getReplyId());
        }
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadList();
    }

    private void loadList() {
        presenter.loadListData(pageIndex, pageSize, index);
    }

    private void refreshList() {
        // The presenter's stored state for this list is reset before paging restarts at 0.
        presenter.resetDataMap(index);
        pageIndex = 0;
        loadList();
    }
}
