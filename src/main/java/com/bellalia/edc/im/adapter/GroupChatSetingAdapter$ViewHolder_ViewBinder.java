/*
 * Butter Knife binder for the adapter's grid cell holder; bind wraps target and source in a
 * GroupChatSetingAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.bellalia.edc.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupChatSetingAdapter$ViewHolder_ViewBinder implements ViewBinder<GroupChatSetingAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, GroupChatSetingAdapter.ViewHolder target, Object source) {
    return new GroupChatSetingAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
