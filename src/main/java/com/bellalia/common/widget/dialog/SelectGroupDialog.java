/*
 * Shows a bottom-anchored dialog with three choice buttons and a cancel button, all wired in
 * onCreate. A choice button puts its own visible text on the clicked view's tag before calling the
 * matching listener, so the listener can read the choice through getTag. Cancel calls its listener
 * with no tag. Every button dismisses the dialog whether or not its listener is set. Listeners are
 * set through setters and can be changed any time before a click.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bellalia.common.R;

public class SelectGroupDialog extends Dialog implements View.OnClickListener{

    private Button btn_adult,btn_child,btn_woman,btn_cancel;

    /**
     * Each listener may be null; a null listener just means the button only dismisses.
     */
    private View.OnClickListener adultListener, childListener,womanListener,cancelListener;

    public SelectGroupDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public SelectGroupDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_selectgroup);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces all existing window flags with only the dim flag; dimAmount 0.5
        // darkens behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        // Bottom gravity plus MATCH_PARENT width makes the dialog a full-width sheet along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        btn_adult = (Button) findViewById(R.id.btn_adult);
        btn_adult.setOnClickListener(this);
        btn_child = (Button) findViewById(R.id.btn_child);
        btn_child.setOnClickListener(this);
        btn_woman = (Button) findViewById(R.id.btn_woman);
        btn_woman.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * A touch that reaches the dialog rather than one of its buttons dismisses it and is consumed.
     */
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_adult) {
            if (adultListener != null) {
                // Here v is btn_adult itself, so the tag holds this button's current label, and it
                // is set only when a listener exists.
                v.setTag(btn_adult.getText().toString());
                adultListener.onClick(v);
            }
            dismiss();
        }else if(id == R.id.btn_child){
            if (childListener != null) {
                // Same pattern: the child button's text becomes the tag that childListener reads
                // from v.
                v.setTag(btn_child.getText().toString());
                childListener.onClick(v);
            }
            dismiss();
        }else if(id == R.id.btn_woman){
            if (womanListener != null) {
                // Same pattern for the third choice, tagging the view with btn_woman's label.
                v.setTag(btn_woman.getText().toString());
                womanListener.onClick(v);
            }
            dismiss();
        }else if(id == R.id.btn_cancel){
            if (cancelListener != null) {
                // Cancel sets no tag, so whatever tag the cancel button already had is passed on
                // unchanged.
                cancelListener.onClick(v);
            }
            dismiss();
        }
    }

    public View.OnClickListener getAdultListener() {
        return adultListener;
    }

    /**
     * Replacing or clearing the listener takes effect on the next click; clicks still dismiss when
     * it is null.
     */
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
