/*
 * Looks up each bound view of CommonInputActivity in the source, assigns it to the activity's
 * public fields and attaches listeners that call the matching activity methods. Views that carry
 * listeners are also kept in private fields, so unbind can detach the listeners after it nulls the
 * activity fields. unbind works only once.
 */
package com.bellalia.mdt.activity.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.NoScrollerGridView;
import com.bellalia.mdt.R;

public class CommonInputActivity_ViewBinding<T extends CommonInputActivity> implements Unbinder {
  protected T target;

  private View micClick;

  private View clickConfirmView;

  private View gridImgViewClick;

  private View addImgClick;

  private View qrInputClick;

  public CommonInputActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired call throws when the id is missing from the source, so the layout must
    // contain every bound view.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.et = finder.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the view is also kept in micClick so
    // unbind can detach it.
    view = finder.findRequiredView(source, R.id.layout_mic, "field 'layout_mic' and method 'mic'");
    target.layout_mic = finder.castView(view, R.id.layout_mic, "field 'layout_mic'", LinearLayout.class);
    micClick = view;
    // The debounced listener ignores repeated clicks until the main thread enables clicks again,
    // so a double tap calls mic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mic();
      }
    });
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'clickConfirm'");
    target.right_btn = finder.castView(view, R.id.right_btn, "field 'right_btn'", TextView.class);
    clickConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.layout_addimg = finder.findRequiredViewAsType(source, R.id.layout_addimg, "field 'layout_addimg'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.gridImgView, "field 'gridImgView' and method 'onItemClick'");
    target.gridImgView = finder.castView(view, R.id.gridImgView, "field 'gridImgView'", NoScrollerGridView.class);
    gridImgViewClick = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.layout_img = finder.findRequiredViewAsType(source, R.id.layout_img, "field 'layout_img'", LinearLayout.class);
    // btn_addimg and btn_qr_input have no activity field, so only these private references let
    // unbind reach them.
    view = finder.findRequiredView(source, R.id.btn_addimg, "method 'addImg'");
    addImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qr_input, "method 'onClick'");
    qrInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the id check in onClick match btn_qr_input.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.et = null;
    target.mTitle = null;
    target.layout_mic = null;
    target.right_btn = null;
    target.layout_addimg = null;
    target.gridImgView = null;
    target.layout_img = null;

    // Listeners are removed through the private references because the activity fields are already
    // null by this point.
    micClick.setOnClickListener(null);
    micClick = null;
    clickConfirmView.setOnClickListener(null);
    clickConfirmView = null;
    ((AdapterView<?>) gridImgViewClick).setOnItemClickListener(null);
    gridImgViewClick = null;
    addImgClick.setOnClickListener(null);
    addImgClick = null;
    qrInputClick.setOnClickListener(null);
    qrInputClick = null;

    this.target = null;
  }
}
