/*
 * Base activity for the payment screens: it wires up a shared title bar, owns a loading dialog and
 * a meeting progress dialog, tracks whether the screen is in the foreground and screens server
 * responses. Both setContentView overrides run initView after the layout is set, so the title-bar
 * fields point at views in the current layout. Any of these fields may be null when a layout lacks
 * that id, which is why most setters check first. onCreate builds the dialogs and registers with
 * MActivityManager; onDestroy dismisses them, clears mDialog and unregisters. onIntercept closes
 * the loading dialog and reports as handled only a few BaseResponse result codes.
 */
package com.bellalia.openbridges.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellalia.common.BellaLiaBaseActivity;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.media.config.GestureConfig;
import com.bellalia.common.media.utils.MActivityManager;
import com.bellalia.common.ui.DialogAlertActivity;
import com.bellalia.common.utils.CommonUtils;
import com.bellalia.common.utils.Logger;
import com.bellalia.openbridges.R;
import com.bellalia.openbridges.utils.QAAction;
import com.bellalia.openbridges.views.CommentLoadingDialog;
import com.umeng.analytics.MobclickAgent;

public class PayBaseActivity extends BellaLiaBaseActivity implements View.OnClickListener {

    public static final String TAG = "BaseActivity";
    protected PayBaseActivity mThis = this;

    public GestureConfig gestureConfig;

    public TextView title;
    public ImageView iv_back;
    public RelativeLayout rl_back;
    public RelativeLayout rl_titlebar;
    public TextView tv_back;
    /**
     * Read only inside initView, so setChangeTitlebarColor(true) must be called before
     * setContentView to have any effect.
     */
    boolean changeTitlebarColor;
    View line_titlebar;

    /**
     * Starts true, goes false in onPause and true again in onResume.
     */
    public boolean isActive = true;
    public int pageSize = 20;
    protected ProgressDialog mMeetingDialog;
    protected View mLoadingView;
    private AnimationDrawable mAnimationDrawable;

    CommentLoadingDialog mDialog;

    /**
     * Works only between onCreate, which creates mDialog, and onDestroy, which sets it back to
     * null.
     */
    public void showLoadingDialog(){
        mDialog.show();
    }

    /**
     * PowerManager.isIgnoringBatteryOptimizations exists only from API 23, so callers must check
     * the platform level before calling this.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        boolean isIgnoring = false;
        String packageName = activity.getPackageName();
        PowerManager powerManager = (PowerManager) activity.getSystemService(Service.POWER_SERVICE);
        if (powerManager.isIgnoringBatteryOptimizations(packageName))
            isIgnoring = true;
        return isIgnoring;
    }


    public void closeLoadingDialog() {
        // The null check matters because onDestroy clears mDialog, and later calls then do
        // nothing.
        if (mDialog!=null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void dismissDialog() {
        if (mDialog!=null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, so it comes before
        // super.onCreate and any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only on API level 26 exactly, not later levels, the inherited isPortrait flag is
        // cleared, and this happens before super.onCreate runs.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            this.isPortrait = false;
        }
        super.onCreate(savedInstanceState);
        gestureConfig = new GestureConfig(this);
        mDialog = new CommentLoadingDialog(this);
        // Touches outside the dialog do not dismiss it; closeLoadingDialog, dismissDialog or
        // onIntercept must close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("loading...");
        // Paired with popActivity in onDestroy.
        MActivityManager.getInstance().pushActivity(this);
        mAction = new QAAction(this);
        initCreateMeetingDialog();
    }

    /**
     * 设置标题文字颜色
     *
     * @param titlecolor
     */
    public void setTitlecolor(int titlecolor) {
        // The argument is a color resource id such as R.color.white, not a packed ARGB value, and
        // it is resolved through getResources().
        if (title != null)
            title.setTextColor(getResources().getColor(titlecolor));
    }

    /**
     * 设置标题文字后退颜色
     *
     * @param titlecolor
     */
    public void setBackTextColor(int titlecolor) {
        if (tv_back != null)
            tv_back.setTextColor(getResources().getColor(titlecolor));
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed while the window is still alive. mDialog is cleared only
        // after super.onDestroy.
        closeLoadingDialog();
        if (mMeetingDialog != null && mMeetingDialog.isShowing())
            mMeetingDialog.dismiss();
        super.onDestroy();
        mDialog = null;
        MActivityManager.getInstance().popActivity(this);
    }

    /**
     * Views are looked up by id. The back arrow and the back area both route clicks to onClick,
     * which calls onBackPressed.
     */
    public void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        if (null != iv_back) {
            iv_back.setOnClickListener(this);
        }
        if (null != rl_back) {
            rl_back.setOnClickListener(this);
        }
        rl_titlebar = (RelativeLayout) findViewById(R.id.rl_titlebar);
        line_titlebar = findViewById(R.id.line_titlebar);
        if (changeTitlebarColor && rl_titlebar != null)
            rl_titlebar.setBackgroundResource(R.color.color_3cbaff);
    }

    /**
     * 隐藏后退按钮
     */
    public void hideBack() {
        if (rl_back != null)
            rl_back.setVisibility(View.GONE);
    }

    /**
     * 设置back图标
     *
     * @param resId
     */
    public void setBackIrr(int resId) {
        if (iv_back != null)
            iv_back.setBackgroundResource(resId);
    }

    /**
     * 设置titlebar颜色
     *
     * @param resId
     */
    public void setTitleBarColor(int resId) {
        if (rl_titlebar != null)
            rl_titlebar.setBackgroundResource(resId);
    }

    /**
     * 设置关闭按钮
     */
    public void setNewBackType() {
        if (null != iv_back) {
            ViewGroup.LayoutParams layoutParams = iv_back.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            iv_back.setImageResource(R.drawable.icon_base_back);
            //使设置好的布局参数应用到ImageView
            iv_back.setLayoutParams(layoutParams);
            iv_back.setBackgroundColor(Color.WHITE);
        }
        if (null != tv_back) {
            tv_back.setVisibility(View.GONE);
        }
        TextView tv_des = (TextView) findViewById(R.id.tv_des);
        if (tv_des != null) {
            tv_des.setText("");
            tv_des.setTextColor(getResources().getColor(R.color.black_666666));
            // A single space is the placeholder. The ImageSpan over index 0 to 1 draws the close
            // icon in its place, sized 32 dp square after dip2px converts it to pixels.
            SpannableStringBuilder sb_nopay = new SpannableStringBuilder(" ");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_base_close);
            drawable.setBounds(0, 0, CommonUtils.dip2px(this, 32), CommonUtils.dip2px(this, 32));
            ImageSpan span_nopay = new ImageSpan(drawable);
            sb_nopay.setSpan(span_nopay, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_des.setText(sb_nopay);
        }
    }

    public void setTitle(String title) {
        if (this.title != null)
            this.title.setText("" + title);
    }

    /**
     * 默认back键退出
     */
    public void enableBack() {
        // These listeners replace the ones set in initView and call onBackPressed directly, so an
        // onClick override in a subclass is not consulted for these two views.
        if (null != rl_back) {
            rl_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (null != iv_back) {
            iv_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 后退按钮不可见
     */
    public void setBackInVisiable() {
        iv_back.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();

    }

    @Override
    public void onClick(View v) {
        //后退按钮触发源点击回来
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rl_back) {
            onBackPressed();
        }
    }

    @Override
    protected <T extends View> T getViewById(int resId) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) findViewById(resId);
    }

    public void setChangeTitlebarColor(boolean changeTitlebarColor) {
        this.changeTitlebarColor = changeTitlebarColor;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        // Umeng session tracking; each onPause call is paired with MobclickAgent.onResume in
        // onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void changerTitleBar() {
        // This looks up the title-bar views again, paints the bar blue, hides the divider line and
        // turns the back arrow and texts white. iv_back and tv_back are used without null checks,
        // so the layout must contain both.
        rl_titlebar = (RelativeLayout) findViewById(R.id.rl_titlebar);
        line_titlebar = findViewById(R.id.line_titlebar);
        if (rl_titlebar != null)
            rl_titlebar.setBackgroundResource(R.color.color_3cbaff);
        if (line_titlebar != null)
            line_titlebar.setVisibility(View.GONE);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setBackgroundResource(R.drawable.icon_back_n);
        setTitlecolor(R.color.white);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setTranslucentStatus(true);
        ((TextView) findViewById(R.id.tv_back)).setTextColor(Color.WHITE);
    }

    protected QAAction mAction;

    /**
     * 专用于透明
     *
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets and AND with the complement clears only the translucent-status bit, leaving
            // the other window flags as they were; setAttributes then applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean onIntercept(int what, Object obj) {
        // Returns true, meaning handled, only for result codes 1030101 and 1030102, after closing
        // the loading dialog, or for 101, which also shows the server message through
        // DialogAlertActivity. A null object, any non-BaseResponse object and any other code
        // return false.
        super.onIntercept(what, obj);
        Logger.e("TAG", "----------onIntercept-----------");
        if (obj == null)
            return false;
        if (!(obj instanceof BaseResponse))
            return false;
        BaseResponse baseResponse = (BaseResponse) obj;
        if ("1030101".equals(baseResponse.getResultCode())
                || "1030102".equals(baseResponse.getResultCode())) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            return true;
        } else if ("101".equals(baseResponse.getResultCode())) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            DialogAlertActivity.openDialog(baseResponse.getResultMsg(), 3);
            return true;
        }
        return false;
    }

    private void initCreateMeetingDialog() {
        // An activity embedded in another activity has a non-null parent. In that case the dialog
        // is built on the parent, otherwise on this activity.
        Activity parent = getParent();
        Activity activity = null;
        if (parent != null)
            activity = getParent();
        else
            activity = this;
        mMeetingDialog = new ProgressDialog(activity, R.style.IMDialog);
        mMeetingDialog.setCanceledOnTouchOutside(false);
        mMeetingDialog.setMessage("正在创建会议");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        MobclickAgent.onResume(this);
        // Runs the getLockActive hook on every resume, after the foreground flag and analytics are
        // updated.
        getLockActive();
    }

    long intoForwordTime;

    /**
     * 输入密码界面控制锁屏的管理
     */
    public void getLockActive() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private long mIntoBackTime;

}
