/*
 * Connects RegisterUploadActivity to its layout. The constructor looks up each view in source by
 * id and stores it in the activity's fields. For six views it also installs click listeners that
 * call the activity's handler methods, and it keeps those six views so unbind can detach them.
 * unbind clears all ten fields, removes the listeners and drops target, so a second unbind throws
 * IllegalStateException.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterUploadActivity_ViewBinding<T extends RegisterUploadActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener later.
   */
  private View view2131297809;

  private View view2131298248;

  private View view2131298250;

  private View view2131298249;

  private View view2131296395;

  private View view2131298569;

  public RegisterUploadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent from the layout; required
    // lookups fail instead.
    target.update_photo_tip_layout = finder.findOptionalViewAsType(source, R.id.update_photo_tip_layout, "field 'update_photo_tip_layout'", LinearLayout.class);
    target.title_tv = finder.findOptionalViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The view found for the click handler is also cast to Button and assigned to mNextStepBtn, so
    // a single lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.next_step_btn, "method 'onNextStepBtnClicked'");
    target.mNextStepBtn = finder.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", Button.class);
    view2131297809 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any bound view until its
    // posted reset runs on the main thread, so fast repeated taps do not call the handler twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sample_image_one, "method 'sample_image_oneClicked'");
    target.sample_image_one = finder.castView(view, R.id.sample_image_one, "field 'sample_image_one'", ImageView.class);
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sample_image_oneClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sample_image_two, "method 'sample_image_twoClicked'");
    target.sample_image_two = finder.castView(view, R.id.sample_image_two, "field 'sample_image_two'", ImageView.class);
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sample_image_twoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sample_image_three, "method 'sample_image_threeClicked'");
    target.sample_image_three = finder.castView(view, R.id.sample_image_three, "field 'sample_image_three'", ImageView.class);
    view2131298249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sample_image_threeClicked();
      }
    });
    target.gridView = finder.findOptionalViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackStepBtnClicked'");
    target.btn_back = finder.castView(view, R.id.back_step_btn, "field 'btn_back'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackStepBtnClicked();
      }
    });
    target.get_call_code = finder.findOptionalViewAsType(source, R.id.get_call_code, "field 'get_call_code'", TextView.class);
    view = finder.findRequiredView(source, R.id.tvNoUpload, "method 'onNoUpload'");
    target.tvNoUpload = finder.castView(view, R.id.tvNoUpload, "field 'tvNoUpload'", TextView.class);
    view2131298569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoUpload();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.update_photo_tip_layout = null;
    target.title_tv = null;
    target.mNextStepBtn = null;
    target.sample_image_one = null;
    target.sample_image_two = null;
    target.sample_image_three = null;
    target.gridView = null;
    target.btn_back = null;
    target.get_call_code = null;
    target.tvNoUpload = null;

    // Listeners are removed before the view references are dropped, so the activity's handler
    // methods are no longer reachable from these views.
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131298249.setOnClickListener(null);
    view2131298249 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131298569.setOnClickListener(null);
    view2131298569 = null;

    this.target = null;
  }
}
