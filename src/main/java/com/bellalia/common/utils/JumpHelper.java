/*
 * Starts in-app screens by a string name. The name becomes either an explicit intent for a class,
 * resolved through this app's activity that answers the jumphelper action, or an implicit intent
 * with that action. The intent is then launched from an activity, a fragment or a plain context,
 * carrying the caller's extras and flags plus the request code and target name. A process-wide
 * MethodDispath, which init can replace, is reached by name through invokeMethod.
 */
package com.bellalia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.bellalia.common.BellaLiaApplication;

import java.lang.reflect.Method;
import java.util.List;

@Deprecated
public class JumpHelper {
    /**
     * Shared by every caller in the process; invokeMethod reflects over whatever object is set
     * here at the moment of the call.
     */
    public static MethodDispath method = new DefJumpMethod();//尽量避免设置为空,防止空指针
    public static void init(MethodDispath dispatch){
        JumpHelper.method = dispatch;
    }

    /**
     * An Activity context starts for a result, and Android gives no result for a negative code
     * such as -1. Any other context launches in a new task, and there the code travels only as an
     * extra.
     */
    public static void jump(Context context, Intent intent, String jumpTo, int requestCode) {
        if (context == null || TextUtils.isEmpty(jumpTo)) {
            Log.w("JumpHelper", "jump: context  or jumpTo is null , please check");
            return;
        }
        Intent newIntent = getNewIntent(context, intent, jumpTo, requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(newIntent, requestCode);
        } else {
            // Added after getNewIntent because that method replaces the flags with the caller
            // intent's flags, which would wipe this flag if it were set earlier.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);
        }
    }

    /**
     * Always targets the name Community with code -1 and passes the page and group id as extras.
     * The calling activity is then finished right after the start.
     */
    public static void jumpToCommunity(Activity context, String jumpTo, String groupId) {
        Intent intent = new Intent();
        intent.putExtra("page", jumpTo);
        intent.putExtra("id", groupId);
        jump(context, intent, "Community", -1);
        context.finish();
    }


    public static void jump(Fragment fragment, Intent intent, String jumpTo, int requestCode) {
        if (fragment == null || TextUtils.isEmpty(jumpTo)) {
            Log.w("JumpHelper", "jump: fragment  or jumpTo is null , please check");
            return;
        }
        // The fragment must be attached so that getContext() is non-null, since getNewIntent reads
        // the package manager and package name from it.
        fragment.startActivityForResult(getNewIntent(fragment.getContext(), intent, jumpTo, requestCode), requestCode);
    }

    private static Intent getNewIntent(Context context, Intent intent, String jumpTo, int requestCode) {
        Intent classIntent = getClassIntent(context, jumpTo);
        if (classIntent == null) {
            classIntent = new Intent("com.bellalia.common.jumphelper");
        }
        // A null caller intent adds no extras. requestCode and type_jump_activity are written
        // after the copy, so they override caller extras that use the same keys.
        classIntent.putExtras(intent == null ? new Intent() : intent)
                .putExtra("requestCode", requestCode)
                .putExtra("type_jump_activity", jumpTo)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(context.getPackageName());//必须设置为自己程序包名
        if (intent != null) classIntent.setFlags(intent.getFlags());
        return classIntent;
    }

    //根据String类型转成能识别的class
    private static Intent getClassIntent(Context context, String className) {
        // Takes the first activity in this package that answers the jumphelper action, creates it
        // with its no-arg constructor and calls its public getClassByString(String). The returned
        // Class becomes the explicit target. No match, a non-Activity class or any exception gives
        // null, which selects the implicit intent.
        PackageManager pm = context.getPackageManager();
        //查询本应用中响应跳转action的Activity
        Intent allIntent = new Intent("com.bellalia.common.jumphelper");
        allIntent.setPackage(context.getPackageName());
        List<ResolveInfo> list = pm.queryIntentActivities(allIntent, 0);
        if (list == null || list.size() == 0) return null;
        String name = list.get(0).activityInfo.name;
        Log.w("JumpHelper", "getClassIntent: name = " + name);
        try {
            Class startClass = Class.forName(name);
            Object object = startClass.newInstance();
            Method method = startClass.getMethod("getClassByString", String.class);
            Object invoke = method.invoke(object, className);
            if (object instanceof Activity) {
                return new Intent(context, (Class<?>) invoke);
            } else {
                return null;
            }

        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Matches by name only, taking the first public method, inherited ones included, that
     * getMethods lists under that name, so overloads are not told apart. An invoke failure is
     * printed and toasted. No match returns null silently, and the unchecked cast fails only where
     * the caller assigns T.
     */
    public static <T> T invokeMethod(String methodName, Object... parameters) {
        try {
            Method[] methods = JumpHelper.method.getClass().getMethods();
            for (Method method : methods) {
                if (TextUtils.equals(methodName, method.getName())) {
                    return (T) method.invoke(JumpHelper.method, parameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(BellaLiaApplication.getUniqueInstance(), methodName + " do not found!");
        }
        return null;
    }

    public interface MethodDispath {
        boolean checkUserLevel(String groupId, String topGroupId, Activity context);

        AppType getAppType();

        String getToken();

        String getUserId();

        String getTelephone();

        String getUserName();

        int getUserType();

        String getUserHeadPic();

        String getPatientId();

        boolean isLogin();

        boolean isStatusBarCustomizeEnable();

        boolean isIdentification(boolean jump, Activity context);
    }

    public enum AppType {
        PATEIN,
        DOCTOR,
        ASSISTANT,
        DRUGSHOP,
    }
}
