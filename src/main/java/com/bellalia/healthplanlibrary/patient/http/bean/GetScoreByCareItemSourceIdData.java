package com.bellalia.healthplanlibrary.patient.http.bean;

import com.bellalia.common.http.BaseModel;
import java.util.List;

/**
 * Points of a score curve and the score levels drawn as limit lines.
 */
public class GetScoreByCareItemSourceIdData extends BaseModel {
	private List<ScoreCurveParams> dots;
	private List<score> scores;

	public List<ScoreCurveParams> getDots() {
		return dots;
	}

	public void setDots(List<ScoreCurveParams> dots) {
		this.dots = dots;
	}

	public List<score> getScores() {
		return scores;
	}

	public void setScores(List<score> scores) {
		this.scores = scores;
	}
}
