package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;

import java.util.List;

/**
 * One scale's curve: its id and name plus the ScoreCurveParams entries.
 */
public class GetScoreCurveData extends BaseModel {

	private String lifeScaleId;

	private String lifeScaleName;

	/**
	 * Held by reference, not copied. It is null until set, so check it before iterating.
	 */
	private List<ScoreCurveParams> params;

	/**
	 * @return the lifeScaleId
	 */
	public String getLifeScaleId() {
		return lifeScaleId;
	}

	/**
	 * @param lifeScaleId
	 *            the lifeScaleId to set
	 */
	public void setLifeScaleId(String lifeScaleId) {
		this.lifeScaleId = lifeScaleId;
	}

	/**
	 * @return the lifeScaleName
	 */
	public String getLifeScaleName() {
		return lifeScaleName;
	}

	/**
	 * @param lifeScaleName
	 *            the lifeScaleName to set
	 */
	public void setLifeScaleName(String lifeScaleName) {
		this.lifeScaleName = lifeScaleName;
	}

	/**
	 * @return the params
	 */
	public List<ScoreCurveParams> getParams() {
		return params;
	}

	/**
	 * @param params
	 *            the params to set
	 */
	public void setParams(List<ScoreCurveParams> params) {
		this.params = params;
	}

}
