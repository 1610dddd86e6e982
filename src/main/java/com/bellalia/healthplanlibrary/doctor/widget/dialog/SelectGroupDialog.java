/*
 * Shows a full-width, half-dimmed sheet at the bottom of the screen with three group buttons and a
 * cancel button, and routes each click to a callback the caller registered through the setters.
 * For a group button, the clicked view is tagged with that button's label text before its callback
 * runs, so the callback can read the chosen group from getTag(). Each button dismisses the dialog
 * after its callback, and a button with no callback just dismisses.
 */
package com.bellalia.healthplanlibrary.doctor.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bellalia.healthplanlibrary.R;

public class SelectGroupDialog extends Dialog implements View.OnClickListener{
    private Button btn_adult,btn_child,btn_woman,btn_cancel;
    /**
     * Each stays null until its setter is called; onClick reads these fields at click time, so
     * they can be set before or after the dialog is shown.
     */
    private View.OnClickListener adultListener,childListener,womanListener,cancelListener;

    /**
     * Uses the bottom_dialog style; the second constructor lets a caller pass another theme.
     */
    public SelectGroupDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public SelectGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 在对话框上点击时关闭对话框
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no button consumed, so any tap off the buttons closes the
        // sheet.
        this.dismiss();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_selectgroup);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assignment drops any other window flags from the theme and keeps only the dim-behind
        // flag, at half strength.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        // Spans the full width at the bottom, with its height following the layout's content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        btn_adult=(Button)findViewById(R.id.btn_adult);
        btn_adult.setOnClickListener(this);
        btn_child=(Button)findViewById(R.id.btn_child);
        btn_child.setOnClickListener(this);
        btn_woman=(Button)findViewById(R.id.btn_woman);
        btn_woman.setOnClickListener(this);
        btn_cancel=(Button)findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.btn_adult){
            if (adultListener!=null){
                // v is btn_adult itself here because its id matched, so the tag stays on the
                // button after the dialog closes and the next click overwrites it.
                v.setTag(btn_adult.getText().toString());
                adultListener.onClick(v);
            }
            // Dismissing after the callback lets it run while the dialog is still showing; the
            // other buttons use the same order.
            dismiss();
        }else if (id==R.id.btn_child){
            if (childListener!=null){
                v.setTag(btn_child.getText().toString());
                childListener.onClick(v);
            }
            dismiss();
        }else if (id==R.id.btn_woman){
            if (womanListener!=null){
                v.setTag(btn_woman.getText().toString());
                womanListener.onClick(v);
            }
            dismiss();
        }else if (id==R.id.btn_cancel){
            // Cancel sets no tag, so a callback reading getTag() sees whatever the cancel button
            // already held, or null if nothing was set.
            if (cancelListener!=null){
                cancelListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * Returns null until setAdultListener has been called; the other getters behave the same for
     * their buttons.
     */
    public View.OnClickListener getAdultListener() {
        return adultListener;
    }

    public void setAdultListener(View.OnClickListener adultListener) {
        this.adultListener = adultListener;
    }

    public View.OnClickListener getChildListener() {
        return childListener;
    }

    public void setChildListener(View.OnClickListener childListener) {
        this.childListener = childListener;
    }

    public View.OnClickListener getWomanListener() {
        return womanListener;
    }

    public void setWomanListener(View.OnClickListener womanListener) {
        this.womanListener = womanListener;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
