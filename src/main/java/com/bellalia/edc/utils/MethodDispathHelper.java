package com.bellalia.edc.utils;

import android.app.Activity;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.ImUtils;

/**
 * Gives fixed answers to JumpHelper: always logged in, identification always passes whatever tip
 * is, and checkUserLevel is always false.
 */
public class MethodDispathHelper implements JumpHelper.MethodDispath {

  @Override
  public String getUserHeadPic() {
    // Name, head picture, telephone and patient id are null, so callers must handle null. The user
    // id and token come from the IM session.
    return null;
  }

  @Override
  public String getUserId() {
    return ImUtils.getLoginUserId();
  }

  @Override
  public String getUserName() {
    return null;
  }

  @Override
  public int getUserType() {
    return 3;
  }

  @Override
  public boolean isLogin() {
    return true;
  }

  @Override
  public boolean isIdentification(boolean tip, Activity context) {
   return true;
  }

  @Override
  public String getTelephone() {
    return null;
  }

  @Override
  public JumpHelper.AppType getAppType() {
    return JumpHelper.AppType.DOCTOR;
  }

  @Override
  public boolean checkUserLevel(String type, String appCode, Activity context) {
    return false;
  }

  @Override
  public String getToken() {
     return ImSdk.getInstance().accessToken;
  }

  @Override
  public String getPatientId() {
    return null;
  }

  @Override
  public boolean isStatusBarCustomizeEnable() {
    return false;
  }

}
