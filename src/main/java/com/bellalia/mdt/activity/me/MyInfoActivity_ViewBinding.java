/*
 * Binds MyInfoActivity's views. The constructor finds each required view by id in source, assigns
 * eight of them to target fields, and gives four layouts debounced click listeners that call
 * target methods. unbind reverses this: it nulls the fields, removes the listeners and drops the
 * target. A second unbind call throws.
 */
package com.bellalia.mdt.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the clickable layouts so that unbind can detach their listeners later.
   */
  private View view2131298024;

  private View view2131297391;

  private View view2131297444;

  private View view2131297498;

  public MyInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted description names the field in that error.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvPhone'", TextView.class);
    target.tvDepartment = finder.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDocTitle = finder.findRequiredViewAsType(source, R.id.tv_doc_title, "field 'tvDocTitle'", TextView.class);
    target.tvHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvSkill = finder.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131298024 = finder.findRequiredView(source, R.id.qr_layout, "method 'myQrPage'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the QR page
    // once.
    view2131298024.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myQrPage();
      }
    });
    // Tapping the avatar row calls chooseAvatar on the activity.
    view2131297391 = finder.findRequiredView(source, R.id.layout_avatar, "method 'chooseAvatar'");
    view2131297391.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar();
      }
    });
    view2131297444 = finder.findRequiredView(source, R.id.layout_intro, "method 'editIntro'");
    view2131297444.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editIntro();
      }
    });
    // The skill row is bound to onClick_skill_layout, following the same pattern as the other
    // three layouts.
    view2131297498 = finder.findRequiredView(source, R.id.layout_skill, "method 'onClick_skill_layout'");
    view2131297498.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_skill_layout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields leaves the activity with no view references after unbinding.
    target.tvName = null;
    target.tvPhone = null;
    target.tvDepartment = null;
    target.tvDocTitle = null;
    target.tvHospital = null;
    target.tvIntro = null;
    target.tvSkill = null;
    target.ivAvatar = null;

    // Removing each listener first breaks the link from the view to the anonymous listener, which
    // holds the target.
    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;

    this.target = null;
  }
}
