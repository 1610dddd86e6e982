/*
 * Shows a dimmed dialog that plays a frame animation when the open button is tapped, then reveals
 * either a success layout showing the money text or a failure layout. Only the constructor that
 * takes money calls init, which inflates the layout, looks up the views and sizes the window.
 * Because onClick uses those views, init must have run before the dialog is tapped. On the tap,
 * the button and background hide and the animation starts. A Handler then waits 1200 ms, stops the
 * animation and chooses the outcome from mMoney.
 */
package com.bellalia.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.R;

public class RedPackageDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout red_package_ray;
    private AnimationDrawable animationDrawable;
    private ImageView open_iv;

    private ImageView open_bg_iv;

    private ImageView open_anim_iv;

    private RelativeLayout get_redpackage_fail_ray;

    private RelativeLayout get_redpackage_success_ray;

    private TextView txt_money;

    /**
     * "-2" selects the failure layout; any other value, including null, goes to the success layout
     * as the displayed text.
     */
    private String mMoney;

    public RedPackageDialog(@NonNull Context context) {
        super(context);
    }

    public RedPackageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RedPackageDialog(@NonNull Context context, String money) {
        super(context);
        mMoney = money;
        init();
    }


    public void init() {
        // Set before setContentView, so the layout below is inflated after this theme is applied
        // to the context.
        getContext().setTheme(android.R.style.Theme_InputMethod);
        super.setContentView(R.layout.common_redpackage_dialog);
        open_anim_iv = (ImageView) findViewById(R.id.open_anim_iv);
        get_redpackage_success_ray = (RelativeLayout) findViewById(R.id.get_redpackage_success_ray);
        txt_money = (TextView) findViewById(R.id.txt_money);
        get_redpackage_fail_ray = (RelativeLayout) findViewById(R.id.get_redpackage_fail_ray);
        open_bg_iv = (ImageView) findViewById(R.id.open_bg_iv);
        red_package_ray = (RelativeLayout) findViewById(R.id.red_package_ray);
        // The container is registered as a click target, but onClick acts only on open_iv, so taps
        // on the container do nothing.
        red_package_ray.setOnClickListener(this);
        open_iv = (ImageView) findViewById(R.id.open_iv);
        open_iv.setOnClickListener(this);
        // The image in the layout must hold an AnimationDrawable, otherwise this cast throws.
        animationDrawable = (AnimationDrawable) open_anim_iv.getDrawable();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        // Wraps the content in both directions so the window is only as large as the layout.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void onClick(View v) {
        // open_iv is hidden at once, so the open sequence runs once per dialog.
        if (v.getId() == R.id.open_iv) {
            open_iv.setVisibility(View.GONE);
            open_bg_iv.setVisibility(View.GONE);
            open_anim_iv.setVisibility(View.VISIBLE);
            animationDrawable.start();
            // A Handler created here binds to the thread running onClick, the UI thread, so the
            // view changes in run are made on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.stop();
                    open_anim_iv.setVisibility(View.GONE);
                    // Exactly one of the two result layouts is made visible; the amount text is
                    // set only on success.
                    if ("-2".equals(mMoney)) {
                        get_redpackage_fail_ray.setVisibility(View.VISIBLE);
                        get_redpackage_success_ray.setVisibility(View.GONE);
                    } else {
                        get_redpackage_success_ray.setVisibility(View.VISIBLE);
                        get_redpackage_fail_ray.setVisibility(View.GONE);
                        txt_money.setText(mMoney);
                    }

                }
            }, 1200);
        }
    }
}
