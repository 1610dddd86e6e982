/*
 * Butter Knife binder for the group chat settings screen; bind returns a new
 * GroupChatSetingUI_ViewBinding as the Unbinder.
 */
package com.bellalia.edc.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupChatSetingUI_ViewBinder implements ViewBinder<GroupChatSetingUI> {
  @Override public Unbinder bind(Finder finder, GroupChatSetingUI target, Object source) {
    return new GroupChatSetingUI_ViewBinding<>(target, finder, source);
  }
}
