/*
 * Binds the reset-password screen. The title and the two password views are optional lookups
 * assigned to the activity's fields. The back and confirm buttons get debouncing click listeners
 * that call onBackBtnClicked and onSureBtnClicked. unbind clears those fields and listeners and
 * may be called once; a second call throws IllegalStateException.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.PasswordView;
import com.bellalia.mdt.R;

public class ResetPasswdActivity_ViewBinding<T extends ResetPasswdActivity> implements Unbinder {
    protected T target;

    private View backStepBtnView;
    private View sureBtnView;


    public ResetPasswdActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Optional lookups leave the field null when the layout lacks the id, instead of failing
        // the binding.
        target.mResetTopTxt = finder.findOptionalViewAsType(source, R.id.reset_top_txt, "field 'mResetTopTxt'", TextView.class);
        target.mPasswordEdit = finder.findOptionalViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", PasswordView.class);
        target.mConfirmPasswordEdit = finder.findOptionalViewAsType(source, R.id.confirm_password_edit, "field 'mConfirmPasswordEdit'", PasswordView.class);
        View view;
        // The required buttons are not stored on the activity. Only these private references keep
        // them, so that unbind can detach their listeners.
        view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackBtnClicked'");
        backStepBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.sure_btn, "method 'onSureBtnClicked'");
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSureBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mResetTopTxt = null;
        target.mPasswordEdit = null;
        target.mConfirmPasswordEdit = null;

        // Listeners are detached here so the removed views no longer call back into the activity.
        backStepBtnView.setOnClickListener(null);
        backStepBtnView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;

        // Clearing target last is what makes a repeat unbind throw.
        this.target = null;
    }
}
