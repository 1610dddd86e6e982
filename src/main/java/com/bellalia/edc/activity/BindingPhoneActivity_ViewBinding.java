/*
 * Binds BindingPhoneActivity's views and click handling for ButterKnife. The constructor fills the
 * activity's view fields and gives each clickable view a listener that forwards to the activity's
 * onClick. The four clickable views are kept in fields so unbind can detach them. unbind may run
 * only once after binding, and it clears both the view fields and the listeners.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.ClearEditText;
import com.bellalia.common.widget.PasswordView;
import com.bellalia.mdt.R;

public class BindingPhoneActivity_ViewBinding<T extends BindingPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131298312;

  private View view2131296984;

  private View view2131297809;

  private View view2131296395;

  public BindingPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPhoneNumberEt = finder.findOptionalViewAsType(source, R.id.phone_number_edit, "field 'mPhoneNumberEt'", ClearEditText.class);
    target.mAuthCodeEt = finder.findOptionalViewAsType(source, R.id.auth_code_edit, "field 'mAuthCodeEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.send_again_btn, "method 'onClick'");
    target.mSendAgainBtn = finder.castView(view, R.id.send_again_btn, "field 'mSendAgainBtn'", Button.class);
    view2131298312 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // forwards a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_call_code, "method 'onClick'");
    target.mCallCodeTv = finder.castView(view, R.id.get_call_code, "field 'mCallCodeTv'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_btn, "method 'onClick'");
    target.mNextStepBtn = finder.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", Button.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordView = finder.findOptionalViewAsType(source, R.id.password_edit, "field 'mPasswordView'", PasswordView.class);
    // The back button has no field; it is bound only for its click.
    view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumberEt = null;
    target.mAuthCodeEt = null;
    target.mSendAgainBtn = null;
    target.mCallCodeTv = null;
    target.mNextStepBtn = null;
    target.mPasswordView = null;

    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
