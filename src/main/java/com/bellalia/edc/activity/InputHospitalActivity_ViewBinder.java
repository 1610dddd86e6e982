/*
 * ButterKnife's entry point for binding an InputHospitalActivity: bind builds the matching
 * ViewBinding and returns it as the Unbinder.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputHospitalActivity_ViewBinder implements ViewBinder<InputHospitalActivity> {
  @Override
  public Unbinder bind(Finder finder, InputHospitalActivity target, Object source) {
    return new InputHospitalActivity_ViewBinding<>(target, finder, source);
  }
}
