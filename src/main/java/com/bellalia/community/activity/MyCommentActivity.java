/*
 * Hosts the user's comment fragments in a sliding pager. Tab titles come from the my_comment
 * string array and are handed to MyCommentFragmentAdapter, which restyles them whenever a page is
 * selected.
 */
package com.bellalia.community.activity;

import android.os.Bundle;

import com.bellalia.common.widget.CustomOnPageChangeListener;
import com.bellalia.community.R;
import com.bellalia.community.adapter.MyCommentFragmentAdapter;

public class MyCommentActivity extends SlidingAroundableActivity implements CustomOnPageChangeListener{
    private String[] slidingTitles;
    private MyCommentFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        slidingTitles = getResources().getStringArray(R.array.my_comment);
        adapter = new MyCommentFragmentAdapter(getSupportFragmentManager(), this, slidingTitles);
        initSlidableFragment(R.string.my_comment, adapter);
        setOnPageChangeListener(this);
        // Keeping up to two pages alive on each side of the current one spares their fragments
        // from being recreated while switching tabs.
        getPagerView().setOffscreenPageLimit(2);
        getPagerView().setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (adapter != null){
            adapter.setTabTitleStyle(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
