package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * What creating a chat group answers: the new group's id and name.
 */
public class CreateGroupData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String gid;

	private String gname;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}
}
