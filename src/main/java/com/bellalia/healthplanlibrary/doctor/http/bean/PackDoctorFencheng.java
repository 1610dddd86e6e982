/*
 * Pairs a pack id with the PackDoctor entries that carry each doctor's share. The setter stores
 * the list it is given, so later changes to that list show through here.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * Split ratios of the doctors of one pack, sent as json.
 */
public class PackDoctorFencheng extends BaseModel {
	private String packId;
	private List<PackDoctor> packDoctorList;

	public String getPackId() {
		return packId;
	}

	public void setPackId(String packId) {
		this.packId = packId;
	}

	public List<PackDoctor> getPackDoctorList() {
		return packDoctorList;
	}

	public void setPackDoctorList(List<PackDoctor> packDoctorList) {
		this.packDoctorList = packDoctorList;
	}
}
