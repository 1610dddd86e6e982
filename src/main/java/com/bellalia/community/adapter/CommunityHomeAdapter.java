/*
 * Backs a tabbed ViewPager with one ProgramFragment per community program entry; titles come from
 * each entry's name, and a hot tag is drawn when its sign is 0. setData replaces the list and
 * notifies the pager, setPrimaryItem tracks the visible fragment, and invoke("getFragment") hands
 * that fragment to callers.
 */
package com.bellalia.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bellalia.common.widget.BaseDataAdapter;
import com.bellalia.common.widget.PagerSlidingTabStrip;
import com.bellalia.community.R;
import com.bellalia.community.fragments.ProgramFragment;
import com.bellalia.community.model.results.CommunityHomeResult;

import java.util.List;

public class CommunityHomeAdapter extends FragmentPagerAdapter implements
		PagerSlidingTabStrip.TagLinstener, BaseDataAdapter<CommunityHomeResult.Data> {
	private Fragment curFragment;

	public CommunityHomeAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		curFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public Fragment getItem(int position) {
		ProgramFragment fragment = new ProgramFragment();
		fragment.setData(datas.get(position));
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// FragmentPagerAdapter reuses an already-added fragment without calling getItem, so the
		// entry is set again here to keep a reused fragment in step with the current list.
		Object fragment = super.instantiateItem(container, position);
		if (fragment instanceof ProgramFragment) {
			((ProgramFragment) fragment).setData(datas.get(position));
		}
		return fragment;
	}

	@Override
	public long getItemId(int position) {
		// Keys the cached fragment by the entry's toString hash, so an entry whose string changes
		// maps to a new fragment instead of a stale one.
		return datas.get(position).toString().hashCode();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public PagerSlidingTabStrip.TagInfo getTagInfo(int position) {
		// A non-zero sign shows no tag.
		if (datas.get(position).getSign() != 0) {
			return null;
		} else {
			return new PagerSlidingTabStrip.TagInfo(R.drawable.program_hot, position, -0x1B, 5);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return datas.get(position).getName();
	}

	private List<CommunityHomeResult.Data> datas;

	@Override
	public void setData(List<CommunityHomeResult.Data> data) {
		datas = data;
		notifyDataSetChanged();
	}

	@Override
	public List<CommunityHomeResult.Data> getData() {
		return datas;
	}

	@Override
	public Object invoke(Object... args) {
		// Only the command "getFragment" is recognized; it returns the fragment last made primary,
		// or null before any has been.
		if (args == null || args.length == 0) {
			return null;
		}
		if ("getFragment".equals(args[0])) {
			return curFragment;
		}
		return null;
	}

}
