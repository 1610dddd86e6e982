/*
 * Creates the Butter Knife binding that fills the three text views of a patient evaluation row
 * holder from a source view.
 */
package com.bellalia.edc.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatientEvaluateAdapter$ViewHolder_ViewBinder implements ViewBinder<PatientEvaluateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PatientEvaluateAdapter.ViewHolder target, Object source) {
    return new PatientEvaluateAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
