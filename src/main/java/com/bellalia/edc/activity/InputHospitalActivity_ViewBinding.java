/*
 * Connects InputHospitalActivity's input field, title and two buttons, and later disconnects them.
 * The field and title are optional lookups and stay null if missing. The OK and back buttons are
 * required, and their debounced clicks call onClickAddHospital and onBackBtnClicked. unbind clears
 * the two fields and both listeners, then nulls target, so a second call throws.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class InputHospitalActivity_ViewBinding<T extends InputHospitalActivity> implements Unbinder {
  protected T target;

  private View okBtnView;

  private View backBtnView;

  public InputHospitalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.hospital = finder.findOptionalViewAsType(source, R.id.ui_my_introduce_editText, "field 'hospital'", EditText.class);
    target.title = finder.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The OK button is not stored on the activity; only okBtnView keeps it, so that unbind can
    // detach its listener.
    view = finder.findRequiredView(source, R.id.ui_my_introduce_button_ok, "method 'onClickAddHospital'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddHospital();
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hospital = null;
    target.title = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
