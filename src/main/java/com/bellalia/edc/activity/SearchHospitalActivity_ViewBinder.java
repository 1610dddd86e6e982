/*
 * Builds the binding that attaches SearchHospitalActivity's views and click handlers and returns
 * it as the Unbinder that releases them later.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchHospitalActivity_ViewBinder implements ViewBinder<SearchHospitalActivity> {

    @Override
    public Unbinder bind(Finder finder, SearchHospitalActivity target, Object source) {
        return new SearchHospitalActivity_ViewBinding<>(target, finder, source);
    }
}
