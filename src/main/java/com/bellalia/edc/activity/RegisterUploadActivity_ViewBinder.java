/*
 * Butter Knife entry point for RegisterUploadActivity: bind returns a
 * RegisterUploadActivity_ViewBinding that finds views in source and assigns them to target.
 */
package com.bellalia.edc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RegisterUploadActivity_ViewBinder implements ViewBinder<RegisterUploadActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterUploadActivity target, Object source) {
    return new RegisterUploadActivity_ViewBinding<>(target, finder, source);
  }
}
