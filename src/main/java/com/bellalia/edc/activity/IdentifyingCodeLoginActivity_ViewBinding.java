/*
 * Connects an IdentifyingCodeLoginActivity to the views of its layout and later disconnects them.
 * The constructor looks up each view in source through the Finder and stores the cast views on the
 * target's fields. It attaches a debouncing click listener to five views, and every one of those
 * listeners calls the same target.onClick with the clicked view. unbind clears the target's fields
 * and the listeners, then nulls target, so a second call throws.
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
import com.bellalia.mdt.R;

public class IdentifyingCodeLoginActivity_ViewBinding<T extends IdentifyingCodeLoginActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is the marker that the
   * bindings are already cleared.
   */
  protected T target;

  private View sendAgainBtnView;

  private View callCodeTvView;

  private View nextStepBtnView;

  private View changeLoginModeTvView;

  private View registerAccountBtnView;

  public IdentifyingCodeLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both text fields are looked up as optional, so either stays null if the layout lacks its id,
    // and neither gets a click listener.
    target.mPhoneNumberEt = finder.findOptionalViewAsType(source, R.id.phone_number_edit, "field 'mPhoneNumberEt'", ClearEditText.class);
    target.mAuthCodeEt = finder.findOptionalViewAsType(source, R.id.auth_code_edit, "field 'mAuthCodeEt'", EditText.class);
    View view;
    // A required lookup fails right here if the view is missing; the description names the click
    // method it exists for.
    view = finder.findRequiredView(source, R.id.send_again_btn, "method 'onClick'");
    target.mSendAgainBtn = finder.castView(view, R.id.send_again_btn, "field 'mSendAgainBtn'", Button.class);
    sendAgainBtnView = view;
    // Rapid repeat clicks are filtered before reaching target.onClick, which gets the view itself
    // and has to tell the five sources apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_call_code, "method 'onClick'");
    target.mCallCodeTv = finder.castView(view, R.id.get_call_code, "field 'mCallCodeTv'", TextView.class);
    callCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_btn, "method 'onClick'");
    target.mNextStepBtn = finder.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", Button.class);
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change-login-mode and register views get click listeners but are not stored on any
    // target field; only this class keeps them, so that unbind can detach them.
    view = finder.findRequiredView(source, R.id.change_login_mode_tv, "method 'onClick'");
    changeLoginModeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_account_btn, "method 'onClick'");
    registerAccountBtnView = view;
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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumberEt = null;
    target.mAuthCodeEt = null;
    target.mSendAgainBtn = null;
    target.mCallCodeTv = null;
    target.mNextStepBtn = null;

    // Each listener holds the target through its anonymous class, so clearing it drops the view's
    // hold on the activity.
    sendAgainBtnView.setOnClickListener(null);
    sendAgainBtnView = null;
    callCodeTvView.setOnClickListener(null);
    callCodeTvView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
    changeLoginModeTvView.setOnClickListener(null);
    changeLoginModeTvView = null;
    registerAccountBtnView.setOnClickListener(null);
    registerAccountBtnView = null;

    this.target = null;
  }
}
