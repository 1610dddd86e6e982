/*
 * Lets ButterKnife create a CommonInputActivity_ViewBinding for a target activity and returns it
 * as the Unbinder that later clears those bindings.
 */
package com.bellalia.mdt.activity.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonInputActivity_ViewBinder implements ViewBinder<CommonInputActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonInputActivity target, Object source) {
    return new CommonInputActivity_ViewBinding<>(target, finder, source);
  }
}
