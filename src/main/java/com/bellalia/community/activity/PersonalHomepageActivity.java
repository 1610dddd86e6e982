/*
 * Shows a community user's personal homepage: a header with profile data, follow state and, on
 * one's own page, counts of follows, followers, collections and replies, with a paged list of that
 * user's posts below it. The activity is the view side of a presenter: it asks for header data
 * through start() and for list pages through loadListData, and the answers come back through
 * onHomepager and getMyListData. Both answers end the pull-to-refresh animation. The shared
 * pageIndex decides whether a list answer replaces or extends the adapter's rows. The header model
 * item must be loaded before the follow or consult buttons use it.
 */
package com.bellalia.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.community.R;
import com.bellalia.community.adapter.ProgramAdapter;
import com.bellalia.community.contract.HomepageContract;
import com.bellalia.community.data.impl.remote.HomepageRemoteImpl;
import com.bellalia.community.model.PersonModel;
import com.bellalia.community.model.results.TopicResult;
import com.bellalia.community.presenters.HomepagePresenter;
import com.bellalia.community.views.CommunityAboutMeListView;
import com.bellalia.community.views.PersonDataView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * Implements the two-way refresh listener, so a pull down reloads the header and the list from
 * page zero and a pull up fetches only the next list page.
 */
public class PersonalHomepageActivity extends BaseActivity implements HomepageContract.View, PullToRefreshBase.OnRefreshListener2<ScrollView> {

    private LinearLayout about_me_line_layout;
    private LinearLayout personal_data_ll;
    private PersonDataView personDataView; // 个人数据
    private LinearLayout about_me_layout;
    private CommunityAboutMeListView communityAboutMeListView; //关于我的布局
    private PullToRefreshScrollView refreshScrollView;
    private TextView all_invitation_txt;
    private LinearLayout no_data_layout;
    private NoScrollerListView listview;
    private RelativeLayout consult_rl;
    private Button consult_btn;//咨询他

    /**
     * Null until the first successful onHomepager; showData, both buttons and the adapter's
     * collect callback all dereference it.
     */
    private PersonModel item = null; //头部数据
    private ProgramAdapter adapter;
    /**
     * Zero-based index of the next list page to request; set back to zero for a full refresh and
     * advanced only after a page that returned rows.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * Assigned only in setPresenter; every other method calls through it, so it must be set before
     * onCreate reaches initData.
     */
    private HomepageContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs right after initView, so it relies on setPresenter having been called while the
        // presenter was built there.
        presenter.initData(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is where the first load happens; each return to
        // the screen reloads the header and the list from the first page.
        pageIndex = 0;
        refreshData();
    }

    private void initView() {
        setContentView(R.layout.personal_homepage_layout);
        about_me_line_layout = getViewById(R.id.about_me_line_layout);
        personal_data_ll = getViewById(R.id.personal_data_ll);
        personDataView = new PersonDataView(this, personal_data_ll);
        about_me_layout = getViewById(R.id.about_me_layout);
        refreshScrollView = getViewById(R.id.refresh_scroll_view);
        // BOTH enables pull down and pull up, which lead to onPullDownToRefresh and
        // onPullUpToRefresh.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(this);
        all_invitation_txt = getViewById(R.id.all_invitation_txt);

        no_data_layout = getViewById(R.id.no_data_layout);
        listview = getViewById(R.id.listview);
        listview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));

        consult_rl = getViewById(R.id.consult_rl);
        consult_btn = getViewById(R.id.consult_btn);
        consult_btn.setOnClickListener(this);

        // Shows a total of zero until the first list answer reports the real total.
        all_invitation_txt.setText(String.format(getResources().getString(R.string.all_invitation), "0"));
        listview.setFocusable(false);
        // The new instance is not stored here; the presenter field is filled only through
        // setPresenter.
        new HomepagePresenter(new HomepageRemoteImpl(), this, this);
    }

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Reads item, so it depends on the header having loaded; the page owner's id is passed as
		// friendId next to getMyUserId as ownerId.
		if (v.getId() == R.id.consult_btn) {
			Intent intent = new Intent();
			intent.putExtra("ownerId", item.getMyUserId());
			intent.putExtra("friendId", item.getUserInfo().getId());
			JumpHelper.jump(this, intent, "DoctorInfoActivity", 0);
		}

	}

	/**
     * 刷新列表数据和头部数据
     */
    private void refreshData() {
        // The list and header requests are separate, and each answer ends the refresh animation on
        // its own.
        loadList();
        presenter.start();
    }

    private void loadList() {
        presenter.loadListData(pageIndex, pageSize);
    }

    /**
     * 显示数据
     */
    private void showData() {
        //显示右上角状态
        setRightBtnState(item.getHasFollow());
        //显示个人资料
        showPersonData();

        //显示我的关注、粉丝、收藏、回复
        showAboutMeCount();

        presenter.isShowConsult(consult_rl,item.getUserInfo().getUserType(),listview);
    }

    /**
     * 设置右上角状态
     */
    private void setRightBtnState(int followState) {
        // The button is changed only when viewing someone else's page. For example, hasFollow 1
        // shows the cancel icon, while 0 shows the add icon, in its doctor variant when the app
        // type is DOCTOR.
        if (!item.getUserInfo().getId().equals(item.getMyUserId())) {
            if (followState == 1) {
                setBtnRight(R.drawable.cancel_attention);
            } else {
                if (item.getAppType().equals(JumpHelper.AppType.DOCTOR)) {
                    setBtnRight(R.drawable.add_attention_d);
                } else {
                    setBtnRight(R.drawable.add_attention);
                }
            }
        }
    }

    /**
     * 查看个人资料
     */
    private void showPersonData() {
        personDataView.setPersonalData(item);
    }

    /**
     * 关于我的布局
     */
    private void showAboutMeCount() {
        // Own page only; the counts go in the fixed order follows, followers, collections,
        // replies, and a new list view is built on every call, including after each collect
        // change.
        if (item.getMyUserId().equals(item.getUserInfo().getId())) {
            about_me_line_layout.setVisibility(View.VISIBLE);
            communityAboutMeListView = new CommunityAboutMeListView(this, about_me_layout);
            long[] aboutMeCounts = new long[]{
                    item.getMyFollowCount(),
                    item.getFollowMeCount(),
                    item.getMyCollectCount(),
                    item.getMyReplyCount()
            };
            communityAboutMeListView.setAboutMeCounts(aboutMeCounts);
        } else {
            about_me_line_layout.setVisibility(View.GONE);
        }

    }


    @Override
    public void onHomepager(boolean isSuccess, PersonModel model) {
        // Ends the refresh animation whether or not the request succeeded; on failure item keeps
        // its previous value, which may still be null.
        refreshScrollView.onRefreshComplete();
        if (!isSuccess) {
            ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
        } else {
            item = model;
            showData();
        }
    }

    /**
     * 关注状态改变
     */
    @Override
    public void setAttentionState(int action, boolean isSuccess, String message) {
        // On success the local follow flag is flipped and the button redrawn without reloading the
        // header; an action other than 0 or 1 leaves the flag as it was and shows an empty toast.
        if (isSuccess) {
            String msg = "";
            if (action == 0) {//关注
                item.setHasFollow(1);
                msg = getResources().getString(R.string.add_attention_succ);

            } else if (action == 1) { //取消关注
                item.setHasFollow(0);
                msg = getResources().getString(R.string.cancel_attention_succ);
            }
            setRightBtnState(item.getHasFollow());
            ToastUtil.showToast(PersonalHomepageActivity.this, msg);
        } else {
            String msg = "";
            if (action == 0) {//关注
                msg = getResources().getString(R.string.add_attention_failed);
            } else if (action == 1) { //取消关注
                msg = getResources().getString(R.string.cancel_attention_failed);
            }
            // The failure text is the local prefix directly followed by the message passed in.
            ToastUtil.showToast(PersonalHomepageActivity.this, msg + message);
        }
    }

    @Override
    public void getMyListData(boolean isSuccess, TopicResult.DataBean data, boolean noRefresh) {
        // Visibility is reset first; the failure and empty-page branches hide the list again where
        // needed.
        refreshScrollView.onRefreshComplete();
        no_data_layout.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        if (!isSuccess) {
            ToastUtil.showToast(this, getResources().getString(R.string.data_failed));
            // On failure the empty view replaces the list only when no rows are shown yet, so rows
            // from earlier pages stay visible.
            if (adapter == null || adapter.getData().size() <= 0) {
                listview.setVisibility(View.GONE);
                presenter.showNoDataView(no_data_layout);
            }
        } else {
            // The total is updated even when the returned page has no rows.
            if (data != null) {
                all_invitation_txt.setText(String.format(getResources().getString(R.string.all_invitation), data.getTotal() + ""));
            }
            if (data != null && !data.getPageData().isEmpty()) {
                if (adapter == null) {
                    // Created on the first non-empty page and reused for every later page.
                    adapter = new ProgramAdapter(PersonalHomepageActivity.this) {
                        @Override
                        public void jumpToHomePage(String userId) {
                        }

                        @Override
                        public void onDelete(boolean isSuccess, String message) {
                            super.onDelete(isSuccess, message);
                            if (isSuccess) {
                                // A successful delete requests the header and the list again from
                                // the first page, so the total and rows are reloaded.
                                pageIndex = 0;
                                refreshData();
                            }
                        }

                        @Override
                        public void onCollectChange(String id, int position, boolean isSuccess) {
                            super.onCollectChange(id, position, isSuccess);
                            // Only on one's own page the header's collection count is adjusted
                            // locally: position 0 adds one and any other value subtracts one, so 5
                            // becomes 6 or 4.
                            if (item.getMyUserId().equals(item.getUserInfo().getId())) {
                                if(isSuccess){
									long myCollent = item.getMyCollectCount();
									myCollent = position == 0 ? myCollent + 1 : myCollent - 1;
									item.setMyCollectCount(myCollent);
									showAboutMeCount();
								}
                            }
                        }
                    };
                    listview.setAdapter(adapter);
                }
                // A first page replaces earlier rows; clearing here makes the next check fall
                // through to setData with the new page.
                if (pageIndex == 0) {
                    if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
                        adapter.getData().clear();
                    }
                }
                // Later pages are appended to the existing rows; an empty adapter receives the
                // page's list through setData instead.
                if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    adapter.getData().addAll(data.getPageData());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setData(data.getPageData());
                }
                // A true noRefresh keeps pageIndex, so the next pull up asks for the same page
                // again. Example: a page at index 0 with noRefresh false raises it to 1, and the
                // next pull up requests page 1.
                if (!noRefresh) {
                    pageIndex++;
                }
            } else {
                // An empty first page shows the no-data view; an empty later page means the list
                // has ended, and pageIndex stays where it is.
                if (pageIndex == 0) {
                    listview.setVisibility(View.GONE);
                    presenter.showNoDataView(no_data_layout);
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.no_more_data));
                }
            }
        }
    }

    @Override
    protected void rightClick(View view) {
        // Logged-in users toggle follow based on the current flag, which needs item loaded;
        // otherwise the login screen opens, tagged with where it came from.
        if (JumpHelper.method.isLogin()) {
            presenter.attentionState(item.getHasFollow());
        } else {
            Intent intent = new Intent();
            intent.putExtra("from", "CommunityLib");
            JumpHelper.jump(this, intent, "LoginActivity", 0);
        }

    }

    @Override
    public void setPresenter(HomepageContract.Presenter presenter) {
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

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Same full reload as onResume.
        pageIndex = 0;
        refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Requests only the list page at the current pageIndex; the header is not reloaded.
        loadList();
    }
}
