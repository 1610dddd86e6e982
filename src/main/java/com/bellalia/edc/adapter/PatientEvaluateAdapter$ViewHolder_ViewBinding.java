/*
 * Looks up the row's name, time and evaluation text views on the source and stores them in the
 * holder; unbind clears those fields and drops the target.
 */
package com.bellalia.edc.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class PatientEvaluateAdapter$ViewHolder_ViewBinding<T extends PatientEvaluateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PatientEvaluateAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // failing.
    target.name_tv = finder.findOptionalViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.time_tv = finder.findOptionalViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.evaluate_tv = finder.findOptionalViewAsType(source, R.id.evaluate_tv, "field 'evaluate_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name_tv = null;
    target.time_tv = null;
    target.evaluate_tv = null;

    this.target = null;
  }
}
