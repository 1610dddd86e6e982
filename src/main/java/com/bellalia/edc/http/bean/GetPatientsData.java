/*
 * Groups two lists that are returned together, HealthTag entries and HealthUser entries, with no
 * link kept between them here.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.HealthTag;
import com.bellalia.healthplanlibrary.doctor.http.bean.HealthUser;
import java.util.List;

public class GetPatientsData extends BaseModel{
	private List<HealthTag> tags;
	private List<HealthUser> users;

	/**
	 * Explicit no-argument constructor; both lists start null, not empty, so readers must check
	 * them before iterating.
	 */
	public GetPatientsData() {
	}

	public List<HealthTag> getTags() {
		return tags;
	}

	public void setTags(List<HealthTag> tags) {
		this.tags = tags;
	}

	public List<HealthUser> getUsers() {
		return users;
	}

	public void setUsers(List<HealthUser> users) {
		this.users = users;
	}
}
