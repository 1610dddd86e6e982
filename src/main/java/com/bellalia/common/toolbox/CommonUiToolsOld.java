/*
 * An older copy of the same UI helpers, held as a lazily created singleton. Its one instance
 * method, appVersionUpdate, shows an update prompt only when the given Activity is the top
 * activity of the foreground task. Through the static map it keeps at most one tracked prompt per
 * activity class, dismissing the previous one before showing a new one. The static helpers repeat
 * the login checks, the red packet popup and a download-URL lookup; here the lookup resolves the
 * package name through PackageManager and falls back to a default page when that fails.
 */
package com.bellalia.common.toolbox;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.bellalia.common.R;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.dialog.RedPackageDialog;
import com.bellalia.common.widget.dialog.UpgradeDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class CommonUiToolsOld {

    private CommonUiToolsOld() {
    }
    public static CommonUiToolsOld commonUiTools = null;
    public static UpgradeDialog upgradeDialog;
    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * is private, so this is the only way to reach appVersionUpdate.
     */
    public static CommonUiToolsOld getInstance() {
        if (commonUiTools == null) {
            synchronized (CommonUiTools.class) {
                commonUiTools = new CommonUiToolsOld();
            }
        }
        return commonUiTools;
    }


    /**
     * Keyed by activity class name, so at most one upgrade dialog is tracked per class; the
     * dialog is held weakly, so it and its context are freed once its activity is gone.
     */
    public static HashMap<String, WeakReference<UpgradeDialog>> map = new HashMap<String, 
            WeakReference<UpgradeDialog>>();
    
    /**
     * app版本升级的弹框
     */
    public void appVersionUpdate(final Context context, String message) {
        // Only an Activity passes, because the top-activity check below compares against its
        // component; any other context returns without showing anything.
        if(context == null || !(context instanceof Activity)) {
            return;
        }
        UpgradeDialog upgradeDialog = new UpgradeDialog(context, context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.update_str), message);
        
        Activity activity = (Activity) context;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the foreground one. Its top activity's class name is what the
        // caller must match for the dialog to appear.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo currentTaskInfo = taskList.get(0);
        String className = currentTaskInfo.topActivity.getClassName();
        
        // Cancel only dismisses; nothing is removed from map, and the weak entry stays until it is
        // replaced or collected.
        upgradeDialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                upgradeDialog.dismiss();
            }
        });
        upgradeDialog.setOnUpgradeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the page from CommonUiTools.getDownLoadUrl through context.startActivity
                // directly, without the toast fallback that the static startActivity provides.
                upgradeDialog.dismiss();
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(CommonUiTools.getDownLoadUrl(context)));
                context.startActivity(it);
            }
        });

        
        // Example: called from MainActivity while MainActivity is on top, any still-showing dialog
        // tracked under that class name is dismissed, and the new one is tracked and shown. Called
        // from an activity that is not on top, nothing is shown or tracked.
        if(activity.getComponentName() != null && activity.getComponentName().getClassName().equals(className)) {
            UpgradeDialog shown = map.get(className) != null ? map.get(className).get() : null;
            if(shown != null
                    &&  shown.isShowing()) {
                // Dismiss failures, such as the old dialog's window already being gone, are
                // ignored so the new dialog still appears.
                try {
                    shown.dismiss();
                } catch (Exception e) {
                }
            }
            if (!upgradeDialog.isShowing()) {
                // Tracking happens before show() and replaces the previous weak entry for this
                // class.
                map.put(activity.getComponentName().getClassName(),
                        new WeakReference<UpgradeDialog>(upgradeDialog));
                upgradeDialog.show();
            } 
        }
    }
    
    public void appVersionUpdates(Context context, String message) {
      
    }

    /**
     * Launches the intent unchanged, with no new-task flag, so a non-Activity caller must add that
     * flag itself. Failures are logged and shown as the download-failure toast.
     */
    public static void startActivity(Context context,Intent it) {
        try {
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "下载失败");
        }
    }

    /**
     * Same mapping as CommonUiTools.getDownLoadUrl but without its last two package names, so
     * those get the default page here. A failed package lookup also gives the default, so the
     * result is never empty.
     */
    public static String getDownLoadUrl(Context context) {
        String downloadUrl = "";
        String packageName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            packageName = info.packageName;
            if (packageName.equals("com.bellalia.dgroupdoctor")) {
                downloadUrl = "https://api.portal.example/health/web/app/downDoctor.html";
            } else if (packageName.equals("com.bellalia.dgrouppatient")) {
                downloadUrl = "https://api.portal.example/health/web/app/downPatient.html";
            } else if (packageName.equals("com.bestunimed.dgroupdoctor")) {
                downloadUrl = "https://api.portal.example/health/web/app/downDoctor.html?app=bd&";
            } else if (packageName.equals("com.bestunimed.dgrouppatient")) {
                downloadUrl = "https://api.portal.example/health/web/app/downPatient.html?app=bd&";
            } else if (packageName.equals("com.bellalia.dgroupdoctorcompany")) {
                downloadUrl = "https://xg.portal.example/drugorg/web/h5/downloadApp/downDrug.html";
            } else if (packageName.equals("com.bellalia.medicine")) {
                downloadUrl = "https://api.portal.example/drug/web/dev/content/htmlPages/downDrugStore.html";
            } else if(packageName.equals("com.bellalia.androideda")){
                downloadUrl = "https://api.portal.example/health/web/app/downloadEDA.html";
            }  else if(packageName.equals("com.bellalia.mdt")){
                downloadUrl = "https://api.portal.example/health/web/app/downloadDoctorApp.html";
            }else if(packageName.equals("com.bellalia.dgroupdoctornewassistant")){
                downloadUrl = "https://api.portal.example/health/web/app/downloadAssistant.html";
            } else {
                downloadUrl = "https://xg.portal.example/health/web/app/downloadDoctorApp.html";
            }
        } catch (PackageManager.NameNotFoundException e) {
            downloadUrl = "https://xg.portal.example/health/web/app/downloadDoctorApp.html";
        }
        return downloadUrl;
    }

    /**
     * 判断是否需要登录
     * @return
     */
    public static boolean jumpToLoginIfNot(Context context) {
        // Same check as CommonUiTools.jumpToLoginIfNot: true means the user was logged out and the
        // login screen has just been opened.
        final boolean needLogin = !JumpHelper.method.isLogin();
        if (needLogin) {
            JumpHelper.jump(context, null, "LoginActivity", -1);
        }
        return needLogin;
    }

    /**
     * 获取登陆、注销时的url
     * @param urlWhenLogin
     * @param urlWhenLoginOut
     * @return
     */
    public static String getUrlByStatus(String urlWhenLogin,String urlWhenLoginOut) {
        // The choice is made at call time from JumpHelper's current login state.
        if (!JumpHelper.method.isLogin()) {
            return urlWhenLoginOut;
        } else {
            return urlWhenLogin;
        }
    }

    /**
     * 普通的升级提示框 （可选择是否升级，直接跳转到下载页面）
     * @param context
     * @param url
     * @param message
     */
    public static void showAppUpdateDialog(final Context context, final String url, String message) {
        // One-label prompt using the upgrade-now string; the cancel listener still only dismisses
        // it.
        final UpgradeDialog notifyDialog = new UpgradeDialog(context, context.getResources().getString(R.string.upgrade_now_str),message);
        notifyDialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();

            }
        });
        notifyDialog.setOnUpgradeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(url));
                // Started with context.startActivity directly, so a non-Activity context needs a
                // new-task flag on the intent, and none is added here.
                context.startActivity(it);

            }
        });
        notifyDialog.show();
    }

    /**
     * 红包弹框
     */
    public static void showRedPackageDialog(final Context context,String message){
        // Shown first, then made dismissible by touching outside it.
        RedPackageDialog redPackageDialog = new RedPackageDialog(context, message);
        redPackageDialog.show();
        redPackageDialog.setCanceledOnTouchOutside(true);
    }
}
