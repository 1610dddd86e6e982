/*
 * Holds paging counters as public ints with a FindDoctorBean array of results.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

public class FindDoctorResult {
    public int pageCount;
    public int pageSize;
    public int pageIndex;
    public int total;
    public FindDoctorBean[] pageData;
}
