/*
 * An imaging check named by id and name, with its list of results. Each result is a
 * VideoGraphyItemObj holding a check time and a result text.
 */
package com.bellalia.healthplanlibrary.doctor.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * An imaging check and its results.
 */
public class VideoGraphyItem extends BaseModel {
	private String checkupId;
	private String checkupName;
	/**
	 * The setter keeps the list it is given rather than a copy, and the field is null until set.
	 */
	private List<VideoGraphyItemObj> resultVOs;

	public String getCheckupId() {
		return checkupId;
	}

	public void setCheckupId(String checkupId) {
		this.checkupId = checkupId;
	}

	public String getCheckupName() {
		return checkupName;
	}

	public void setCheckupName(String checkupName) {
		this.checkupName = checkupName;
	}

	public List<VideoGraphyItemObj> getResultVOs() {
		return resultVOs;
	}

	public void setResultVOs(List<VideoGraphyItemObj> resultVOs) {
		this.resultVOs = resultVOs;
	}
}
