/*
 * Answers the questions that the common JumpHelper and the health-plan DoctorHelper ask about the
 * app and the signed-in user. Identity and token come from the IM session. Profile fields are read
 * from the user stored under the session's user id, and each getter repeats that lookup rather
 * than caching it. Several answers are fixed: the app type is DOCTOR, the user type is 3, and the
 * login and identification checks return true.
 */
package com.bellalia.edc.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.edc.db.UserDao;
import com.bellalia.edc.db.UserTagDao;
import com.bellalia.edc.entity.User;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.utils.ImUtils;
import com.bellalia.mdt.util.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MethodDispathHelper implements JumpHelper.MethodDispath, DoctorHelper.MethodDispath {

  @Override
  public String getUserHeadPic() {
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
    // Always returns false, so every user-level check asked through this helper fails.
    return false;
  }

  @Override
  public String getToken() {
     // The token is read from the IM session on each call.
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

  // The health-plan library's questions about the signed-in doctor are answered from the user
  // stored at login.

  private User user() {
    return UserDao.getInstance().getUserByUserId(ImSdk.getInstance().userId);
  }

  private User.Doctor doctor() {
    User user = user();
    // Returns null when no stored user matches, so each getter below handles a null doctor.
    return user == null ? null : user.doctor;
  }

  @Override
  public void LoginOutApp() {
    AppCommonUtils.logout();
  }

  @Override
  public void updateCheckProject(List<DiseaseType> data) {
  }

  @Override
  public String getHeadPicFileName() {
    User user = user();
    return user == null ? null : user.headPicFileName;
  }

  @Override
  public String getHospital() {
    User.Doctor doctor = doctor();
    return doctor == null ? null : doctor.hospital;
  }

  @Override
  public String getHospitalStatus() {
    User.Doctor doctor = doctor();
    // Status is "1" only when a doctor profile exists and has a hospitalId. No user, no doctor
    // profile or a null hospitalId gives "0".
    return doctor == null || doctor.hospitalId == null ? "0" : "1";
  }

  @Override
  public String getDepartments() {
    User.Doctor doctor = doctor();
    return doctor == null ? null : doctor.departments;
  }

  @Override
  public String getName() {
    User user = user();
    return user == null ? null : user.name;
  }

  @Override
  public String getStatus() {
    User user = user();
    // A missing user gives "0"; otherwise the numeric status is turned into its string form.
    return user == null ? "0" : String.valueOf(user.status);
  }

  @Override
  public String getCompanyId() {
    User user = user();
    return user == null ? null : user.companyId;
  }

  @Override
  public String getTitle() {
    User.Doctor doctor = doctor();
    return doctor == null ? null : doctor.title;
  }

  @Override
  public List<String> getUserTag() {
    Set<String> tags = UserTagDao.getInstance().getOneUserTags(getUserId());
    // Returns a new list built from the stored tag set, or an empty list rather than null when
    // there are no tags.
    return tags == null ? new ArrayList<String>() : new ArrayList<String>(tags);
  }

  @Override
  public String getPatientTarget(ChatGroupPo po) {
    if (po == null || po.groupUsers == null) {
      return null;
    }
    // groupUsers holds a JSON array of members, checked in array order. The first member with
    // userType 1 is returned, and null comes back when none matches.
    for (GroupInfo2Bean.Data.UserInfo userInfo : JSON.parseArray(po.groupUsers, GroupInfo2Bean.Data.UserInfo.class)) {
      // 1: 患者
      if (userInfo != null && userInfo.userType == 1) {
        return userInfo.id;
      }
    }
    return null;
  }
}
