/*
 * Connects AddPatientActivity's annotated fields and click methods to views found in source
 * through a Butter Knife Finder. Views bound as optional may leave their field null, while
 * required lookups fail if the view is missing. Required lookups cover views with click handlers
 * and the one field without @Nullable. Each click handler is wrapped in a
 * DebouncingOnClickListener, and its view is kept so unbind can detach it. unbind reverses all of
 * this by nulling the activity's fields and listeners, and it may run only once.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.DonutProgress;
import com.bellalia.mdt.R;

public class AddPatientActivity_ViewBinding<T extends AddPatientActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  protected T target;

  /**
   * Each of these eight view fields holds a view that received a click listener, kept only so
   * unbind can remove that listener.
   */
  private View view2131296265;

  private View view2131296266;

  private View view2131298065;

  private View view2131296391;

  private View view2131296976;

  private View view2131296413;

  private View view2131297110;

  private View view2131296369;

  public AddPatientActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleView = finder.findOptionalViewAsType(source, R.id.CommonTop_Title, "field 'mTitleView'", TextView.class);
    View view;
    // A view with a click method is looked up as required even though its activity field is
    // @Nullable, then cast to Button and stored.
    view = finder.findRequiredView(source, R.id.CommonTop_Left_Btn, "method 'onClickedBack'");
    target.mLeftBtn = finder.castView(view, R.id.CommonTop_Left_Btn, "field 'mLeftBtn'", Button.class);
    view2131296265 = view;
    // Clicks on any debounced view are ignored until the main thread runs the re-enable posted by
    // the previous click, so a quick double tap calls onClickedBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.CommonTop_Right_Btn, "method 'onRightBtnClicked'");
    target.mRightBtn = finder.castView(view, R.id.CommonTop_Right_Btn, "field 'mRightBtn'", Button.class);
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightBtnClicked();
      }
    });
    // Optional lookups return null when the layout lacks the view, matching the @Nullable fields
    // in the activity.
    target.mAvatarView = finder.findOptionalViewAsType(source, R.id.avatar, "field 'mAvatarView'", ImageView.class);
    target.gender = finder.findOptionalViewAsType(source, R.id.gender_edit, "field 'gender'", TextView.class);
    target.name = finder.findOptionalViewAsType(source, R.id.name_edit, "field 'name'", EditText.class);
    target.birthday = finder.findOptionalViewAsType(source, R.id.birthday_edit, "field 'birthday'", TextView.class);
    target.age = finder.findOptionalViewAsType(source, R.id.age_edit, "field 'age'", TextView.class);
    target.tel = finder.findOptionalViewAsType(source, R.id.tel_edit, "field 'tel'", EditText.class);
    target.relation = finder.findOptionalViewAsType(source, R.id.relation_edit, "field 'relation'", TextView.class);
    // relationRay both carries a click handler and fills a field, so it is looked up as required
    // and cast to RelativeLayout.
    view = finder.findRequiredView(source, R.id.relationRay, "method 'onClickRelation'");
    target.relationRay = finder.castView(view, R.id.relationRay, "field 'relationRay'", RelativeLayout.class);
    view2131298065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRelation();
      }
    });
    target.tv_area = finder.findOptionalViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.idcard = finder.findOptionalViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.idcard_edit = finder.findOptionalViewAsType(source, R.id.idcard_edit, "field 'idcard_edit'", TextView.class);
    // Required lookup, matching the only view field in the activity without @Nullable.
    target.mDonutProgress = finder.findRequiredViewAsType(source, R.id.donut_progress, "field 'mDonutProgress'", DonutProgress.class);
    // avatar_layout and the layouts below have click methods but no field, so only the view
    // reference is kept for unbind.
    view = finder.findRequiredView(source, R.id.avatar_layout, "method 'onClickSetAvatar'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_layout, "method 'onClickSetGender'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetGender();
      }
    });
    view = finder.findRequiredView(source, R.id.birthday_layout, "method 'onClickSetBirthday'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.idcard_ray, "method 'onClickIDCard'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIDCard();
      }
    });
    view = finder.findRequiredView(source, R.id.areaRay, "method 'onClickAreaRay'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAreaRay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mAvatarView = null;
    target.gender = null;
    target.name = null;
    target.birthday = null;
    target.age = null;
    target.tel = null;
    target.relation = null;
    target.relationRay = null;
    target.tv_area = null;
    target.idcard = null;
    target.idcard_edit = null;
    target.mDonutProgress = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
    view2131298065.setOnClickListener(null);
    view2131298065 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}
