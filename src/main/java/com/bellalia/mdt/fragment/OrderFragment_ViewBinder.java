/*
 * Binds an OrderFragment's annotated views by handing the target, finder and source to a new
 * OrderFragment_ViewBinding, whose unbind undoes it.
 */
package com.bellalia.mdt.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding<>(target, finder, source);
  }
}
