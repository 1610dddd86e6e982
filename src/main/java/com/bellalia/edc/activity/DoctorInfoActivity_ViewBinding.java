/*
 * Wires DoctorInfoActivity's view fields and click handlers to a layout through Butter Knife's
 * Finder, and undoes that wiring on unbind. The constructor looks up each view by resource id in
 * the source and stores it in the matching field on the target. For clickable views it also
 * attaches a DebouncingOnClickListener that forwards to a no-argument handler on the target.
 * Clickable views are also kept in private fields so unbind can detach their listeners later. The
 * constructor runs once before unbind, and unbind works only once: target is cleared at its end,
 * so a second call throws.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

/**
 * The type parameter lets one binding serve DoctorInfoActivity or any subclass, so target fields
 * and handlers are reached without casts.
 */
public class DoctorInfoActivity_ViewBinding<T extends DoctorInfoActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; unbind checks it for null to detect a repeated call
   * and sets it to null last.
   */
  protected T target;

  /**
   * Each View field below keeps a clickable view apart from the target's own field, so unbind can
   * still remove its listener after the target field is cleared; introduceView has no matching
   * target field at all.
   */
  private View backStepView;
  private View sendMessageView;
  private View deleteView;
  private View sendMessage2View;
  private View addFriendView;
  private View sendMessage3View;
  private View addFriend2View;
  private View departmentView;
  private View telephoneView;
  private View messageView;
  private View callView;
  private View introduceView;

  /**
   * finder and source abstract over where views are looked up, so the same lookups work whatever
   * container is passed as source.
   */
  public DoctorInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, quoting the description in the
    // error, so a layout missing any clickable view fails at bind time rather than at click time.
    view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackStepBtnClicked'");
    // castView checks that the found view is a Button before storing it; a different widget under
    // this id fails here with the field description.
    target.btn_back = finder.castView(view, R.id.back_step_btn, "field 'btn_back'", Button.class);
    backStepView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // runnable posted after the first click has run, so a fast double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackStepBtnClicked();
      }
    });
    // Optional lookups return null when the id is not in the layout, so the activity must
    // null-check these fields before use; no listener is attached to them.
    target.bottom_Button = finder.findOptionalViewAsType(source, R.id.bottom_Button, "field 'bottom_Button'", LinearLayout.class);
    target.button_layout = finder.findOptionalViewAsType(source, R.id.button_layout, "field 'button_layout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.send_message_btn, "method 'onSendMessageBtnClicked'");
    target.send_message_button = finder.castView(view, R.id.send_message_btn, "field 'send_message_button'", Button.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.delete_btn, "method 'onDeleteBtnClicked'");
    target.delete_btn = finder.castView(view, R.id.delete_btn, "field 'delete_btn'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteBtnClicked();
      }
    });
    target.button_layout2 = finder.findOptionalViewAsType(source, R.id.button_layout2, "field 'button_layout2'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.send_message_btn2, "method 'onSendMessageBtn2Clicked'");
    target.send_message_btn2 = finder.castView(view, R.id.send_message_btn2, "field 'send_message_btn2'", Button.class);
    sendMessage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageBtn2Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.add_friend_btn, "method 'onAddFriendBtnClicked'");
    target.add_friend_btn = finder.castView(view, R.id.add_friend_btn, "field 'add_friend_btn'", Button.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFriendBtnClicked();
      }
    });
    target.button_layout3 = finder.findOptionalViewAsType(source, R.id.button_layout3, "field 'button_layout3'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.send_message_btn3, "method 'onSendMessageBtn3Clicked'");
    target.send_message_btn3 = finder.castView(view, R.id.send_message_btn3, "field 'send_message_btn3'", Button.class);
    sendMessage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageBtn3Clicked();
      }
    });
    view = finder.findRequiredView(source, R.id.add_friend_btn2, "method 'onAddFriendBtn2Clicked'");
    target.add_friend_btn2 = finder.castView(view, R.id.add_friend_btn2, "field 'add_friend_btn2'", Button.class);
    addFriend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFriendBtn2Clicked();
      }
    });
    target.doctor_avatar = finder.findOptionalViewAsType(source, R.id.doctor_avatar, "field 'doctor_avatar'", ImageView.class);
    target.doctor_name = finder.findOptionalViewAsType(source, R.id.doctor_name, "field 'doctor_name'", TextView.class);
    target.doctor_no = finder.findOptionalViewAsType(source, R.id.doctor_no, "field 'doctor_no'", TextView.class);
    target.doctor_position = finder.findOptionalViewAsType(source, R.id.doctor_position, "field 'doctor_position'", TextView.class);
    target.doctor_online_company = finder.findOptionalViewAsType(source, R.id.doctor_online_company, "field 'doctor_online_company'", TextView.class);
    target.info_layout = finder.findOptionalViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
    // A whole layout row can be clickable: the department row forwards taps to
    // onDepartmentBtnClicked, while its text and arrow are bound below as plain optional fields.
    view = finder.findRequiredView(source, R.id.department_layout, "method 'onDepartmentBtnClicked'");
    target.department_layout = finder.castView(view, R.id.department_layout, "field 'department_layout'", LinearLayout.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartmentBtnClicked();
      }
    });
    target.doctor_department = finder.findOptionalViewAsType(source, R.id.doctor_department, "field 'doctor_department'", TextView.class);
    target.department_arrow = finder.findOptionalViewAsType(source, R.id.department_arrow, "field 'department_arrow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.telephone_layout, "method 'onTelephoneClicked'");
    target.telephone_layout = finder.castView(view, R.id.telephone_layout, "field 'telephone_layout'", LinearLayout.class);
    telephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTelephoneClicked();
      }
    });
    target.doctor_telephone = finder.findOptionalViewAsType(source, R.id.doctor_telephone, "field 'doctor_telephone'", TextView.class);
    target.telephone_arrow = finder.findOptionalViewAsType(source, R.id.telephone_arrow, "field 'telephone_arrow'", ImageView.class);
    view = finder.findRequiredView(source, R.id.doctor_info_message, "method 'onMessageBtnClicked'");
    // Cast to ImageView rather than Button; castView only requires the view to be an instance of
    // the stated class.
    target.doctor_info_message = finder.castView(view, R.id.doctor_info_message, "field 'doctor_info_message'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageBtnClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.doctor_info_call, "method 'onCallBtnClicked'");
    target.doctor_info_call = finder.castView(view, R.id.doctor_info_call, "field 'doctor_info_call'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallBtnClicked();
      }
    });
    target.profession_layout = finder.findOptionalViewAsType(source, R.id.profession_layout, "field 'profession_layout'", LinearLayout.class);
    target.doctor_profession = finder.findOptionalViewAsType(source, R.id.doctor_profession, "field 'doctor_profession'", TextView.class);
    target.skill_layout = finder.findOptionalViewAsType(source, R.id.skill_layout, "field 'skill_layout'", LinearLayout.class);
    target.doctor_skill = finder.findOptionalViewAsType(source, R.id.doctor_skill, "field 'doctor_skill'", TextView.class);
    target.doctor_introduce = finder.findOptionalViewAsType(source, R.id.doctor_introduce, "field 'doctor_introduce'", TextView.class);
    target.button_layout4 = finder.findOptionalViewAsType(source, R.id.button_layout4, "field 'button_layout4'", RelativeLayout.class);
    target.consult_doctor = finder.findOptionalViewAsType(source, R.id.consult_doctor, "field 'consult_doctor'", TextView.class);
    // This view gets a click handler but no target field, so the activity can react to taps but
    // cannot reach the view through a field; only introduceView keeps it so unbind can detach the
    // listener.
    view = finder.findRequiredView(source, R.id.introduce_layout, "method 'onIntroduceBtnClicked'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntroduceBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard catches a repeated unbind: target is nulled at the end, so the next call throws
    // here instead of failing on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target fields drops the activity's references to views; optional fields that were
    // never found are already null, so nulling them again is harmless.
    target.btn_back = null;
    target.bottom_Button = null;
    target.button_layout = null;
    target.send_message_button = null;
    target.delete_btn = null;
    target.button_layout2 = null;
    target.send_message_btn2 = null;
    target.add_friend_btn = null;
    target.button_layout3 = null;
    target.send_message_btn3 = null;
    target.add_friend_btn2 = null;
    target.doctor_avatar = null;
    target.doctor_name = null;
    target.doctor_no = null;
    target.doctor_position = null;
    target.doctor_online_company = null;
    target.info_layout = null;
    target.department_layout = null;
    target.doctor_department = null;
    target.department_arrow = null;
    target.telephone_layout = null;
    target.doctor_telephone = null;
    target.telephone_arrow = null;
    target.doctor_info_message = null;
    target.doctor_info_call = null;
    target.profession_layout = null;
    target.doctor_profession = null;
    target.skill_layout = null;
    target.doctor_skill = null;
    target.doctor_introduce = null;
    target.button_layout4 = null;
    target.consult_doctor = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable from the view.
    backStepView.setOnClickListener(null);
    backStepView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    sendMessage2View.setOnClickListener(null);
    sendMessage2View = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    sendMessage3View.setOnClickListener(null);
    sendMessage3View = null;
    addFriend2View.setOnClickListener(null);
    addFriend2View = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    telephoneView.setOnClickListener(null);
    telephoneView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    callView.setOnClickListener(null);
    callView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;

    // Cleared last, so the guard above trips only after a complete unbind.
    this.target = null;
  }
}
