/*
 * Butter Knife factory: bind returns a new MeFragment_ViewBinding for the target fragment and its
 * source.
 */
package com.bellalia.mdt.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}
