/*
 * Binds TreatmentRecordActivity's views. The constructor assigns the list view field and attaches
 * a debounced click listener to the back view that forwards to onBackClick. unbind clears the
 * field, detaches the listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.bellalia.edc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TreatmentRecordActivity_ViewBinding<T extends TreatmentRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131296393;

  public TreatmentRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mPullToRefreshListView = finder.findRequiredViewAsType(source, R.id.pull_refresh_listview, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
    view2131296393 = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296393.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mPullToRefreshListView = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    this.target = null;
  }
}
