/*
 * Fills the five view fields of one GroupChatSetingAdapter.ViewHolder from source and later clears
 * them. Every lookup is optional, so a cell layout that lacks an id leaves that field null instead
 * of throwing. fillValues in the adapter uses these fields without null checks, so each id needs
 * to be in the cell layout.
 */
package com.bellalia.edc.im.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class GroupChatSetingAdapter$ViewHolder_ViewBinding<T extends GroupChatSetingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GroupChatSetingAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.im_group_chat_gridview_linear = finder.findOptionalViewAsType(source, R.id.im_group_chat_gridview_linear, "field 'im_group_chat_gridview_linear'", LinearLayout.class);
    target.im_group_chat_gridview_imageView = finder.findOptionalViewAsType(source, R.id.im_group_chat_gridview_imageView, "field 'im_group_chat_gridview_imageView'", ImageView.class);
    target.im_group_chat_gridview_delete_user = finder.findOptionalViewAsType(source, R.id.im_group_chat_gridview_delete_user, "field 'im_group_chat_gridview_delete_user'", Button.class);
    target.im_group_chat_gridview_name = finder.findOptionalViewAsType(source, R.id.im_group_chat_gridview_name, "field 'im_group_chat_gridview_name'", TextView.class);
    target.tag = finder.findOptionalViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  /**
   * No listeners are set here, so unbind only nulls the fields and the target, and a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.im_group_chat_gridview_linear = null;
    target.im_group_chat_gridview_imageView = null;
    target.im_group_chat_gridview_delete_user = null;
    target.im_group_chat_gridview_name = null;
    target.tag = null;

    this.target = null;
  }
}
