/*
 * Looks up views in source through the Finder, assigns them to RegisterActivity's fields and
 * routes clicks on four required views to the activity's handler methods. The constructor keeps
 * those four views privately; unbind later nulls the activity fields, removes the listeners and
 * drops target, so a second unbind fails.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.PasswordView;
import com.bellalia.mdt.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View sendAgainBtnView;

  private View nextStepBtnView;

  private View getCallCodeView;

  private View backStepBtnView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups may leave the phone, auth code and password fields null if the layout lacks
    // those ids, while the required lookups below throw instead.
    target.mPhoneNumEdit = finder.findOptionalViewAsType(source, R.id.phone_numer_edit, "field 'mPhoneNumEdit'", EditText.class);
    target.mAuthCodeEdit = finder.findOptionalViewAsType(source, R.id.auth_code_edit, "field 'mAuthCodeEdit'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.send_again_btn, "method 'onSendAgainBtnClicked'");
    target.mSendAgainBtn = finder.castView(view, R.id.send_again_btn, "field 'mSendAgainBtn'", Button.class);
    sendAgainBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls
    // onSendAgainBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendAgainBtnClicked();
      }
    });
    target.mPasswordEdit = finder.findOptionalViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", PasswordView.class);
    view = finder.findRequiredView(source, R.id.next_step_btn, "method 'onNextStepBtnClicked'");
    target.mNextStepBtn = finder.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", Button.class);
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.get_call_code, "method 'onGetCallCodeClicked'");
    target.get_call_code = finder.castView(view, R.id.get_call_code, "field 'get_call_code'", TextView.class);
    getCallCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCallCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackStepBtnClicked'");
    target.btn_back = finder.castView(view, R.id.back_step_btn, "field 'btn_back'", Button.class);
    backStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackStepBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this with target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumEdit = null;
    target.mAuthCodeEdit = null;
    target.mSendAgainBtn = null;
    target.mPasswordEdit = null;
    target.mNextStepBtn = null;
    target.get_call_code = null;
    target.btn_back = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would keep the activity reachable from the view.
    sendAgainBtnView.setOnClickListener(null);
    sendAgainBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
    getCallCodeView.setOnClickListener(null);
    getCallCodeView = null;
    backStepBtnView.setOnClickListener(null);
    backStepBtnView = null;

    this.target = null;
  }
}
