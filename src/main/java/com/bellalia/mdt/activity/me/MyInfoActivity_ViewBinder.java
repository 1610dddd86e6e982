/*
 * Butter Knife binder factory for MyInfoActivity: bind returns a new MyInfoActivity_ViewBinding
 * that wires the activity's views from source.
 */
package com.bellalia.mdt.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInfoActivity_ViewBinder implements ViewBinder<MyInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInfoActivity target, Object source) {
    return new MyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
