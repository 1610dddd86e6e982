/*
 * Shows guide content as a full-screen dialog with a translucent status bar that a touch outside
 * it does not dismiss. bindLocation moves one of its views over a target view elsewhere on screen.
 * The static helpers handle per-user guide flags in shared preferences.
 */
package com.bellalia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.bellalia.dcuser.model.data.DcUserDB;

public class GuideViewDialog extends Dialog {
    public GuideViewDialog(@NonNull Context context) {
        super(context);
        // Theme_Panel is set on the dialog's context at construction, before callers supply any
        // content.
        getContext().setTheme(android.R.style.Theme_Panel);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        initWindow();
        super.show();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // This assignment replaces all existing window flags with FLAG_TRANSLUCENT_STATUS alone.
        window.getAttributes().flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;//透明状态栏，可以遮住statusBar
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * After the root's next layout, bindView is centered on the target's on-screen center, in
     * root-relative coordinates, and takes the target's size when resize is true. Example: target
     * at (300, 600) sized 100x50, root at (0, 72), bind 120x80: left = 350 - 0 - 60 = 290, top =
     * 625 - 72 - 40 = 513.
     */
    public void bindLocation(final View target, final int rootId, final int bindId, final boolean resize) {
        final View rootView = findViewById(rootId);
        final View bindView = findViewById(bindId);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                target.getLocationOnScreen(location);
                int[] rootLocation = new int[2];
                rootView.getLocationOnScreen(rootLocation);

                int centerX = location[0] + target.getWidth() / 2;
                int centerY = location[1] + target.getHeight() / 2;

                int bindWidth = resize ? target.getWidth() : bindView.getWidth();
                int bindHeight = resize ? target.getHeight() : bindView.getHeight();

                int left = centerX - rootLocation[0] - bindWidth / 2;
                int top = centerY - rootLocation[1] - bindHeight / 2;

                boolean move = bindView.getLeft() != left || bindView.getTop() != top;

                bindView.layout(left, top, left + bindWidth, top + bindHeight);

                // A move triggers another binding on the next layout. The count kept in the tag
                // under bindId caps this at three extra passes and is never reset, so a view that
                // reached 3 gets no more retries.
                Integer moveTimes = (Integer) bindView.getTag(bindId);
                if (move && (moveTimes == null || moveTimes < 3)) {
                    bindView.setTag(bindId, moveTimes == null ? 1 : moveTimes + 1);

                    bindLocation(target, rootId, bindId, resize);
                }
            }
        });
    }

    public static boolean isFirstGuide(Context context, String key) {
        return true;
    }

    /**
     * Stores false for the key in a preference file named per user id; apply writes
     * asynchronously.
     */
    public static void hadGuide(Context context, String key) {
        context.getSharedPreferences("firstGuide" + DcUserDB.getUserId(),Context.MODE_PRIVATE)
                .edit().putBoolean(key, false).apply();
    }
}
