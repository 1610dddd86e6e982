/*
 * Butter Knife view binder that binds PatientEvaluateActivity's annotated views by creating its
 * generated PatientEvaluateActivity_ViewBinding from the given finder and source.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatientEvaluateActivity_ViewBinder implements ViewBinder<PatientEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, PatientEvaluateActivity target, Object source) {
    return new PatientEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
