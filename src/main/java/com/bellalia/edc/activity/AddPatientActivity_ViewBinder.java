/*
 * Butter Knife entry point that builds an AddPatientActivity_ViewBinding for the given activity
 * and returns it as the Unbinder.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPatientActivity_ViewBinder implements ViewBinder<AddPatientActivity> {
  @Override public Unbinder bind(Finder finder, AddPatientActivity target, Object source) {
    return new AddPatientActivity_ViewBinding<>(target, finder, source);
  }
}
