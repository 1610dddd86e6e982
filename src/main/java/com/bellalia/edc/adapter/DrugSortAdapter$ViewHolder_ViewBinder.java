/*
 * ButterKnife binder for DrugSortAdapter.ViewHolder: bind returns a ViewBinding that fills the
 * holder's views from source through the given Finder.
 */
package com.bellalia.edc.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrugSortAdapter$ViewHolder_ViewBinder
  implements ViewBinder<DrugSortAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DrugSortAdapter.ViewHolder target, Object source) {
    return new DrugSortAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
