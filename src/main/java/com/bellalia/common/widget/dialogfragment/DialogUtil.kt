/*
 * Entry point for showing the bottom list dialog: it builds the fragment with data and listener,
 * removes any dialog already added under the class's simple name, and adds the new one under that
 * same tag.
 */
package com.bellalia.common.widget.dialogfragment

import android.support.v4.app.FragmentActivity

object DialogUtil {

    /**
     * 显示底部列表对话框
     */
    @JvmStatic
    fun showBottomListDialog(
        activity: FragmentActivity, data: List<ListItem>?,
        listener: BottomListDialogFragment.OnListItemClickListener?
    ) {
        val fragment = BottomListDialogFragment().apply {
            setListData(data)
            setOnListItemListener(listener)
        }
        // The tag argument is evaluated first, so its removal commit is queued before this add
        // commit.
        activity.supportFragmentManager.beginTransaction().add(
            fragment, removeFragmentIfExist(
                activity, BottomListDialogFragment::class.java
            )
        ).commitAllowingStateLoss()
    }

    @JvmStatic
    fun <T> removeFragmentIfExist(activity: FragmentActivity, clz: Class<T>): String {
        val tag = clz.simpleName
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            activity.supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
        return tag
    }
}
