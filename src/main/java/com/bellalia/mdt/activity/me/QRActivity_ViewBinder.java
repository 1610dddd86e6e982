package com.bellalia.mdt.activity.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife calls for QRActivity. It creates the binding object, which assigns the
 * views and is also returned as the Unbinder.
 */
public final class QRActivity_ViewBinder implements ViewBinder<QRActivity> {
  @Override public Unbinder bind(Finder finder, QRActivity target, Object source) {
    return new QRActivity_ViewBinding<>(target, finder, source);
  }
}
