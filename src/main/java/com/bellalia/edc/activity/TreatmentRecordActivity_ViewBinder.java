/*
 * Creates the binding object that attaches TreatmentRecordActivity's list view and back button.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TreatmentRecordActivity_ViewBinder implements ViewBinder<TreatmentRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, TreatmentRecordActivity target, Object source) {
    return new TreatmentRecordActivity_ViewBinding<>(target, finder, source);
  }
}
