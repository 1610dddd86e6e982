/*
 * Entry point ButterKnife uses to create a ChooseAreaUI_ViewBinding for a given target and view
 * source.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAreaUI_ViewBinder implements ViewBinder<ChooseAreaUI> {
  @Override public Unbinder bind(Finder finder, ChooseAreaUI target, Object source) {
    return new ChooseAreaUI_ViewBinding<>(target, finder, source);
  }
}
