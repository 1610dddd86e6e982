/*
 * Finds the activity's two text fields and two buttons in the source and attaches debounced click
 * handlers that call sendcode and next. The buttons are required, and each is kept in a private
 * field so unbind can detach its listener; the text fields are optional.
 */
package com.bellalia.mdt.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class PreResetPasswdActivityOld_ViewBinding<T extends PreResetPasswdActivityOld> implements Unbinder {
  protected T target;

  /**
   * Holds the send button so unbind can remove its click listener.
   */
  private View view2131298312;

  private View view2131297809;

  public PreResetPasswdActivityOld_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null, rather than throwing, when the layout lacks the view.
    target.phone_numer_edit = finder.findOptionalViewAsType(source, R.id.phone_numer_edit, "field 'phone_numer_edit'", EditText.class);
    target.auth_code_edit = finder.findOptionalViewAsType(source, R.id.auth_code_edit, "field 'auth_code_edit'", EditText.class);
    view = finder.findRequiredView(source, R.id.send_again_btn, "method 'sendcode'");
    target.send_again_btn = finder.castView(view, R.id.send_again_btn, "field 'send_again_btn'", Button.class);
    view2131298312 = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so one burst of
    // taps triggers one sendcode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendcode();
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_btn, "method 'next'");
    target.next_step_btn = finder.castView(view, R.id.next_step_btn, "field 'next_step_btn'", Button.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone_numer_edit = null;
    target.auth_code_edit = null;
    target.send_again_btn = null;
    target.next_step_btn = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;

    this.target = null;
  }
}
