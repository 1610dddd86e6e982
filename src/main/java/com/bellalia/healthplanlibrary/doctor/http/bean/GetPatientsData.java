/*
 * Groups the two lists returned for a patient query, tags and users; nothing here links a tag to a
 * user or fills either list when it is absent.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

public class GetPatientsData extends BaseModel {
	private List<HealthTag> tags;
	private List<HealthUser> users;
	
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
