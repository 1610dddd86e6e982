/*
 * Declares one service path, bound by @DcServices to the PatientLibraryService interface. It also
 * declares two activity routes whose @DcPath lists no parameters, so they take no extras.
 */
package com.bellalia.router.patientlibrary;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.DcServices;
import com.bellalia.router.patientlibrary.services.PatientLibraryService;

final class PatientLibraryPaths {

    @DcServices(targetType = PatientLibraryService.class)
    public static final String SERVICE_PATIENT_LIBRARY = "/service/patientLibrary";

    @DcPath(params = {})
    public static final String ACTIVITY_HEALTHY_BEAN_RECHARGE = "/activity/HealthyBeanRecharge";

    @DcPath(params = {})
    public static final String Activity_HealthyBeanRecord = "/activity/HealthyBeanRecord";

}
