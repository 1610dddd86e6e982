/*
 * Fills the five view fields of a DrugSortAdapter.ViewHolder from source when constructed, and
 * clears them on unbind. Every lookup is optional, matching the @Nullable fields, so a layout
 * without one of the IDs leaves that field null instead of throwing.
 */
package com.bellalia.edc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class DrugSortAdapter$ViewHolder_ViewBinding<T extends DrugSortAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DrugSortAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.catagory_title = finder.findOptionalViewAsType(source, R.id.catagory_title, "field 'catagory_title'", TextView.class);
    target.drug_select_img = finder.findOptionalViewAsType(source, R.id.drug_select_img, "field 'drug_select_img'", ImageView.class);
    target.drug_name_tv = finder.findOptionalViewAsType(source, R.id.drug_name_tv, "field 'drug_name_tv'", TextView.class);
    target.divide_line = finder.findOptionalView(source, R.id.divide_line);
    target.drug_lay = finder.findOptionalViewAsType(source, R.id.drug_lay, "field 'drug_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.catagory_title = null;
    target.drug_select_img = null;
    target.drug_name_tv = null;
    target.divide_line = null;
    target.drug_lay = null;

    // Dropping the target reference lets the holder be collected and marks this binding as
    // cleared.
    this.target = null;
  }
}
