/*
 * Builds a DoctorInfoActivity_ViewBinding for the target, finder and source and returns it as the
 * Unbinder.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoctorInfoActivity_ViewBinder implements ViewBinder<DoctorInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DoctorInfoActivity target, Object source) {
    return new DoctorInfoActivity_ViewBinding<>(target, finder, source);
  }
}
