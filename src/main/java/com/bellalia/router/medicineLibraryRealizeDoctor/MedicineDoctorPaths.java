/*
 * Declares the drug detail route and, through DcPath, its two extras: a Serializable under
 * key_medicine_info and an int under key_medicine_info_position.
 */
package com.bellalia.router.medicineLibraryRealizeDoctor;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class MedicineDoctorPaths {

    @DcPath(params = {@Key(key = "key_medicine_info", type = Type.Serializable),
            @Key(key = "key_medicine_info_position", type = Type.INT)})
    public static final String ActivityDrugDetail = "/activity/DrugDetailActivity";

}
