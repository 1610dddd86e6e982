/*
 * Holds one row of an invite list as plain get and set fields with no checks.
 */
package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * A doctor who invited others into a doctor group, with how many joined through them.
 */
public class Inviter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String inviteeId;

	private String name;

	private String headPicFilePath;

	/**
	 * An int, so it reads 0 when never set, the same as a real count of zero; it cannot flag
	 * missing data.
	 */
	private int inviteCount;

	public String getInviteeId() {
		return inviteeId;
	}

	public void setInviteeId(String inviteeId) {
		this.inviteeId = inviteeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadPicFilePath() {
		return headPicFilePath;
	}

	public void setHeadPicFilePath(String headPicFilePath) {
		this.headPicFilePath = headPicFilePath;
	}

	public int getInviteCount() {
		return inviteCount;
	}

	public void setInviteCount(int inviteCount) {
		this.inviteCount = inviteCount;
	}
}
