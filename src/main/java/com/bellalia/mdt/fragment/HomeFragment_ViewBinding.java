/*
 * Links three views in HomeFragment's layout to its click methods and later undoes that. The
 * constructor finds each required view, keeps a reference to it and sets a debounced listener that
 * calls the matching method on target; unbind clears those listeners and references and may run
 * once only.
 */
package com.bellalia.mdt.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View tvFilterView;

  private View createOrderView;

  private View scanQrView;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the method for that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_filter, "method 'showFilterMenu'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showFilterMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.create_order, "method 'createOrder'");
    createOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_qr, "method 'scanOrder'");
    scanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scanOrder();
      }
    });
  }

  @Override public void unbind() {
    // target is null after the first unbind, so a second call throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener drops the anonymous class and the target it captured, so these views
    // no longer reach the fragment.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    createOrderView.setOnClickListener(null);
    createOrderView = null;
    scanQrView.setOnClickListener(null);
    scanQrView = null;

    this.target = null;
  }
}
