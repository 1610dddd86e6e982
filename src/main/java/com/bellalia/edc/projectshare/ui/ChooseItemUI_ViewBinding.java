/*
 * Connects the annotated fields and click methods of ChooseItemUI to views found in the source,
 * and undoes that on unbind. The title and list are optional and stay null when absent. The bottom
 * button and back view are required and get debounced click listeners. References to both clicked
 * views are kept so unbind can remove their listeners.
 */
package com.bellalia.edc.projectshare.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class ChooseItemUI_ViewBinding<T extends ChooseItemUI> implements Unbinder {
  protected T target;

  private View view2131296422;

  private View view2131299067;

  public ChooseItemUI_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups return null when the layout has no such view instead of failing.
    target.ui_choose_item_title = finder.findOptionalViewAsType(source, R.id.ui_choose_item_title, "field 'ui_choose_item_title'", TextView.class);
    target.mListView = finder.findOptionalViewAsType(source, R.id.ui_choose_item_list_view, "field 'mListView'", ListView.class);
    View view;
    // The same looked-up view serves as the bound field and as the click source.
    view = finder.findRequiredView(source, R.id.bottom_Button, "method 'onbottom_Button'");
    target.bottom_Button = finder.castView(view, R.id.bottom_Button, "field 'bottom_Button'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbottom_Button();
      }
    });
    view = finder.findRequiredView(source, R.id.ui_choose_item_back, "method 'onClick_ui_choose_item_back'");
    view2131299067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ui_choose_item_back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ui_choose_item_title = null;
    target.mListView = null;
    target.bottom_Button = null;

    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131299067.setOnClickListener(null);
    view2131299067 = null;

    this.target = null;
  }
}
