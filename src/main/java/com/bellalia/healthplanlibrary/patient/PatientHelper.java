/*
 * Holds one process-wide callback object supplied by the host app. init stores it in the static
 * field, and screens such as the search and check-item pages later call through
 * PatientHelper.method. init must run before any of those calls, because the field starts out
 * null.
 */
package com.bellalia.healthplanlibrary.patient;

import com.bellalia.common.utils.JumpHelper;
import com.bellalia.healthplanlibrary.patient.http.bean.DiseaseType;

import java.util.List;

public class PatientHelper {
    public interface MethodDispath {
        String getUserId();
        int getUserType();
        String getTelephone();
        String getToken();
        void LoginOutApp();
        boolean isLogin();
        JumpHelper.AppType getAppType();
        String getPatientId();
        void AttentionSearchActivity(List<DiseaseType> attentionList);
        void updateCheckProject( List<DiseaseType> expertise);
    }

    public static MethodDispath method;

    /**
     * A later call replaces the earlier object. No null check is made, so passing null clears the
     * callback.
     */
    public static void init(MethodDispath method) {
        PatientHelper.method = method;
    }
}
