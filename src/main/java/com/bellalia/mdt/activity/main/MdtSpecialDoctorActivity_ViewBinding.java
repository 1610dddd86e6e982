/*
 * Looks up the required pull-to-refresh list in the given source and stores it in the activity's
 * lv field; unbind clears that field and may run only once.
 */
package com.bellalia.mdt.activity.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MdtSpecialDoctorActivity_ViewBinding<T extends MdtSpecialDoctorActivity> implements Unbinder {
  protected T target;

  public MdtSpecialDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv = finder.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'lv'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;

    this.target = null;
  }
}
