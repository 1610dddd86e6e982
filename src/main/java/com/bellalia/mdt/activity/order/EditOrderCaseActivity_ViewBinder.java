/*
 * Gives ButterKnife a factory that builds an EditOrderCaseActivity_ViewBinding for a target and
 * view source, returned as its Unbinder.
 */
package com.bellalia.mdt.activity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditOrderCaseActivity_ViewBinder implements ViewBinder<EditOrderCaseActivity> {
  @Override public Unbinder bind(Finder finder, EditOrderCaseActivity target, Object source) {
    return new EditOrderCaseActivity_ViewBinding<>(target, finder, source);
  }
}
