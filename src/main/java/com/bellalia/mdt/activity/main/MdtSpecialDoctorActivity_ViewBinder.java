/*
 * Supplies the ButterKnife binder for MdtSpecialDoctorActivity; it returns a binding object that
 * can later undo the wiring.
 */
package com.bellalia.mdt.activity.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MdtSpecialDoctorActivity_ViewBinder implements ViewBinder<MdtSpecialDoctorActivity> {
  @Override
  public Unbinder bind(Finder finder, MdtSpecialDoctorActivity target, Object source) {
    return new MdtSpecialDoctorActivity_ViewBinding<>(target, finder, source);
  }
}
