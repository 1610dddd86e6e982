/*
 * Fills four view fields on MeFragment and makes ten views call its navigation methods when
 * clicked. The constructor finds three fields by id and type, finds layout_my_draf once for use as
 * both field and click target, and gives each clickable view a debounced listener that calls a
 * method on target. The clickable views are kept in private fields so that unbind can remove their
 * listeners. unbind first nulls the fragment's view fields, then clears the listeners and view
 * references, and finally nulls target, so a second call throws.
 */
package com.bellalia.mdt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Each View field here exists only so unbind can remove that view's click listener.
   */
  private View layoutMyDrafView;

  private View layoutBaseInfoView;

  private View layoutSettingView;

  private View layoutMyOrderView;

  private View layoutMyHealthPlanView;

  private View layoutWatchMdtView;

  private View layoutMyIntegralView;

  private View layoutAppointmentView;

  private View layoutCommentView;

  private View rightBtnView;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing view or one of a different
    // type throws and stops the whole bind.
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = finder.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    // layout_my_draf is both a field and a click target, so it is found once, then cast for the
    // field, and the error text names both uses.
    view = finder.findRequiredView(source, R.id.layout_my_draf, "field 'layout_my_draf' and method 'goMyDraf'");
    target.layout_my_draf = finder.castView(view, R.id.layout_my_draf, "field 'layout_my_draf'", RelativeLayout.class);
    // Kept apart from target.layout_my_draf, so unbind can still clear the listener after nulling
    // the field.
    layoutMyDrafView = view;
    // The listener calls goMyDraf through the final target parameter; DebouncingOnClickListener
    // debounces clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goMyDraf();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_base_info, "method 'goMyInfo'");
    layoutBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goMyInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting, "method 'goSetting'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_order, "method 'goMyOrder'");
    layoutMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goMyOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_health_plan, "method 'goMyPlan'");
    layoutMyHealthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goMyPlan();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_watch_mdt, "method 'goWatch'");
    layoutWatchMdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goWatch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_my_integral, "method 'goMyIntegral'");
    layoutMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goMyIntegral();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_appointment, "method 'goAppointment'");
    layoutAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goAppointment();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_comment, "method 'goComment'");
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goComment();
      }
    });
    // The right_btn id, not a layout_ view, is what calls goInvite.
    view = finder.findRequiredView(source, R.id.right_btn, "method 'goInvite'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInvite();
      }
    });
  }

  @Override public void unbind() {
    // target is read into a local once; once the last line nulls the field, a second unbind throws
    // here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's view fields so the fragment stops holding these views; reading them
    // afterwards gives null.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.layout_my_draf = null;
    // Clearing each listener drops the anonymous class that captured target, so the view no longer
    // refers to the fragment.
    layoutMyDrafView.setOnClickListener(null);
    layoutMyDrafView = null;
    layoutBaseInfoView.setOnClickListener(null);
    layoutBaseInfoView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutMyOrderView.setOnClickListener(null);
    layoutMyOrderView = null;
    layoutMyHealthPlanView.setOnClickListener(null);
    layoutMyHealthPlanView = null;
    layoutWatchMdtView.setOnClickListener(null);
    layoutWatchMdtView = null;
    layoutMyIntegralView.setOnClickListener(null);
    layoutMyIntegralView = null;
    layoutAppointmentView.setOnClickListener(null);
    layoutAppointmentView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;

    // Marks the binding as used up; the null check at the top relies on this.
    this.target = null;
  }
}
