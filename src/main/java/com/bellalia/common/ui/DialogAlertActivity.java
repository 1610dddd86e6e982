/*
 * Shows one app-wide alert dialog on the current foreground activity, for logout, re-login or
 * upgrade notices. openDialog decides whether to ignore a request, drop an older instance, or
 * create and show a new one. The static weak reference points at the latest instance. Showing
 * registers the instance for activity lifecycle callbacks, so the dialog is dismissed when its
 * host activity is destroyed. Dismissal clears that reference and unregisters the callbacks.
 */
package com.bellalia.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.bellalia.common.AppManager;
import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.toolbox.CommonUiTools;
import com.bellalia.router.simpleImpl.DApplicationLike;
import com.bellalia.router.simpleImpl.SimpleActivityLifeCallBack;

import java.lang.ref.WeakReference;

/**
 * 强制升级和重新登录的对话框代理
 *
 */
public class DialogAlertActivity extends SimpleActivityLifeCallBack implements DialogInterface.OnDismissListener {
    public static final String TAG = "DialogAlertActivity";
    private String msg;
    private String downloadUrl;
    private int type;
    private Activity attackActivity;
    private Dialog innerDialog;
    /**
     * Points at the latest instance. Once shown, the instance stays reachable through the dialog
     * listener and the lifecycle registration.
     */
    private static WeakReference<DialogAlertActivity> showDialog;

    /**
     * Becomes true in attachActivityAndShow and is never reset afterwards.
     */
    public boolean isAttackActivity(){
        return attackActivity != null;
    }
    public void attachActivityAndShow(Activity activity){
        attackActivity = activity;
        // Lifecycle callbacks are registered only when a dialog was actually built. An unknown
        // type yields null and shows nothing.
        innerDialog = getDialog(activity);
        if(innerDialog!=null) {
            innerDialog.show();
            DApplicationLike.app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Reacts only to the destruction of the activity that hosts this dialog.
        if(attackActivity == activity) {
            if (innerDialog != null && innerDialog.isShowing()) {
                innerDialog.dismiss();
            }
        }
    }
    public DialogAlertActivity(String msg,String downloadUrl,int type){
        this.msg = msg;
        this.downloadUrl = downloadUrl;
        this.type = type;
    }
    private void dismiss(){
        if(innerDialog != null&&innerDialog.isShowing())
            innerDialog.dismiss();
        // onDismiss runs directly as well, so cleanup also happens when the dialog was never
        // shown. When it was showing, the listener also fires and onDismiss runs twice. That
        // second run only clears the reference again and unregisters again.
        onDismiss(innerDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The static reference is cleared only if it still points at this instance, so a newer
        // dialog's reference is kept.
        if(showDialog!= null&&showDialog.get() == this)
            showDialog = null;
        DApplicationLike.app.unregisterActivityLifecycleCallbacks(this);
    }

    private Dialog getDialog(Activity activity){
        Dialog dialog = null;
        boolean cancleable = false ;
        // TYPE_NORMAL sets cancelable and then falls through on purpose. Types 0 and 1 therefore
        // share the logout dialog and differ only in cancelability. Both upgrade dialogs are
        // non-cancelable.
        switch (type){
            case TYPE_NORMAL:
                cancleable = true;
            case TYPE_NOT_CANCEL:
                dialog = CommonUiTools.logoutDialog(activity,msg);
                break;
            case TYPE_UPGRADE_SUGESST:
                dialog = CommonUiTools.sugesstUpgradeDialog(activity,msg,downloadUrl);
                break;
            case TYPE_UPGRADE_FOCUS:
                dialog = CommonUiTools.focusUpgradeDialog(activity,msg);
                break;
        }
        if(dialog != null){
            dialog.setCancelable(cancleable);
            dialog.setOnDismissListener(this);
        }
        return dialog;
    }

    public static final int TYPE_NORMAL =0;
    public static final int TYPE_NOT_CANCEL =1;
    public static final int TYPE_UPGRADE_SUGESST =2;
    public static final int TYPE_UPGRADE_FOCUS =3;
    /**
     * If the latest instance is already attached, the new request is dropped. An unattached one,
     * for example one waiting on the 100 ms delay, has a null host activity, so it is dismissed
     * whenever a current activity exists. Replacing the static reference then makes the old
     * delayed task see a different instance and skip showing it.
     */
    public static void openDialog(final String msg,int type,String downloadUrl){
        final DialogAlertActivity curr = showDialog==null?null:showDialog.get();
        //已有弹窗挂在页面上时不再弹出
        if(curr != null) {
            if(curr.isAttackActivity()){
                return;
            }

        }
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if(curr != null && curr.attackActivity != currentActivity) {
            curr.dismiss();
        }
        final DialogAlertActivity dialog = new DialogAlertActivity(msg,downloadUrl,type);
        showDialog = new WeakReference<>(dialog);
        // For TYPE_NOT_CANCEL the app's logout callback runs first. The dialog is shown 100 ms
        // later on the main thread, only if no newer request has replaced it, and realShowDialog
        // reads the current activity again at that time.
        if(type == TYPE_NOT_CANCEL && BellaLiaApplication.getCallBackInstance() != null){
            BellaLiaApplication.getCallBackInstance().LoginOutApp(AppManager.getAppManager().currentActivity());
            //延时展示弹窗
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if(showDialog != null && showDialog.get() == dialog)
                    realShowDialog(dialog);
            },100);
        }else {
            realShowDialog(dialog);
        }
    }

    private static void realShowDialog(DialogAlertActivity dialog) {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        // With no usable activity nothing is shown, but the instance stays referenced until a
        // later openDialog dismisses it.
        if(currentActivity == null || currentActivity.isFinishing())
            return;
        dialog.attachActivityAndShow(currentActivity);
    }

    public static void openDialog(final String msg,int type){
        openDialog(msg,type,"");
    }
}
