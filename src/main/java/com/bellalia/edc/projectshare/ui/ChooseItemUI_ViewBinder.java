/*
 * Gives ButterKnife a factory that builds a ChooseItemUI_ViewBinding for a target and its source
 * view.
 */
package com.bellalia.edc.projectshare.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseItemUI_ViewBinder implements ViewBinder<ChooseItemUI> {
  @Override public Unbinder bind(Finder finder, ChooseItemUI target, Object source) {
    return new ChooseItemUI_ViewBinding<>(target, finder, source);
  }
}
