/*
 * Fills the four optional view fields of a department-choice row holder when it is constructed and
 * nulls them on unbind, so one binding serves a single bind-and-unbind cycle.
 */
package com.bellalia.edc.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class ChooseGroupDepAdaptar$ViewHolder_ViewBinding<T extends ChooseGroupDepAdaptar.ViewHolder>
    implements Unbinder {
  protected T target;

  public ChooseGroupDepAdaptar$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, instead of throwing.
    target.select_radio = finder.findOptionalViewAsType(source, R.id.select_radio, "field 'select_radio'", RadioButton.class);
    target.select_txt = finder.findOptionalViewAsType(source, R.id.select_txt, "field 'select_txt'", TextView.class);
    target.arrow_layout = finder.findOptionalViewAsType(source, R.id.arrow_layout, "field 'arrow_layout'", RelativeLayout.class);
    target.img_item_arrow = finder.findOptionalViewAsType(source, R.id.img_item_arrow, "field 'img_item_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_radio = null;
    target.select_txt = null;
    target.arrow_layout = null;
    target.img_item_arrow = null;

    this.target = null;
  }
}
