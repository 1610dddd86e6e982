/*
 * Groups shared constants: numeric codes for the patient, doctor and doctor-assistant app sides, a
 * builder for the web illness-detail link, and the modes for opening a profile screen.
 */
package com.bellalia.common.consts;

import com.bellalia.common.AppConfig;

public class ExtrasConstants {

    public static class AppType {
        public static final int PATIENT = 1; // 病人端
        public static final int DOCTOR = 2; // 医生端
        public static final int DOCTOR_HELPER = 3; // 医生助理端
    }

    public static class PatientIllDetail {

        public static final String getWebPatientInfoDetails() {//病情详情入口
            // The base comes from AppConfig.getCurIp() on each call, and the caller appends the
            // record id after the trailing "id=".
            return AppConfig.getCurIp().url + "/medicalRecords/web/#/router/detail?id=";
        }
    }

    public static class JumpProfileActivityType {

        public static final int NORMAL = 0;
        public static final int NO_ILL_DETAIL = 1;
        public static final int PATIENT_SHOW_BUTTON = 2;
    }
}
