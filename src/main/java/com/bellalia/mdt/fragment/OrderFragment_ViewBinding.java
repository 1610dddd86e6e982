/*
 * Fills the two bound fields of an OrderFragment with views found by id in the source and clears
 * them again on unbind. findRequiredViewAsType gets the field name for its error message, and
 * unbind works once: a second call finds target null and throws.
 */
package com.bellalia.mdt.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;
import com.bellalia.mdt.view.ImOrderListView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_empty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ImOrderListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_empty = null;
    target.mListView = null;

    this.target = null;
  }
}
