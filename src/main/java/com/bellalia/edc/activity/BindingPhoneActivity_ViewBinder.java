/*
 * Hands ButterKnife a new BindingPhoneActivity_ViewBinding on each bind call, and that binding
 * looks up the views and attaches the click listeners.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindingPhoneActivity_ViewBinder implements ViewBinder<BindingPhoneActivity> {
  @Override public Unbinder bind(Finder finder, BindingPhoneActivity target, Object source) {
    return new BindingPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
