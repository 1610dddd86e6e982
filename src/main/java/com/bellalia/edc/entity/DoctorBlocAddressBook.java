/*
 * ORMLite table row for one address-book entry, kept per owner user. One row can hold department
 * data in the departments fields, member data in the user and doctor fields, or both. Indexed
 * columns serve lookups by owner, company, bloc, user, parent department, department and name. The
 * string constants give query code the column names, and clone copies a row so it can be changed
 * without touching the original.
 */
package com.bellalia.edc.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DoctorBlocAddressBook implements Cloneable{
	
	/**
	 * Each constant must equal the name of the field it stands for, because ORMLite uses the field
	 * name as the column name by default. If a field is renamed, its constant must change with it.
	 */
	public static final String _doctorBlocCompanyId = "doctorBlocCompanyId";
	public static final String _doctorBlocId = "doctorBlocId";
	public static final String _userId = "userId";
	public static final String _name = "name";
	public static final String _departmentsParentId = "departmentsParentId";
	public static final String _departmentsId = "departmentsId";
	
	@DatabaseField(generatedId = true)
	public int _id;
	
	@DatabaseField(index=true)
	public String ownerUserId;
	
	@DatabaseField()
	public int ownerUserType;
	
	@DatabaseField(index=true)
	public String doctorBlocCompanyId;
	
	@DatabaseField(index=true)
	public String doctorBlocId;
	
	@DatabaseField()
	public String departmentsName;
	
	@DatabaseField()
	public boolean departmentsIsNext;
	
	@DatabaseField()
	public String departmentsDesc;
	
	@DatabaseField()
	public String avatarImageUri;
	
	@DatabaseField()
	public String avatarImageName;
	
	@DatabaseField(index=true)
	public String userId;
	
	/**
	 * Rows that never set this value store 3.
	 */
	@DatabaseField()
	public int userType = 3;
	
	@DatabaseField()
	public String doctorHospital;
	
	@DatabaseField()
	public String doctorDepartments;
	
	@DatabaseField()
	public String doctorJobTitle;
	
	@DatabaseField()
	public String doctorNumber;
	
	@DatabaseField()
	public String doctorBlocName;
	
	@DatabaseField(index=true)
	public String departmentsParentId;
	
	@DatabaseField(index=true)
	public String departmentsId;
	
	@DatabaseField(index=true)
	public String name;
	
	@DatabaseField()
	public String body;
	
	@DatabaseField()
	public String bodyDoctor;
	
	@DatabaseField()
	public String bodyDoctorBloc;
	
	@DatabaseField()
	public String param1;
	
	@DatabaseField()
	public String doctorBlocIntroduction;
	@DatabaseField()
	public String param2;
	
	/**
	 * Prints only some columns. body, doctorHospital, doctorJobTitle and several other fields are
	 * left out.
	 */
	@Override
	public String toString() {
		return "DoctorBlocAddressBook [_id=" + _id + ", ownerUserId="
				+ ownerUserId + ", userType=" + userType + ", doctorBlocCompanyId="
				+ doctorBlocCompanyId + ", doctorBlocId=" + doctorBlocId
				+ ", departmentsName=" + departmentsName
				+ ", avatarImageUri=" + avatarImageUri + ", userId="
				+ userId + ", name=" + name + ", doctorNumber="
				+ doctorNumber + ", departmentsParentId="
				+ departmentsParentId + ", departmentsId="
				+ departmentsId + ", bodyDoctor="
				+ bodyDoctor + "]";
	}

	/**
	 * Shallow copy through Object.clone. Every field is a primitive or an immutable String, so a
	 * change to the copy's fields never reaches the original. The covariant return type saves
	 * callers a cast.
	 */
	@Override
	public DoctorBlocAddressBook clone() throws CloneNotSupportedException {
		return (DoctorBlocAddressBook) super.clone();
	}
	
}
