/*
 * Declares the survey module's screen paths, each with the extra keys and types it takes. The
 * proxy package's SurveyLibraryPaths offers typed setters and getters for these same keys.
 */
package com.bellalia.router.surveylibrary;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class SurveyLibraryPaths {
	/**
	 * surveyInfos and titles are Serializable objects, while the three ids are plain strings.
	 */
	@DcPath(params = {
	    @Key(key = "surveyInfos", type = Type.Serializable),
	    @Key(key = "titles", type = Type.Serializable),
	    @Key(key = "activityId", type = Type.STRING),
	    @Key(key = "bizType", type = Type.STRING),
	    @Key(key = "id", type = Type.STRING)
	})
	public static final String ACTIVITY_PLAN_EXAM = "/activity/plan_exam";
	
	/**
	 * hideTitle is declared BOOLEAN and fromType INT, so a sender must put a boolean and an int,
	 * not strings.
	 */
	@DcPath(params = {
	    @Key(key = "bizId", type = Type.STRING),
	    @Key(key = "data", type = Type.STRING),
	    @Key(key = "adId", type = Type.STRING),
	    @Key(key = "hideTitle", type = Type.BOOLEAN),
	    @Key(key = "fromType", type = Type.INT)
	})
	public static final String ACTIVITY_SCORE_SHEET = "/activity/score_sheet";
	
	@DcPath(params = {
	    @Key(key = "bizId", type = Type.STRING),
	    @Key(key = "type", type = Type.STRING),
	    @Key(key = "hideTitle", type = Type.BOOLEAN),
	    @Key(key = "fromType", type = Type.INT)
	})
	public static final String ACTIVITY_SCORE_SHEET_ANSWER = "/activity/score_sheet_answer";
}
