/*
 * A plain holder that extends no base class, with an int ifSmsDoctor, two int scores, leftScore
 * and rigthScore, and two display strings, showInfo and showLevel.
 */
package com.bellalia.edc.http.bean;

public class score {

	private int ifSmsDoctor;

	/**
	 * Nothing here checks how leftScore relates to rigthScore; both default to 0 when unset.
	 */
	private int leftScore;
	private int rigthScore;
	private String showInfo;
	private String showLevel;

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
