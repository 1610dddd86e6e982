/*
 * Wires a GroupChatSetingUI's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view in source through the Finder, casts it to the field's
 * type and stores it on the target. Views that get a handler are also kept in this object's own
 * view fields, so unbind can detach their listeners. unbind is meant to run once after
 * construction: it nulls the target's view fields, removes every listener set here and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.bellalia.edc.im.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class GroupChatSetingUI_ViewBinding<T extends GroupChatSetingUI> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the grid's item click listener; it is the same view that is
   * stored in target.im_group_chat_ui_gridView.
   */
  private View view2131297133;

  private View view2131297132;

  private View view2131297131;

  private View view2131297138;

  private View view2131297130;

  /**
   * Optional lookups leave a field null when source lacks the id, while Butter Knife's required
   * lookups throw IllegalStateException instead.
   */
  public GroupChatSetingUI_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.im_group_chat_ui_title = finder.findOptionalViewAsType(source, R.id.im_group_chat_ui_title, "field 'im_group_chat_ui_title'", TextView.class);
    // The grid must be present because a listener is attached to it; the description names the
    // handler, so a missing view reports which binding needed it.
    view = finder.findRequiredView(source, R.id.im_group_chat_ui_gridView, "method 'onItemClick'");
    target.im_group_chat_ui_gridView = finder.castView(view, R.id.im_group_chat_ui_gridView, "field 'im_group_chat_ui_gridView'", GridView.class);
    view2131297133 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes all four arguments through unchanged, so the screen's handler gets the grid, the
        // tapped cell, its position and row id as AdapterView reports them.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.im_group_chat_ui_name_value = finder.findOptionalViewAsType(source, R.id.im_group_chat_ui_name_value, "field 'im_group_chat_ui_name_value'", TextView.class);
    view = finder.findRequiredView(source, R.id.im_group_chat_ui_exit_multiple_chat, "method 'onClick_im_group_chat_ui_exit_multiple_chat'");
    target.im_group_chat_ui_exit_multiple_chat = finder.castView(view, R.id.im_group_chat_ui_exit_multiple_chat, "field 'im_group_chat_ui_exit_multiple_chat'", Button.class);
    view2131297132 = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables them, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_im_group_chat_ui_exit_multiple_chat();
      }
    });
    view = finder.findRequiredView(source, R.id.im_group_chat_ui_clear_chat_record, "method 'onClick_im_group_chat_ui_clear_chat_record'");
    target.im_group_chat_ui_clear_chat_record = finder.castView(view, R.id.im_group_chat_ui_clear_chat_record, "field 'im_group_chat_ui_clear_chat_record'", RelativeLayout.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_im_group_chat_ui_clear_chat_record();
      }
    });
    view = finder.findRequiredView(source, R.id.im_group_chat_ui_setting_name_layout, "method 'onClick_im_group_chat_ui_setting_name_layout'");
    target.im_group_chat_ui_setting_name_layout = finder.castView(view, R.id.im_group_chat_ui_setting_name_layout, "field 'im_group_chat_ui_setting_name_layout'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_im_group_chat_ui_setting_name_layout();
      }
    });
    // These views get no handler, so no extra reference is kept, and each required lookup throws
    // if the layout lacks its id.
    target.mPatientLayout = finder.findRequiredViewAsType(source, R.id.patient_layout, "field 'mPatientLayout'", LinearLayout.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSex = finder.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mAge = finder.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    target.mGroupSettingLayout = finder.findRequiredViewAsType(source, R.id.group_settting_layout, "field 'mGroupSettingLayout'", LinearLayout.class);
    // The back view is bound only for its click listener and is stored in no target field, so
    // unbind has only its listener to clear.
    view = finder.findRequiredView(source, R.id.im_group_chat_ui_back, "method 'onClick_im_group_chat_ui_back'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_im_group_chat_ui_back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail loudly instead of dereferencing view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im_group_chat_ui_title = null;
    target.im_group_chat_ui_gridView = null;
    target.im_group_chat_ui_name_value = null;
    target.im_group_chat_ui_exit_multiple_chat = null;
    target.im_group_chat_ui_clear_chat_record = null;
    target.im_group_chat_ui_setting_name_layout = null;
    target.mPatientLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mSex = null;
    target.mAge = null;
    target.mGroupSettingLayout = null;

    ((AdapterView<?>) view2131297133).setOnItemClickListener(null);
    view2131297133 = null;
    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would still reach the screen.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;

    // Clearing target last marks this binding as spent for the guard at the top.
    this.target = null;
  }
}
