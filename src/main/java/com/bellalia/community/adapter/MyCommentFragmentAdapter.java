/*
 * Drives a pager of comment lists together with its custom tab strip. Each page is a
 * MyCommentFragment created through BaseFragment.newInstance with its position stored under the
 * "index" key, and the number of pages equals the number of titles. Tab views are built on request
 * by the strip. Their text views and indicator lines are kept in two lists so setTabTitleStyle can
 * later mark one tab selected and the rest unselected.
 */
package com.bellalia.community.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellalia.common.widget.NewPagerSlidingTabStrip;
import com.bellalia.community.R;
import com.bellalia.community.fragments.BaseFragment;
import com.bellalia.community.fragments.MyCommentFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCommentFragmentAdapter extends FragmentStatePagerAdapter implements NewPagerSlidingTabStrip.IcoTextTab {
    private String slidintTitles[] = null;
    private Context context;
    private List<TextView> textViewList; //选项卡文本
    private List<View> viewList; //选项卡底部指示线

    public MyCommentFragmentAdapter(FragmentManager fm, Context context, String titles[]) {
        super(fm);
        this.slidintTitles = titles;
        this.context = context;
        textViewList = new ArrayList<TextView>(titles.length);
        viewList = new ArrayList<View>(titles.length);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return slidintTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("index",position);
            return BaseFragment.newInstance(bundle,MyCommentFragment.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getCount() {
        return slidintTitles.length;
    }

    private View createTab(int position){
        View v = LayoutInflater.from(context).inflate(R.layout.comment_tab_title, null);
        v.setBackgroundResource(R.color.white);
        TextView tab_name = (TextView)v.findViewById(R.id.tab_name_txt);
        View tab_slipt = v.findViewById(R.id.tab_slipt);
        View bottom_line = v.findViewById(R.id.bottom_line);
        // Tab 0 starts styled as selected, with the divider hidden and its bottom line shown.
        // Other tabs show the divider, use the plain text color and hide the line.
        if (position == 0) {
            tab_slipt.setVisibility(View.GONE);
            tab_name.setTextColor(context.getResources().getColor(R.color.head_title_bg_color));
            bottom_line.setBackgroundResource(R.color.head_title_bg_color);
            bottom_line.setVisibility(View.VISIBLE);
        } else {
            tab_slipt.setVisibility(View.VISIBLE);
            tab_name.setTextColor(context.getResources().getColor(R.color.psts_tab_text_color));
            bottom_line.setVisibility(View.GONE);
        }
        tab_name.setText(getPageTitle(position));
        // Inserting at the position requires tabs to be built in order from 0, since add throws
        // when the position exceeds the list size. Building the same position again inserts a
        // second entry and shifts the later ones.
        textViewList.add(position,tab_name);
        viewList.add(position,bottom_line);
        return v;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // Negative positions get no tab.
        if(position > -1){
            return createTab(position);
        }
        return null;
    }

    public void setTabTitleStyle(int position){
        // Walks every title, so each tab must already have been created. For example, position 1
        // of three tabs colors tab 1 and shows its line, and hides the lines of tabs 0 and 2.
        for(int i = 0 ; i < slidintTitles.length; i ++) {
            TextView textView = textViewList.get(i);
            View lineView = viewList.get(i);
            if(i == position) {
                textView.setTextColor(context.getResources().getColor(R.color.head_title_bg_color));
                lineView.setBackgroundResource(R.color.head_title_bg_color);
                lineView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.psts_tab_text_color));
                lineView.setVisibility(View.GONE);
            }
        }
    }
}
