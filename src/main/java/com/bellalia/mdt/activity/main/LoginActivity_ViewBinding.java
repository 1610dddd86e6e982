/*
 * Connects LoginActivity's annotated fields and click handlers to its layout. The constructor
 * finds the two input views and assigns them to the activity, then installs a debouncing click
 * listener on five clickable views, each calling the matching handler. It keeps the clickable
 * views so that unbind can detach their listeners and drop every reference, the target included.
 * After that a second unbind throws.
 */
package com.bellalia.mdt.activity.main;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.PasswordView;
import com.bellalia.mdt.R;

/**
 * The type parameter lets this binding serve any subclass of LoginActivity.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginBtnView;

  private View titleView;

  private View registerAccountView;

  private View forgetPasswordView;

  private View changeLoginModeView;

  /**
   * The findRequired calls throw if an id is missing from the source, so each of these ids must
   * exist in the layout. The quoted descriptions only feed that error message.
   */
  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PasswordView.class);
    view = finder.findRequiredView(source, R.id.login_btn, "method 'clickLogin'");
    loginBtnView = view;
    // The debouncing listener filters rapid repeat clicks before calling the handler, which limits
    // duplicate login requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_title, "method 'onLoginTitleClicked'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginTitleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.register_account_btn, "method 'onClickRegister'");
    registerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password_btn, "method 'forgetPass'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPass();
      }
    });
    view = finder.findRequiredView(source, R.id.change_login_mode_tv, "method 'onChangeLoginModeTvClicked'");
    changeLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLoginModeTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;

    // The listeners are removed, not just the references dropped, so the views stop holding
    // listeners that point back at the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    registerAccountView.setOnClickListener(null);
    registerAccountView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    changeLoginModeView.setOnClickListener(null);
    changeLoginModeView = null;

    this.target = null;
  }
}
