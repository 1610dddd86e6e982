/*
 * ButterKnife entry for MyAuthUI: bind wraps the target, finder and source in a new
 * MyAuthUI_ViewBinding and returns it as the Unbinder.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAuthUI_ViewBinder implements ViewBinder<MyAuthUI> {
    @Override public Unbinder bind(Finder finder, MyAuthUI target, Object source) {
        return new MyAuthUI_ViewBinding<>(target, finder, source);
    }
}
