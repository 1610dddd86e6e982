/*
 * A score result model with two int scores, an info string and a level string for display, and an
 * int flag. All accessors are plain, and any int field that is never set reads as 0.
 */
package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

public class score extends BaseModel{

	private String showInfo;
	private int leftScore;
	private int rigthScore;
	private String showLevel;
	/**
	 * This flag is an int rather than a boolean, so callers test it against numbers, and an unset
	 * value counts as 0.
	 */
	private int ifSmsDoctor;
	public int getIfSmsDoctor() {
		return ifSmsDoctor;
	}

	public void setIfSmsDoctor(int ifSmsDoctor) {
		this.ifSmsDoctor = ifSmsDoctor;
	}

	public int getLeftScore() {
		return leftScore;
	}

	public void setLeftScore(int leftScore) {
		this.leftScore = leftScore;
	}

	public int getRigthScore() {
		return rigthScore;
	}

	public void setRigthScore(int rigthScore) {
		this.rigthScore = rigthScore;
	}

	public String getShowInfo() {
		return showInfo;
	}

	public void setShowInfo(String showInfo) {
		this.showInfo = showInfo;
	}

	public String getShowLevel() {
		return showLevel;
	}

	public void setShowLevel(String showLevel) {
		this.showLevel = showLevel;
	}

}
