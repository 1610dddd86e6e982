/*
 * Organisation record stored in the ORMLite table tb_depadminslist and filled from JSON by Gson,
 * where the JSON field name maps to orgName and parentId maps to pid.
 */
package com.bellalia.common.media.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable(tableName = "tb_depadminslist")
public class DepAdminsList  {
	 
	/**
	 * The database id is separate from orgId, and only orgId decides equality.
	 */
	@DatabaseField(id = true)
	public String id;
	@Expose
	@SerializedName("name")
	@DatabaseField(columnName = "orgName")
	public String orgName;
	@Expose
	@SerializedName("parentId")
	@DatabaseField(columnName = "pid")
	public String pid;
	
	@DatabaseField(columnName = "orgId")
	public String orgId;
	
	@DatabaseField(columnName = "orgDuty")
	public String orgDuty;
	
	@DatabaseField(columnName = "type")
	public String type;
	
	@DatabaseField(columnName = "drugCompanyId")
	public String drugCompanyId;
	
	@DatabaseField(columnName = "recorder")
	public String recorder;
	
	@DatabaseField(columnName = "loginUserId")
	public String loginUserId;
	
	@DatabaseField(columnName = "treePath")
	public String treePath;
	
	/**
	 * select, followed, weight and subList carry no DatabaseField annotation, so ORMLite does not
	 * store them.
	 */
	public boolean select;
	
	public boolean followed;
	public int weight;
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DepAdminsList that = (DepAdminsList) o;

		// Two distinct records with a null orgId are never equal, even to each other, though both
		// hash to 0; only matching non-null orgIds compare equal.
		if (!(orgId != null && that.orgId != null)) return false;

		return orgId.equals(that.orgId);
	}

	@Override
	public int hashCode() {
		return orgId != null ? orgId.hashCode() : 0;
	}


	public String toString() {

		return "orgName=="+orgName+"--treePath-"+treePath;
	}

	public ArrayList<DepAdminsList> subList;
}
