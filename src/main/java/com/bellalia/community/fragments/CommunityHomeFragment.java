package com.bellalia.community.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.common.widget.BaseDataAdapter;
import com.bellalia.common.widget.BaseView;
import com.bellalia.common.widget.PagerSlidingTabStrip;
import com.bellalia.community.R;
import com.bellalia.community.activity.TopicSearchActivity;
import com.bellalia.community.adapter.CommunityHomeAdapter;
import com.bellalia.community.contract.HomeContract;
import com.bellalia.community.data.impl.CmmHomeRepertory;
import com.bellalia.community.data.impl.local.CmmHomeLocalImpl;
import com.bellalia.community.data.impl.remote.CmmHomeRemoteImpl;
import com.bellalia.community.http.action.CommunityClick;
import com.bellalia.community.model.NotificationEvent;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.presenters.CommunityHomePresenter;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.utils.ImUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityHomeFragment extends BaseFragment implements HomeContract.View, ViewPager.OnPageChangeListener {

    protected BaseView baseView;
    private BaseDataAdapter adapter;
    private HomeContract.Presenter presenter;
    protected PagerSlidingTabStrip pageStrop;
    protected ViewPager pageView;
    protected ImageView pagePublish;
    protected View emptyView;
    private ChatGroupDao mChatGroupDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("CommunityHomeFragment", "onCreate: ----------");
        // The result is not kept; the presenter field is assigned only through setPresenter, which
        // onViewCreated and the click and page callbacks depend on having run.
        new CommunityHomePresenter(this, new CmmHomeRepertory(new CmmHomeLocalImpl(), new CmmHomeRemoteImpl()));
        // Paired with the unregister in onDestroy, so events are received for the fragment's whole
        // lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("CommunityHomeFragment", "onCreateView: ");
        baseView = UIHelper.createBaseView(this.getActivity(), R.layout.fragment_community_home);
        initView(baseView.getImplView());
        return baseView.getImplView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreate();
    }

    private void showNotification() {
        mChatGroupDao = new ChatGroupDao(getActivity(), ImUtils.getLoginUserId());
        // Same group id that jumpToNotify passes to the notification screen, so the badge shows
        // that group's unread count.
        ChatGroupPo mChatGroup = mChatGroupDao.queryForId("GROUP_004");
        if (mChatGroup != null && mChatGroup.unreadCount > 0) {
            baseView.setNotificationCount(mChatGroup.unreadCount, View.VISIBLE);
        } else {
            baseView.setNotificationCount(0, View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationEvent event) {
        // Only flag 1 refreshes the badge; jumpToNotify posts flag 0, which this handler ignores.
        if (event.flag == NotificationEvent.newNotification && baseView != null) {
            showNotification();
        }
    }

    @Override
    public void refreshProgram(List<CommunityHomeResult.Data> data) {
        Logger.d("CommunityHomeFragment", "refreshProgram: result =" + data);
        // A null result keeps any tabs already shown; the empty view appears only when nothing has
        // been loaded yet.
        if (data == null) {
            if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        emptyView.setVisibility(View.GONE);
        // Every non-null result builds a fresh adapter and rebinds the tab strip, so the tabs
        // always match the latest list.
        adapter = new CommunityHomeAdapter(getChildFragmentManager());
        pageView.setAdapter((PagerAdapter) adapter);
        pageView.removeOnPageChangeListener(this);
        pageView.addOnPageChangeListener(this);
        pageStrop.setVisibility(View.VISIBLE);
        adapter.setData(data);
        pageStrop.setViewPagerAndTagListener(pageView, (PagerSlidingTabStrip.TagLinstener) adapter);
        // Runs after the adapter holds the data, so pageSelect clamps against the new page count.
        presenter.pageSelectFromOutSide(getArguments());
    }

    /**
     * Removes every fragment the manager holds in one transaction; a null manager or an empty list
     * does nothing. commit() only schedules the removal.
     */
    private void clearOldFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
        Iterator iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            mFragmentTransaction.remove(fragment);
        }
        mFragmentTransaction.commit();
    }

    @Override
    public void updatePublishButton(boolean visible, float alpha) {
        if (pagePublish != null) {
            // An alpha of 0 hides the button with GONE, so a fully transparent button never takes
            // clicks.
            pagePublish.setVisibility(visible && alpha != 0 ? View.VISIBLE : View.GONE);
            pagePublish.setAlpha(alpha);
        }
    }

    @Override
    public void jump(Intent intent) {
        // In the doctor app the identification check must pass first; otherwise the jump is
        // dropped without starting anything.
        if (JumpHelper.method.getAppType() == JumpHelper.AppType.DOCTOR) {
            if (!JumpHelper.method.isIdentification(true, getActivity())) {
                return;
            }
        }
        // Prefer starting from the current page fragment so that its onActivityResult receives
        // request code 1.
        Object object = adapter.invoke("getFragment");
        if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, 1);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void pageSelect(int index) {
        // An index at or past the page count falls back to page 0; the switch is not animated.
        pageView.setCurrentItem(index >= pageView.getAdapter().getCount()? 0 : index, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d("CommunityHomeFragment", "onHiddenChanged: hidden =" + hidden);
        // On becoming visible the badge is reloaded and the presenter restarted; the current
        // page's visible hint then follows this fragment's hidden state.
        if (!hidden) {
            showNotification();
            presenter.start();
        }
        setCurFragmentIsVisible(! hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged is not called on resume, so the shown path is replayed here when the
        // fragment is not hidden.
        if (!isHidden()) {
            onHiddenChanged(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current page is marked invisible while paused; onResume marks it visible again
        // through onHiddenChanged.
        setCurFragmentIsVisible(false);
    }

    private void setCurFragmentIsVisible(boolean visible) {
        if (adapter == null) {
            return;
        }
        Object object = adapter.invoke("getFragment");
        if (object != null && object instanceof Fragment) {
            ((Fragment) object).setUserVisibleHint(visible);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        baseView = null;
        pageStrop = null;
        pageView = null;
        pagePublish = null;
        if (adapter != null)
            adapter.setData(null);
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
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

    private void initView(View view) {
        pageStrop = (PagerSlidingTabStrip) view.findViewById(R.id.page_strop);
        pageView = (ViewPager) view.findViewById(R.id.page_view);
        emptyView = view.findViewById(R.id.v_empty);
        emptyView.setVisibility(View.GONE);
        pagePublish = (ImageView) view.findViewById(R.id.page_publish);
        baseView.setTitle(R.string.home_title);
        View rightView = View.inflate(getContext(), R.layout.icon_search, null);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!JumpHelper.method.isLogin()) {
                    Intent intent = new Intent();
                    JumpHelper.jump(getActivity(), intent, "LoginActivity", -1);
                    return;
                }

                getActivity().startActivity(new Intent(getActivity(), TopicSearchActivity.class));
            }
        });
        // Search icon: without login it opens the login screen instead of search.
        baseView.addIcon(2, 0, rightView);
        if (JumpHelper.method.getAppType() == JumpHelper.AppType.PATEIN) {
            // In the patient app this is a top-level screen, so the back button is hidden.
            baseView.setBackButton(null, 0, null, View.GONE);
        }
        baseView.setRightButton(R.drawable.ic_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToNotify();
            }
        }, View.VISIBLE);
        baseView.setNotificationCount(0, View.GONE);
        pagePublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPublishClick(v.getContext());
            }
        });
    }

    /**
     * 跳转到通知界面
     */
    protected void jumpToNotify() {
        // The badge is cleared before leaving; the flag-0 event reaches other subscribers, while
        // this fragment's own handler skips it.
        baseView.setNotificationCount(0, View.GONE);
        Intent intent = new Intent();
        intent.putExtra("intent_extra_group_id", "GROUP_004");
        intent.putExtra("intent_extra_group_name", "通知");
        JumpHelper.jump(this, intent, "HomeNotificationActivity", 0);
        NotificationEvent event = new NotificationEvent(NotificationEvent.clearNotification);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll progress is forwarded with false; onPageSelected reports the settled page with
        // offset 0 and true.
        presenter.onPageChange(position, positionOffset, false);
    }
    @Override
    public void onPageSelected(int position) {
        presenter.onPageChange(position, 0f, true);
        if (adapter != null) {
            String action = getClickAction(position);
            if (!TextUtils.isEmpty(action)) {
                CommunityClick.onClick(getContext(), action);
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The analytics action is chosen by the displayed tab title, so only exact title matches are
     * reported; any other title returns null and no click is sent.
     */
    private String getClickAction(int position) {
        if (adapter == null) {
            return null;
        }
        String title = ((PagerAdapter) adapter).getPageTitle(position).toString();
        switch (title) {
            case "推荐":
                return CommunityClick.pg_tuijian;
            case "高血压":
                return CommunityClick.pg_gxy;
            case "肠道健康":
                return CommunityClick.pg_cdjk;
            case "抑郁与焦虑":
                return CommunityClick.pg_yyyjl;
            case "其他疾病":
                return CommunityClick.pg_qtjb;
            default: return null;
        }
    }

}
