/*
 * Gives each survey screen a small builder that gathers its extras in a Bundle, opens the screen
 * through DcRouter, and reads the same extras back on the receiving side. A sender calls create(),
 * chains typed setters, then calls start or startForResult. A receiver calls with(activity) and
 * uses the getters. In each nested class, setters, getters and build() all share the one Bundle
 * assigned in the constructor.
 */
package com.bellalia.router.surveylibrary.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

import java.io.Serializable;

public final class SurveyLibraryPaths {
	/**
	 * Builder and reader for the plan exam screen, keyed by the five constants below.
	 */
	public static final class ACTIVITY_PLAN_EXAM {
		/**
		 * THIS is the route that build() passes to DcRouter.
		 */
		public static final String THIS = "/activity_plan_exam_1560277435/activity/plan_exam";
		public static final String THIS2 = "/activity_plan_exam_1560277435/activity/plan_exam2";

		public static final String SURVEYINFOS = "surveyInfos";
		public static final String TITLES = "titles";
		public static final String ACTIVITYID = "activityId";
		public static final String BIZTYPE = "bizType";
		public static final String ID = "id";
		/**
		 * The null here is always replaced in the constructor, so the field is never null
		 * afterwards.
		 */
		private Bundle bundle = null;

		/**
		 * A null argument becomes a new empty Bundle, so no setter or getter has to check for
		 * null.
		 */
		private ACTIVITY_PLAN_EXAM(Bundle bundle) {
			this.bundle = null == bundle ? new Bundle():bundle;
		}

		public static ACTIVITY_PLAN_EXAM create() {
			return new ACTIVITY_PLAN_EXAM(null);
		}

		/**
		 * Wraps the given Bundle itself, so setters write straight into the caller's bundle.
		 */
		public static ACTIVITY_PLAN_EXAM with(Bundle bundle) {
			return new ACTIVITY_PLAN_EXAM(bundle);
		}

		/**
		 * A null intent, or one without extras, falls back to an empty Bundle, so every getter
		 * returns its default.
		 */
		public static ACTIVITY_PLAN_EXAM with(Intent intent) {
			return with(null == intent ? null:intent.getExtras());
		}

		/**
		 * Reads the extras of the intent that started the activity, which is the receiving side of
		 * start().
		 */
		public static ACTIVITY_PLAN_EXAM with(Activity activity) {
			return with(null == activity ? null:activity.getIntent());
		}

		/**
		 * Attaches the current bundle to a Postcard for THIS, so call the setters before this.
		 */
		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Returns whatever the Postcard's navigation returns, unchanged.
		 */
		public final Object start(Context context) {
			return build().navigation(context);
		}

		/**
		 * Forwards requestCode so the result is delivered back to the given activity.
		 */
		public final void startForResult(Activity activity,int requestCode) {
			build().navigation(activity,requestCode);
		}

		/**
		 * Each setter returns this for chaining. For example, create().setId("7").setBizType("b")
		 * puts id="7" and bizType="b". Setting the same key twice keeps the last value.
		 */
		public final ACTIVITY_PLAN_EXAM setActivityId(String value) {
			bundle.putString(ACTIVITYID, value);
			return this;
		}

		/**
		 * Returns null when activityId was never set.
		 */
		public final String getActivityId() {
			return bundle.getString(ACTIVITYID);
		}

		public final ACTIVITY_PLAN_EXAM setSurveyInfos(Serializable value) {
			bundle.putSerializable(SURVEYINFOS, value);
			return this;
		}

		/**
		 * Returned as a plain Serializable, so the caller casts it to the type that was stored.
		 */
		public final Serializable getSurveyInfos() {
			return bundle.getSerializable(SURVEYINFOS);
		}

		public final ACTIVITY_PLAN_EXAM setBizType(String value) {
			bundle.putString(BIZTYPE, value);
			return this;
		}

		public final String getBizType() {
			return bundle.getString(BIZTYPE);
		}

		public final ACTIVITY_PLAN_EXAM setTitles(Serializable value) {
			bundle.putSerializable(TITLES, value);
			return this;
		}

		public final Serializable getTitles() {
			return bundle.getSerializable(TITLES);
		}

		public final ACTIVITY_PLAN_EXAM setId(String value) {
			bundle.putString(ID, value);
			return this;
		}

		public final String getId() {
			return bundle.getString(ID);
		}

	}

	/**
	 * Builder and reader for the score sheet screen, with the same lifecycle as
	 * ACTIVITY_PLAN_EXAM.
	 */
	public static final class ACTIVITY_SCORE_SHEET {
		public static final String THIS = "/activity_score_sheet_1823861758/activity/score_sheet";
		public static final String THIS2 = "/activity_score_sheet_1823861758/activity/score_sheet2";

		public static final String BIZID = "bizId";
		public static final String DATA = "data";
		public static final String ADID = "adId";
		public static final String HIDETITLE = "hideTitle";
		public static final String FROMTYPE = "fromType";
		private Bundle bundle = null;

		private ACTIVITY_SCORE_SHEET(Bundle bundle) {
			this.bundle = null == bundle ? new Bundle():bundle;
		}

		public static ACTIVITY_SCORE_SHEET create() {
			return new ACTIVITY_SCORE_SHEET(null);
		}

		public static ACTIVITY_SCORE_SHEET with(Bundle bundle) {
			return new ACTIVITY_SCORE_SHEET(bundle);
		}

		public static ACTIVITY_SCORE_SHEET with(Intent intent) {
			return with(null == intent ? null:intent.getExtras());
		}

		public static ACTIVITY_SCORE_SHEET with(Activity activity) {
			return with(null == activity ? null:activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return build().navigation(context);
		}

		public final void startForResult(Activity activity,int requestCode) {
			build().navigation(activity,requestCode);
		}

		public final ACTIVITY_SCORE_SHEET setAdId(String value) {
			bundle.putString(ADID, value);
			return this;
		}

		public final String getAdId() {
			return bundle.getString(ADID);
		}

		public final ACTIVITY_SCORE_SHEET setData(String value) {
			bundle.putString(DATA, value);
			return this;
		}

		public final String getData() {
			return bundle.getString(DATA);
		}

		public final ACTIVITY_SCORE_SHEET setHideTitle(boolean value) {
			bundle.putBoolean(HIDETITLE, value);
			return this;
		}

		/**
		 * Returns false when hideTitle is absent, which looks the same as an explicit false.
		 */
		public final boolean getHideTitle() {
			return bundle.getBoolean(HIDETITLE);
		}

		public final ACTIVITY_SCORE_SHEET setFromType(int value) {
			bundle.putInt(FROMTYPE, value);
			return this;
		}

		public final int getFromType() {
			// Returns 0 when fromType is absent. For example,
			// with(intentWithoutExtras).getFromType() gives 0, the same as setFromType(0).
			return bundle.getInt(FROMTYPE);
		}

		public final ACTIVITY_SCORE_SHEET setBizId(String value) {
			bundle.putString(BIZID, value);
			return this;
		}

		public final String getBizId() {
			return bundle.getString(BIZID);
		}

	}

	/**
	 * Builder and reader for the score sheet answer screen. It takes type instead of the data and
	 * adId keys of ACTIVITY_SCORE_SHEET.
	 */
	public static final class ACTIVITY_SCORE_SHEET_ANSWER {
		public static final String THIS = "/activity_score_sheet_answer_2121861477/activity/score_sheet_answer";
		public static final String THIS2 = "/activity_score_sheet_answer_2121861477/activity/score_sheet_answer2";

		public static final String BIZID = "bizId";
		public static final String TYPE = "type";
		public static final String HIDETITLE = "hideTitle";
		public static final String FROMTYPE = "fromType";
		private Bundle bundle = null;

		private ACTIVITY_SCORE_SHEET_ANSWER(Bundle bundle) {
			this.bundle = null == bundle ? new Bundle():bundle;
		}

		public static ACTIVITY_SCORE_SHEET_ANSWER create() {
			return new ACTIVITY_SCORE_SHEET_ANSWER(null);
		}

		public static ACTIVITY_SCORE_SHEET_ANSWER with(Bundle bundle) {
			return new ACTIVITY_SCORE_SHEET_ANSWER(bundle);
		}

		public static ACTIVITY_SCORE_SHEET_ANSWER with(Intent intent) {
			return with(null == intent ? null:intent.getExtras());
		}

		public static ACTIVITY_SCORE_SHEET_ANSWER with(Activity activity) {
			return with(null == activity ? null:activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return build().navigation(context);
		}

		public final void startForResult(Activity activity,int requestCode) {
			build().navigation(activity,requestCode);
		}

		public final ACTIVITY_SCORE_SHEET_ANSWER setHideTitle(boolean value) {
			bundle.putBoolean(HIDETITLE, value);
			return this;
		}

		/**
		 * Defaults to false when hideTitle is missing from the bundle.
		 */
		public final boolean getHideTitle() {
			return bundle.getBoolean(HIDETITLE);
		}

		public final ACTIVITY_SCORE_SHEET_ANSWER setFromType(int value) {
			bundle.putInt(FROMTYPE, value);
			return this;
		}

		public final int getFromType() {
			// Defaults to 0 when fromType is missing from the bundle.
			return bundle.getInt(FROMTYPE);
		}

		public final ACTIVITY_SCORE_SHEET_ANSWER setBizId(String value) {
			bundle.putString(BIZID, value);
			return this;
		}

		public final String getBizId() {
			return bundle.getString(BIZID);
		}

		public final ACTIVITY_SCORE_SHEET_ANSWER setType(String value) {
			bundle.putString(TYPE, value);
			return this;
		}

		/**
		 * Returns null when type was never set.
		 */
		public final String getType() {
			return bundle.getString(TYPE);
		}

	}

}
