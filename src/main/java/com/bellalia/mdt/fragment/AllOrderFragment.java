/*
 * Builds the same view as OrderFragment and then switches its list's onlyInProcess flag off, so
 * this page differs from its parent only in that flag.
 */
package com.bellalia.mdt.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AllOrderFragment extends OrderFragment {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		mListView.onlyInProcess = false;
		return view;
	}
}
