/*
 * Assigns QRActivity's five view fields in the constructor by finding each id in the given source.
 * The lookups are optional, so a missing id yields null instead of failing. unbind sets the same
 * fields back to null and drops the reference to the activity.
 */
package com.bellalia.mdt.activity.me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class QRActivity_ViewBinding<T extends QRActivity> implements Unbinder {
  protected T target;

  public QRActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mHospital = finder.findOptionalViewAsType(source, R.id.qr_hospital, "field 'mHospital'", TextView.class);
    target.mName = finder.findOptionalViewAsType(source, R.id.qr_name, "field 'mName'", TextView.class);
    target.mOccupation = finder.findOptionalViewAsType(source, R.id.qr_occupation, "field 'mOccupation'", TextView.class);
    target.qrCode_img = finder.findOptionalViewAsType(source, R.id.qr_QR_code, "field 'qrCode_img'", ImageView.class);
    target.avatar_img = finder.findOptionalViewAsType(source, R.id.qr_avatar, "field 'avatar_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHospital = null;
    target.mName = null;
    target.mOccupation = null;
    target.qrCode_img = null;
    target.avatar_img = null;

    this.target = null;
  }
}
