/*
 * Connects the views of a PatientEvaluateActivity's layout to its fields, and later disconnects
 * them. The constructor looks up each view in the source through the Finder, stores it on the
 * target, and gives the back button a debounced click listener. unbind() clears every field and
 * that listener. The target and the back button view are state shared between the two calls, so
 * unbind() must follow construction and can run only once.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.FlowLayout;
import com.bellalia.common.widget.NoScrollerListView;
import com.bellalia.mdt.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class PatientEvaluateActivity_ViewBinding<T extends PatientEvaluateActivity> implements Unbinder {
  protected T target;

  private View view2131296454;

  public PatientEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is looked up as required because a click method is attached to it; if the
    // layout lacks it, the lookup throws instead of returning null.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBackStepBtnClicked'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    // Kept so that unbind() can still detach the listener after the target's own field has been
    // set to null.
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackStepBtnClicked();
      }
    });
    // The remaining lookups are optional, so any of these fields stays null when the layout has no
    // view with that id.
    target.top_txt = finder.findOptionalViewAsType(source, R.id.top_txt, "field 'top_txt'", TextView.class);
    target.no_evaluate_layout = finder.findOptionalViewAsType(source, R.id.no_evaluate_layout, "field 'no_evaluate_layout'", RelativeLayout.class);
    target.refreshScrollView = finder.findOptionalViewAsType(source, R.id.refreshScrollView, "field 'refreshScrollView'", PullToRefreshScrollView.class);
    target.alltag_layout = finder.findOptionalViewAsType(source, R.id.alltag_layout, "field 'alltag_layout'", LinearLayout.class);
    target.mAllTagFlowLayout = finder.findOptionalViewAsType(source, R.id.alltag, "field 'mAllTagFlowLayout'", FlowLayout.class);
    target.evaluate_list = finder.findOptionalViewAsType(source, R.id.evaluate_list, "field 'evaluate_list'", NoScrollerListView.class);
    target.divide_line1 = finder.findOptionalView(source, R.id.divide_line1);
    target.divide_line2 = finder.findOptionalView(source, R.id.divide_line2);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call ends by setting the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_back = null;
    target.top_txt = null;
    target.no_evaluate_layout = null;
    target.refreshScrollView = null;
    target.alltag_layout = null;
    target.mAllTagFlowLayout = null;
    target.evaluate_list = null;
    target.divide_line1 = null;
    target.divide_line2 = null;

    // Removing the listener drops the anonymous class's hold on the target, so the view no longer
    // keeps the activity reachable.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    this.target = null;
  }
}
