/*
 * Gives ButterKnife a factory for the department-choice row holder: each bind call builds a new
 * binding that looks up the holder's views from source and can later clear them.
 */
package com.bellalia.edc.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseGroupDepAdaptar$ViewHolder_ViewBinder
    implements ViewBinder<ChooseGroupDepAdaptar.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChooseGroupDepAdaptar.ViewHolder target, Object source) {
    return new ChooseGroupDepAdaptar$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
