/*
 * Carries a department's stored rows as plain get and set fields with no checks; fields stay null
 * until set, and getters return the held lists themselves, not copies.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.edc.entity.OfficeHead;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import java.io.Serializable;
import java.util.List;

/**
 * A department as read back from the local circle database: the stored sub-department and doctor rows, and the breadcrumb from the root down to it.
 */
public class DepartmentTemp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String name;

	private String groupId;

	private String parentId;

	/**
	 * Same name as Department's doctorList but holds CircleDoctor rows, not DoctorItem objects, so
	 * moving data between the two beans needs a conversion for each element.
	 */
	private List<CircleDoctor> doctorList;

	/**
	 * Children are CircleDepartment rows rather than DepartmentTemp objects, so unlike Department
	 * this bean holds only one level of children below itself.
	 */
	private List<CircleDepartment> subList;

	private List<OfficeHead> headList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public List<CircleDoctor> getDoctorList() {
		return doctorList;
	}

	public void setDoctorList(List<CircleDoctor> doctorList) {
		this.doctorList = doctorList;
	}

	public List<CircleDepartment> getSubList() {
		return subList;
	}

	public void setSubList(List<CircleDepartment> subList) {
		this.subList = subList;
	}

	public List<OfficeHead> getHeadList() {
		return headList;
	}

	public void setHeadList(List<OfficeHead> headList) {
		this.headList = headList;
	}
}
