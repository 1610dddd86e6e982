/*
 * ButterKnife entry point for RegisterUserBasicInfoActivity: bind returns a
 * RegisterUserBasicInfoActivity_ViewBinding built from the target, finder and source.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterUserBasicInfoActivity_ViewBinder
    implements ViewBinder<RegisterUserBasicInfoActivity> {
      @Override public Unbinder bind(Finder finder, RegisterUserBasicInfoActivity target, Object source) {
    return new RegisterUserBasicInfoActivity_ViewBinding<>(target, finder, source);
  }
}
