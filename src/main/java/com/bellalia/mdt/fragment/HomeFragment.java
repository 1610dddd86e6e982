/*
 * Builds the home screen: two order-list pages in a ViewPager with a tab strip above them, plus a
 * filter label and buttons that start other screens. onCreateView gets the root view from the base
 * class and then initView looks up children inside it and wires the pager, adapter and tab strip
 * together. Tapping the filter label opens an action sheet; a choice is stored in filterType, a
 * HomeFilterEvent is posted on the default EventBus and the label text is updated. The click
 * methods are wired by HomeFragment_ViewBinding, not by this class.
 */
package com.bellalia.mdt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.widget.PagerSlidingTabStrip;
import com.bellalia.mdt.R;
import com.bellalia.mdt.activity.main.ScanOrderActivity;
import com.bellalia.mdt.activity.order.OrderSearchActivity;
import com.bellalia.mdt.activity.patient.StartPatientActivity;
import com.bellalia.mdt.entity.event.EmptyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Compared with the index the action sheet reports, in the order of the button titles in
     * showFilterMenu.
     */
    public static final int FILTER_SEARCH = 0;
    public static final int FILTER_MDT = 1;
    public static final int FILTER_CARE = 2;

    private PagerSlidingTabStrip slidingtab;
    private ViewPager viewPager;
    private HallPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;

    private TextView tvFilter;
    private View contentView;

    /**
     * Last filter index chosen, set before HomeFilterEvent is posted; until the first choice it
     * holds 0, which equals FILTER_SEARCH.
     */
    public int filterType;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // contentView must be assigned before initView, which finds every child view through it.
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        initView();
        return contentView;
    }

    /**
     * setFragments must run before setAdapter, because getCount dereferences the adapter's
     * fragment list and fails on null.
     */
    private void initView() {
        fragmentList = new CopyOnWriteArrayList<Fragment>();
        OrderFragment prepareFragment = new OrderFragment();
        AllOrderFragment allFragment = new AllOrderFragment();
        fragmentList.add(prepareFragment);
        fragmentList.add(allFragment);

        pagerAdapter = new HallPagerAdapter(getChildFragmentManager());
        // Titles match fragmentList by index: 待处理 for the OrderFragment page, 全部 for the
        // AllOrderFragment page.
        pagerAdapter.setTitles(new String[]{"待处理", "全部"});
        pagerAdapter.setFragments(fragmentList);
        viewPager = (ViewPager) contentView.findViewById(R.id.hallViewpager);
        viewPager.setAdapter(pagerAdapter);
        // With two pages and a limit of 2, neither page is dropped when the user swipes to the
        // other.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        slidingtab = (PagerSlidingTabStrip) contentView.findViewById(R.id.slidingtab);
        slidingtab.setViewPager(viewPager);
        // Page changes reach this fragment through the tab strip; the three page callbacks below
        // are empty.
        slidingtab.setOnPageChangeListener(this);
        tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
    }

    @OnClick(R.id.tv_filter)
    public void showFilterMenu() {
        // The sheet cannot be dismissed by touching outside it; every button choice goes to
        // titleListener.
        ActionSheet.createBuilder(getActivity(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("库检索", "会诊库", "随访库")
                .setCancelableOnTouchOutside(false)
                .setListener(titleListener).show();
    }


    private ActionSheet.ActionSheetListener titleListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // 选择检索时打开搜索页
            if (index == FILTER_SEARCH) {
                // Index 0 opens search but does not return, so filterType still becomes 0, the
                // event is posted and the label is set.
                startActivity(new Intent(mParent, OrderSearchActivity.class));
            }


            filterType = index;
            // Posted only after filterType is updated; the event carries no data of its own.
            EventBus.getDefault().post(new EmptyEvent.HomeFilterEvent());

            String text;
            // Example: index 1 gives 会诊库, index 2 gives 随访库; 0 or any other value gives 检索, a
            // shorter text than the menu's 库检索.
            switch (index) {
                case FILTER_MDT:
                    text = "会诊库";
                    break;
                case FILTER_CARE:
                    text = "随访库";
                    break;
                default:
                    text = "检索";
                    break;
            }
            tvFilter.setText(text);
        }

        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }
    };

    /**
     * Serves pages straight from the shared fragment list, returning the same instance for a
     * position each time. getCount fails if setFragments was never called; getPageTitle returns
     * null if setTitles was never called.
     */
    private class HallPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;

        public HallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                // No bounds check: a position beyond the titles array throws, so initView supplies
                // one title per fragment.
                return titles[position];
            }
            return null;
        }

        private List<Fragment> fragments;

        @Override
        public int getCount() {
            return fragments.size();
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public String[] getTitles() {
            return titles;
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hall;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.create_order)
    public void createOrder() {
        // Uses getActivity() as its context, while titleListener uses mParent from the base class.
        startActivity(new Intent(getActivity(), StartPatientActivity.class));
    }

    @OnClick(R.id.scan_qr)
    public void scanOrder() {
        startActivity(new Intent(getActivity(), ScanOrderActivity.class));
    }
}
