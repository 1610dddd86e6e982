/*
 * Binds ChooseAreaUI's views and click handlers from a ButterKnife Finder source. The title and
 * search text views are looked up as optional, so they may stay null. bottom_Button and the back
 * view are required. Both clicks go through debouncing listeners to the target's handler methods.
 * unbind nulls the fields, detaches both listeners and drops the target, so a second unbind
 * throws.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class ChooseAreaUI_ViewBinding<T extends ChooseAreaUI> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the bottom button's view.
   */
  private View view2131296422;

  private View view2131299064;

  public ChooseAreaUI_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ui_choose_item_title = finder.findOptionalViewAsType(source, R.id.ui_choose_item_title, "field 'ui_choose_item_title'", TextView.class);
    target.search = finder.findOptionalViewAsType(source, R.id.search, "field 'search'", TextView.class);
    View view;
    // The single lookup serves both as the bottom_Button field and as the click target.
    view = finder.findRequiredView(source, R.id.bottom_Button, "method 'onbottom_Button'");
    target.bottom_Button = finder.castView(view, R.id.bottom_Button, "field 'bottom_Button'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbottom_Button();
      }
    });
    // The back view is not stored on the target; only its click handler is wired.
    view = finder.findRequiredView(source, R.id.ui_choose_area_back, "method 'onClick_ui_choose_area_back'");
    view2131299064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ui_choose_area_back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ui_choose_item_title = null;
    target.search = null;
    target.bottom_Button = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131299064.setOnClickListener(null);
    view2131299064 = null;

    this.target = null;
  }
}
