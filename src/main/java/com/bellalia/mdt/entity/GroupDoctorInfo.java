/*
 * Wraps one CircleDoctor record from the health plan library.
 */
package com.bellalia.mdt.entity;

import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;

public class GroupDoctorInfo {

    public CircleDoctor doctor;
}
