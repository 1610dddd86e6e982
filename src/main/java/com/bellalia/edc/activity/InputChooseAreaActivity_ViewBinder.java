/*
 * ButterKnife's entry point for binding an InputChooseAreaActivity: bind builds the matching
 * ViewBinding and returns it as the Unbinder.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputChooseAreaActivity_ViewBinder implements ViewBinder<InputChooseAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, InputChooseAreaActivity target, Object source) {
    return new InputChooseAreaActivity_ViewBinding<>(target, finder, source);
  }
}
