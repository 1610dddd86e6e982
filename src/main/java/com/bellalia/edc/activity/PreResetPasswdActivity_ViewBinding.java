/*
 * Connects the reset-password activity's views to its fields and routes clicks on four of them to
 * its handler methods. The title text and the two edit fields are looked up as optional. The
 * resend button, next button, voice-code link and back button are required, and each gets a
 * debounced listener and is kept in a field of this binding. unbind() sets the target's fields to
 * null, detaches those four listeners and clears the target, so it can run only once.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class PreResetPasswdActivity_ViewBinding<T extends PreResetPasswdActivity> implements Unbinder {
  protected T target;

  private View view2131298312;

  private View view2131297809;

  private View view2131296984;

  private View view2131296395;

  public PreResetPasswdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mResetTopTxt = finder.findOptionalViewAsType(source, R.id.reset_top_txt, "field 'mResetTopTxt'", TextView.class);
    target.mPhoneNumEdit = finder.findOptionalViewAsType(source, R.id.phone_numer_edit, "field 'mPhoneNumEdit'", EditText.class);
    target.mAuthCodeEdit = finder.findOptionalViewAsType(source, R.id.auth_code_edit, "field 'mAuthCodeEdit'", EditText.class);
    // Required because a click method is attached; if the layout lacks this view, binding throws
    // here.
    view = finder.findRequiredView(source, R.id.send_again_btn, "method 'onSendAgainBtnClicked'");
    target.mSendAgainBtn = finder.castView(view, R.id.send_again_btn, "field 'mSendAgainBtn'", Button.class);
    view2131298312 = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished the
    // current one, so a quick double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendAgainBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.next_step_btn, "method 'onSureBtnClicked'");
    target.mNextStepBtn = finder.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", Button.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.get_call_code, "method 'onGetCallCodeClicked'");
    target.get_call_code = finder.castView(view, R.id.get_call_code, "field 'get_call_code'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCallCodeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackBtnClicked'");
    target.btn_back = finder.castView(view, R.id.back_step_btn, "field 'btn_back'", Button.class);
    view2131296395 = view;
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
    // A second unbind() fails here, because the first call ends by clearing the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mResetTopTxt = null;
    target.mPhoneNumEdit = null;
    target.mAuthCodeEdit = null;
    target.mSendAgainBtn = null;
    target.mNextStepBtn = null;
    target.get_call_code = null;
    target.btn_back = null;

    // Each listener is detached so the views stop holding the activity through the anonymous
    // listener classes.
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;

    this.target = null;
  }
}
