/*
 * Static helpers that build the common dialogs (logout confirmation, optional and forced upgrade
 * prompts, red packet popup), send the user to login based on JumpHelper's login state, snapshot a
 * View into a bitmap, and launch intents. The upgrade flows open their page through startActivity,
 * which adds new-task flags for non-Activity contexts and turns any launch failure into a toast.
 * The forced prompt takes its page from getDownLoadUrl, which maps the running package name to a
 * download page. Logout and one forced-upgrade branch call the application-wide callback from
 * BellaLiaApplication, and skip that call when none is registered.
 */
package com.bellalia.common.toolbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.bellalia.common.BellaLiaApplication;
import com.bellalia.common.BellaliaBusinessCallBack;
import com.bellalia.common.R;
import com.bellalia.common.bean.AppUpdateEvent;
import com.bellalia.common.interfaces.IProxyActivityLife;
import com.bellalia.common.media.utils.SharedPreferenceUtil;
import com.bellalia.common.ui.ProxyActivity;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.common.widget.dialog.RedPackageDialog;
import com.bellalia.common.widget.dialog.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;

public class CommonUiTools {

    /**
     * 注销对话框
     * @param activity
     * @param message
     * @return
     */
    public static Dialog logoutDialog(final Activity activity, String message) {
        // Dismiss only closes the dialog. Confirm calls the app-level logout hook first, when one
        // is registered, and closes the dialog afterwards.
        CustomDialog.CustomClickEvent clickEvent = new CustomDialog.CustomClickEvent() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClick(CustomDialog dialog) {
                if (BellaLiaApplication.getCallBackInstance() != null) {
                    BellaLiaApplication.getCallBackInstance().LoginOutApp(activity);
                }
                dialog.dismiss();
            }
        };
        // No show() call is made here, unlike sugesstUpgradeDialog, so the caller decides when the
        // returned dialog appears.
        return new CustomDialog.Builder(activity, clickEvent)
                .setMessage(message)
                .setPositive(activity.getString(R.string.sure))
                .create();
    }

    /**
     * 判断是否需要登录
     * @return
     */
    public static boolean jumpToLoginIfNot(Context context) {
        // Returns true when the user is not logged in, after JumpHelper has already opened the
        // login screen. A caller can treat true as a signal to abort its own action; -1 is passed
        // through to JumpHelper as given.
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
    public static String getUrlByStatus(String urlWhenLogin, String urlWhenLoginOut) {
        // Login state is read on every call, so the same pair of URLs can yield different results
        // before and after a login or logout.
        if (!JumpHelper.method.isLogin()) {
            return urlWhenLoginOut;
        } else {
            return urlWhenLogin;
        }
    }

    /**
     * 普通的升级提示框 （可选择是否升级，直接跳转到下载页面）
     * @param activity
     * @param message
     * @param url
     */
    public static Dialog sugesstUpgradeDialog(final Activity activity, String message, final String url) {
        // Delegates with a null cancel callback, so cancelling only dismisses the dialog.
        return sugesstUpgradeDialog(activity,message,url,null);
    }
    /**
     * 普通的升级提示框 （可选择是否升级，直接跳转到下载页面）
     * @param activity
     * @param message
     * @param url
     * @param cancelClick
     */
    public static Dialog sugesstUpgradeDialog(final Activity activity, String message, final String url,final DialogInterface.OnClickListener cancelClick) {
        // Two-label constructor: the cancel and update texts are resolved from UpgradeDialog's
        // string ids using the activity's resources.
        final UpgradeDialog notifyDialog = new UpgradeDialog(activity, activity.getString(UpgradeDialog.cancelStrId),
                activity.getString(UpgradeDialog.updateStrId), message);
        notifyDialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                if(cancelClick!=null){
                    // The caller's listener runs after the dialog is already dismissed and always
                    // receives which = 0.
                    cancelClick.onClick(notifyDialog,0);
                }
            }
        });
        notifyDialog.setOnUpgradeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                // Hands url to whichever app handles ACTION_VIEW. When nothing can handle it,
                // startActivity below catches the failure and shows a toast instead of crashing.
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(url));
                startActivity(activity, it);
            }
        });

        // Shown here before returning, unlike logoutDialog and focusUpgradeDialog, which leave
        // showing to the caller.
        notifyDialog.show();
        return notifyDialog;
    }

    /**
     * 强制升级提示框
     */
    public static Dialog focusUpgradeDialog(final Activity activity,
                                            String message) {
        // One-label constructor, built from the upgrade string id; a cancel listener is still
        // attached below.
        final UpgradeDialog notifyDialog = new UpgradeDialog(activity, activity.getString(UpgradeDialog.upgradleStrId), message);
        notifyDialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
                // Leaving the forced prompt posts AppUpdateEvent(1) on the default EventBus, the
                // same event the download branch below posts.
                EventBus.getDefault().post(new AppUpdateEvent(1));
            }
        });
        notifyDialog.setOnUpgradeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The upgrade click never dismisses the dialog, so the forced prompt stays on
                // screen after the page or callback is opened.
                try {
                    // version_type defaults to true when nothing is stored. Only the one package
                    // name checked below, combined with a false flag, goes to the in-app updateApp
                    // callback; every other combination opens the download page.
                    boolean isProductIsOu = SharedPreferenceUtil.getBoolean(activity,
                            "version_type", true);
                    PackageInfo info = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0);
                    if (info.packageName
                            .equals("com.bellalia.dgroupdoctorcompany") && !isProductIsOu) {
                        BellaliaBusinessCallBack localCallBack = BellaLiaApplication.getCallBackInstance();
                        if (localCallBack != null) {
                            localCallBack.updateApp(activity);
                        }
                    } else {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_VIEW);
                        it.setData(Uri.parse(getDownLoadUrl(activity)));
                        CommonUiTools.startActivity(activity,it);
                        // Only the browser branch posts the event; the callback branch posts
                        // nothing here.
                        EventBus.getDefault().post(new AppUpdateEvent(1));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        });
        // Returned without being shown; the caller must call show().
        return notifyDialog;
    }

    /** 获取View的截图
     */
    public static Bitmap getDrawingCache(View bgView){
        // A null view gives a null bitmap rather than an exception.
        if(bgView==null){
            return null;
        }
        Bitmap bitmap=null;
        // The cache is enabled only long enough to copy it. The cache bitmap belongs to the View
        // and is released when the cache is disabled below, so a copy is what gets returned.
        bgView. setDrawingCacheEnabled(true);
        Bitmap contentBitmap = bgView. getDrawingCache();
        if(contentBitmap!=null){
            // RGB_565 stores 2 bytes per pixel and no alpha. A 1080x1920 view takes about 4 MB
            // instead of about 8 MB in ARGB_8888, and transparent areas come out black.
            bitmap= Bitmap.createBitmap(contentBitmap.getWidth(), contentBitmap.getHeight(), Bitmap.Config. RGB_565);
        // 以contentBitmap的大小为底板新建一个空bitmap
            Canvas canvas= new Canvas(bitmap);
        // 把画布放到bitmap上

            Paint paint= new Paint();
            canvas.drawBitmap(contentBitmap, 0, 0, paint);
        // 将contentBitmap贴上去

        }
        bgView. setDrawingCacheEnabled(false);
        // Also null when the view could not build a cache, for example before layout, when its
        // size is zero.
        return bitmap;
    }


    public static void startActivity(Context context,Intent it) {
        try {
            // An Activity can start activities in its own task. Any other Context needs
            // FLAG_ACTIVITY_NEW_TASK or the platform refuses the launch; read permission on the
            // intent's data URI is granted along with it.
            if(!(context instanceof Activity)){
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "下载失败");
        }
    }

    /**
     * Compares the running package name against fixed names; the first equal match wins. Any
     * unlisted package gets the last fallback page, so the result is never empty.
     */
    public static String getDownLoadUrl(Context context) {
        String downloadUrl = "";
        String packageName = context.getPackageName();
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
        }else if(packageName.equals("com.bellalia.doctorhelper")){
            downloadUrl = "https://xg.portal.example/doctorAssistant/web/#/loadApp?updateApp=true";
        }else if(packageName.equals("com.bellalia.yhzj")){
            downloadUrl = "https://api.portal.example/patientWechat/web/#/loadApp?updateApp=true";
        } else {
            downloadUrl = "https://xg.portal.example/health/web/app/downloadDoctorApp.html";
        }
        return downloadUrl;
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
    public static void startActivityForProxy(IProxyActivityLife iProxyActivityLife) {
        ProxyActivity.create(null, iProxyActivityLife);
    }
}
