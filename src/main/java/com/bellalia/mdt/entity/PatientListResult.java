/*
 * Pairs a list of PatientInfo results with a long ts value.
 */
package com.bellalia.mdt.entity;

import java.util.List;

public class PatientListResult {
    public long ts;
    public List<PatientInfo> result;
}
