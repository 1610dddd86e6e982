/*
 * Gives ButterKnife the entry point for PreResetPasswdActivityOld, creating the binding that fills
 * its views and click handlers.
 */
package com.bellalia.mdt.activity.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreResetPasswdActivityOld_ViewBinder implements ViewBinder<PreResetPasswdActivityOld> {
  @Override
  public Unbinder bind(Finder finder, PreResetPasswdActivityOld target, Object source) {
    return new PreResetPasswdActivityOld_ViewBinding<>(target, finder, source);
  }
}
