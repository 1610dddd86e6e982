/*
 * Provides typed, chainable launchers for a set of patient-circle screens and one lookup for a
 * PatientCircleService. Each nested class pairs a route path (THIS) with a Bundle of extras. A
 * caller starts from create() with an empty Bundle, or wraps existing extras through with(Bundle),
 * with(Intent) or with(Activity), then chains setters that all write into that one Bundle. It
 * finishes with build(), start() or startForResult(), each of which hands THIS and the Bundle to
 * DcRouter. A launched screen can wrap its own Activity and read the same keys back through the
 * getters, so the Bundle is the only state the two sides share.
 */
package com.bellalia.router.patientCircle.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;
import com.bellalia.router.patientCircle.services.PatientCircleService;

/**
 * Holds only static nested classes, one per route, and is never instantiated itself; each nested
 * class is independent and shares no fields with the others.
 */
public final class PatientCirclePaths {

	/**
	 * Route holder for a service rather than a screen: it has no factory methods or extras API,
	 * only a static lookup that resolves the route and casts the result.
	 */
	public static final class SERVICE_PATIENT_CIRCLE {

		/**
		 * Route path handed to DcRouter.build by navigation(); the segment before "/service/" is
		 * the group part of the path.
		 */
		public final static String THIS = "/service_patient_circle_318662060/service/patientCircle";
		public final static String THIS2 = "/service_patient_circle_318662060/service/patientCircle2";
		private Bundle bundle = null;

		/**
		 * Builds a postcard for THIS and navigates with no Context, then casts the returned Object
		 * to PatientCircleService. If the route resolves to an object of another type, the cast
		 * throws ClassCastException; a null result passes through the cast as null.
		 */
		public static PatientCircleService navigation(){
			return (PatientCircleService) DcRouter.build(THIS)
								.navigation();
		}
		
		/**
		 * Returns the interface class itself and does no routing, so callers can get the service
		 * type without resolving the route.
		 */
		public static Class targetClass(){
			return PatientCircleService.class;
		}
		

	}
	/**
	 * Launcher and extras reader for the case-info-order screen, carrying a union id, doctor id,
	 * pack id and an int order type. Typical use:
	 * create().setKey_union_id("u1").setKey_order_type(2).start(ctx) puts both values into one
	 * Bundle and starts THIS with it.
	 */
	public static final class ActivityCaseInfoOrder {
		
		/**
		 * Route used by build(), start() and startForResult() below; THIS2 is the same path with
		 * "2" appended.
		 */
		public final static String THIS = "/activitycaseinfoorder505440001/activity/CaseInfoOrder";
		public final static String THIS2 = "/activitycaseinfoorder505440001/activity/CaseInfoOrder2";
		/**
		 * These key strings are plain text, so other launchers that use the same text (for example
		 * key_union_id in ActivityChoosePatient) read and write the same Bundle entry.
		 */
		public final static String KEY_ORDER_TYPE = "key_order_type";
		public final static String KEY_UNION_ID = "key_union_id";
		public final static String KEY_PACK_ID = "key_pack_id";
		public final static String KEY_DOCTOR_ID = "key_doctor_id";
		/**
		 * After construction this field is never null, because the constructor substitutes an
		 * empty Bundle; every setter and getter below relies on that and does not check for null.
		 */
		private Bundle bundle = null;

		/**
		 * Private, so instances come only from create() or the with(...) overloads; a null
		 * argument becomes a new empty Bundle instead of a null field.
		 */
		private ActivityCaseInfoOrder(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		/**
		 * Starts with an empty Bundle, so every getter returns its type default (null, 0 or false)
		 * until a setter runs.
		 */
		public static ActivityCaseInfoOrder create() {
			return new ActivityCaseInfoOrder(null);
		}
		
		/**
		 * Keeps the given Bundle object itself, so the setters below write into the caller's
		 * Bundle, and changes the caller makes later are seen by the getters.
		 */
		public static ActivityCaseInfoOrder with(Bundle bundle) {
			return new ActivityCaseInfoOrder(bundle);
		}
		
		/**
		 * A null intent and an intent with no extras both end up as null here, which the
		 * constructor turns into an empty Bundle.
		 */
		public static ActivityCaseInfoOrder with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		/**
		 * Goes Activity -> getIntent() -> getExtras(), and a null at any step yields an empty
		 * Bundle; in the target screen, with(this).getKey_pack_id() reads what the launcher set.
		 */
		public static ActivityCaseInfoOrder with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		/**
		 * Returns the postcard without navigating, so the caller can add further options before
		 * calling navigation itself; a fresh postcard is built on each call.
		 */
		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Each call builds a new postcard from THIS and navigates at once, so calling it twice
		 * starts the route twice with the same Bundle.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * Takes an Activity rather than a Context so the request code can be tied to that Activity
		 * and the result delivered back to it under requestCode.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Returns this so setters chain; putting the same key again replaces the earlier value.
		 */
		public final ActivityCaseInfoOrder setKey_union_id(String key_union_id) {
			bundle.putString(KEY_UNION_ID, key_union_id);
			return this;
		}

		/**
		 * Returns null when the key is absent, as for a bundle built by create() with no setter
		 * called.
		 */
		public final String getKey_union_id() {
			return bundle.getString(KEY_UNION_ID);
		}

		public final ActivityCaseInfoOrder setKey_doctor_id(String key_doctor_id) {
			bundle.putString(KEY_DOCTOR_ID, key_doctor_id);
			return this;
		}

		public final String getKey_doctor_id() {
			return bundle.getString(KEY_DOCTOR_ID);
		}

		/**
		 * Stored with putInt, so a reader that calls getString on key_order_type gets null, and
		 * getInt on a value stored under another type gets 0.
		 */
		public final ActivityCaseInfoOrder setKey_order_type(int key_order_type) {
			bundle.putInt(KEY_ORDER_TYPE, key_order_type);
			return this;
		}

		/**
		 * Returns 0 when the key is missing, so 0 cannot be told apart from "never set" without
		 * checking containsKey on the Bundle.
		 */
		public final int getKey_order_type() {
			return bundle.getInt(KEY_ORDER_TYPE);
		}

		public final ActivityCaseInfoOrder setKey_pack_id(String key_pack_id) {
			bundle.putString(KEY_PACK_ID, key_pack_id);
			return this;
		}

		/**
		 * Reads key_pack_id, the same text ActivityChoosePatient and ActivityGraphicConfirm use,
		 * so a bundle wrapped from one of those screens answers here too.
		 */
		public final String getKey_pack_id() {
			return bundle.getString(KEY_PACK_ID);
		}

	}
	/**
	 * Launcher for the health-care ad screen with no typed extras; values can still travel by
	 * passing a filled Bundle to with(Bundle).
	 */
	public static final class ActivityHealthCareAd {
		
		public final static String THIS = "/activityhealthcaread1975458143/activity/HealthCareAdActivity";
		public final static String THIS2 = "/activityhealthcaread1975458143/activity/HealthCareAdActivity2";
		private Bundle bundle = null;

		/**
		 * Same null rule as the other launchers: a null Bundle is replaced with an empty one.
		 */
		private ActivityHealthCareAd(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityHealthCareAd create() {
			return new ActivityHealthCareAd(null);
		}
		
		public static ActivityHealthCareAd with(Bundle bundle) {
			return new ActivityHealthCareAd(bundle);
		}
		
		public static ActivityHealthCareAd with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		/**
		 * An Activity launched without extras gives an empty Bundle here, not null.
		 */
		public static ActivityHealthCareAd with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		/**
		 * The returned postcard carries this wrapper's Bundle, so the caller can add options
		 * before it navigates.
		 */
		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * The requestCode is passed through unchanged to navigation; the result comes back to the
		 * given Activity under that code.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

	}
	/**
	 * Launcher for the doctor-service screen carrying a String union id and an int type.
	 */
	public static final class ActivityDoctorService {
		
		public final static String THIS = "/activitydoctorservice533879207/activity/doctorServiceActivity";
		public final static String THIS2 = "/activitydoctorservice533879207/activity/doctorServiceActivity2";
		/**
		 * Key text is "unionId"; ActivityChooseDoctor, ActivityChoiceConsultType and
		 * ActivityPicText use the same text, while other launchers use "key_union_id", so the two
		 * spellings are separate Bundle entries.
		 */
		public final static String UNIONID = "unionId";
		public final static String TYPE = "type";
		private Bundle bundle = null;

		/**
		 * Never leaves bundle null, so setUnionId and getType are safe to call on a wrapper made
		 * from an Activity without extras.
		 */
		private ActivityDoctorService(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityDoctorService create() {
			return new ActivityDoctorService(null);
		}
		
		/**
		 * Wraps the caller's Bundle directly; a later setType on this wrapper also changes that
		 * Bundle.
		 */
		public static ActivityDoctorService with(Bundle bundle) {
			return new ActivityDoctorService(bundle);
		}
		
		public static ActivityDoctorService with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityDoctorService with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Example: create().setUnionId("u7").setType(1).build() yields a postcard whose Bundle
		 * holds unionId="u7" and type=1.
		 */
		public final ActivityDoctorService setUnionId(String unionId) {
			bundle.putString(UNIONID, unionId);
			return this;
		}

		public final String getUnionId() {
			return bundle.getString(UNIONID);
		}

		/**
		 * Stored as an int; getType returns 0 when absent, so a screen that treats 0 as meaningful
		 * cannot tell it from a missing value.
		 */
		public final ActivityDoctorService setType(int type) {
			bundle.putInt(TYPE, type);
			return this;
		}

		public final int getType() {
			return bundle.getInt(TYPE);
		}

	}
	/**
	 * Launcher for a patient-to-assistant service-pack chat, keyed only by a group id string.
	 */
	public static final class ActivityPatient2AssistantServicePack {
		
		public final static String THIS = "/activitypatient2assistantservicepack_1455015700/activity/Patient2AssistantServicePackChatActivity";
		public final static String THIS2 = "/activitypatient2assistantservicepack_1455015700/activity/Patient2AssistantServicePackChatActivity2";
		/**
		 * Same text as in ActivityCommunityGroupChat and ActivityPatientServicePack, so a bundle
		 * built for one of these chats carries the group id that either of the others reads.
		 */
		public final static String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";
		private Bundle bundle = null;

		/**
		 * Null input becomes an empty Bundle, so getIntent_extra_group_id returns null rather than
		 * throwing when no extras exist.
		 */
		private ActivityPatient2AssistantServicePack(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityPatient2AssistantServicePack create() {
			return new ActivityPatient2AssistantServicePack(null);
		}
		
		public static ActivityPatient2AssistantServicePack with(Bundle bundle) {
			return new ActivityPatient2AssistantServicePack(bundle);
		}
		
		/**
		 * An intent with no extras yields null from getExtras, which the constructor then replaces
		 * with an empty Bundle.
		 */
		public static ActivityPatient2AssistantServicePack with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityPatient2AssistantServicePack with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Builds from THIS, and what navigation returns is passed back unchanged as an Object.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Putting null is allowed by Bundle; the getter then returns null just as if the key had
		 * never been set.
		 */
		public final ActivityPatient2AssistantServicePack setIntent_extra_group_id(String intent_extra_group_id) {
			bundle.putString(INTENT_EXTRA_GROUP_ID, intent_extra_group_id);
			return this;
		}

		public final String getIntent_extra_group_id() {
			return bundle.getString(INTENT_EXTRA_GROUP_ID);
		}

	}
	/**
	 * Launcher for the search-doctor screen carrying a search text, a department text and a
	 * boolean flag.
	 */
	public static final class ActivitySearchDoctor {
		
		public final static String THIS = "/activitysearchdoctor1618698678/activity/SearchDoctorActivity";
		public final static String THIS2 = "/activitysearchdoctor1618698678/activity/SearchDoctorActivity2";
		/**
		 * The only boolean extra in this file; its getter returns false both when the flag was set
		 * to false and when it was never set.
		 */
		public final static String KEY_IS_FROM_TWZX = "key_is_from_twzx";
		public final static String DEPARTMENT = "department";
		public final static String SEARCH = "search";
		private Bundle bundle = null;

		/**
		 * Guarantees a non-null bundle for the getters, including getKey_is_from_twzx.
		 */
		private ActivitySearchDoctor(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivitySearchDoctor create() {
			return new ActivitySearchDoctor(null);
		}
		
		public static ActivitySearchDoctor with(Bundle bundle) {
			return new ActivitySearchDoctor(bundle);
		}
		
		public static ActivitySearchDoctor with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		/**
		 * Lets the search screen read its own extras: with(this).getSearch() returns the text the
		 * launcher put under "search", or null.
		 */
		public static ActivitySearchDoctor with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Builds a new postcard from THIS on each call, carrying whatever the setters have written
		 * so far.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Chainable; create().setSearch("x").setDepartment("d").start(ctx) carries both strings
		 * under "search" and "department".
		 */
		public final ActivitySearchDoctor setSearch(String search) {
			bundle.putString(SEARCH, search);
			return this;
		}

		public final String getSearch() {
			return bundle.getString(SEARCH);
		}

		/**
		 * Stored with putBoolean; a value stored under this key as another type reads back as
		 * false.
		 */
		public final ActivitySearchDoctor setKey_is_from_twzx(boolean key_is_from_twzx) {
			bundle.putBoolean(KEY_IS_FROM_TWZX, key_is_from_twzx);
			return this;
		}

		public final boolean getKey_is_from_twzx() {
			return bundle.getBoolean(KEY_IS_FROM_TWZX);
		}

		/**
		 * Overwrites any department already in a wrapped Bundle, since with(...) keeps incoming
		 * extras in place.
		 */
		public final ActivitySearchDoctor setDepartment(String department) {
			bundle.putString(DEPARTMENT, department);
			return this;
		}

		public final String getDepartment() {
			return bundle.getString(DEPARTMENT);
		}

	}
	/**
	 * Launcher for the health-plan list screen, carrying the union id and doctor id under the
	 * shared key_ strings.
	 */
	public static final class ActivityHealthPlanList {
		
		public final static String THIS = "/activityhealthplanlist1915986674/activity/HealthPlanList";
		public final static String THIS2 = "/activityhealthplanlist1915986674/activity/HealthPlanList2";
		public final static String KEY_UNION_ID = "key_union_id";
		public final static String KEY_DOCTOR_ID = "key_doctor_id";
		private Bundle bundle = null;

		/**
		 * Same construction rule: the field is the given Bundle or a new empty one, never null.
		 */
		private ActivityHealthPlanList(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityHealthPlanList create() {
			return new ActivityHealthPlanList(null);
		}
		
		public static ActivityHealthPlanList with(Bundle bundle) {
			return new ActivityHealthPlanList(bundle);
		}
		
		/**
		 * Re-wrapping the extras of a screen that already holds key_union_id and key_doctor_id
		 * lets them be forwarded here unchanged, because the key strings match.
		 */
		public static ActivityHealthPlanList with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityHealthPlanList with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Uses the postcard built from THIS with this wrapper's Bundle and navigates with the
		 * given Context.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Chainable, writes key_union_id; a second call replaces the first value.
		 */
		public final ActivityHealthPlanList setKey_union_id(String key_union_id) {
			bundle.putString(KEY_UNION_ID, key_union_id);
			return this;
		}

		public final String getKey_union_id() {
			return bundle.getString(KEY_UNION_ID);
		}

		public final ActivityHealthPlanList setKey_doctor_id(String key_doctor_id) {
			bundle.putString(KEY_DOCTOR_ID, key_doctor_id);
			return this;
		}

		/**
		 * Returns null when key_doctor_id is absent.
		 */
		public final String getKey_doctor_id() {
			return bundle.getString(KEY_DOCTOR_ID);
		}

	}
	/**
	 * Launcher for the doctor-union list screen, keyed by a column id string.
	 */
	public static final class ActivityDoctorUnions {
		
		public final static String THIS = "/activitydoctorunions_610219438/activity/doctorUnionList";
		public final static String THIS2 = "/activitydoctorunions_610219438/activity/doctorUnionList2";
		public final static String COLUMNID = "columnId";
		private Bundle bundle = null;

		/**
		 * A null Bundle becomes empty, so getColumnId returns null instead of throwing.
		 */
		private ActivityDoctorUnions(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityDoctorUnions create() {
			return new ActivityDoctorUnions(null);
		}
		
		public static ActivityDoctorUnions with(Bundle bundle) {
			return new ActivityDoctorUnions(bundle);
		}
		
		public static ActivityDoctorUnions with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityDoctorUnions with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		/**
		 * Gives the configured postcard back without navigating.
		 */
		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Stored as a String under "columnId"; reading it with getInt on the Bundle would give 0
		 * rather than a parsed number.
		 */
		public final ActivityDoctorUnions setColumnId(String columnId) {
			bundle.putString(COLUMNID, columnId);
			return this;
		}

		public final String getColumnId() {
			return bundle.getString(COLUMNID);
		}

	}
	/**
	 * Launcher for the case-info authorisation screen, carrying union, doctor and patient ids as
	 * strings.
	 */
	public static final class ActivityCaseInfoAuth {
		
		public final static String THIS = "/activitycaseinfoauth570080149/activity/CaseInfoAuth";
		public final static String THIS2 = "/activitycaseinfoauth570080149/activity/CaseInfoAuth2";
		public final static String KEY_UNION_ID = "key_union_id";
		public final static String KEY_DOCTOR_ID = "key_doctor_id";
		/**
		 * key_patient_id is spelled differently from ActivityChooseDoctor's "patientId", so the
		 * two are separate Bundle entries.
		 */
		public final static String KEY_PATIENT_ID = "key_patient_id";
		private Bundle bundle = null;

		/**
		 * Never leaves bundle null.
		 */
		private ActivityCaseInfoAuth(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityCaseInfoAuth create() {
			return new ActivityCaseInfoAuth(null);
		}
		
		public static ActivityCaseInfoAuth with(Bundle bundle) {
			return new ActivityCaseInfoAuth(bundle);
		}
		
		public static ActivityCaseInfoAuth with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		/**
		 * A null Activity, a null Intent or missing extras all give an empty Bundle.
		 */
		public static ActivityCaseInfoAuth with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * The result returns to the given Activity with this requestCode.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		public final ActivityCaseInfoAuth setKey_union_id(String key_union_id) {
			bundle.putString(KEY_UNION_ID, key_union_id);
			return this;
		}

		public final String getKey_union_id() {
			return bundle.getString(KEY_UNION_ID);
		}

		public final ActivityCaseInfoAuth setKey_doctor_id(String key_doctor_id) {
			bundle.putString(KEY_DOCTOR_ID, key_doctor_id);
			return this;
		}

		public final String getKey_doctor_id() {
			return bundle.getString(KEY_DOCTOR_ID);
		}

		/**
		 * Chainable; values set before build() or start() are what the target screen reads back
		 * with getKey_patient_id.
		 */
		public final ActivityCaseInfoAuth setKey_patient_id(String key_patient_id) {
			bundle.putString(KEY_PATIENT_ID, key_patient_id);
			return this;
		}

		public final String getKey_patient_id() {
			return bundle.getString(KEY_PATIENT_ID);
		}

	}
	/**
	 * Launcher for the choose-doctor screen carrying five strings: patient name, number and id,
	 * and union id and name.
	 */
	public static final class ActivityChooseDoctor {
		
		public final static String THIS = "/activitychoosedoctor581313253/activity/ChooseDoctor";
		public final static String THIS2 = "/activitychoosedoctor581313253/activity/ChooseDoctor2";
		/**
		 * Keys here are camel-case text ("patientName", "unionId" and so on), unlike the key_
		 * style of the other launchers, so the same ids written through ActivityChoosePatient do
		 * not appear here under these keys.
		 */
		public final static String PATIENTNAME = "patientName";
		public final static String PATIENTNUM = "patientNum";
		public final static String UNIONID = "unionId";
		public final static String PATIENTID = "patientId";
		public final static String UNIONNAME = "unionName";
		private Bundle bundle = null;

		/**
		 * Same null-to-empty rule as every launcher in this file.
		 */
		private ActivityChooseDoctor(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityChooseDoctor create() {
			return new ActivityChooseDoctor(null);
		}
		
		public static ActivityChooseDoctor with(Bundle bundle) {
			return new ActivityChooseDoctor(bundle);
		}
		
		public static ActivityChooseDoctor with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityChooseDoctor with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Each call builds a new postcard; starting twice launches the screen twice with the same
		 * extras.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		public final ActivityChooseDoctor setPatientName(String patientName) {
			bundle.putString(PATIENTNAME, patientName);
			return this;
		}

		public final String getPatientName() {
			return bundle.getString(PATIENTNAME);
		}

		/**
		 * patientNum is held as a String, so leading zeros in a value such as "007" are kept.
		 */
		public final ActivityChooseDoctor setPatientNum(String patientNum) {
			bundle.putString(PATIENTNUM, patientNum);
			return this;
		}

		public final String getPatientNum() {
			return bundle.getString(PATIENTNUM);
		}

		public final ActivityChooseDoctor setUnionId(String unionId) {
			bundle.putString(UNIONID, unionId);
			return this;
		}

		public final String getUnionId() {
			return bundle.getString(UNIONID);
		}

		/**
		 * Writes "patientId"; a reader expecting key_patient_id (as ActivityCaseInfoAuth uses)
		 * will not find it.
		 */
		public final ActivityChooseDoctor setPatientId(String patientId) {
			bundle.putString(PATIENTID, patientId);
			return this;
		}

		public final String getPatientId() {
			return bundle.getString(PATIENTID);
		}

		public final ActivityChooseDoctor setUnionName(String unionName) {
			bundle.putString(UNIONNAME, unionName);
			return this;
		}

		public final String getUnionName() {
			return bundle.getString(UNIONNAME);
		}

	}
	/**
	 * Launcher for the choose-patient screen and the launcher with the most extras here: five
	 * strings and three ints.
	 */
	public static final class ActivityChoosePatient {
		
		public final static String THIS = "/activitychoosepatient_1779461633/activity/ChoosePatient";
		public final static String THIS2 = "/activitychoosepatient_1779461633/activity/ChoosePatient2";
		public final static String KEY_UNION_ID = "key_union_id";
		public final static String KEY_DOCTOR_ID = "key_doctor_id";
		/**
		 * Price is stored as an int, so it holds whole units only, and the getter returns 0 when
		 * unset.
		 */
		public final static String KEY_PACK_PRICE = "key_pack_price";
		public final static String FROM = "from";
		public final static String KEY_ORDER_TYPE = "key_order_type";
		public final static String KEY_SOURCE_TYPE = "key_source_type";
		public final static String KEY_PACK_ID = "key_pack_id";
		public final static String KEY_UNION_NAME = "key_union_name";
		private Bundle bundle = null;

		/**
		 * Never leaves bundle null, even when wrapped from an Activity launched without extras.
		 */
		private ActivityChoosePatient(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityChoosePatient create() {
			return new ActivityChoosePatient(null);
		}
		
		public static ActivityChoosePatient with(Bundle bundle) {
			return new ActivityChoosePatient(bundle);
		}
		
		/**
		 * Makes it possible to forward extras: with(getIntent()) here followed by
		 * ActivityGraphicConfirm.with(bundle) reuses key_union_id, key_doctor_id and key_pack_id,
		 * since those key strings match.
		 */
		public static ActivityChoosePatient with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityChoosePatient with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * The result comes back to the given Activity under requestCode.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		public final ActivityChoosePatient setKey_union_id(String key_union_id) {
			bundle.putString(KEY_UNION_ID, key_union_id);
			return this;
		}

		public final String getKey_union_id() {
			return bundle.getString(KEY_UNION_ID);
		}

		public final ActivityChoosePatient setKey_doctor_id(String key_doctor_id) {
			bundle.putString(KEY_DOCTOR_ID, key_doctor_id);
			return this;
		}

		public final String getKey_doctor_id() {
			return bundle.getString(KEY_DOCTOR_ID);
		}

		/**
		 * Stored with putInt; a value written elsewhere as a long or String under key_pack_price
		 * reads back as 0 here.
		 */
		public final ActivityChoosePatient setKey_pack_price(int key_pack_price) {
			bundle.putInt(KEY_PACK_PRICE, key_pack_price);
			return this;
		}

		public final int getKey_pack_price() {
			return bundle.getInt(KEY_PACK_PRICE);
		}

		/**
		 * Writes the key "from"; the getter returns null when no caller set it.
		 */
		public final ActivityChoosePatient setFrom(String from) {
			bundle.putString(FROM, from);
			return this;
		}

		public final String getFrom() {
			return bundle.getString(FROM);
		}

		/**
		 * Shares key_order_type with ActivityCaseInfoOrder, so an order type set here is read
		 * there from the same Bundle.
		 */
		public final ActivityChoosePatient setKey_order_type(int key_order_type) {
			bundle.putInt(KEY_ORDER_TYPE, key_order_type);
			return this;
		}

		public final int getKey_order_type() {
			return bundle.getInt(KEY_ORDER_TYPE);
		}

		/**
		 * An int like the order type; 0 is returned both for an explicit 0 and for a missing key.
		 */
		public final ActivityChoosePatient setKey_source_type(int key_source_type) {
			bundle.putInt(KEY_SOURCE_TYPE, key_source_type);
			return this;
		}

		public final int getKey_source_type() {
			return bundle.getInt(KEY_SOURCE_TYPE);
		}

		public final ActivityChoosePatient setKey_pack_id(String key_pack_id) {
			bundle.putString(KEY_PACK_ID, key_pack_id);
			return this;
		}

		public final String getKey_pack_id() {
			return bundle.getString(KEY_PACK_ID);
		}

		/**
		 * The only launcher in this file with a union name under the key_ spelling;
		 * ActivityChooseDoctor stores its union name under "unionName".
		 */
		public final ActivityChoosePatient setKey_union_name(String key_union_name) {
			bundle.putString(KEY_UNION_NAME, key_union_name);
			return this;
		}

		public final String getKey_union_name() {
			return bundle.getString(KEY_UNION_NAME);
		}

	}
	/**
	 * Launcher for the health-care detail screen, carrying an item id plus union and doctor ids
	 * under extra_-prefixed keys.
	 */
	public static final class ActivityHealthCareDetail {
		
		public final static String THIS = "/activityhealthcaredetail_383244403/activity/HealthCareDetailActivity";
		public final static String THIS2 = "/activityhealthcaredetail_383244403/activity/HealthCareDetailActivity2";
		/**
		 * The extra_ prefix makes these entries separate from key_union_id and key_doctor_id used
		 * by other launchers in this file.
		 */
		public final static String EXTRA_ID = "extra_id";
		public final static String EXTRA_UNION_ID = "extra_union_id";
		public final static String EXTRA_DOCTOR_ID = "extra_doctor_id";
		private Bundle bundle = null;

		/**
		 * Null becomes an empty Bundle.
		 */
		private ActivityHealthCareDetail(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityHealthCareDetail create() {
			return new ActivityHealthCareDetail(null);
		}
		
		public static ActivityHealthCareDetail with(Bundle bundle) {
			return new ActivityHealthCareDetail(bundle);
		}
		
		public static ActivityHealthCareDetail with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityHealthCareDetail with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Builds from THIS and navigates with the given Context.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Chainable; create().setExtra_id("h1").setExtra_union_id("u1").start(ctx) sends both
		 * strings to the detail screen.
		 */
		public final ActivityHealthCareDetail setExtra_id(String extra_id) {
			bundle.putString(EXTRA_ID, extra_id);
			return this;
		}

		public final String getExtra_id() {
			return bundle.getString(EXTRA_ID);
		}

		public final ActivityHealthCareDetail setExtra_union_id(String extra_union_id) {
			bundle.putString(EXTRA_UNION_ID, extra_union_id);
			return this;
		}

		public final String getExtra_union_id() {
			return bundle.getString(EXTRA_UNION_ID);
		}

		/**
		 * Overwrites any previous extra_doctor_id in the Bundle.
		 */
		public final ActivityHealthCareDetail setExtra_doctor_id(String extra_doctor_id) {
			bundle.putString(EXTRA_DOCTOR_ID, extra_doctor_id);
			return this;
		}

		public final String getExtra_doctor_id() {
			return bundle.getString(EXTRA_DOCTOR_ID);
		}

	}
	/**
	 * Launcher for the graphic-consultation confirm screen, with the same three key_ strings as
	 * ActivityCaseInfoOrder except the order type.
	 */
	public static final class ActivityGraphicConfirm {
		
		public final static String THIS = "/activitygraphicconfirm1982438343/activity/GraphicConfirmActivity";
		public final static String THIS2 = "/activitygraphicconfirm1982438343/activity/GraphicConfirmActivity2";
		public final static String KEY_UNION_ID = "key_union_id";
		public final static String KEY_DOCTOR_ID = "key_doctor_id";
		public final static String KEY_PACK_ID = "key_pack_id";
		private Bundle bundle = null;

		/**
		 * Same null handling as the other launchers.
		 */
		private ActivityGraphicConfirm(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityGraphicConfirm create() {
			return new ActivityGraphicConfirm(null);
		}
		
		public static ActivityGraphicConfirm with(Bundle bundle) {
			return new ActivityGraphicConfirm(bundle);
		}
		
		public static ActivityGraphicConfirm with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityGraphicConfirm with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Each call creates and navigates a new postcard from THIS.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		public final ActivityGraphicConfirm setKey_union_id(String key_union_id) {
			bundle.putString(KEY_UNION_ID, key_union_id);
			return this;
		}

		public final String getKey_union_id() {
			return bundle.getString(KEY_UNION_ID);
		}

		public final ActivityGraphicConfirm setKey_doctor_id(String key_doctor_id) {
			bundle.putString(KEY_DOCTOR_ID, key_doctor_id);
			return this;
		}

		public final String getKey_doctor_id() {
			return bundle.getString(KEY_DOCTOR_ID);
		}

		/**
		 * Pack id is a String here, matching the type ActivityChoosePatient and
		 * ActivityCaseInfoOrder use for key_pack_id, so a forwarded value reads back the same.
		 */
		public final ActivityGraphicConfirm setKey_pack_id(String key_pack_id) {
			bundle.putString(KEY_PACK_ID, key_pack_id);
			return this;
		}

		public final String getKey_pack_id() {
			return bundle.getString(KEY_PACK_ID);
		}

	}
	/**
	 * Launcher for the community group chat, carrying a group id and a group name.
	 */
	public static final class ActivityCommunityGroupChat {
		
		public final static String THIS = "/activitycommunitygroupchat845656605/activity/CommunityGroupChatActivity";
		public final static String THIS2 = "/activitycommunitygroupchat845656605/activity/CommunityGroupChatActivity2";
		/**
		 * Same group-id key text as both service-pack chats, so one bundle can feed any of the
		 * three chat launchers.
		 */
		public final static String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";
		public final static String INTENT_EXTRA_GROUP_NAME = "intent_extra_group_name";
		private Bundle bundle = null;

		/**
		 * Never leaves bundle null, so both getters can run on a wrapper built from an Activity
		 * with no extras.
		 */
		private ActivityCommunityGroupChat(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityCommunityGroupChat create() {
			return new ActivityCommunityGroupChat(null);
		}
		
		public static ActivityCommunityGroupChat with(Bundle bundle) {
			return new ActivityCommunityGroupChat(bundle);
		}
		
		public static ActivityCommunityGroupChat with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityCommunityGroupChat with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * Ties the launch to the given Activity so the result comes back under requestCode.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Chainable; the name and id are independent entries, and either getter returns null if
		 * its setter was not called.
		 */
		public final ActivityCommunityGroupChat setIntent_extra_group_name(String intent_extra_group_name) {
			bundle.putString(INTENT_EXTRA_GROUP_NAME, intent_extra_group_name);
			return this;
		}

		public final String getIntent_extra_group_name() {
			return bundle.getString(INTENT_EXTRA_GROUP_NAME);
		}

		public final ActivityCommunityGroupChat setIntent_extra_group_id(String intent_extra_group_id) {
			bundle.putString(INTENT_EXTRA_GROUP_ID, intent_extra_group_id);
			return this;
		}

		public final String getIntent_extra_group_id() {
			return bundle.getString(INTENT_EXTRA_GROUP_ID);
		}

	}
	/**
	 * Launcher for the consult-type choice screen, carrying only a union id under "unionId".
	 */
	public static final class ActivityChoiceConsultType {
		
		public final static String THIS = "/activitychoiceconsulttype_1994415754/activity/ChoiceConsultTypeActivity";
		public final static String THIS2 = "/activitychoiceconsulttype_1994415754/activity/ChoiceConsultTypeActivity2";
		public final static String UNIONID = "unionId";
		private Bundle bundle = null;

		/**
		 * Null becomes an empty Bundle.
		 */
		private ActivityChoiceConsultType(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityChoiceConsultType create() {
			return new ActivityChoiceConsultType(null);
		}
		
		public static ActivityChoiceConsultType with(Bundle bundle) {
			return new ActivityChoiceConsultType(bundle);
		}
		
		public static ActivityChoiceConsultType with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityChoiceConsultType with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Navigates at once with the current Bundle and returns whatever navigation returns.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Writes the same "unionId" text as ActivityDoctorService, so a Bundle wrapped from that
		 * screen already carries this value.
		 */
		public final ActivityChoiceConsultType setUnionId(String unionId) {
			bundle.putString(UNIONID, unionId);
			return this;
		}

		public final String getUnionId() {
			return bundle.getString(UNIONID);
		}

	}
	/**
	 * Launcher for the patient service-pack chat, keyed by a group id string.
	 */
	public static final class ActivityPatientServicePack {
		
		public final static String THIS = "/activitypatientservicepack_1577805896/activity/PatientServicePackChatActivity";
		public final static String THIS2 = "/activitypatientservicepack_1577805896/activity/PatientServicePackChatActivity2";
		public final static String INTENT_EXTRA_GROUP_ID = "intent_extra_group_id";
		private Bundle bundle = null;

		/**
		 * Same null-to-empty rule as the other launchers.
		 */
		private ActivityPatientServicePack(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityPatientServicePack create() {
			return new ActivityPatientServicePack(null);
		}
		
		public static ActivityPatientServicePack with(Bundle bundle) {
			return new ActivityPatientServicePack(bundle);
		}
		
		public static ActivityPatientServicePack with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityPatientServicePack with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Builds from THIS and the wrapped Bundle, then navigates with the given Context.
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Chainable; the group id set here is what the chat screen reads back through
		 * getIntent_extra_group_id.
		 */
		public final ActivityPatientServicePack setIntent_extra_group_id(String intent_extra_group_id) {
			bundle.putString(INTENT_EXTRA_GROUP_ID, intent_extra_group_id);
			return this;
		}

		public final String getIntent_extra_group_id() {
			return bundle.getString(INTENT_EXTRA_GROUP_ID);
		}

	}
	/**
	 * Launcher for the drug-order detail screen, keyed by a drug order id string.
	 */
	public static final class ActivityDrugOrderDetail {
		
		public final static String THIS = "/activitydrugorderdetail1642007120/activity/DrugOrderDetailActivity";
		public final static String THIS2 = "/activitydrugorderdetail1642007120/activity/DrugOrderDetailActivity2";
		public final static String KEY_DRUG_ORDER_ID = "key_drug_order_id";
		private Bundle bundle = null;

		/**
		 * A null Bundle becomes empty, so the getter returns null rather than throwing.
		 */
		private ActivityDrugOrderDetail(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityDrugOrderDetail create() {
			return new ActivityDrugOrderDetail(null);
		}
		
		public static ActivityDrugOrderDetail with(Bundle bundle) {
			return new ActivityDrugOrderDetail(bundle);
		}
		
		public static ActivityDrugOrderDetail with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityDrugOrderDetail with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * The result returns to the given Activity under requestCode.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Stored as a String, so ids are not parsed or range-checked here.
		 */
		public final ActivityDrugOrderDetail setKey_drug_order_id(String key_drug_order_id) {
			bundle.putString(KEY_DRUG_ORDER_ID, key_drug_order_id);
			return this;
		}

		public final String getKey_drug_order_id() {
			return bundle.getString(KEY_DRUG_ORDER_ID);
		}

	}
	/**
	 * Launcher for the membership list screen, carrying a String id and an int type.
	 */
	public static final class ActivityMembershipList {
		
		public final static String THIS = "/activitymembershiplist1329542819/activity/MembershipListActivity";
		public final static String THIS2 = "/activitymembershiplist1329542819/activity/MembershipListActivity2";
		/**
		 * Plain "id" and "type" keys; "type" is the same text ActivityDoctorService uses, so one
		 * Bundle read through both wrappers yields the same int.
		 */
		public final static String ID = "id";
		public final static String TYPE = "type";
		private Bundle bundle = null;

		/**
		 * Null becomes an empty Bundle.
		 */
		private ActivityMembershipList(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityMembershipList create() {
			return new ActivityMembershipList(null);
		}
		
		public static ActivityMembershipList with(Bundle bundle) {
			return new ActivityMembershipList(bundle);
		}
		
		public static ActivityMembershipList with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityMembershipList with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		public final ActivityMembershipList setId(String id) {
			bundle.putString(ID, id);
			return this;
		}

		public final String getId() {
			return bundle.getString(ID);
		}

		/**
		 * Chainable; getType returns 0 if this was never called.
		 */
		public final ActivityMembershipList setType(int type) {
			bundle.putInt(TYPE, type);
			return this;
		}

		public final int getType() {
			return bundle.getInt(TYPE);
		}

	}
	/**
	 * Launcher for the picture-and-text screen, carrying a union id and a doctor id under
	 * camel-case keys.
	 */
	public static final class ActivityPicText {
		
		public final static String THIS = "/activitypictext_1049939032/activity/picTextActivity";
		public final static String THIS2 = "/activitypictext_1049939032/activity/picTextActivity2";
		public final static String UNIONID = "unionId";
		/**
		 * "doctorId" differs from key_doctor_id and extra_doctor_id, so doctor ids set through
		 * other launchers are not visible here.
		 */
		public final static String DOCTORID = "doctorId";
		private Bundle bundle = null;

		/**
		 * Never leaves bundle null.
		 */
		private ActivityPicText(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityPicText create() {
			return new ActivityPicText(null);
		}
		
		public static ActivityPicText with(Bundle bundle) {
			return new ActivityPicText(bundle);
		}
		
		public static ActivityPicText with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityPicText with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		public final ActivityPicText setUnionId(String unionId) {
			bundle.putString(UNIONID, unionId);
			return this;
		}

		public final String getUnionId() {
			return bundle.getString(UNIONID);
		}

		/**
		 * Chainable; create().setUnionId("u1").setDoctorId("d1").start(ctx) carries both ids.
		 */
		public final ActivityPicText setDoctorId(String doctorId) {
			bundle.putString(DOCTORID, doctorId);
			return this;
		}

		public final String getDoctorId() {
			return bundle.getString(DOCTORID);
		}

	}
	/**
	 * Launcher for the drug-order commit screen, keyed by a prescription id string.
	 */
	public static final class ActivityDrugOrderCommit {
		
		public final static String THIS = "/activitydrugordercommit1622416182/activity/DrugOrderCommitActivity";
		public final static String THIS2 = "/activitydrugordercommit1622416182/activity/DrugOrderCommitActivity2";
		public final static String KEY_PRESCRIPTION_ID = "key_prescription_id";
		private Bundle bundle = null;

		/**
		 * Same null handling as every other launcher here.
		 */
		private ActivityDrugOrderCommit(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityDrugOrderCommit create() {
			return new ActivityDrugOrderCommit(null);
		}
		
		public static ActivityDrugOrderCommit with(Bundle bundle) {
			return new ActivityDrugOrderCommit(bundle);
		}
		
		public static ActivityDrugOrderCommit with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityDrugOrderCommit with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

		/**
		 * Chainable; the screen reads it back with getKey_prescription_id, which gives null when
		 * unset.
		 */
		public final ActivityDrugOrderCommit setKey_prescription_id(String key_prescription_id) {
			bundle.putString(KEY_PRESCRIPTION_ID, key_prescription_id);
			return this;
		}

		public final String getKey_prescription_id() {
			return bundle.getString(KEY_PRESCRIPTION_ID);
		}

	}
	/**
	 * Launcher for the message screen with no typed extras; anything it needs has to be in a
	 * Bundle passed to with(Bundle), or added to the postcard from build().
	 */
	public static final class ActivityMsg {
		
		public final static String THIS = "/activitymsg750573010/activity/msg";
		public final static String THIS2 = "/activitymsg750573010/activity/msg2";
		private Bundle bundle = null;

		/**
		 * Null becomes an empty Bundle, so start() always passes a non-null Bundle.
		 */
		private ActivityMsg(Bundle bundle){
			this.bundle = null == bundle ? new Bundle() : bundle;
		}

		public static ActivityMsg create() {
			return new ActivityMsg(null);
		}
		
		public static ActivityMsg with(Bundle bundle) {
			return new ActivityMsg(bundle);
		}
		
		public static ActivityMsg with(Intent intent){
			return with(intent == null ? null : intent.getExtras());
		}
		
		public static ActivityMsg with(Activity activity){
			return with(activity == null ? null : activity.getIntent());
		}

		public final Postcard build() {
			return DcRouter.build(THIS).with(bundle);
		}

		/**
		 * Navigates at once with the wrapped Bundle, which stays empty when the wrapper came from
		 * create().
		 */
		public final Object start(Context context) {
			return DcRouter.build(THIS).with(bundle).navigation(context);
		}

		/**
		 * The result comes back to the given Activity under requestCode.
		 */
		public final void startForResult(Activity context, int requestCode) {
			DcRouter.build(THIS).with(bundle).navigation(context,
					requestCode);
		}

	}

	
}
