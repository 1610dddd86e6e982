/*
 * Connects InputChooseAreaActivity's back and save buttons and its input field, and later
 * disconnects them. Both buttons are required lookups, and each click goes through a debouncing
 * listener to onBackStepBtnClicked or onSaveBtnClicked. unbind clears the three target fields and
 * both listeners, and a second call throws.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class InputChooseAreaActivity_ViewBinding<T extends InputChooseAreaActivity> implements Unbinder {
  protected T target;

  private View backStepBtnView;

  private View saveBtnView;

  /**
   * Button lookups come first, so a missing button fails before the text field is looked up.
   */
  public InputChooseAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackStepBtnClicked'");
    target.btn_back = finder.castView(view, R.id.back_step_btn, "field 'btn_back'", Button.class);
    backStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackStepBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSaveBtnClicked'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveBtnClicked();
      }
    });
    // Optional lookup: request_edit stays null if the layout lacks that id, and modify reads it
    // when save is clicked.
    target.request_edit = finder.findOptionalViewAsType(source, R.id.request_edit, "field 'request_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_back = null;
    target.btn_save = null;
    target.request_edit = null;

    backStepBtnView.setOnClickListener(null);
    backStepBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
