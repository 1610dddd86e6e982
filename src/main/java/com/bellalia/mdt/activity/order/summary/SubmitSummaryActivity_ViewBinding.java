/*
 * Butter Knife binding that looks up the summary screen's text views and tappable layouts in the
 * given source, stores them on the activity and routes each click to an activity method. The
 * constructor does all lookups at once and keeps each clickable view in its own field. unbind
 * clears the activity's fields and detaches every listener, and may run only once per binding.
 */
package com.bellalia.mdt.activity.order.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class SubmitSummaryActivity_ViewBinding<T extends SubmitSummaryActivity> implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which marks the binding as spent.
   */
  protected T target;

  /**
   * Each of these view fields keeps a view that received a click listener, so unbind can detach it
   * without a second lookup.
   */
  private View view2131297597;

  private View view2131296471;

  private View view2131297606;

  private View view2131297679;

  private View view2131297596;

  private View view2131297645;

  /**
   * Each required lookup fails with an exception naming the quoted field or method if the id is
   * missing from the layout, so every id here must exist in the screen's layout.
   */
  public SubmitSummaryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvDiagnoseOpinion = finder.findRequiredViewAsType(source, R.id.tv_diagnose_opinion, "field 'tvDiagnoseOpinion'", TextView.class);
    target.tvExamineOpinion = finder.findRequiredViewAsType(source, R.id.tv_examine_opinion, "field 'tvExamineOpinion'", TextView.class);
    target.tvTreatOpinion = finder.findRequiredViewAsType(source, R.id.tv_treat_opinion, "field 'tvTreatOpinion'", TextView.class);
    target.tvOther = finder.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDiagnoseTag = finder.findRequiredViewAsType(source, R.id.tv_diagnose_tag, "field 'tvDiagnoseTag'", TextView.class);
    // This layout is both stored on the activity and made clickable, so one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.ll_diagnose_tag, "field 'layoutDiagnoseTag' and method 'chooseDiseaseTag'");
    target.layoutDiagnoseTag = view;
    view2131297597 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished dispatching, so a double tap does not run chooseDiseaseTag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseDiseaseTag(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'commit'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit(clicked);
      }
    });
    // This layout and ll_treat_opinion below both call chooseMdtInfo; the clicked view passed
    // along is what lets that method tell the two apart.
    view = finder.findRequiredView(source, R.id.ll_examine_opinion, "method 'chooseMdtInfo'");
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseMdtInfo(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_treat_opinion, "method 'chooseMdtInfo'");
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseMdtInfo(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_diagnose_opinion, "method 'chooseDiagnoseOpinion'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseDiagnoseOpinion(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other, "method 'goInput'");
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goInput(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDiagnoseOpinion = null;
    target.tvExamineOpinion = null;
    target.tvTreatOpinion = null;
    target.tvOther = null;
    target.tvTitle = null;
    target.tvDiagnoseTag = null;
    target.layoutDiagnoseTag = null;

    // Listeners are removed before the fields are dropped, because each anonymous listener holds
    // the activity and would otherwise keep it reachable through its view.
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;

    this.target = null;
  }
}
