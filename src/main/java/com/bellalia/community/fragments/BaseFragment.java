package com.bellalia.community.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment<D> extends Fragment {
    private static BaseFragment fragment;
    protected D data;

    public void setData(D data) {
        this.data = data;
    }

    /**
     * Creates the fragment by reflection, so clz needs an accessible no-argument constructor; the
     * new instance also replaces the shared static one that getBaseFragment returns.
     */
    public static<T extends BaseFragment> BaseFragment newInstance(Bundle arguments, Class<T> clz) throws InstantiationException, IllegalAccessException, java.lang.InstantiationException {
        fragment =  clz.newInstance();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    public void release() {
        if (fragment != null) {
            fragment = null;
        }
    }

    public static BaseFragment getBaseFragment() {
        if (fragment != null) {
            return fragment;
        }
        return null;
    }
}
