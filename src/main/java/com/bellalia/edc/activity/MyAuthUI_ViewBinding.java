/*
 * Binds the views of a MyAuthUI layout into fields of the target and routes their clicks to the
 * target's handler methods, then undoes this on unbind. The constructor looks up each view through
 * the Finder in the given source and assigns typed fields on the target. For each clickable view
 * it installs a debouncing listener that calls the matching target method, and it keeps that view
 * in a private field so unbind can detach the listener later. unbind nulls every bound field,
 * clears the seven listeners and then drops the target, so it works at most once.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.DonutProgress;
import com.bellalia.mdt.R;

public class MyAuthUI_ViewBinding<T extends MyAuthUI> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which is what unbind
   * checks first.
   */
  protected T target;

  /**
   * Each of the seven view fields keeps one clickable view so unbind can reach it again. The
   * listeners capture the target, so while they stay attached the view keeps the target reachable.
   */
  private View view2131299042;

  private View view2131299048;

  private View view2131297160;

  private View view2131299059;

  private View view2131299051;

  private View view2131299046;

  private View view2131299055;

  /**
   * The target is final so the anonymous listeners can capture it. The description strings passed
   * to the Finder appear in its error messages when a required view is missing or has the wrong
   * type.
   */
  public MyAuthUI_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, so the layout must contain this
    // button. castView then checks that it is a Button before the field is set.
    view = finder.findRequiredView(source, R.id.ui_auth_status_back, "method 'onClick_back'");
    target.ui_auth_status_back = finder.castView(view, R.id.ui_auth_status_back, "field 'ui_auth_status_back'", Button.class);
    view2131299042 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onClick_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = finder.findRequiredView(source, R.id.ui_auth_status_edit_or_sumbit, "method 'onClick_switchEditStatus'");
    target.ui_auth_status_edit_or_sumbit = finder.castView(view, R.id.ui_auth_status_edit_or_sumbit, "field 'ui_auth_status_edit_or_sumbit'", Button.class);
    view2131299048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_switchEditStatus();
      }
    });
    // Optional lookups leave the field null when the layout lacks the view, so the target must
    // null-check these fields before using them.
    target.ui_auth_status_result_layout = finder.findOptionalViewAsType(source, R.id.ui_auth_status_result_layout, "field 'ui_auth_status_result_layout'", LinearLayout.class);
    target.ui_auth_status_result_imageView = finder.findOptionalViewAsType(source, R.id.ui_auth_status_result_imageView, "field 'ui_auth_status_result_imageView'", ImageView.class);
    target.ui_auth_status_result = finder.findOptionalViewAsType(source, R.id.ui_auth_status_result, "field 'ui_auth_status_result'", TextView.class);
    target.ui_auth_status_cause_failed = finder.findOptionalViewAsType(source, R.id.ui_auth_status_cause_failed, "field 'ui_auth_status_cause_failed'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_avatar_layout, "method 'onClick_img_avatar_layout'");
    target.img_avatar_layout = finder.castView(view, R.id.img_avatar_layout, "field 'img_avatar_layout'", RelativeLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_img_avatar_layout();
      }
    });
    target.basicInfoActivity_avatar = finder.findOptionalViewAsType(source, R.id.basicInfoActivity_avatar, "field 'basicInfoActivity_avatar'", ImageView.class);
    target.img_avatar_arrow = finder.findOptionalViewAsType(source, R.id.img_avatar_arrow, "field 'img_avatar_arrow'", ImageView.class);
    target.ui_auth_status_name_value = finder.findOptionalViewAsType(source, R.id.ui_auth_status_name_value, "field 'ui_auth_status_name_value'", TextView.class);
    target.ui_auth_status_name_arrow = finder.findOptionalViewAsType(source, R.id.ui_auth_status_name_arrow, "field 'ui_auth_status_name_arrow'", ImageView.class);
    target.ui_auth_status_hospital_value = finder.findOptionalViewAsType(source, R.id.ui_auth_status_hospital_value, "field 'ui_auth_status_hospital_value'", TextView.class);
    target.ui_auth_status_hospital_arrow = finder.findOptionalViewAsType(source, R.id.ui_auth_status_hospital_arrow, "field 'ui_auth_status_hospital_arrow'", ImageView.class);
    target.ui_auth_status_departments_value = finder.findOptionalViewAsType(source, R.id.ui_auth_status_departments_value, "field 'ui_auth_status_departments_value'", TextView.class);
    target.ui_auth_status_departments_arrow = finder.findOptionalViewAsType(source, R.id.ui_auth_status_departments_arrow, "field 'ui_auth_status_departments_arrow'", ImageView.class);
    target.ui_auth_status_job_value = finder.findOptionalViewAsType(source, R.id.ui_auth_status_job_value, "field 'ui_auth_status_job_value'", TextView.class);
    target.ui_auth_status_job_arrow = finder.findOptionalViewAsType(source, R.id.ui_auth_status_job_arrow, "field 'ui_auth_status_job_arrow'", ImageView.class);
    target.gridView = finder.findOptionalViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    // Unlike its neighbours, the progress view is required: binding fails here if the layout has
    // no donut_progress view or it is not a DonutProgress.
    target.mDonutProgress = finder.findRequiredViewAsType(source, R.id.donut_progress, "field 'mDonutProgress'", DonutProgress.class);
    // The four row layouts from here on are bound for clicks only. The target gets no field for
    // them, so only the private view fields keep them.
    view = finder.findRequiredView(source, R.id.ui_auth_status_name_layout, "method 'ui_auth_status_name_layout'");
    view2131299059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ui_auth_status_name_layout();
      }
    });
    view = finder.findRequiredView(source, R.id.ui_auth_status_hospital_layout, "method 'onClick_ui_auth_status_hospital_layout'");
    view2131299051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ui_auth_status_hospital_layout();
      }
    });
    view = finder.findRequiredView(source, R.id.ui_auth_status_departments_layout, "method 'onClick_ui_auth_status_departments_layout'");
    view2131299046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ui_auth_status_departments_layout();
      }
    });
    view = finder.findRequiredView(source, R.id.ui_auth_status_job_layout, "method 'onClick_ui_auth_status_job_layout'");
    view2131299055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ui_auth_status_job_layout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ui_auth_status_back = null;
    target.ui_auth_status_edit_or_sumbit = null;
    target.ui_auth_status_result_layout = null;
    target.ui_auth_status_result_imageView = null;
    target.ui_auth_status_result = null;
    target.ui_auth_status_cause_failed = null;
    target.img_avatar_layout = null;
    target.basicInfoActivity_avatar = null;
    target.img_avatar_arrow = null;
    target.ui_auth_status_name_value = null;
    target.ui_auth_status_name_arrow = null;
    target.ui_auth_status_hospital_value = null;
    target.ui_auth_status_hospital_arrow = null;
    target.ui_auth_status_departments_value = null;
    target.ui_auth_status_departments_arrow = null;
    target.ui_auth_status_job_value = null;
    target.ui_auth_status_job_arrow = null;
    target.gridView = null;
    target.mDonutProgress = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the target.
    view2131299042.setOnClickListener(null);
    view2131299042 = null;
    view2131299048.setOnClickListener(null);
    view2131299048 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131299059.setOnClickListener(null);
    view2131299059 = null;
    view2131299051.setOnClickListener(null);
    view2131299051 = null;
    view2131299046.setOnClickListener(null);
    view2131299046 = null;
    view2131299055.setOnClickListener(null);
    view2131299055 = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
