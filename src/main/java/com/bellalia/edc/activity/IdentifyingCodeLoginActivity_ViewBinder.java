/*
 * Creates the view binding for IdentifyingCodeLoginActivity by passing the target, the Finder and
 * the source to IdentifyingCodeLoginActivity_ViewBinding, and returns that object as the Unbinder.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
 public final class IdentifyingCodeLoginActivity_ViewBinder implements ViewBinder<IdentifyingCodeLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, IdentifyingCodeLoginActivity target, Object source) {
    return new IdentifyingCodeLoginActivity_ViewBinding<>(target, finder, source);
  }
}
