/*
 * Creates the view binding for a ResetPasswdActivity and returns it as the Unbinder that later
 * releases those views and click listeners.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPasswdActivity_ViewBinder implements ViewBinder<ResetPasswdActivity> {
    @Override
    public Unbinder bind(Finder finder, ResetPasswdActivity target, Object source) {
        return new ResetPasswdActivity_ViewBinding<ResetPasswdActivity>(target, finder, source);
    }
}
