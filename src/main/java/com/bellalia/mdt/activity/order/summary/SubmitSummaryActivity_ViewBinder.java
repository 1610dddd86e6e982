/*
 * Butter Knife entry point that binds a SubmitSummaryActivity by building its view binding, whose
 * Unbinder later releases those views.
 */
package com.bellalia.mdt.activity.order.summary;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitSummaryActivity_ViewBinder implements ViewBinder<SubmitSummaryActivity> {
  @Override public Unbinder bind(Finder finder, SubmitSummaryActivity target, Object source) {
    return new SubmitSummaryActivity_ViewBinding<>(target, finder, source);
  }
}
