/*
 * Holds one process-wide MethodDispath implementation that the host supplies through init. Other
 * code reads it from the public static field for login state, user profile, token and app type.
 * The field stays null until init runs, and a later init call replaces the earlier value.
 */
package com.bellalia.healthplanlibrary.doctor;

import android.app.Activity;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.healthplanlibrary.doctor.http.bean.DiseaseType;
import com.bellalia.imsdk.db.po.ChatGroupPo;

import java.util.List;

public class DoctorHelper {

    public static void init(MethodDispath method) {
        DoctorHelper.method = method;

    }

    public static MethodDispath method;

    /**
     * Every member is abstract, so an implementer has to supply all of them.
     */
    public interface MethodDispath {
        boolean isIdentification(boolean onlyHospital, Activity activity);

        boolean isLogin();

        void LoginOutApp();

        void updateCheckProject(List<DiseaseType> data);

        String getHeadPicFileName();

        String getHospital();

        String getHospitalStatus();

        String getDepartments();

        String getTelephone();

        String getName();

        String getStatus();

        int getUserType();

        String getUserId();

        String getPatientId();

        String getCompanyId();

        String getTitle();

        List<String> getUserTag();

        String getToken();

        String getPatientTarget(ChatGroupPo po);

        JumpHelper.AppType getAppType();
    }

}
