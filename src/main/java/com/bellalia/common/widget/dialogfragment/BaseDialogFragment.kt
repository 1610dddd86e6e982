/*
 * Base for dialogs that slide in from the bottom: subclasses give a layout id and set up views in
 * initViews. The dialog style is set in onCreate, the framework then builds the cancelable dialog
 * in onCreateDialog, onCreateView inflates the layout and stretches the dialog window to full
 * width at the bottom, and onViewCreated hands the inflated root to initViews.
 */
package com.bellalia.common.widget.dialogfragment

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.bellalia.common.R

abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getLayoutId(): Int
    abstract fun initViews(parent: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cm_dialog_bottom)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        val params = WindowManager.LayoutParams()
        val window = dialog.window
        params.copyFrom(window.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

}
