/*
 * Creates a PreResetPasswdActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreResetPasswdActivity_ViewBinder implements ViewBinder<PreResetPasswdActivity> {
  @Override
  public Unbinder bind(Finder finder, PreResetPasswdActivity target, Object source) {
    return new PreResetPasswdActivity_ViewBinding<>(target, finder, source);
  }
}
