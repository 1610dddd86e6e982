/*
 * Gives DoctorHelper fixed answers for a signed-in doctor: logged in and identified, with id d1,
 * company c1 and fixed name, hospital, department and title. Logout and check-project updates do
 * nothing. The screen tests call install in setUp, before any doctor screen is built.
 */
package com.bellalia.healthplanlibrary;

import android.app.Activity;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.healthplanlibrary.doctor.DoctorHelper;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.imsdk.db.po.ChatGroupPo;

import java.util.ArrayList;
import java.util.List;

/** The signed-in doctor the host app registers through DoctorHelper.init before opening the screens. */
class HostDoctor implements DoctorHelper.MethodDispath {
    /**
     * Hands a new instance to DoctorHelper.init on each call; tests call it once per test from
     * setUp.
     */
    static void install() {
        DoctorHelper.init(new HostDoctor());
    }

    /**
     * True for every argument, so no branch on onlyHospital or the activity is reached.
     */
    public boolean isIdentification(boolean onlyHospital, Activity activity) { return true; }
    public boolean isLogin() { return true; }
    /**
     * Logout does nothing, so the app stays signed in.
     */
    public void LoginOutApp() { }
    public void updateCheckProject(List<DiseaseType> data) { }
    /**
     * Returns an empty string, not null, like the other getters below.
     */
    public String getHeadPicFileName() { return ""; }
    public String getHospital() { return "协和医院"; }
    public String getHospitalStatus() { return "1"; }
    public String getDepartments() { return "内分泌科"; }
    public String getTelephone() { return "13800000000"; }
    public String getName() { return "王医生"; }
    public String getStatus() { return "1"; }
    public int getUserType() { return 3; }
    public String getUserId() { return "d1"; }
    public String getPatientId() { return ""; }
    public String getCompanyId() { return "c1"; }
    public String getTitle() { return "主任医师"; }
    /**
     * Returns a new empty list on each call.
     */
    public List<String> getUserTag() { return new ArrayList<>(); }
    public String getToken() { return "tok"; }
    public String getPatientTarget(ChatGroupPo po) { return ""; }
    /**
     * Makes the shared helpers take their doctor-app path.
     */
    public JumpHelper.AppType getAppType() { return JumpHelper.AppType.DOCTOR; }
}
