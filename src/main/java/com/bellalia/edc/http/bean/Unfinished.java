/*
 * Extends BaseModel with a group id, an int type and two library records, one for help taking
 * medicine and one for an abnormal-value warning, both marked not yet done.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.healthplanlibrary.doctor.http.bean.HelpRecord;
import com.bellalia.healthplanlibrary.doctor.http.bean.WarningRecord;

/**
 * 随访状态 待点击随访
 */
public class Unfinished extends BaseModel {
	/**
	 * The accessors keep the m prefix, getmGroupId and setmGroupId, so bean tools see this
	 * property as mGroupId.
	 */
	private String mGroupId;
	/**
	 * Defaults to 0; nothing here links this value to which of the two records is set.
	 */
	private int type;
	// 帮助服药 未完成
	private HelpRecord helpRecord;

	// 异常预警 未完成
	private WarningRecord warningRecord;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public HelpRecord getHelpRecord() {
		return helpRecord;
	}

	public void setHelpRecord(HelpRecord helpRecord) {
		this.helpRecord = helpRecord;
	}

	public WarningRecord getWarningRecord() {
		return warningRecord;
	}

	public void setWarningRecord(WarningRecord warningRecord) {
		this.warningRecord = warningRecord;
	}

	public String getmGroupId() {
		return mGroupId;
	}

	public void setmGroupId(String mGroupId) {
		this.mGroupId = mGroupId;
	}
}
