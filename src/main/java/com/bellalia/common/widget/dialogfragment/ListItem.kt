/*
 * Entry shown by the bottom list: displayed name plus an integer value.
 */
package com.bellalia.common.widget.dialogfragment

data class ListItem(var name: String, var value: Int)
