/*
 * Wraps router navigation for a set of health-plan screens. Each nested class pairs one route path
 * with the extra keys that screen reads, and holds a Bundle that the caller fills before
 * navigating. A caller picks a factory: create for an empty bundle, or with(...) to wrap a Bundle,
 * an Intent's extras or an Activity's launch Intent. It then chains typed setters that each return
 * the same wrapper, and ends with build, start or startForResult, all of which hand that bundle to
 * DcRouter.build(THIS). The receiving screen can call with(this) and the getters, so both sides
 * share one set of key names and value types.
 */
package com.bellalia.router.healthPlanLib.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

import java.io.Serializable;

/**
 * Holds only static nested classes, and each one is self-contained with its own path, keys, bundle
 * and accessors. Adding a screen means adding one more class of the same shape. No state is shared
 * between wrapper instances beyond a Bundle object that a caller passes in.
 */
public final class HealthPlanPaths {

    /**
     * path: /activityaddfaceconfirmsheet1306528910/activity/AddFaceConfirmSheetActivity
     *
     * <pre>
     *  ActivityAddFaceConfirmSheet
     *      .with(bundle)
     *      .setKey_from(value)
     *      .setKey_patient_name(value)
     *      .setKey_confirm_sheet_id(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityAddFaceConfirmSheet {
		/**
		 * The receiving screen looks up these literal strings. The same "key_from" literal appears
		 * in several classes here, so changing it in one class leaves the others untouched. A
		 * reader that still uses the old literal would then get null.
		 */
		public static final String KEY_FROM = "key_from";
		public static final String KEY_PATIENT_NAME = "key_patient_name";
		public static final String KEY_CONFIRM_SHEET_ID = "key_confirm_sheet_id";
		/**
		 * build, start and startForResult pass this path to DcRouter.build. It must match the path
		 * the target screen is registered under, or the router has no destination for it.
		 */
		public static final String THIS = "/activityaddfaceconfirmsheet1306528910/activity/AddFaceConfirmSheetActivity";
		public static final String THIS2 = "/activityaddfaceconfirmsheet1306528910/activity/AddFaceConfirmSheetActivity2";
		/**
		 * This field is never null once the constructor has run, because a null argument is
		 * replaced with a fresh Bundle. Setters and getters can therefore use it without null
		 * checks.
		 */
		private Bundle bundle = null;

        private ActivityAddFaceConfirmSheet(Bundle bundle) {
            // A null argument comes from create(), or from with(Intent) and with(Activity) when
            // the intent or its extras are missing. A non-null bundle is stored as the same
            // object, not a copy, so later setter calls write into the Bundle the caller handed
            // in.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityAddFaceConfirmSheet create() {
            // This is the usual sender entry point. It starts from an empty bundle, so any key
            // that is never set reads back as the getter's default value.
            return new ActivityAddFaceConfirmSheet(null);
        }

        /** 从Bundle中解析 */
        public static ActivityAddFaceConfirmSheet with(Bundle bundle) {
            // Wraps the given bundle directly. If the caller keeps using that Bundle elsewhere, it
            // will see every value written through the setters.
            return new ActivityAddFaceConfirmSheet(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityAddFaceConfirmSheet with(Intent intent) {
            // Part of the chain with(Activity), then with(Intent), then with(Bundle). At each step
            // a missing activity, intent or extras becomes null, so the constructor ends up with
            // an empty bundle. For example, an Activity started with no extras yields a wrapper
            // whose getKey_patient_name() returns null instead of throwing.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityAddFaceConfirmSheet with(Activity activity) {
            // Receiving-side entry point. It reads back whatever extras the launching screen put
            // on its Intent.
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Returns the Postcard without navigating. This lets a caller attach further router
            // options and then call navigation itself.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Builds a new Postcard on each call and navigates with the given context. The
            // returned Object is whatever the router's navigation returns, passed through
            // unchanged.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // Forwards the request code to the router so the result can be matched to this launch
            // in the activity. Unlike start, it returns nothing.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_from */
		public final ActivityAddFaceConfirmSheet setKey_from(String value) {
            // putString accepts null, so a null value is stored as an explicit null under the key.
            // Calling the setter twice keeps only the last value.
            bundle.putString(KEY_FROM, value);
			return this;
		}

        /** 获取key_from */
        public final String getKey_from() {
            // Returns null when the key was never set, or when it holds a value that is not a
            // String.
            return bundle.getString(KEY_FROM);
        }
		/** 设置key_patient_name */
		public final ActivityAddFaceConfirmSheet setKey_patient_name(String value) {
            bundle.putString(KEY_PATIENT_NAME, value);
			return this;
		}

        /** 获取key_patient_name */
        public final String getKey_patient_name() {
            return bundle.getString(KEY_PATIENT_NAME);
        }
		/** 设置key_confirm_sheet_id */
		public final ActivityAddFaceConfirmSheet setKey_confirm_sheet_id(String value) {
            bundle.putString(KEY_CONFIRM_SHEET_ID, value);
			return this;
		}

        /** 获取key_confirm_sheet_id */
        public final String getKey_confirm_sheet_id() {
            return bundle.getString(KEY_CONFIRM_SHEET_ID);
        }
	}
    /**
     * path: /activityappointmentsetting1788546880/activity/AppointmentSettingActivity
     *
     * <pre>
     *  ActivityAppointmentSetting
     *      .with(bundle)
     *      .setKey_from(value)
     *      .setKey_source_type(value)
     *      .setKey_patient_name(value)
     *      .setKey_bill_id(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityAppointmentSetting {
		/**
		 * Same key literal as in the other screens that take "key_from". Each class still declares
		 * its own copy, so the literals must be kept in step by hand.
		 */
		public static final String KEY_FROM = "key_from";
		/**
		 * This key carries an int, not a String. A reader must use getInt on it, or it will not
		 * get the value back.
		 */
		public static final String KEY_SOURCE_TYPE = "key_source_type";
		public static final String KEY_PATIENT_NAME = "key_patient_name";
		public static final String KEY_BILL_ID = "key_bill_id";
		/**
		 * The path this wrapper always navigates to. The three navigation methods read only this
		 * constant.
		 */
		public static final String THIS = "/activityappointmentsetting1788546880/activity/AppointmentSettingActivity";
		public static final String THIS2 = "/activityappointmentsetting1788546880/activity/AppointmentSettingActivity2";
		/**
		 * Same invariant as in the other wrappers: once the constructor has run, this field always
		 * refers to a usable Bundle.
		 */
		private Bundle bundle = null;

        private ActivityAppointmentSetting(Bundle bundle) {
            // Keeps a caller-supplied bundle as the same object and replaces only null.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityAppointmentSetting create() {
            // Fresh empty bundle for a sender that builds the extras from scratch.
            return new ActivityAppointmentSetting(null);
        }

        /** 从Bundle中解析 */
        public static ActivityAppointmentSetting with(Bundle bundle) {
            return new ActivityAppointmentSetting(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityAppointmentSetting with(Intent intent) {
            // Steps down from Intent to Bundle. A null intent or an intent without extras leaves
            // the wrapper with an empty bundle.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityAppointmentSetting with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Gives back the Postcard so the caller controls when and how navigation runs.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Each call creates its own Postcard for THIS and attaches the current bundle. Setters
            // called before start are therefore included.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // The result for this launch comes back to the given activity under the supplied code.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_from */
		public final ActivityAppointmentSetting setKey_from(String value) {
            bundle.putString(KEY_FROM, value);
			return this;
		}

        /** 获取key_from */
        public final String getKey_from() {
            return bundle.getString(KEY_FROM);
        }
		/** 设置key_source_type */
		public final ActivityAppointmentSetting setKey_source_type(int value) {
            // Stores an int. A later put under the same key with another type replaces it, and
            // then getInt would no longer find an int.
            bundle.putInt(KEY_SOURCE_TYPE, value);
			return this;
		}

        /** 获取key_source_type */
        public final int getKey_source_type() {
            // Returns 0 when the key is absent, so an unset source type cannot be told apart from
            // an explicit 0.
            return bundle.getInt(KEY_SOURCE_TYPE);
        }
		/** 设置key_patient_name */
		public final ActivityAppointmentSetting setKey_patient_name(String value) {
            bundle.putString(KEY_PATIENT_NAME, value);
			return this;
		}

        /** 获取key_patient_name */
        public final String getKey_patient_name() {
            return bundle.getString(KEY_PATIENT_NAME);
        }
		/** 设置key_bill_id */
		public final ActivityAppointmentSetting setKey_bill_id(String value) {
            // Null is allowed and stored as-is. The matching getter then returns null, exactly as
            // it would for an unset key.
            bundle.putString(KEY_BILL_ID, value);
			return this;
		}

        /** 获取key_bill_id */
        public final String getKey_bill_id() {
            return bundle.getString(KEY_BILL_ID);
        }
	}
    /**
     * path: /activitycheckitem_1481212468/activity/CheckItemActivity
     *
     * <pre>
     *  ActivityCheckItem
     *      .with(bundle)
     *      .setCacheKey(value)
     *      .setParentId(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityCheckItem {
		/**
		 * This screen's keys are camel-case literals without the "key_" prefix. The constant names
		 * are those literals upper-cased with no separator.
		 */
		public static final String CACHEKEY = "cacheKey";
		public static final String PARENTID = "parentId";
		/**
		 * Route for this wrapper. build, start and startForResult always use it.
		 */
		public static final String THIS = "/activitycheckitem_1481212468/activity/CheckItemActivity";
		public static final String THIS2 = "/activitycheckitem_1481212468/activity/CheckItemActivity2";
		private Bundle bundle = null;

        private ActivityCheckItem(Bundle bundle) {
            // A null bundle becomes an empty one, so both getters here return null rather than
            // failing on a fresh wrapper.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityCheckItem create() {
            return new ActivityCheckItem(null);
        }

        /** 从Bundle中解析 */
        public static ActivityCheckItem with(Bundle bundle) {
            return new ActivityCheckItem(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityCheckItem with(Intent intent) {
            // A missing intent or missing extras both end in an empty bundle, so callers need no
            // null check before reading.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityCheckItem with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // The Postcard is returned without navigation, so the caller decides when navigation
            // happens.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Navigates to THIS with whatever the bundle holds at the moment of the call.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // The request code is handed to the router unchanged, with no range check here.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置cacheKey */
		public final ActivityCheckItem setCacheKey(String value) {
            // Stores the cache key string. The receiving screen reads it back under the literal
            // "cacheKey".
            bundle.putString(CACHEKEY, value);
			return this;
		}

        /** 获取cacheKey */
        public final String getCacheKey() {
            return bundle.getString(CACHEKEY);
        }
		/** 设置parentId */
		public final ActivityCheckItem setParentId(String value) {
            // Setting parentId again overwrites the earlier value. It does not append.
            bundle.putString(PARENTID, value);
			return this;
		}

        /** 获取parentId */
        public final String getParentId() {
            // Returns null if parentId was not set on the sending side.
            return bundle.getString(PARENTID);
        }
	}
    /**
     * path: /activityhealthcaremain40088565/activity/healthCareMain
     *
     * <pre>
     *  ActivityHealthCareMain
     *      .with(bundle)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityHealthCareMain {
		/**
		 * This screen declares no extra keys. with(...) and create() only carry through whatever
		 * bundle the caller supplies.
		 */
		public static final String THIS = "/activityhealthcaremain40088565/activity/healthCareMain";
		public static final String THIS2 = "/activityhealthcaremain40088565/activity/healthCareMain2";
		private Bundle bundle = null;

        private ActivityHealthCareMain(Bundle bundle) {
            // The same null-to-empty rule applies even with no typed keys, so build and start
            // never hand a null bundle to the router.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityHealthCareMain create() {
            return new ActivityHealthCareMain(null);
        }

        /** 从Bundle中解析 */
        public static ActivityHealthCareMain with(Bundle bundle) {
            // A prepared Bundle passed here goes to the router as the same object, because this
            // class has no setters to add to it.
            return new ActivityHealthCareMain(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityHealthCareMain with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityHealthCareMain with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Returns a Postcard for THIS carrying the wrapped bundle.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Launches with no typed extras beyond what the wrapped bundle already contains.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // The result returns to the given activity under the supplied code.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
	}
    /**
     * path: /activityhealthcarehome39953179/activity/HealthCareHomeActivity
     *
     * <pre>
     *  ActivityHealthCareHome
     *      .with(bundle)
     *      .setKey_order_type(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityHealthCareHome {
		/**
		 * The only key this screen reads. It holds an int.
		 */
		public static final String KEY_ORDER_TYPE = "key_order_type";
		public static final String THIS = "/activityhealthcarehome39953179/activity/HealthCareHomeActivity";
		public static final String THIS2 = "/activityhealthcarehome39953179/activity/HealthCareHomeActivity2";
		private Bundle bundle = null;

        private ActivityHealthCareHome(Bundle bundle) {
            // Same rule as elsewhere: null becomes an empty Bundle, so getKey_order_type() on a
            // fresh wrapper returns 0.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityHealthCareHome create() {
            return new ActivityHealthCareHome(null);
        }

        /** 从Bundle中解析 */
        public static ActivityHealthCareHome with(Bundle bundle) {
            return new ActivityHealthCareHome(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityHealthCareHome with(Intent intent) {
            // The Intent overload delegates to the Bundle overload after taking the extras.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityHealthCareHome with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Postcard for THIS with the current bundle attached.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Navigates with the context given. The return value is passed back as the router
            // produced it.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // Request code and activity go straight to the router's navigation.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_order_type */
		public final ActivityHealthCareHome setKey_order_type(int value) {
            // Writes an int. A caller holding a long or a String must convert it first, since only
            // the int overload is offered.
            bundle.putInt(KEY_ORDER_TYPE, value);
			return this;
		}

        /** 获取key_order_type */
        public final int getKey_order_type() {
            // Returns 0 when unset. A receiver that needs to tell "not sent" apart from 0 has to
            // check containsKey on the bundle itself.
            return bundle.getInt(KEY_ORDER_TYPE);
        }
	}
    /**
     * path: /activityplanmatchanim_1980500642/activity/PlanMatchAnimActivity
     *
     * <pre>
     *  ActivityPlanMatchAnim
     *      .with(bundle)
     *      .setKey_from(value)
     *      .setKey_order_id(value)
     *      .setKey_recordId(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityPlanMatchAnim {
		/**
		 * Shares the literal "key_from" with other wrappers. Each class still owns its own
		 * constant.
		 */
		public static final String KEY_FROM = "key_from";
		public static final String KEY_ORDER_ID = "key_order_id";
		/**
		 * The literal uses mixed case. Bundle keys are case-sensitive, so a reader must spell it
		 * exactly as "key_recordId".
		 */
		public static final String KEY_RECORDID = "key_recordId";
		/**
		 * Route used by all three navigation methods of this wrapper.
		 */
		public static final String THIS = "/activityplanmatchanim_1980500642/activity/PlanMatchAnimActivity";
		public static final String THIS2 = "/activityplanmatchanim_1980500642/activity/PlanMatchAnimActivity2";
		private Bundle bundle = null;

        private ActivityPlanMatchAnim(Bundle bundle) {
            // Wraps the caller's bundle in place, or creates a new one when given null.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityPlanMatchAnim create() {
            return new ActivityPlanMatchAnim(null);
        }

        /** 从Bundle中解析 */
        public static ActivityPlanMatchAnim with(Bundle bundle) {
            return new ActivityPlanMatchAnim(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityPlanMatchAnim with(Intent intent) {
            // A null intent or absent extras leaves an empty bundle, so every getter here returns
            // null.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityPlanMatchAnim with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Hands back the Postcard so the caller can finish the navigation itself.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Builds and navigates in one step using the bundle's current contents.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // Activity and request code go to the router unchanged.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_from */
		public final ActivityPlanMatchAnim setKey_from(String value) {
            // Stores the origin string. null is stored as an explicit null.
            bundle.putString(KEY_FROM, value);
			return this;
		}

        /** 获取key_from */
        public final String getKey_from() {
            return bundle.getString(KEY_FROM);
        }
		/** 设置key_order_id */
		public final ActivityPlanMatchAnim setKey_order_id(String value) {
            // The order id is kept as a String, not a number, so no numeric parsing happens here.
            bundle.putString(KEY_ORDER_ID, value);
			return this;
		}

        /** 获取key_order_id */
        public final String getKey_order_id() {
            return bundle.getString(KEY_ORDER_ID);
        }
		/** 设置key_recordId */
		public final ActivityPlanMatchAnim setKey_recordId(String value) {
            // Writes under "key_recordId". Values written with another spelling of that key are
            // not read by getKey_recordId.
            bundle.putString(KEY_RECORDID, value);
			return this;
		}

        /** 获取key_recordId */
        public final String getKey_recordId() {
            // Returns null when no record id was sent.
            return bundle.getString(KEY_RECORDID);
        }
	}
    /**
     * path: /activityplanmedicineset347242928/activity/PlanMedicineSetActivity
     *
     * <pre>
     *  ActivityPlanMedicineSet
     *      .with(bundle)
     *      .setKey_medicine_info(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityPlanMedicineSet {
		/**
		 * The only key on this screen. It carries a Serializable object rather than a primitive or
		 * a String.
		 */
		public static final String KEY_MEDICINE_INFO = "key_medicine_info";
		public static final String THIS = "/activityplanmedicineset347242928/activity/PlanMedicineSetActivity";
		public static final String THIS2 = "/activityplanmedicineset347242928/activity/PlanMedicineSetActivity2";
		/**
		 * Never null after construction, because the constructor guarantees a Bundle.
		 */
		private Bundle bundle = null;

        private ActivityPlanMedicineSet(Bundle bundle) {
            // Null becomes an empty bundle, so getKey_medicine_info() on a fresh wrapper returns
            // null.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityPlanMedicineSet create() {
            return new ActivityPlanMedicineSet(null);
        }

        /** 从Bundle中解析 */
        public static ActivityPlanMedicineSet with(Bundle bundle) {
            return new ActivityPlanMedicineSet(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityPlanMedicineSet with(Intent intent) {
            // Takes the Intent's extras. No intent or no extras gives an empty bundle.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityPlanMedicineSet with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Postcard for THIS carrying the medicine-info bundle.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Navigates with the bundle as it stands at this call.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // Request code and activity are handed to the router.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_medicine_info */
		public final ActivityPlanMedicineSet setKey_medicine_info(Serializable value) {
            // Accepts any Serializable. The type is not checked here, so a sender can store
            // something the receiver does not expect.
            bundle.putSerializable(KEY_MEDICINE_INFO, value);
			return this;
		}

        /** 获取key_medicine_info */
        public final Serializable getKey_medicine_info() {
            // The return is typed only as Serializable, so the reader must cast it. A cast to the
            // wrong class fails with ClassCastException in the caller, not here.
            return bundle.getSerializable(KEY_MEDICINE_INFO);
        }
	}
    /**
     * path: /activityplantemplatelist1709173584/activity/PlanTemplateListActivity
     *
     * <pre>
     *  ActivityPlanTemplateList
     *      .with(bundle)
     *      .setKey_from(value)
     *      .setKEY_IS_PREVIEW(value)
     *      .setKey_order_id(value)
     *      .setKey_origin_template_id(value)
     *      .setKey_revert(value)
     *      .setKey_is_update_template(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityPlanTemplateList {
		public static final String KEY_FROM = "key_from";
		/**
		 * Unlike the other keys in this class, this literal is upper-case. A receiver must use
		 * exactly "KEY_IS_PREVIEW".
		 */
		public static final String KEY_IS_PREVIEW = "KEY_IS_PREVIEW";
		/**
		 * The literal "key_order_id" also appears in two other wrappers here, each with its own
		 * constant.
		 */
		public static final String KEY_ORDER_ID = "key_order_id";
		public static final String KEY_ORIGIN_TEMPLATE_ID = "key_origin_template_id";
		public static final String KEY_REVERT = "key_revert";
		public static final String KEY_IS_UPDATE_TEMPLATE = "key_is_update_template";
		public static final String THIS = "/activityplantemplatelist1709173584/activity/PlanTemplateListActivity";
		public static final String THIS2 = "/activityplantemplatelist1709173584/activity/PlanTemplateListActivity2";
		/**
		 * Never null after construction, so all six accessors run without null checks.
		 */
		private Bundle bundle = null;

        private ActivityPlanTemplateList(Bundle bundle) {
            // Keeps a given bundle as the same object, or substitutes a new empty one for null.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityPlanTemplateList create() {
            return new ActivityPlanTemplateList(null);
        }

        /** 从Bundle中解析 */
        public static ActivityPlanTemplateList with(Bundle bundle) {
            return new ActivityPlanTemplateList(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityPlanTemplateList with(Intent intent) {
            // Missing intent or missing extras both fall back to an empty bundle.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityPlanTemplateList with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Returns the Postcard so the caller can add options and navigate later.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Each call builds a new Postcard for THIS with the current bundle.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // The result for this launch is routed back to the given activity under code.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_from */
		public final ActivityPlanTemplateList setKey_from(String value) {
            bundle.putString(KEY_FROM, value);
			return this;
		}

        /** 获取key_from */
        public final String getKey_from() {
            return bundle.getString(KEY_FROM);
        }
		/** 设置KEY_IS_PREVIEW */
		public final ActivityPlanTemplateList setKEY_IS_PREVIEW(boolean value) {
            // Stores a boolean flag under the upper-case key.
            bundle.putBoolean(KEY_IS_PREVIEW, value);
			return this;
		}

        /** 获取KEY_IS_PREVIEW */
        public final boolean getKEY_IS_PREVIEW() {
            // Returns false when the flag was never set, so a preview has to be requested
            // explicitly.
            return bundle.getBoolean(KEY_IS_PREVIEW);
        }
		/** 设置key_order_id */
		public final ActivityPlanTemplateList setKey_order_id(String value) {
            bundle.putString(KEY_ORDER_ID, value);
			return this;
		}

        /** 获取key_order_id */
        public final String getKey_order_id() {
            return bundle.getString(KEY_ORDER_ID);
        }
		/** 设置key_origin_template_id */
		public final ActivityPlanTemplateList setKey_origin_template_id(String value) {
            bundle.putString(KEY_ORIGIN_TEMPLATE_ID, value);
			return this;
		}

        /** 获取key_origin_template_id */
        public final String getKey_origin_template_id() {
            return bundle.getString(KEY_ORIGIN_TEMPLATE_ID);
        }
		/** 设置key_revert */
		public final ActivityPlanTemplateList setKey_revert(String value) {
            // The revert value is a String here. The same literal in ActivityTemplateSetting is
            // also read as a String, so the two screens can pass it along unchanged.
            bundle.putString(KEY_REVERT, value);
			return this;
		}

        /** 获取key_revert */
        public final String getKey_revert() {
            return bundle.getString(KEY_REVERT);
        }
		/** 设置key_is_update_template */
		public final ActivityPlanTemplateList setKey_is_update_template(boolean value) {
            // Stores a boolean. A repeated call overwrites the earlier value.
            bundle.putBoolean(KEY_IS_UPDATE_TEMPLATE, value);
			return this;
		}

        /** 获取key_is_update_template */
        public final boolean getKey_is_update_template() {
            // An absent key reads as false, which equals an explicit false.
            return bundle.getBoolean(KEY_IS_UPDATE_TEMPLATE);
        }
	}
    /**
     * path: /activityservicesettingconfirm_578059146/activity/ServiceSettingConfirmActivity
     *
     * <pre>
     *  ActivityServiceSettingConfirm
     *      .with(bundle)
     *      .setKEY_IS_IN_OPEN_PROCESS(value)
     *      .setKey_pack_id(value)
     *      .setKey_is_close_service(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityServiceSettingConfirm {
		public static final String KEY_IS_IN_OPEN_PROCESS = "KEY_IS_IN_OPEN_PROCESS";//是否是开通流程
		public static final String KEY_PACK_ID = "key_pack_id";//当前套餐ID
		public static final String KEY_IS_CLOSE_SERVICE = "key_is_close_service";//开通服务/关闭服务
		/**
		 * Route for the confirm screen. The three navigation methods always use it.
		 */
		public static final String THIS = "/activityservicesettingconfirm_578059146/activity/ServiceSettingConfirmActivity";
		public static final String THIS2 = "/activityservicesettingconfirm_578059146/activity/ServiceSettingConfirmActivity2";
		private Bundle bundle = null;

        private ActivityServiceSettingConfirm(Bundle bundle) {
            // A null bundle is replaced, so the two boolean getters return false on a fresh
            // wrapper.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityServiceSettingConfirm create() {
            return new ActivityServiceSettingConfirm(null);
        }

        /** 从Bundle中解析 */
        public static ActivityServiceSettingConfirm with(Bundle bundle) {
            return new ActivityServiceSettingConfirm(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityServiceSettingConfirm with(Intent intent) {
            // Delegates to with(Bundle) with the Intent's extras, or null if there is no intent.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityServiceSettingConfirm with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Postcard for THIS with the current bundle attached.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Navigates using the bundle's current contents.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // Activity and request code go to the router unchanged.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置是否是开通流程 KEY_IS_IN_OPEN_PROCESS */
		public final ActivityServiceSettingConfirm setKEY_IS_IN_OPEN_PROCESS(boolean value) {
            // Writes the open-process flag as a boolean under its upper-case key.
            bundle.putBoolean(KEY_IS_IN_OPEN_PROCESS, value);
			return this;
		}

        /** 获取是否是开通流程 KEY_IS_IN_OPEN_PROCESS */
        public final boolean getKEY_IS_IN_OPEN_PROCESS() {
            // Returns false when unset, so the open-process path is off unless a sender sets it.
            return bundle.getBoolean(KEY_IS_IN_OPEN_PROCESS);
        }
		/** 设置当前套餐ID key_pack_id */
		public final ActivityServiceSettingConfirm setKey_pack_id(String value) {
            bundle.putString(KEY_PACK_ID, value);
			return this;
		}

        /** 获取当前套餐ID key_pack_id */
        public final String getKey_pack_id() {
            // Returns null when no pack id was sent.
            return bundle.getString(KEY_PACK_ID);
        }
		/** 设置开通服务/关闭服务 key_is_close_service */
		public final ActivityServiceSettingConfirm setKey_is_close_service(boolean value) {
            bundle.putBoolean(KEY_IS_CLOSE_SERVICE, value);
			return this;
		}

        /** 获取开通服务/关闭服务 key_is_close_service */
        public final boolean getKey_is_close_service() {
            // Defaults to false when the key is missing, the same as an explicit false.
            return bundle.getBoolean(KEY_IS_CLOSE_SERVICE);
        }
	}
    /**
     * path: /activityservicesettingintroduce212046165/activity/ServiceSettingIntroduceActivity
     *
     * <pre>
     *  ActivityServiceSettingIntroduce
     *      .with(bundle)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityServiceSettingIntroduce {
		/**
		 * No extra keys are declared. This wrapper only routes to this path with whatever bundle
		 * it was given.
		 */
		public static final String THIS = "/activityservicesettingintroduce212046165/activity/ServiceSettingIntroduceActivity";
		public static final String THIS2 = "/activityservicesettingintroduce212046165/activity/ServiceSettingIntroduceActivity2";
		private Bundle bundle = null;

        private ActivityServiceSettingIntroduce(Bundle bundle) {
            // Even with no setters, the bundle is never null when handed to the router.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityServiceSettingIntroduce create() {
            return new ActivityServiceSettingIntroduce(null);
        }

        /** 从Bundle中解析 */
        public static ActivityServiceSettingIntroduce with(Bundle bundle) {
            return new ActivityServiceSettingIntroduce(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityServiceSettingIntroduce with(Intent intent) {
            // Intent or extras that are missing yield an empty bundle.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityServiceSettingIntroduce with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Postcard for THIS with the wrapped bundle.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Navigates with the given context and returns the router's result.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // Request code and activity are passed straight through.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
	}
    /**
     * path: /activitytemplatesetting319420743/activity/TemplateSettingActivity
     *
     * <pre>
     *  ActivityTemplateSetting
     *      .with(bundle)
     *      .setKey_from(value)
     *      .setKey_order_id(value)
     *      .setKey_create_time(value)
     *      .setKey_revert(value)
     *      .setKey_target_id(value)
     *      .start(context);
     * </pre>
     */
    public static final class ActivityTemplateSetting {
		public static final String KEY_FROM = "key_from";
		/**
		 * "key_order_id" again. The same literal is shared across wrappers but declared separately
		 * in each.
		 */
		public static final String KEY_ORDER_ID = "key_order_id";
		/**
		 * The only long-typed key in this file. A reader must use getLong, or it will not get the
		 * value back.
		 */
		public static final String KEY_CREATE_TIME = "key_create_time";
		public static final String KEY_REVERT = "key_revert";
		public static final String KEY_TARGET_ID = "key_target_id";
		public static final String THIS = "/activitytemplatesetting319420743/activity/TemplateSettingActivity";
		public static final String THIS2 = "/activitytemplatesetting319420743/activity/TemplateSettingActivity2";
		private Bundle bundle = null;

        private ActivityTemplateSetting(Bundle bundle) {
            // Null becomes an empty Bundle, so getKey_create_time() on a fresh wrapper returns 0.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        /** 创建Bundle */
        public static ActivityTemplateSetting create() {
            return new ActivityTemplateSetting(null);
        }

        /** 从Bundle中解析 */
        public static ActivityTemplateSetting with(Bundle bundle) {
            return new ActivityTemplateSetting(bundle);
        }

        /** 从Intent中解析 */
        public static ActivityTemplateSetting with(Intent intent) {
            // A missing intent or missing extras results in an empty bundle.
            return with(intent == null ? null : intent.getExtras());
        }

        /** 从Activity的Intent中解析 */
        public static ActivityTemplateSetting with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /** 构建Postcard */
        public final Postcard build() {
            // Returns the Postcard without navigating.
            return DcRouter.build(THIS).with(bundle);
        }

        /** 不带返回值跳转 */
        public final Object start(Context context) {
            // Builds a Postcard for THIS and navigates immediately.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /** 带返回值跳转 */
        public final void startForResult(Activity activity, int code) {
            // The request code is forwarded with the activity to the router.
            DcRouter.build(THIS).with(bundle).navigation(activity, code);
        }
        
		/** 设置key_from */
		public final ActivityTemplateSetting setKey_from(String value) {
            bundle.putString(KEY_FROM, value);
			return this;
		}

        /** 获取key_from */
        public final String getKey_from() {
            return bundle.getString(KEY_FROM);
        }
		/** 设置key_order_id */
		public final ActivityTemplateSetting setKey_order_id(String value) {
            bundle.putString(KEY_ORDER_ID, value);
			return this;
		}

        /** 获取key_order_id */
        public final String getKey_order_id() {
            return bundle.getString(KEY_ORDER_ID);
        }
		/** 设置key_create_time */
		public final ActivityTemplateSetting setKey_create_time(long value) {
            // Stores a long. An int argument is widened by Java at the call, so passing 5 stores
            // 5L.
            bundle.putLong(KEY_CREATE_TIME, value);
			return this;
		}

        /** 获取key_create_time */
        public final long getKey_create_time() {
            // Returns 0 when the key is missing, so an unset time cannot be told apart from 0.
            return bundle.getLong(KEY_CREATE_TIME);
        }
		/** 设置key_revert */
		public final ActivityTemplateSetting setKey_revert(String value) {
            bundle.putString(KEY_REVERT, value);
			return this;
		}

        /** 获取key_revert */
        public final String getKey_revert() {
            return bundle.getString(KEY_REVERT);
        }
		/** 设置key_target_id */
		public final ActivityTemplateSetting setKey_target_id(String value) {
            // Stores the target id as a String. null is stored as an explicit null.
            bundle.putString(KEY_TARGET_ID, value);
			return this;
		}

        /** 获取key_target_id */
        public final String getKey_target_id() {
            // Returns null when no target id was sent.
            return bundle.getString(KEY_TARGET_ID);
        }
	}
}
