/*
 * Decides when to show the gesture-password lock screen after the app comes back from the
 * background. onStop records the time in the static mIntoBackTime when no process of the app is in
 * the foreground. onResume then opens the lock screen if at least 30 seconds have passed or
 * forceShowPassword is set, and resets both. Because this state is static, every GestureConfig
 * instance shares it, so the order of calls across activities matters.
 */
package com.bellalia.common.media.config;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bellalia.common.media.utils.SharedPreferenceUtil;

import java.util.List;

public class GestureConfig {
   public static final String TAG = "BaseActivity";// activity的tag
   public static boolean isRestart =false;// 是否重启
   public static boolean forceShowPassword = false;
   Context activity;
   /**
    * Zero means no background time is recorded; onResume and startGestureActivity both set it back
    * to zero.
    */
   public static long mIntoBackTime = 0;// 进入后台的时间
   static long intoForwordTime;
   public static final int intervartime = 30000;// 30秒

   public GestureConfig(Context activity) {
      this.activity = activity;
   }

   boolean changeTitlebarColor = false;
   public void onResume() {
      intoForwordTime = System.currentTimeMillis();

      // Leaving at 1,000,000 ms and returning at 1,031,000 ms gives 31,000 ≥ 30,000, so the lock
      // opens; returning after 29 seconds does not.
      if (((mIntoBackTime > 0) && (intoForwordTime - mIntoBackTime >= intervartime)) || forceShowPassword) {
         startGestureActivity();
      }
      forceShowPassword = false;
      mIntoBackTime = 0;

   }

   /**
    * Saves the current user id, then starts the lock activity in a new task only if a stored
    * gesture password has the gesture switch on. The lock mode is TOUCHID when opentouchid is set,
    * otherwise VERIFY_PASSWORD. Nothing starts if the top activity's class name already contains
    * gestureactivity, and launch errors are swallowed.
    */
   public void startGestureActivity() {
      if (activity != null) {
         if (!TextUtils.isEmpty(UserInfo.getInstance(activity).getId())) {
            SharedPreferenceUtil.putString(activity, "lastloginuserid_yqq", UserInfo.getInstance(activity).getId());
         }
         GesturePasswordDao gesturePasswordDao = new GesturePasswordDao(activity);
         GesturePassword gesturePassword = null;
         if (gesturePasswordDao != null) {
            gesturePassword = gesturePasswordDao.getGesturePassword();
         }
         Intent intent = new Intent();
         // The target is named by package and class string, so no compile-time reference to it is
         // needed.
         intent.setClassName("com.bellalia.dgroupdoctorcompany", "com.bellalia.dgroupdoctorcompany.activity.GestureActivity");
         intent.putExtra("type", 3);// 跳到手势密码页面
         intent.putExtra("from", TAG);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         if (gesturePasswordDao != null && gesturePassword != null) {
            if (gesturePassword.whetherOpenGestrue) {
               if (gesturePassword.opentouchid) {
                  intent.putExtra("lock_mode", LockMode.TOUCHID);
               } else {
                  intent.putExtra("lock_mode", LockMode.VERIFY_PASSWORD);
               }
               try {
                  if (!isGestureActivity(activity))
                     activity.startActivity(intent);
               } catch (Exception e) {
               }
            }
         }
      }
      forceShowPassword = false;
      mIntoBackTime = 0;
   }
   public void onStop(Context context) {
      if (!isAppOnForeground()) {
         mIntoBackTime = System.currentTimeMillis();
      }

   }
   /**
    * True when any running process whose name contains this app's package has foreground
    * importance; a null process list counts as background.
    */
   public boolean isAppOnForeground() {
      ActivityManager activityManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
      String packageName =activity.getApplicationContext().getPackageName();
      List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
      if (appProcesses == null)
         return false;
      for (RunningAppProcessInfo appProcess : appProcesses) {
         if (appProcess.processName.contains(packageName)
                 && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return true;
         }
      }
      return false;
   }
   /**
    * Checks only the top activity of the most recent task, matching its class name without regard
    * to case.
    */
   public static  boolean isGestureActivity(Context context){
      ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
              .getSystemService(Context.ACTIVITY_SERVICE);
      RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
      String activityName = info.topActivity.getClassName();
      if (activityName.toLowerCase().contains("gestureactivity")) {
         return true;
      }
      return false;
   }
   /**
    * Prints the top activity's names to standard error and returns true when its package name
    * contains a fixed package string.
    */
   public static  boolean isBellalia(Context context){
      ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
              .getSystemService(Context.ACTIVITY_SERVICE);
      RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
      String activityName = info.topActivity.getClassName();
      System.err.println("activityName.toLowerCase()========"+activityName );
      System.err.println("activityName.toLowerCase()========"+info.topActivity.getPackageName()+"=="
              +info.topActivity.getShortClassName());
      if (info.topActivity.getPackageName().toLowerCase().contains("com.bellalia.dgroupdoctorcompany")) {
         return true;
      }
      return false;
   }

}
