/*
 * Provides one nested route helper per screen path, and each helper carries an Android Bundle of
 * extras to the router. The static factories create an instance around an empty bundle, a given
 * bundle, or the extras of an Intent or Activity. Chained setters then write typed values under
 * each helper's public key constants. build, start and startForResult each pass the route string
 * THIS and that bundle to DcRouter. A receiving screen can wrap its own launch intent with the
 * same helper and read the values back through the getters, which return the Bundle defaults
 * (null, 0 or false) for keys that were never set. The only mutable state is each instance's
 * bundle, since every static field is a final String.
 */
package com.bellalia.router.union.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

import java.io.Serializable;

public final class UnionPaths {

    /**
     * Outgoing builder and incoming reader for the THIS route, with a single String extra under
     * ID. A caller chains create().setId(..) and then calls start or startForResult. The opened
     * screen calls with(this).getId() to read the same key back.
     */
    public static final class ActivityPatientGroupDetail {
        /**
         * Route path handed to DcRouter.build by all three navigation methods below, so editing
         * this string moves every caller of this helper to another destination at once.
         */
        public static final String THIS = "/activitypatientgroupdetail666778874/activity/PatientGroupDetailActivity";
        public static final String THIS2 = "/activitypatientgroupdetail666778874/activity/PatientGroupDetailActivity2";
        /**
         * Extras for this one instance. The null initializer is always overwritten by the
         * constructor, which is the only other assignment, so no method here can see a null
         * bundle.
         */
        private Bundle mBundle = null;

        private ActivityPatientGroupDetail(Bundle bundle) {
            // A null argument is replaced by a new empty Bundle. This is why create(),
            // with((Intent) null) and with((Activity) null) all return a builder whose setters and
            // getters work without a null check.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        /**
         * Begins an outgoing navigation with no extras. On a fresh instance getId() is null
         * because ID has not been written yet.
         */
        public static ActivityPatientGroupDetail create() {
            return new ActivityPatientGroupDetail(null);
        }

        /**
         * Keeps the passed bundle itself, not a copy. setId on the returned helper therefore also
         * changes the caller's bundle object, and values already in that bundle stay visible to
         * the getters.
         */
        public static ActivityPatientGroupDetail with(Bundle bundle) {
            return new ActivityPatientGroupDetail(bundle);
        }

        /**
         * Reduces to with(Bundle). A null intent, or one without extras (Intent.getExtras then
         * returns null), ends in the empty-bundle branch of the constructor instead of a null
         * pointer.
         */
        public static ActivityPatientGroupDetail with(Intent intent) {
            return ActivityPatientGroupDetail.with(intent == null ? null : intent.getExtras());
        }

        /**
         * Reading side of the pair. activity.getIntent() is the intent that started the screen, so
         * with(this).getId() inside the opened screen returns the id the sender stored.
         */
        public static ActivityPatientGroupDetail with(Activity activity) {
            return ActivityPatientGroupDetail.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Only prepares the navigation. The returned Postcard already carries mBundle with
            // every value set before this call, and the caller can add more options before calling
            // navigation itself.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Creates a new Postcard from THIS and mBundle on each call, so calling start twice
            // opens the route twice with the same extras. The value from navigation(context) is
            // returned without change.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Goes through the Activity overload of navigation instead of a Context, and nothing
            // is returned. The caller recognises the reply from this screen by matching
            // requestCode in its result callback.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes under ID and returns this for chaining. A later call with the same key overwrites
         * the earlier value, and a null param stores an explicit null mapping.
         */
        public final ActivityPatientGroupDetail setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Bundle.getString yields null when ID is absent. For example, create().setId("7").getId()
         * gives "7", and create().getId() gives null.
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

    }

    /**
     * Four extras of three types: unionId and unionName as String, isShowCreateBtn as boolean, and
     * type as int. The factories and navigation methods follow the same pattern as the route
     * helper above.
     */
    public static final class ActivityPatientGroupList {
        /**
         * Destination used by build, start and startForResult of this helper only. Other helpers
         * have their own THIS, so the key constants below are scoped by which route they travel
         * with.
         */
        public static final String THIS = "/activitypatientgrouplist_1469453433/activity/PatientGroupListActivity";
        public static final String THIS2 = "/activitypatientgrouplist_1469453433/activity/PatientGroupListActivity2";
        private Bundle mBundle = null;

        private ActivityPatientGroupList(Bundle bundle) {
            // A missing bundle becomes an empty one here, so a list screen opened without extras
            // reads null names, false and 0 instead of failing.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityPatientGroupList create() {
            return new ActivityPatientGroupList(null);
        }

        public static ActivityPatientGroupList with(Bundle bundle) {
            return new ActivityPatientGroupList(bundle);
        }

        public static ActivityPatientGroupList with(Intent intent) {
            return ActivityPatientGroupList.with(intent == null ? null : intent.getExtras());
        }

        /**
         * A screen reached through THIS can call with(this) and read all four values at once from
         * its launch intent.
         */
        public static ActivityPatientGroupList with(Activity activity) {
            return ActivityPatientGroupList.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard is built from the extras as they stand at this moment, so finish the
            // setters before calling build.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Shortest way to open the list screen: for example,
            // create().setUnionId("u1").setType(1).start(ctx) sends two extras and leaves the
            // other two at their defaults for the reader.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // The result from the list screen comes back to activity under requestCode. The extras
            // sent are the same as for start.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * "unionId" is a plain string that many helpers in this file share, so a bundle filled
         * here can be read back through any of them.
         */
        public final ActivityPatientGroupList setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * boolean isShowCreateBtn
         */
        public static final String ISSHOWCREATEBTN = "isShowCreateBtn";

        /**
         * Stores a primitive boolean. The reader sees false both when false was passed and when
         * this setter was never called.
         */
        public final ActivityPatientGroupList setIsShowCreateBtn(boolean param) {
            mBundle.putBoolean(ISSHOWCREATEBTN, param);
            return this;
        }

        /**
         * Bundle.getBoolean returns false for a missing key, so create().getIsShowCreateBtn() is
         * false without any setter call.
         */
        public final boolean getIsShowCreateBtn() {
            return mBundle.getBoolean(ISSHOWCREATEBTN);
        }

        /**
         * String unionName
         */
        public static final String UNIONNAME = "unionName";

        /**
         * Stores the display name next to unionId. Both are independent keys, so setting one never
         * fills the other.
         */
        public final ActivityPatientGroupList setUnionName(String param) {
            mBundle.putString(UNIONNAME, param);
            return this;
        }

        public final String getUnionName() {
            return mBundle.getString(UNIONNAME);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Stores a primitive int. Bundle keeps no "unset" marker for it.
         */
        public final ActivityPatientGroupList setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when TYPE is absent. create().setType(2).getType() gives 2, while
         * create().getType() and setType(0) both give 0 and cannot be told apart.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Carries unionId, patientGroupInfo, unionName and type. Three of these key strings match the
     * list helper above, so a bundle built by one helper can be read with the other's getters.
     */
    public static final class ActivityCreatePatientGroup {
        public static final String THIS = "/activitycreatepatientgroup1009964837/activity/CreatePatientGroupActivity";
        public static final String THIS2 = "/activitycreatepatientgroup1009964837/activity/CreatePatientGroupActivity2";
        private Bundle mBundle = null;

        private ActivityCreatePatientGroup(Bundle bundle) {
            // An empty bundle here means getPatientGroupInfo returns null, which is how a reader
            // can tell that no object was passed.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityCreatePatientGroup create() {
            return new ActivityCreatePatientGroup(null);
        }

        public static ActivityCreatePatientGroup with(Bundle bundle) {
            return new ActivityCreatePatientGroup(bundle);
        }

        public static ActivityCreatePatientGroup with(Intent intent) {
            return ActivityCreatePatientGroup.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityCreatePatientGroup with(Activity activity) {
            return ActivityCreatePatientGroup.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard holds the Serializable value by whatever means the router uses. Set the
            // object completely before calling build.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Typical use: create().setUnionId(id).setPatientGroupInfo(info).start(ctx). Omitting
            // the info leaves that key absent rather than storing null.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Sends the same four extras as start. The requestCode lets the caller pick out the
            // result of this create screen.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Same "unionId" string as in the list helper. Passing the list screen's bundle through
         * with(Bundle) keeps this value without copying it key by key.
         */
        public final ActivityCreatePatientGroup setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * Serializable patientGroupInfo
         */
        public static final String PATIENTGROUPINFO = "patientGroupInfo";

        /**
         * Accepts any Serializable object, and the static type is widened to Serializable. The
         * reader must know and cast to the concrete class the sender used.
         */
        public final ActivityCreatePatientGroup setPatientGroupInfo(Serializable param) {
            mBundle.putSerializable(PATIENTGROUPINFO, param);
            return this;
        }

        /**
         * Returns null when the key is missing. Casting the result to a class other than the one
         * stored throws ClassCastException in the caller.
         */
        public final Serializable getPatientGroupInfo() {
            return mBundle.getSerializable(PATIENTGROUPINFO);
        }

        /**
         * String unionName
         */
        public static final String UNIONNAME = "unionName";

        /**
         * Independent String extra. A null param writes a null mapping, which getUnionName reports
         * exactly as it reports a missing key.
         */
        public final ActivityCreatePatientGroup setUnionName(String param) {
            mBundle.putString(UNIONNAME, param);
            return this;
        }

        public final String getUnionName() {
            return mBundle.getString(UNIONNAME);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Int extra under "type", the same key string used by several other helpers here.
         */
        public final ActivityCreatePatientGroup setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Defaults to 0 for an absent key, as Bundle.getInt does.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Uses prefixed key strings ("key_union_id", "key_union_name") instead of the plain
     * "unionId"/"unionName" used elsewhere. Values set through another helper's setUnionId are not
     * visible to these getters.
     */
    public static final class ActivityServiceSettingForManager {
        /**
         * Target route for this helper's three navigation methods.
         */
        public static final String THIS = "/activityservicesettingformanager_1295133394/activity/ServiceSettingForManagerActivity";
        public static final String THIS2 = "/activityservicesettingformanager_1295133394/activity/ServiceSettingForManagerActivity2";
        private Bundle mBundle = null;

        private ActivityServiceSettingForManager(Bundle bundle) {
            // With no bundle given, both getters below start out returning null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityServiceSettingForManager create() {
            return new ActivityServiceSettingForManager(null);
        }

        public static ActivityServiceSettingForManager with(Bundle bundle) {
            return new ActivityServiceSettingForManager(bundle);
        }

        public static ActivityServiceSettingForManager with(Intent intent) {
            return ActivityServiceSettingForManager.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityServiceSettingForManager with(Activity activity) {
            return ActivityServiceSettingForManager.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Returns a Postcard that the caller can extend before navigating. The two key_ extras
            // are already attached.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setKey_union_id("u1").setKey_union_name("n").start(ctx) sends
            // both strings under their key_ names.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Requests a result. The request code distinguishes this screen's reply from others
            // delivered to the same activity.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String key_union_id
         */
        public static final String KEY_UNION_ID = "key_union_id";

        /**
         * Writes under "key_union_id". A receiver reading "unionId" instead would get null,
         * because the two keys are different strings.
         */
        public final ActivityServiceSettingForManager setKey_union_id(String param) {
            mBundle.putString(KEY_UNION_ID, param);
            return this;
        }

        /**
         * Returns null unless the sender used this exact key.
         */
        public final String getKey_union_id() {
            return mBundle.getString(KEY_UNION_ID);
        }

        /**
         * String key_union_name
         */
        public static final String KEY_UNION_NAME = "key_union_name";

        /**
         * Paired with the id above under its own prefixed key. A repeated call replaces the stored
         * name.
         */
        public final ActivityServiceSettingForManager setKey_union_name(String param) {
            mBundle.putString(KEY_UNION_NAME, param);
            return this;
        }

        /**
         * Bundle.getString default applies: null when the name was never set.
         */
        public final String getKey_union_name() {
            return mBundle.getString(KEY_UNION_NAME);
        }

    }

    /**
     * Sends a Serializable under imageUrls plus two ints, position and type, to the viewer route.
     */
    public static final class ActivityUnionImgViewer {
        /**
         * Destination of this helper's navigation calls.
         */
        public static final String THIS = "/activityunionimgviewer1145962165/activity/UnionImgViewerActivity";
        public static final String THIS2 = "/activityunionimgviewer1145962165/activity/UnionImgViewerActivity2";
        private Bundle mBundle = null;

        private ActivityUnionImgViewer(Bundle bundle) {
            // A reader built from an intent without extras sees null imageUrls and 0 for both
            // ints.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionImgViewer create() {
            return new ActivityUnionImgViewer(null);
        }

        public static ActivityUnionImgViewer with(Bundle bundle) {
            return new ActivityUnionImgViewer(bundle);
        }

        public static ActivityUnionImgViewer with(Intent intent) {
            return ActivityUnionImgViewer.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionImgViewer with(Activity activity) {
            return ActivityUnionImgViewer.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Prepared Postcard carrying imageUrls, position and type as set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setImageUrls(list).setPosition(2).start(ctx) stores the list
            // object and the int 2. getPosition on the other side then returns 2.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens the viewer and routes its result back to activity under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * Serializable imageUrls
         */
        public static final String IMAGEURLS = "imageUrls";

        /**
         * Takes any Serializable, such as an ArrayList of strings. The getter returns it typed
         * only as Serializable.
         */
        public final ActivityUnionImgViewer setImageUrls(Serializable param) {
            mBundle.putSerializable(IMAGEURLS, param);
            return this;
        }

        /**
         * Null when absent. The caller casts to the collection or array type the sender stored.
         */
        public final Serializable getImageUrls() {
            return mBundle.getSerializable(IMAGEURLS);
        }

        /**
         * int position
         */
        public static final String POSITION = "position";

        /**
         * Stores a primitive int. Leaving it unset is read back as 0.
         */
        public final ActivityUnionImgViewer setPosition(int param) {
            mBundle.putInt(POSITION, param);
            return this;
        }

        /**
         * Returns 0 by Bundle default when POSITION is missing, so an unset position reads the
         * same as an explicit 0.
         */
        public final int getPosition() {
            return mBundle.getInt(POSITION);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * A second int extra under the shared "type" key string.
         */
        public final ActivityUnionImgViewer setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * A missing key reads 0, the same as setType(0).
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Defines no extra keys or typed accessors. Any data must arrive through with(Bundle),
     * with(Intent) or with(Activity), or be added to the Postcard returned by build.
     */
    public static final class ActivityCreateSimplerUnion {
        /**
         * Route used by the three navigation methods.
         */
        public static final String THIS = "/activitycreatesimplerunion1387536986/activity/CreateSimplerUnionActivity";
        public static final String THIS2 = "/activitycreatesimplerunion1387536986/activity/CreateSimplerUnionActivity2";
        private Bundle mBundle = null;

        private ActivityCreateSimplerUnion(Bundle bundle) {
            // With create() the bundle stays empty, so start sends no extras at all.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        /**
         * Produces a helper whose only effect is navigation to THIS.
         */
        public static ActivityCreateSimplerUnion create() {
            return new ActivityCreateSimplerUnion(null);
        }

        /**
         * The only typed way to pass extras to this route here. The whole given bundle is
         * forwarded as is.
         */
        public static ActivityCreateSimplerUnion with(Bundle bundle) {
            return new ActivityCreateSimplerUnion(bundle);
        }

        /**
         * Forwards every extra from an incoming intent to THIS. A null intent or one with no
         * extras yields an empty bundle.
         */
        public static ActivityCreateSimplerUnion with(Intent intent) {
            return ActivityCreateSimplerUnion.with(intent == null ? null : intent.getExtras());
        }

        /**
         * Lets a screen pass along the extras it was started with.
         */
        public static ActivityCreateSimplerUnion with(Activity activity) {
            return ActivityCreateSimplerUnion.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Add any further parameters on the returned Postcard, since this helper has no
            // setters of its own.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Calls navigation with the given Context and returns its value.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Launches for a result with whatever extras the wrapped bundle holds.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

    /**
     * Carries two Strings, unionId and joinId. These same key strings appear in
     * ActivityApplyAddUnion and ActivityDoctorUnionHome further down.
     */
    public static final class ActivityAcceptInvitation {
        public static final String THIS = "/activityacceptinvitation713866256/activity/AcceptInvitationActivity";
        public static final String THIS2 = "/activityacceptinvitation713866256/activity/AcceptInvitationActivity2";
        private Bundle mBundle = null;

        private ActivityAcceptInvitation(Bundle bundle) {
            // An empty bundle leaves both getters returning null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityAcceptInvitation create() {
            return new ActivityAcceptInvitation(null);
        }

        public static ActivityAcceptInvitation with(Bundle bundle) {
            return new ActivityAcceptInvitation(bundle);
        }

        public static ActivityAcceptInvitation with(Intent intent) {
            return ActivityAcceptInvitation.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityAcceptInvitation with(Activity activity) {
            return ActivityAcceptInvitation.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The returned Postcard already holds unionId and joinId if they were set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setJoinId("j1").start(ctx) sends both values,
            // and the receiver's with(this).getJoinId() returns "j1".
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant with the same two extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId"; replaces any earlier value under that key, including one carried in
         * from with(Bundle).
         */
        public final ActivityAcceptInvitation setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null if no sender wrote "unionId".
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String joinId
         */
        public static final String JOINID = "joinId";

        /**
         * Writes "joinId", independent of unionId.
         */
        public final ActivityAcceptInvitation setJoinId(String param) {
            mBundle.putString(JOINID, param);
            return this;
        }

        /**
         * Null when absent, as Bundle.getString does for missing keys.
         */
        public final String getJoinId() {
            return mBundle.getString(JOINID);
        }

    }

    /**
     * Has no key constants or typed setters. Extras reach the route only through a supplied
     * Bundle, Intent or Activity, or through the Postcard from build.
     */
    public static final class ActivityAddressManagement {
        public static final String THIS = "/activityaddressmanagement2106842088/activity/AddressManagementActivity";
        public static final String THIS2 = "/activityaddressmanagement2106842088/activity/AddressManagementActivity2";
        private Bundle mBundle = null;

        private ActivityAddressManagement(Bundle bundle) {
            // create() gives an empty bundle, so start sends the route with no extras.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityAddressManagement create() {
            return new ActivityAddressManagement(null);
        }

        /**
         * Forwards the caller's bundle object unchanged as the extras for THIS.
         */
        public static ActivityAddressManagement with(Bundle bundle) {
            return new ActivityAddressManagement(bundle);
        }

        public static ActivityAddressManagement with(Intent intent) {
            return ActivityAddressManagement.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityAddressManagement with(Activity activity) {
            return ActivityAddressManagement.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Extend the returned Postcard to attach parameters, since none can be set on this
            // helper.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Returns the value from navigation(context) unchanged.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Starts the route for a result tied to requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

    /**
     * Carries unionId, id and content as Strings and type as an int. The "id" and "type" key
     * strings are shared with other editing helpers in this file.
     */
    public static final class ActivityUnionEditForNum {
        public static final String THIS = "/activityunioneditfornum91367847/activity/UnionEditForNumActivity";
        public static final String THIS2 = "/activityunioneditfornum91367847/activity/UnionEditForNumActivity2";
        private Bundle mBundle = null;

        private ActivityUnionEditForNum(Bundle bundle) {
            // An empty bundle leaves the three Strings null and type 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionEditForNum create() {
            return new ActivityUnionEditForNum(null);
        }

        public static ActivityUnionEditForNum with(Bundle bundle) {
            return new ActivityUnionEditForNum(bundle);
        }

        public static ActivityUnionEditForNum with(Intent intent) {
            return ActivityUnionEditForNum.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionEditForNum with(Activity activity) {
            return ActivityUnionEditForNum.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard holds all four values set up to this point.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setType(1).setContent("12").start(ctx) sends
            // three extras, and getId on the receiver returns null.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // The result from this editor returns to activity under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId"; a repeated call replaces the value.
         */
        public final ActivityUnionEditForNum setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes under the short key "id", which is also read by the id getters of several other
         * helpers.
         */
        public final ActivityUnionEditForNum setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Null for a missing "id".
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Int extra under "type".
         */
        public final ActivityUnionEditForNum setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent, which cannot be told apart from an explicit 0.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

        /**
         * String content
         */
        public static final String CONTENT = "content";

        /**
         * Stores the content String as given. A null param is kept as a null mapping.
         */
        public final ActivityUnionEditForNum setContent(String param) {
            mBundle.putString(CONTENT, param);
            return this;
        }

        /**
         * Null when CONTENT is missing or was set to null.
         */
        public final String getContent() {
            return mBundle.getString(CONTENT);
        }

    }

    /**
     * Carries a boolean isOpen and an int packType.
     */
    public static final class ActivityPackOpenIntroduce {
        public static final String THIS = "/activitypackopenintroduce_394329875/activity/PackOpenIntroduceActivity";
        public static final String THIS2 = "/activitypackopenintroduce_394329875/activity/PackOpenIntroduceActivity2";
        private Bundle mBundle = null;

        private ActivityPackOpenIntroduce(Bundle bundle) {
            // With an empty bundle the reader gets isOpen false and packType 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityPackOpenIntroduce create() {
            return new ActivityPackOpenIntroduce(null);
        }

        public static ActivityPackOpenIntroduce with(Bundle bundle) {
            return new ActivityPackOpenIntroduce(bundle);
        }

        public static ActivityPackOpenIntroduce with(Intent intent) {
            return ActivityPackOpenIntroduce.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityPackOpenIntroduce with(Activity activity) {
            return ActivityPackOpenIntroduce.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Both extras travel on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setIsOpen(true).setPackType(3).start(ctx) lets the receiver
            // read true and 3.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Same extras, plus a result delivered to activity under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * boolean isOpen
         */
        public static final String ISOPEN = "isOpen";

        /**
         * Stores a primitive boolean under "isOpen".
         */
        public final ActivityPackOpenIntroduce setIsOpen(boolean param) {
            mBundle.putBoolean(ISOPEN, param);
            return this;
        }

        /**
         * An absent key gives false, the same as an explicit false.
         */
        public final boolean getIsOpen() {
            return mBundle.getBoolean(ISOPEN);
        }

        /**
         * int packType
         */
        public static final String PACKTYPE = "packType";

        /**
         * Stores the int under "packType".
         */
        public final ActivityPackOpenIntroduce setPackType(int param) {
            mBundle.putInt(PACKTYPE, param);
            return this;
        }

        /**
         * Returns 0 if never set.
         */
        public final int getPackType() {
            return mBundle.getInt(PACKTYPE);
        }

    }

    /**
     * Carries three Strings (packId, lastUnionId, lastUnionName) and a boolean isInEditMode.
     */
    public static final class ActivityMyJoinedUnionList {
        public static final String THIS = "/activitymyjoinedunionlist610131977/activity/MyJoinedUnionListActivity";
        public static final String THIS2 = "/activitymyjoinedunionlist610131977/activity/MyJoinedUnionListActivity2";
        private Bundle mBundle = null;

        private ActivityMyJoinedUnionList(Bundle bundle) {
            // Missing extras read back as null Strings and false.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityMyJoinedUnionList create() {
            return new ActivityMyJoinedUnionList(null);
        }

        public static ActivityMyJoinedUnionList with(Bundle bundle) {
            return new ActivityMyJoinedUnionList(bundle);
        }

        public static ActivityMyJoinedUnionList with(Intent intent) {
            return ActivityMyJoinedUnionList.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityMyJoinedUnionList with(Activity activity) {
            return ActivityMyJoinedUnionList.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with all four values already attached.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setPackId("p").setIsInEditMode(true).start(ctx) sends two
            // extras, and the last-union values stay null for the reader.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens the list for a result under requestCode with the same extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String packId
         */
        public static final String PACKID = "packId";

        /**
         * Writes "packId"; a later call overwrites it.
         */
        public final ActivityMyJoinedUnionList setPackId(String param) {
            mBundle.putString(PACKID, param);
            return this;
        }

        /**
         * Null unless a sender wrote "packId".
         */
        public final String getPackId() {
            return mBundle.getString(PACKID);
        }

        /**
         * String lastUnionId
         */
        public static final String LASTUNIONID = "lastUnionId";

        /**
         * Stored independently of lastUnionName. Setting one does not fill the other.
         */
        public final ActivityMyJoinedUnionList setLastUnionId(String param) {
            mBundle.putString(LASTUNIONID, param);
            return this;
        }

        /**
         * Null when "lastUnionId" is absent.
         */
        public final String getLastUnionId() {
            return mBundle.getString(LASTUNIONID);
        }

        /**
         * boolean isInEditMode
         */
        public static final String ISINEDITMODE = "isInEditMode";

        /**
         * A primitive boolean. Not calling this reads as false.
         */
        public final ActivityMyJoinedUnionList setIsInEditMode(boolean param) {
            mBundle.putBoolean(ISINEDITMODE, param);
            return this;
        }

        /**
         * Bundle.getBoolean default of false applies to a missing key.
         */
        public final boolean getIsInEditMode() {
            return mBundle.getBoolean(ISINEDITMODE);
        }

        /**
         * String lastUnionName
         */
        public static final String LASTUNIONNAME = "lastUnionName";

        /**
         * Writes the name under "lastUnionName".
         */
        public final ActivityMyJoinedUnionList setLastUnionName(String param) {
            mBundle.putString(LASTUNIONNAME, param);
            return this;
        }

        /**
         * Null for a missing key.
         */
        public final String getLastUnionName() {
            return mBundle.getString(LASTUNIONNAME);
        }

    }

    /**
     * Carries a single String, recordId. The same key string is used by ActivityFreeExperience,
     * ActivityUnionEditIntroduce and ActivityUnionEditName.
     */
    public static final class ActivityDoctorAuthRecord {
        public static final String THIS = "/activitydoctorauthrecord_86734873/activity/DoctorAuthRecordActivity";
        public static final String THIS2 = "/activitydoctorauthrecord_86734873/activity/DoctorAuthRecordActivity2";
        private Bundle mBundle = null;

        private ActivityDoctorAuthRecord(Bundle bundle) {
            // An empty bundle means getRecordId returns null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityDoctorAuthRecord create() {
            return new ActivityDoctorAuthRecord(null);
        }

        public static ActivityDoctorAuthRecord with(Bundle bundle) {
            return new ActivityDoctorAuthRecord(bundle);
        }

        public static ActivityDoctorAuthRecord with(Intent intent) {
            return ActivityDoctorAuthRecord.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityDoctorAuthRecord with(Activity activity) {
            return ActivityDoctorAuthRecord.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The returned Postcard already contains recordId when it has been set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setRecordId("r1").start(ctx) sends one extra under "recordId".
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant with the same single extra.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String recordId
         */
        public static final String RECORDID = "recordId";

        /**
         * Writes or replaces "recordId".
         */
        public final ActivityDoctorAuthRecord setRecordId(String param) {
            mBundle.putString(RECORDID, param);
            return this;
        }

        /**
         * Null when no recordId was passed.
         */
        public final String getRecordId() {
            return mBundle.getString(RECORDID);
        }

    }

    /**
     * Carries three Strings under prefixed keys: key_from, key_order_id and key_auth_id.
     */
    public static final class ActivityAuthDetail {
        public static final String THIS = "/activityauthdetail_877770584/activity/AuthDetailActivity";
        public static final String THIS2 = "/activityauthdetail_877770584/activity/AuthDetailActivity2";
        private Bundle mBundle = null;

        private ActivityAuthDetail(Bundle bundle) {
            // With no bundle all three getters return null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityAuthDetail create() {
            return new ActivityAuthDetail(null);
        }

        public static ActivityAuthDetail with(Bundle bundle) {
            return new ActivityAuthDetail(bundle);
        }

        public static ActivityAuthDetail with(Intent intent) {
            return ActivityAuthDetail.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityAuthDetail with(Activity activity) {
            return ActivityAuthDetail.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // All three key_ extras already sit on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setKey_auth_id("a1").start(ctx) sends only key_auth_id, so the
            // reader gets null for the other two.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens the detail for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String key_from
         */
        public static final String KEY_FROM = "key_from";

        /**
         * Writes "key_from". Only this helper uses that key in this file.
         */
        public final ActivityAuthDetail setKey_from(String param) {
            mBundle.putString(KEY_FROM, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getKey_from() {
            return mBundle.getString(KEY_FROM);
        }

        /**
         * String key_order_id
         */
        public static final String KEY_ORDER_ID = "key_order_id";

        /**
         * Writes "key_order_id", independent of the auth id.
         */
        public final ActivityAuthDetail setKey_order_id(String param) {
            mBundle.putString(KEY_ORDER_ID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getKey_order_id() {
            return mBundle.getString(KEY_ORDER_ID);
        }

        /**
         * String key_auth_id
         */
        public static final String KEY_AUTH_ID = "key_auth_id";

        /**
         * Writes "key_auth_id". This differs from any plain "id" key, so another helper's setId
         * does not fill it.
         */
        public final ActivityAuthDetail setKey_auth_id(String param) {
            mBundle.putString(KEY_AUTH_ID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getKey_auth_id() {
            return mBundle.getString(KEY_AUTH_ID);
        }

    }

    /**
     * Carries unionId and doctorId, both Strings.
     */
    public static final class ActivityPatientUnionDoctor {
        public static final String THIS = "/activitypatientuniondoctor686922264/activity/PatientUnionDoctorActivity";
        public static final String THIS2 = "/activitypatientuniondoctor686922264/activity/PatientUnionDoctorActivity2";
        private Bundle mBundle = null;

        private ActivityPatientUnionDoctor(Bundle bundle) {
            // Both getters return null on an empty bundle.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityPatientUnionDoctor create() {
            return new ActivityPatientUnionDoctor(null);
        }

        public static ActivityPatientUnionDoctor with(Bundle bundle) {
            return new ActivityPatientUnionDoctor(bundle);
        }

        public static ActivityPatientUnionDoctor with(Intent intent) {
            return ActivityPatientUnionDoctor.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityPatientUnionDoctor with(Activity activity) {
            return ActivityPatientUnionDoctor.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries the two ids if they were set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setDoctorId("d1").start(ctx) sends both ids.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning form with the same two extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityPatientUnionDoctor setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String doctorId
         */
        public static final String DOCTORID = "doctorId";

        /**
         * Writes "doctorId", the same key string read by
         * ActivityUnionMemberInstrument.getDoctorId.
         */
        public final ActivityPatientUnionDoctor setDoctorId(String param) {
            mBundle.putString(DOCTORID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getDoctorId() {
            return mBundle.getString(DOCTORID);
        }

    }

    /**
     * Has no typed extras. Data can only be passed by wrapping a Bundle, Intent or Activity, or by
     * adding to the Postcard from build.
     */
    public static final class ActivityUnionDoctorInfo {
        public static final String THIS = "/activityuniondoctorinfo1189165933/activity/UnionDoctorInfoActivity";
        public static final String THIS2 = "/activityuniondoctorinfo1189165933/activity/UnionDoctorInfoActivity2";
        private Bundle mBundle = null;

        private ActivityUnionDoctorInfo(Bundle bundle) {
            // create() leaves the bundle empty, so start opens the route with no extras.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionDoctorInfo create() {
            return new ActivityUnionDoctorInfo(null);
        }

        /**
         * Forwards the given bundle as the complete extras for THIS.
         */
        public static ActivityUnionDoctorInfo with(Bundle bundle) {
            return new ActivityUnionDoctorInfo(bundle);
        }

        public static ActivityUnionDoctorInfo with(Intent intent) {
            return ActivityUnionDoctorInfo.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionDoctorInfo with(Activity activity) {
            return ActivityUnionDoctorInfo.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Add parameters to the returned Postcard directly, since there are no setters.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Passes the navigation(context) value straight back.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Launches for a result identified by requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

    /**
     * Carries one String extra under "id".
     */
    public static final class ActivityUnionAccountsDetail {
        public static final String THIS = "/activityunionaccountsdetail557036759/activity/UnionAccountsDetailActivity";
        public static final String THIS2 = "/activityunionaccountsdetail557036759/activity/UnionAccountsDetailActivity2";
        private Bundle mBundle = null;

        private ActivityUnionAccountsDetail(Bundle bundle) {
            // An empty bundle makes getId return null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionAccountsDetail create() {
            return new ActivityUnionAccountsDetail(null);
        }

        public static ActivityUnionAccountsDetail with(Bundle bundle) {
            return new ActivityUnionAccountsDetail(bundle);
        }

        public static ActivityUnionAccountsDetail with(Intent intent) {
            return ActivityUnionAccountsDetail.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionAccountsDetail with(Activity activity) {
            return ActivityUnionAccountsDetail.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard includes "id" if setId was called.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setId("x").start(ctx) sends a single "id" extra.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Same single extra, with the result returned under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes "id"; calling it again replaces the value.
         */
        public final ActivityUnionAccountsDetail setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

    }

    /**
     * Carries a single unionId String.
     */
    public static final class ActivityUnionAccounts {
        public static final String THIS = "/activityunionaccounts2066904294/activity/UnionAccountsActivity";
        public static final String THIS2 = "/activityunionaccounts2066904294/activity/UnionAccountsActivity2";
        private Bundle mBundle = null;

        private ActivityUnionAccounts(Bundle bundle) {
            // Without a bundle getUnionId returns null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionAccounts create() {
            return new ActivityUnionAccounts(null);
        }

        public static ActivityUnionAccounts with(Bundle bundle) {
            return new ActivityUnionAccounts(bundle);
        }

        public static ActivityUnionAccounts with(Intent intent) {
            return ActivityUnionAccounts.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionAccounts with(Activity activity) {
            return ActivityUnionAccounts.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The returned Postcard carries unionId if it was set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").start(ctx) sends one extra.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning form, with the same extra.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionAccounts setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

    }

    /**
     * Carries a String unionId and a Serializable under the generic key "data".
     */
    public static final class ActivityModifyUnionGoodAt {
        public static final String THIS = "/activitymodifyuniongoodat_1325228810/activity/ModifyUnionGoodAtActivity";
        public static final String THIS2 = "/activitymodifyuniongoodat_1325228810/activity/ModifyUnionGoodAtActivity2";
        private Bundle mBundle = null;

        private ActivityModifyUnionGoodAt(Bundle bundle) {
            // An empty bundle gives null for both getters.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityModifyUnionGoodAt create() {
            return new ActivityModifyUnionGoodAt(null);
        }

        public static ActivityModifyUnionGoodAt with(Bundle bundle) {
            return new ActivityModifyUnionGoodAt(bundle);
        }

        public static ActivityModifyUnionGoodAt with(Intent intent) {
            return ActivityModifyUnionGoodAt.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityModifyUnionGoodAt with(Activity activity) {
            return ActivityModifyUnionGoodAt.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Both extras travel on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setData(list).start(ctx) sends the id and the
            // serializable object.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result with the same extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityModifyUnionGoodAt setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * Serializable data
         */
        public static final String DATA = "data";

        /**
         * Stores any Serializable under "data". ActivityMembershipFeeSettings and
         * ActivityRefuseApplyReason use the same key string for a Parcelable, so values are not
         * interchangeable between them.
         */
        public final ActivityModifyUnionGoodAt setData(Serializable param) {
            mBundle.putSerializable(DATA, param);
            return this;
        }

        /**
         * Returns null when absent. Casting to the wrong class fails in the caller.
         */
        public final Serializable getData() {
            return mBundle.getSerializable(DATA);
        }

    }

    /**
     * Carries a single unionId String.
     */
    public static final class ActivityUnionGroupService {
        public static final String THIS = "/activityuniongroupservice553657398/activity/UnionGroupServiceActivity";
        public static final String THIS2 = "/activityuniongroupservice553657398/activity/UnionGroupServiceActivity2";
        private Bundle mBundle = null;

        private ActivityUnionGroupService(Bundle bundle) {
            // Starts empty when no bundle is given, so getUnionId is null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionGroupService create() {
            return new ActivityUnionGroupService(null);
        }

        public static ActivityUnionGroupService with(Bundle bundle) {
            return new ActivityUnionGroupService(bundle);
        }

        public static ActivityUnionGroupService with(Intent intent) {
            return ActivityUnionGroupService.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionGroupService with(Activity activity) {
            return ActivityUnionGroupService.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard holds unionId once it has been set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Same extra, with the result returned under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionGroupService setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null when the key is missing.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

    }

    /**
     * Carries unionId, circleId and circleName as Strings and two ints, onlyMemberApplyStatus and
     * openApplyStatus.
     */
    public static final class ActivitySetPublicAttribute {
        public static final String THIS = "/activitysetpublicattribute805728000/activity/SetPublicAttributeActivity";
        public static final String THIS2 = "/activitysetpublicattribute805728000/activity/SetPublicAttributeActivity2";
        private Bundle mBundle = null;

        private ActivitySetPublicAttribute(Bundle bundle) {
            // An empty bundle reads as null Strings and 0 for both statuses.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivitySetPublicAttribute create() {
            return new ActivitySetPublicAttribute(null);
        }

        public static ActivitySetPublicAttribute with(Bundle bundle) {
            return new ActivitySetPublicAttribute(bundle);
        }

        public static ActivitySetPublicAttribute with(Intent intent) {
            return ActivitySetPublicAttribute.with(intent == null ? null : intent.getExtras());
        }

        public static ActivitySetPublicAttribute with(Activity activity) {
            return ActivitySetPublicAttribute.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Every value set so far is on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setOpenApplyStatus(1).start(ctx) sends two
            // extras, and onlyMemberApplyStatus reads 0 on the other side.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant with the same five possible extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivitySetPublicAttribute setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * int onlyMemberApplyStatus
         */
        public static final String ONLYMEMBERAPPLYSTATUS = "onlyMemberApplyStatus";

        /**
         * Primitive int; an unset value reads back as 0.
         */
        public final ActivitySetPublicAttribute setOnlyMemberApplyStatus(int param) {
            mBundle.putInt(ONLYMEMBERAPPLYSTATUS, param);
            return this;
        }

        /**
         * Returns 0 for a missing key, the same as an explicit 0.
         */
        public final int getOnlyMemberApplyStatus() {
            return mBundle.getInt(ONLYMEMBERAPPLYSTATUS);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId", a key string shared with the invitation and member helpers below.
         */
        public final ActivitySetPublicAttribute setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName", independent of circleId.
         */
        public final ActivitySetPublicAttribute setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

        /**
         * int openApplyStatus
         */
        public static final String OPENAPPLYSTATUS = "openApplyStatus";

        /**
         * A second primitive int, stored separately from onlyMemberApplyStatus.
         */
        public final ActivitySetPublicAttribute setOpenApplyStatus(int param) {
            mBundle.putInt(OPENAPPLYSTATUS, param);
            return this;
        }

        /**
         * Defaults to 0 when absent.
         */
        public final int getOpenApplyStatus() {
            return mBundle.getInt(OPENAPPLYSTATUS);
        }

    }

    /**
     * Carries unionId, circleId and circleName, all Strings.
     */
    public static final class ActivityUnionInvitation {
        public static final String THIS = "/activityunioninvitation_276172647/activity/UnionInvitationActivity";
        public static final String THIS2 = "/activityunioninvitation_276172647/activity/UnionInvitationActivity2";
        private Bundle mBundle = null;

        private ActivityUnionInvitation(Bundle bundle) {
            // An empty bundle returns null from all three getters.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionInvitation create() {
            return new ActivityUnionInvitation(null);
        }

        public static ActivityUnionInvitation with(Bundle bundle) {
            return new ActivityUnionInvitation(bundle);
        }

        public static ActivityUnionInvitation with(Intent intent) {
            return ActivityUnionInvitation.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionInvitation with(Activity activity) {
            return ActivityUnionInvitation.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard already carries whichever of the three ids and names were set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setCircleId("c1").setCircleName("n").start(ctx) leaves unionId
            // null for the reader.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant with the same extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionInvitation setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId"; repeated calls overwrite it.
         */
        public final ActivityUnionInvitation setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivityUnionInvitation setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

    }

    /**
     * Carries an int charge and three Strings: circleId, circleName and selfRole.
     * ActivityUnionListInCircle uses the same four key strings.
     */
    public static final class ActivityCreateUnionFirst {
        public static final String THIS = "/activitycreateunionfirst_12303220/activity/CreateUnionFirstActivity";
        public static final String THIS2 = "/activitycreateunionfirst_12303220/activity/CreateUnionFirstActivity2";
        private Bundle mBundle = null;

        private ActivityCreateUnionFirst(Bundle bundle) {
            // With an empty bundle charge reads 0 and the Strings read null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityCreateUnionFirst create() {
            return new ActivityCreateUnionFirst(null);
        }

        public static ActivityCreateUnionFirst with(Bundle bundle) {
            return new ActivityCreateUnionFirst(bundle);
        }

        public static ActivityCreateUnionFirst with(Intent intent) {
            return ActivityCreateUnionFirst.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityCreateUnionFirst with(Activity activity) {
            return ActivityCreateUnionFirst.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The returned Postcard carries the four values set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setCharge(1).setCircleId("c1").start(ctx) sends two extras.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * int charge
         */
        public static final String CHARGE = "charge";

        /**
         * Primitive int under "charge"; unset reads 0.
         */
        public final ActivityCreateUnionFirst setCharge(int param) {
            mBundle.putInt(CHARGE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getCharge() {
            return mBundle.getInt(CHARGE);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivityCreateUnionFirst setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivityCreateUnionFirst setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

        /**
         * String selfRole
         */
        public static final String SELFROLE = "selfRole";

        /**
         * Stores selfRole as a String, whereas other helpers here carry a role as an int under
         * "myRole".
         */
        public final ActivityCreateUnionFirst setSelfRole(String param) {
            mBundle.putString(SELFROLE, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getSelfRole() {
            return mBundle.getString(SELFROLE);
        }

    }

    /**
     * Same four keys as ActivityCreateUnionFirst: charge, circleId, circleName and selfRole. A
     * bundle filled for one helper can therefore be passed to the other through with(Bundle).
     */
    public static final class ActivityUnionListInCircle {
        public static final String THIS = "/activityunionlistincircle_825993709/activity/UnionListInCircleActivity";
        public static final String THIS2 = "/activityunionlistincircle_825993709/activity/UnionListInCircleActivity2";
        private Bundle mBundle = null;

        private ActivityUnionListInCircle(Bundle bundle) {
            // An empty bundle gives 0 and nulls.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionListInCircle create() {
            return new ActivityUnionListInCircle(null);
        }

        public static ActivityUnionListInCircle with(Bundle bundle) {
            return new ActivityUnionListInCircle(bundle);
        }

        public static ActivityUnionListInCircle with(Intent intent) {
            return ActivityUnionListInCircle.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionListInCircle with(Activity activity) {
            return ActivityUnionListInCircle.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with the four extras already attached.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, with(getIntent()).start(ctx) forwards an incoming circle bundle to this
            // route unchanged.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * int charge
         */
        public static final String CHARGE = "charge";

        /**
         * Primitive int under "charge".
         */
        public final ActivityUnionListInCircle setCharge(int param) {
            mBundle.putInt(CHARGE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getCharge() {
            return mBundle.getInt(CHARGE);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivityUnionListInCircle setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivityUnionListInCircle setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

        /**
         * String selfRole
         */
        public static final String SELFROLE = "selfRole";

        /**
         * Writes "selfRole" as a String.
         */
        public final ActivityUnionListInCircle setSelfRole(String param) {
            mBundle.putString(SELFROLE, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getSelfRole() {
            return mBundle.getString(SELFROLE);
        }

    }

    /**
     * Carries unionId and patientId, both Strings.
     */
    public static final class ActivitySpecialDoctorHistory {
        public static final String THIS = "/activityspecialdoctorhistory_1469318133/activity/SpecialDoctorHistoryActivity";
        public static final String THIS2 = "/activityspecialdoctorhistory_1469318133/activity/SpecialDoctorHistoryActivity2";
        private Bundle mBundle = null;

        private ActivitySpecialDoctorHistory(Bundle bundle) {
            // Both getters return null when no bundle is supplied.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivitySpecialDoctorHistory create() {
            return new ActivitySpecialDoctorHistory(null);
        }

        public static ActivitySpecialDoctorHistory with(Bundle bundle) {
            return new ActivitySpecialDoctorHistory(bundle);
        }

        public static ActivitySpecialDoctorHistory with(Intent intent) {
            return ActivitySpecialDoctorHistory.with(intent == null ? null : intent.getExtras());
        }

        public static ActivitySpecialDoctorHistory with(Activity activity) {
            return ActivitySpecialDoctorHistory.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The returned Postcard carries both ids if they were set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setPatientId("p1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result with the same two extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivitySpecialDoctorHistory setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String patientId
         */
        public static final String PATIENTID = "patientId";

        /**
         * Writes "patientId", the key string also used by ActivityDoctorPatientHome and
         * ActivityUnionMemberInstrument.
         */
        public final ActivitySpecialDoctorHistory setPatientId(String param) {
            mBundle.putString(PATIENTID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getPatientId() {
            return mBundle.getString(PATIENTID);
        }

    }

    /**
     * Carries patientId and id as Strings, plus an int type.
     */
    public static final class ActivityDoctorPatientHome {
        public static final String THIS = "/activitydoctorpatienthome1754731382/activity/DoctorPatientHomeActivity";
        public static final String THIS2 = "/activitydoctorpatienthome1754731382/activity/DoctorPatientHomeActivity2";
        private Bundle mBundle = null;

        private ActivityDoctorPatientHome(Bundle bundle) {
            // An empty bundle gives null, null and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityDoctorPatientHome create() {
            return new ActivityDoctorPatientHome(null);
        }

        public static ActivityDoctorPatientHome with(Bundle bundle) {
            return new ActivityDoctorPatientHome(bundle);
        }

        public static ActivityDoctorPatientHome with(Intent intent) {
            return ActivityDoctorPatientHome.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityDoctorPatientHome with(Activity activity) {
            return ActivityDoctorPatientHome.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries all three values set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setPatientId("p1").setType(2).start(ctx) leaves id null for
            // the reader.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant with the same extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String patientId
         */
        public static final String PATIENTID = "patientId";

        /**
         * Writes "patientId".
         */
        public final ActivityDoctorPatientHome setPatientId(String param) {
            mBundle.putString(PATIENTID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getPatientId() {
            return mBundle.getString(PATIENTID);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes the generic "id" key.
         */
        public final ActivityDoctorPatientHome setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Primitive int under "type".
         */
        public final ActivityDoctorPatientHome setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Carries unionId, unionPic and unionName, all Strings.
     */
    public static final class ActivityUnionScanCode {
        public static final String THIS = "/activityunionscancode_981918966/activity/UnionScanCode";
        public static final String THIS2 = "/activityunionscancode_981918966/activity/UnionScanCode2";
        private Bundle mBundle = null;

        private ActivityUnionScanCode(Bundle bundle) {
            // An empty bundle returns null from every getter.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionScanCode create() {
            return new ActivityUnionScanCode(null);
        }

        public static ActivityUnionScanCode with(Bundle bundle) {
            return new ActivityUnionScanCode(bundle);
        }

        public static ActivityUnionScanCode with(Intent intent) {
            return ActivityUnionScanCode.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionScanCode with(Activity activity) {
            return ActivityUnionScanCode.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries the three strings as set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setUnionName("n").start(ctx) sends two
            // extras, and unionPic stays null.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionScanCode setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String unionPic
         */
        public static final String UNIONPIC = "unionPic";

        /**
         * Stores unionPic as a plain String; the bundle does not check or interpret its content.
         */
        public final ActivityUnionScanCode setUnionPic(String param) {
            mBundle.putString(UNIONPIC, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getUnionPic() {
            return mBundle.getString(UNIONPIC);
        }

        /**
         * String unionName
         */
        public static final String UNIONNAME = "unionName";

        /**
         * Writes "unionName".
         */
        public final ActivityUnionScanCode setUnionName(String param) {
            mBundle.putString(UNIONNAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getUnionName() {
            return mBundle.getString(UNIONNAME);
        }

    }

    /**
     * Carries five Strings: vipFrom, unionId, patientId, doctorId and unionName.
     */
    public static final class ActivityUnionMemberInstrument {
        public static final String THIS = "/activityunionmemberinstrument_1275294943/activity/UnionMemberInstructionActivity";
        public static final String THIS2 = "/activityunionmemberinstrument_1275294943/activity/UnionMemberInstructionActivity2";
        private Bundle mBundle = null;

        private ActivityUnionMemberInstrument(Bundle bundle) {
            // An empty bundle yields null from all five getters.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionMemberInstrument create() {
            return new ActivityUnionMemberInstrument(null);
        }

        public static ActivityUnionMemberInstrument with(Bundle bundle) {
            return new ActivityUnionMemberInstrument(bundle);
        }

        public static ActivityUnionMemberInstrument with(Intent intent) {
            return ActivityUnionMemberInstrument.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionMemberInstrument with(Activity activity) {
            return ActivityUnionMemberInstrument.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // All five values set so far ride on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setDoctorId("d1").start(ctx) sends two of the
            // five extras.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant with the same extras.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String vipFrom
         */
        public static final String VIPFROM = "vipFrom";

        /**
         * Writes "vipFrom", a key only this helper uses in this file.
         */
        public final ActivityUnionMemberInstrument setVipFrom(String param) {
            mBundle.putString(VIPFROM, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getVipFrom() {
            return mBundle.getString(VIPFROM);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionMemberInstrument setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String patientId
         */
        public static final String PATIENTID = "patientId";

        /**
         * Writes "patientId".
         */
        public final ActivityUnionMemberInstrument setPatientId(String param) {
            mBundle.putString(PATIENTID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getPatientId() {
            return mBundle.getString(PATIENTID);
        }

        /**
         * String doctorId
         */
        public static final String DOCTORID = "doctorId";

        /**
         * Writes "doctorId".
         */
        public final ActivityUnionMemberInstrument setDoctorId(String param) {
            mBundle.putString(DOCTORID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getDoctorId() {
            return mBundle.getString(DOCTORID);
        }

        /**
         * String unionName
         */
        public static final String UNIONNAME = "unionName";

        /**
         * Writes "unionName".
         */
        public final ActivityUnionMemberInstrument setUnionName(String param) {
            mBundle.putString(UNIONNAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getUnionName() {
            return mBundle.getString(UNIONNAME);
        }

    }

    /**
     * Carries unionId and unionName, both Strings.
     */
    public static final class ActivityUnionMemberChooseDoctor {
        public static final String THIS = "/activityunionmemberchoosedoctor420677328/activity/UnionMemberChooseDoctorActivity";
        public static final String THIS2 = "/activityunionmemberchoosedoctor420677328/activity/UnionMemberChooseDoctorActivity2";
        private Bundle mBundle = null;

        private ActivityUnionMemberChooseDoctor(Bundle bundle) {
            // Both getters return null when no bundle is supplied.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionMemberChooseDoctor create() {
            return new ActivityUnionMemberChooseDoctor(null);
        }

        public static ActivityUnionMemberChooseDoctor with(Bundle bundle) {
            return new ActivityUnionMemberChooseDoctor(bundle);
        }

        public static ActivityUnionMemberChooseDoctor with(Intent intent) {
            return ActivityUnionMemberChooseDoctor.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionMemberChooseDoctor with(Activity activity) {
            return ActivityUnionMemberChooseDoctor.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with the id and name attached.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setUnionName("n").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens the chooser for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionMemberChooseDoctor setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String unionName
         */
        public static final String UNIONNAME = "unionName";

        /**
         * Writes "unionName".
         */
        public final ActivityUnionMemberChooseDoctor setUnionName(String param) {
            mBundle.putString(UNIONNAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getUnionName() {
            return mBundle.getString(UNIONNAME);
        }

    }

    /**
     * Carries doctorListJson and unionId, both Strings.
     */
    public static final class ActivityUnionCommendDoctor {
        public static final String THIS = "/activityunioncommenddoctor1943214926/activity/UnionCommendDoctorActivity";
        public static final String THIS2 = "/activityunioncommenddoctor1943214926/activity/UnionCommendDoctorActivity2";
        private Bundle mBundle = null;

        private ActivityUnionCommendDoctor(Bundle bundle) {
            // An empty bundle gives null for both.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionCommendDoctor create() {
            return new ActivityUnionCommendDoctor(null);
        }

        public static ActivityUnionCommendDoctor with(Bundle bundle) {
            return new ActivityUnionCommendDoctor(bundle);
        }

        public static ActivityUnionCommendDoctor with(Intent intent) {
            return ActivityUnionCommendDoctor.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionCommendDoctor with(Activity activity) {
            return ActivityUnionCommendDoctor.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Both strings are on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setDoctorListJson(text).setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String doctorListJson
         */
        public static final String DOCTORLISTJSON = "doctorListJson";

        /**
         * Stores the whole value as one String. Any structure inside it is up to sender and
         * reader, and the bundle does not parse it.
         */
        public final ActivityUnionCommendDoctor setDoctorListJson(String param) {
            mBundle.putString(DOCTORLISTJSON, param);
            return this;
        }

        /**
         * Null when absent. The reader is responsible for parsing the text.
         */
        public final String getDoctorListJson() {
            return mBundle.getString(DOCTORLISTJSON);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionCommendDoctor setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

    }

    /**
     * Carries a single unionId String.
     */
    public static final class ActivityUnionPatientSearch {
        public static final String THIS = "/activityunionpatientsearch_850588659/activity/UnionPatientSearch";
        public static final String THIS2 = "/activityunionpatientsearch_850588659/activity/UnionPatientSearch2";
        private Bundle mBundle = null;

        private ActivityUnionPatientSearch(Bundle bundle) {
            // getUnionId returns null on an empty bundle.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionPatientSearch create() {
            return new ActivityUnionPatientSearch(null);
        }

        public static ActivityUnionPatientSearch with(Bundle bundle) {
            return new ActivityUnionPatientSearch(bundle);
        }

        public static ActivityUnionPatientSearch with(Intent intent) {
            return ActivityUnionPatientSearch.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionPatientSearch with(Activity activity) {
            return ActivityUnionPatientSearch.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries unionId once it has been set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionPatientSearch setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

    }

    /**
     * Carries unionId and an int count. ActivityUnionPatientFansList uses the same two keys.
     */
    public static final class ActivityUnionPatientVipList {
        public static final String THIS = "/activityunionpatientviplist_2103657322/activity/UnionPatientVipList";
        public static final String THIS2 = "/activityunionpatientviplist_2103657322/activity/UnionPatientVipList2";
        private Bundle mBundle = null;

        private ActivityUnionPatientVipList(Bundle bundle) {
            // An empty bundle gives null and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionPatientVipList create() {
            return new ActivityUnionPatientVipList(null);
        }

        public static ActivityUnionPatientVipList with(Bundle bundle) {
            return new ActivityUnionPatientVipList(bundle);
        }

        public static ActivityUnionPatientVipList with(Intent intent) {
            return ActivityUnionPatientVipList.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionPatientVipList with(Activity activity) {
            return ActivityUnionPatientVipList.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with both extras attached.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setCount(5).start(ctx) lets the reader's
            // getCount return 5.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionPatientVipList setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * int count
         */
        public static final String COUNT = "count";

        /**
         * Primitive int under "count".
         */
        public final ActivityUnionPatientVipList setCount(int param) {
            mBundle.putInt(COUNT, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getCount() {
            return mBundle.getInt(COUNT);
        }

    }

    /**
     * Same keys as the VIP list helper (unionId and count), so the same bundle can drive either
     * route.
     */
    public static final class ActivityUnionPatientFansList {
        public static final String THIS = "/activityunionpatientfanslist_1436238429/activity/UnionPatientFansList";
        public static final String THIS2 = "/activityunionpatientfanslist_1436238429/activity/UnionPatientFansList2";
        private Bundle mBundle = null;

        private ActivityUnionPatientFansList(Bundle bundle) {
            // An empty bundle gives null and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionPatientFansList create() {
            return new ActivityUnionPatientFansList(null);
        }

        public static ActivityUnionPatientFansList with(Bundle bundle) {
            return new ActivityUnionPatientFansList(bundle);
        }

        public static ActivityUnionPatientFansList with(Intent intent) {
            return ActivityUnionPatientFansList.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionPatientFansList with(Activity activity) {
            return ActivityUnionPatientFansList.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries both values.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setCount(0).start(ctx). The reader cannot
            // tell this 0 from an unset count.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionPatientFansList setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * int count
         */
        public static final String COUNT = "count";

        /**
         * Primitive int under "count".
         */
        public final ActivityUnionPatientFansList setCount(int param) {
            mBundle.putInt(COUNT, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getCount() {
            return mBundle.getInt(COUNT);
        }

    }

    /**
     * Carries a boolean isCreateUnion and three Strings: unionId, circleId and circleName.
     */
    public static final class ActivitySearchUnionInvitation {
        public static final String THIS = "/activitysearchunioninvitation1623104785/activity/searchUnionInvitationActivity";
        public static final String THIS2 = "/activitysearchunioninvitation1623104785/activity/searchUnionInvitationActivity2";
        private Bundle mBundle = null;

        private ActivitySearchUnionInvitation(Bundle bundle) {
            // An empty bundle gives false and three nulls.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivitySearchUnionInvitation create() {
            return new ActivitySearchUnionInvitation(null);
        }

        public static ActivitySearchUnionInvitation with(Bundle bundle) {
            return new ActivitySearchUnionInvitation(bundle);
        }

        public static ActivitySearchUnionInvitation with(Intent intent) {
            return ActivitySearchUnionInvitation.with(intent == null ? null : intent.getExtras());
        }

        public static ActivitySearchUnionInvitation with(Activity activity) {
            return ActivitySearchUnionInvitation.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // All values set so far are on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setIsCreateUnion(true).setCircleId("c1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * boolean isCreateUnion
         */
        public static final String ISCREATEUNION = "isCreateUnion";

        /**
         * Primitive boolean under "isCreateUnion", the same key ActivityFreeExperience reads.
         */
        public final ActivitySearchUnionInvitation setIsCreateUnion(boolean param) {
            mBundle.putBoolean(ISCREATEUNION, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsCreateUnion() {
            return mBundle.getBoolean(ISCREATEUNION);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivitySearchUnionInvitation setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivitySearchUnionInvitation setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivitySearchUnionInvitation setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

    }

    /**
     * Carries a single unionId String.
     */
    public static final class ActivityUnionInvitationFriends {
        public static final String THIS = "/activityunioninvitationfriends_1552956740/activity/unionInvitationFriendsActivity";
        public static final String THIS2 = "/activityunioninvitationfriends_1552956740/activity/unionInvitationFriendsActivity2";
        private Bundle mBundle = null;

        private ActivityUnionInvitationFriends(Bundle bundle) {
            // getUnionId is null when no bundle is supplied.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionInvitationFriends create() {
            return new ActivityUnionInvitationFriends(null);
        }

        public static ActivityUnionInvitationFriends with(Bundle bundle) {
            return new ActivityUnionInvitationFriends(bundle);
        }

        public static ActivityUnionInvitationFriends with(Intent intent) {
            return ActivityUnionInvitationFriends.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionInvitationFriends with(Activity activity) {
            return ActivityUnionInvitationFriends.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries unionId if it was set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionInvitationFriends setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

    }

    /**
     * Carries ints myRole and operationType and Strings unionId, circleId and circleName.
     * ActivityUnionMemberSetting and ActivitySearchUnionMember share these key strings.
     */
    public static final class ActivityUnionAddRoleMemberActivity {
        public static final String THIS = "/activityunionaddrolememberactivity_1710783648/activity/unionAddRoleMemberActivity";
        public static final String THIS2 = "/activityunionaddrolememberactivity_1710783648/activity/unionAddRoleMemberActivity2";
        private Bundle mBundle = null;

        private ActivityUnionAddRoleMemberActivity(Bundle bundle) {
            // An empty bundle gives 0 for both ints and null for the Strings.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionAddRoleMemberActivity create() {
            return new ActivityUnionAddRoleMemberActivity(null);
        }

        public static ActivityUnionAddRoleMemberActivity with(Bundle bundle) {
            return new ActivityUnionAddRoleMemberActivity(bundle);
        }

        public static ActivityUnionAddRoleMemberActivity with(Intent intent) {
            return ActivityUnionAddRoleMemberActivity.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionAddRoleMemberActivity with(Activity activity) {
            return ActivityUnionAddRoleMemberActivity.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // All five values set so far ride on the Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setMyRole(1).setOperationType(2).setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * int myRole
         */
        public static final String MYROLE = "myRole";

        /**
         * Primitive int under "myRole"; unset reads 0.
         */
        public final ActivityUnionAddRoleMemberActivity setMyRole(int param) {
            mBundle.putInt(MYROLE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getMyRole() {
            return mBundle.getInt(MYROLE);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionAddRoleMemberActivity setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * int operationType
         */
        public static final String OPERATIONTYPE = "operationType";

        /**
         * Primitive int under "operationType".
         */
        public final ActivityUnionAddRoleMemberActivity setOperationType(int param) {
            mBundle.putInt(OPERATIONTYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent, the same as an explicit 0.
         */
        public final int getOperationType() {
            return mBundle.getInt(OPERATIONTYPE);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivityUnionAddRoleMemberActivity setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivityUnionAddRoleMemberActivity setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

    }

    /**
     * Carries eight extras: booleans isJoin and isCircleMaster, ints myRole and operationType, and
     * Strings unionId, tipStr, circleId and circleName.
     */
    public static final class ActivityUnionMemberSetting {
        public static final String THIS = "/activityunionmembersetting1303494998/activity/unionMemberSettingActivity";
        public static final String THIS2 = "/activityunionmembersetting1303494998/activity/unionMemberSettingActivity2";
        private Bundle mBundle = null;

        private ActivityUnionMemberSetting(Bundle bundle) {
            // An empty bundle reads as false, 0 and null by type.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionMemberSetting create() {
            return new ActivityUnionMemberSetting(null);
        }

        public static ActivityUnionMemberSetting with(Bundle bundle) {
            return new ActivityUnionMemberSetting(bundle);
        }

        public static ActivityUnionMemberSetting with(Intent intent) {
            return ActivityUnionMemberSetting.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionMemberSetting with(Activity activity) {
            return ActivityUnionMemberSetting.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries every value set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setIsJoin(true).setMyRole(1).setUnionId("u1").start(ctx) sends
            // three extras, and the other five read as their defaults.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * boolean isJoin
         */
        public static final String ISJOIN = "isJoin";

        /**
         * Primitive boolean under "isJoin", shared with ActivityUnionMemberManage.
         */
        public final ActivityUnionMemberSetting setIsJoin(boolean param) {
            mBundle.putBoolean(ISJOIN, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsJoin() {
            return mBundle.getBoolean(ISJOIN);
        }

        /**
         * int myRole
         */
        public static final String MYROLE = "myRole";

        /**
         * Writes "myRole".
         */
        public final ActivityUnionMemberSetting setMyRole(int param) {
            mBundle.putInt(MYROLE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getMyRole() {
            return mBundle.getInt(MYROLE);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionMemberSetting setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * int operationType
         */
        public static final String OPERATIONTYPE = "operationType";

        /**
         * Writes "operationType".
         */
        public final ActivityUnionMemberSetting setOperationType(int param) {
            mBundle.putInt(OPERATIONTYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getOperationType() {
            return mBundle.getInt(OPERATIONTYPE);
        }

        /**
         * String tipStr
         */
        public static final String TIPSTR = "tipStr";

        /**
         * Stores tipStr as plain text. Only this helper uses that key here.
         */
        public final ActivityUnionMemberSetting setTipStr(String param) {
            mBundle.putString(TIPSTR, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getTipStr() {
            return mBundle.getString(TIPSTR);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivityUnionMemberSetting setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * boolean isCircleMaster
         */
        public static final String ISCIRCLEMASTER = "isCircleMaster";

        /**
         * Primitive boolean under "isCircleMaster", a key also used by ActivityUnionMemberManage
         * and ActivityUnionManager.
         */
        public final ActivityUnionMemberSetting setIsCircleMaster(boolean param) {
            mBundle.putBoolean(ISCIRCLEMASTER, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsCircleMaster() {
            return mBundle.getBoolean(ISCIRCLEMASTER);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivityUnionMemberSetting setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

    }

    /**
     * Carries myRole and operationType as ints, a boolean isEditorMode, and Strings unionId,
     * circleId and circleName.
     */
    public static final class ActivitySearchUnionMember {
        public static final String THIS = "/activitysearchunionmember1675570194/activity/searchUnionMemberActivity";
        public static final String THIS2 = "/activitysearchunionmember1675570194/activity/searchUnionMemberActivity2";
        private Bundle mBundle = null;

        private ActivitySearchUnionMember(Bundle bundle) {
            // An empty bundle gives 0, false and null by type.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivitySearchUnionMember create() {
            return new ActivitySearchUnionMember(null);
        }

        public static ActivitySearchUnionMember with(Bundle bundle) {
            return new ActivitySearchUnionMember(bundle);
        }

        public static ActivitySearchUnionMember with(Intent intent) {
            return ActivitySearchUnionMember.with(intent == null ? null : intent.getExtras());
        }

        public static ActivitySearchUnionMember with(Activity activity) {
            return ActivitySearchUnionMember.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with all six possible extras as set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setIsEditorMode(true).setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * int myRole
         */
        public static final String MYROLE = "myRole";

        /**
         * Writes "myRole".
         */
        public final ActivitySearchUnionMember setMyRole(int param) {
            mBundle.putInt(MYROLE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getMyRole() {
            return mBundle.getInt(MYROLE);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivitySearchUnionMember setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * boolean isEditorMode
         */
        public static final String ISEDITORMODE = "isEditorMode";

        /**
         * Primitive boolean under "isEditorMode". ActivityMyJoinedUnionList uses the different key
         * "isInEditMode".
         */
        public final ActivitySearchUnionMember setIsEditorMode(boolean param) {
            mBundle.putBoolean(ISEDITORMODE, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsEditorMode() {
            return mBundle.getBoolean(ISEDITORMODE);
        }

        /**
         * int operationType
         */
        public static final String OPERATIONTYPE = "operationType";

        /**
         * Writes "operationType".
         */
        public final ActivitySearchUnionMember setOperationType(int param) {
            mBundle.putInt(OPERATIONTYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getOperationType() {
            return mBundle.getInt(OPERATIONTYPE);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivitySearchUnionMember setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivitySearchUnionMember setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

    }

    /**
     * Carries unionId and unionName, both Strings.
     */
    public static final class ActivityUnionPatientHome {
        public static final String THIS = "/activityunionpatienthome_2141982588/activity/UnionPatientHome";
        public static final String THIS2 = "/activityunionpatienthome_2141982588/activity/UnionPatientHome2";
        private Bundle mBundle = null;

        private ActivityUnionPatientHome(Bundle bundle) {
            // Both getters return null on an empty bundle.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionPatientHome create() {
            return new ActivityUnionPatientHome(null);
        }

        public static ActivityUnionPatientHome with(Bundle bundle) {
            return new ActivityUnionPatientHome(bundle);
        }

        public static ActivityUnionPatientHome with(Intent intent) {
            return ActivityUnionPatientHome.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionPatientHome with(Activity activity) {
            return ActivityUnionPatientHome.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries the id and name.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setUnionName("n").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionPatientHome setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String unionName
         */
        public static final String UNIONNAME = "unionName";

        /**
         * Writes "unionName".
         */
        public final ActivityUnionPatientHome setUnionName(String param) {
            mBundle.putString(UNIONNAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getUnionName() {
            return mBundle.getString(UNIONNAME);
        }

    }

    /**
     * Carries a single unionId String.
     */
    public static final class ActivityUnionPatientList {
        public static final String THIS = "/activityunionpatientlist_2141868989/activity/UnionPatientList";
        public static final String THIS2 = "/activityunionpatientlist_2141868989/activity/UnionPatientList2";
        private Bundle mBundle = null;

        private ActivityUnionPatientList(Bundle bundle) {
            // getUnionId is null for an empty bundle.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionPatientList create() {
            return new ActivityUnionPatientList(null);
        }

        public static ActivityUnionPatientList with(Bundle bundle) {
            return new ActivityUnionPatientList(bundle);
        }

        public static ActivityUnionPatientList with(Intent intent) {
            return ActivityUnionPatientList.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionPatientList with(Activity activity) {
            return ActivityUnionPatientList.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries unionId if it was set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionPatientList setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

    }

    /**
     * Carries booleans isJoin and isCircleMaster, an int myRole, and Strings unionId, circleId and
     * circleName. These are the same key strings ActivityUnionMemberSetting uses, minus tipStr and
     * operationType.
     */
    public static final class ActivityUnionMemberManage {
        public static final String THIS = "/activityunionmembermanage_1657638497/activity/unionMemberManageActivity";
        public static final String THIS2 = "/activityunionmembermanage_1657638497/activity/unionMemberManageActivity2";
        private Bundle mBundle = null;

        private ActivityUnionMemberManage(Bundle bundle) {
            // An empty bundle yields false, 0 and null by type.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionMemberManage create() {
            return new ActivityUnionMemberManage(null);
        }

        public static ActivityUnionMemberManage with(Bundle bundle) {
            return new ActivityUnionMemberManage(bundle);
        }

        public static ActivityUnionMemberManage with(Intent intent) {
            return ActivityUnionMemberManage.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionMemberManage with(Activity activity) {
            return ActivityUnionMemberManage.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with every value set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, with(getIntent()).start(ctx) passes an incoming member bundle on to
            // this route as is.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * boolean isJoin
         */
        public static final String ISJOIN = "isJoin";

        /**
         * Primitive boolean under "isJoin".
         */
        public final ActivityUnionMemberManage setIsJoin(boolean param) {
            mBundle.putBoolean(ISJOIN, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsJoin() {
            return mBundle.getBoolean(ISJOIN);
        }

        /**
         * int myRole
         */
        public static final String MYROLE = "myRole";

        /**
         * Writes "myRole".
         */
        public final ActivityUnionMemberManage setMyRole(int param) {
            mBundle.putInt(MYROLE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getMyRole() {
            return mBundle.getInt(MYROLE);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionMemberManage setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String circleId
         */
        public static final String CIRCLEID = "circleId";

        /**
         * Writes "circleId".
         */
        public final ActivityUnionMemberManage setCircleId(String param) {
            mBundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleId() {
            return mBundle.getString(CIRCLEID);
        }

        /**
         * boolean isCircleMaster
         */
        public static final String ISCIRCLEMASTER = "isCircleMaster";

        /**
         * Primitive boolean under "isCircleMaster".
         */
        public final ActivityUnionMemberManage setIsCircleMaster(boolean param) {
            mBundle.putBoolean(ISCIRCLEMASTER, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsCircleMaster() {
            return mBundle.getBoolean(ISCIRCLEMASTER);
        }

        /**
         * String circleName
         */
        public static final String CIRCLENAME = "circleName";

        /**
         * Writes "circleName".
         */
        public final ActivityUnionMemberManage setCircleName(String param) {
            mBundle.putString(CIRCLENAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getCircleName() {
            return mBundle.getString(CIRCLENAME);
        }

    }

    /**
     * Carries Strings recordId, expFee, freeJsonObject and id, a boolean isCreateUnion, and an int
     * freeExperience.
     */
    public static final class ActivityFreeExperience {
        public static final String THIS = "/activityfreeexperience_384722427/activity/freeExperienceActivity";
        public static final String THIS2 = "/activityfreeexperience_384722427/activity/freeExperienceActivity2";
        private Bundle mBundle = null;

        private ActivityFreeExperience(Bundle bundle) {
            // An empty bundle gives null Strings, false and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityFreeExperience create() {
            return new ActivityFreeExperience(null);
        }

        public static ActivityFreeExperience with(Bundle bundle) {
            return new ActivityFreeExperience(bundle);
        }

        public static ActivityFreeExperience with(Intent intent) {
            return ActivityFreeExperience.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityFreeExperience with(Activity activity) {
            return ActivityFreeExperience.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Every value set so far is attached to the Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setId("x").setFreeExperience(1).start(ctx) sends two extras,
            // and recordId reads null on the other side.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String recordId
         */
        public static final String RECORDID = "recordId";

        /**
         * Writes "recordId".
         */
        public final ActivityFreeExperience setRecordId(String param) {
            mBundle.putString(RECORDID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getRecordId() {
            return mBundle.getString(RECORDID);
        }

        /**
         * boolean isCreateUnion
         */
        public static final String ISCREATEUNION = "isCreateUnion";

        /**
         * Primitive boolean under "isCreateUnion".
         */
        public final ActivityFreeExperience setIsCreateUnion(boolean param) {
            mBundle.putBoolean(ISCREATEUNION, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsCreateUnion() {
            return mBundle.getBoolean(ISCREATEUNION);
        }

        /**
         * String expFee
         */
        public static final String EXPFEE = "expFee";

        /**
         * Stores expFee as a String, so the bundle does no numeric parsing or checking.
         */
        public final ActivityFreeExperience setExpFee(String param) {
            mBundle.putString(EXPFEE, param);
            return this;
        }

        /**
         * Null when absent. Any numeric conversion is left to the reader.
         */
        public final String getExpFee() {
            return mBundle.getString(EXPFEE);
        }

        /**
         * String freeJsonObject
         */
        public static final String FREEJSONOBJECT = "freeJsonObject";

        /**
         * Stores the value as one String. Structure and parsing are left to sender and reader.
         */
        public final ActivityFreeExperience setFreeJsonObject(String param) {
            mBundle.putString(FREEJSONOBJECT, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getFreeJsonObject() {
            return mBundle.getString(FREEJSONOBJECT);
        }

        /**
         * int freeExperience
         */
        public static final String FREEEXPERIENCE = "freeExperience";

        /**
         * Primitive int under "freeExperience".
         */
        public final ActivityFreeExperience setFreeExperience(int param) {
            mBundle.putInt(FREEEXPERIENCE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getFreeExperience() {
            return mBundle.getInt(FREEEXPERIENCE);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes the generic "id" key, which is separate from recordId.
         */
        public final ActivityFreeExperience setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

    }

    /**
     * Carries a String unionId and a Parcelable under "data".
     */
    public static final class ActivityMembershipFeeSettings {
        public static final String THIS = "/activitymembershipfeesettings1556897828/activity/membershipFeeSettingsActivity";
        public static final String THIS2 = "/activitymembershipfeesettings1556897828/activity/membershipFeeSettingsActivity2";
        private Bundle mBundle = null;

        private ActivityMembershipFeeSettings(Bundle bundle) {
            // An empty bundle makes both getters return null.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityMembershipFeeSettings create() {
            return new ActivityMembershipFeeSettings(null);
        }

        public static ActivityMembershipFeeSettings with(Bundle bundle) {
            return new ActivityMembershipFeeSettings(bundle);
        }

        public static ActivityMembershipFeeSettings with(Intent intent) {
            return ActivityMembershipFeeSettings.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityMembershipFeeSettings with(Activity activity) {
            return ActivityMembershipFeeSettings.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Both extras are on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setData(item).start(ctx), where item
            // implements Parcelable.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityMembershipFeeSettings setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * Parcelable data
         */
        public static final String DATA = "data";

        /**
         * Stores a Parcelable under "data". ActivityModifyUnionGoodAt uses the same key for a
         * Serializable, so the getters of the two helpers are not interchangeable.
         */
        public final ActivityMembershipFeeSettings setData(Parcelable param) {
            mBundle.putParcelable(DATA, param);
            return this;
        }

        /**
         * Returns null when absent. The caller casts to the concrete Parcelable class.
         */
        public final Parcelable getData() {
            return mBundle.getParcelable(DATA);
        }

    }

    /**
     * Carries a single Parcelable under "data".
     */
    public static final class ActivityRefuseApplyReason {
        public static final String THIS = "/activityrefuseapplyreason_1232390353/activity/refuseApplyReasonActivity";
        public static final String THIS2 = "/activityrefuseapplyreason_1232390353/activity/refuseApplyReasonActivity2";
        private Bundle mBundle = null;

        private ActivityRefuseApplyReason(Bundle bundle) {
            // An empty bundle gives a null getData.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityRefuseApplyReason create() {
            return new ActivityRefuseApplyReason(null);
        }

        public static ActivityRefuseApplyReason with(Bundle bundle) {
            return new ActivityRefuseApplyReason(bundle);
        }

        public static ActivityRefuseApplyReason with(Intent intent) {
            return ActivityRefuseApplyReason.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityRefuseApplyReason with(Activity activity) {
            return ActivityRefuseApplyReason.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries the Parcelable once it has been set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setData(item).start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * Parcelable data
         */
        public static final String DATA = "data";

        /**
         * Stores the Parcelable. A later call replaces it.
         */
        public final ActivityRefuseApplyReason setData(Parcelable param) {
            mBundle.putParcelable(DATA, param);
            return this;
        }

        /**
         * Null when absent. A cast to the sender's class is needed.
         */
        public final Parcelable getData() {
            return mBundle.getParcelable(DATA);
        }

    }

    /**
     * Carries a single joinId String.
     */
    public static final class ActivityCheckAddDetail {
        public static final String THIS = "/activitycheckadddetail_828470983/activity/checkAddDetailActivity";
        public static final String THIS2 = "/activitycheckadddetail_828470983/activity/checkAddDetailActivity2";
        private Bundle mBundle = null;

        private ActivityCheckAddDetail(Bundle bundle) {
            // getJoinId is null for an empty bundle.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityCheckAddDetail create() {
            return new ActivityCheckAddDetail(null);
        }

        public static ActivityCheckAddDetail with(Bundle bundle) {
            return new ActivityCheckAddDetail(bundle);
        }

        public static ActivityCheckAddDetail with(Intent intent) {
            return ActivityCheckAddDetail.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityCheckAddDetail with(Activity activity) {
            return ActivityCheckAddDetail.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries joinId if it was set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setJoinId("j1").start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String joinId
         */
        public static final String JOINID = "joinId";

        /**
         * Writes "joinId", the same key the invitation and home helpers read.
         */
        public final ActivityCheckAddDetail setJoinId(String param) {
            mBundle.putString(JOINID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getJoinId() {
            return mBundle.getString(JOINID);
        }

    }

    /**
     * Carries Strings recordId, description and id and an int type.
     */
    public static final class ActivityUnionEditIntroduce {
        public static final String THIS = "/activityunioneditintroduce_1139978955/activity/unionEditIntroduceActivity";
        public static final String THIS2 = "/activityunioneditintroduce_1139978955/activity/unionEditIntroduceActivity2";
        private Bundle mBundle = null;

        private ActivityUnionEditIntroduce(Bundle bundle) {
            // An empty bundle gives three nulls and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionEditIntroduce create() {
            return new ActivityUnionEditIntroduce(null);
        }

        public static ActivityUnionEditIntroduce with(Bundle bundle) {
            return new ActivityUnionEditIntroduce(bundle);
        }

        public static ActivityUnionEditIntroduce with(Intent intent) {
            return ActivityUnionEditIntroduce.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionEditIntroduce with(Activity activity) {
            return ActivityUnionEditIntroduce.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries all values set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setId("x").setDescription("text").setType(1).start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Opens for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String recordId
         */
        public static final String RECORDID = "recordId";

        /**
         * Writes "recordId".
         */
        public final ActivityUnionEditIntroduce setRecordId(String param) {
            mBundle.putString(RECORDID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getRecordId() {
            return mBundle.getString(RECORDID);
        }

        /**
         * String description
         */
        public static final String DESCRIPTION = "description";

        /**
         * Stores the description text as given. Null is kept as a null mapping.
         */
        public final ActivityUnionEditIntroduce setDescription(String param) {
            mBundle.putString(DESCRIPTION, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getDescription() {
            return mBundle.getString(DESCRIPTION);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes the generic "id" key.
         */
        public final ActivityUnionEditIntroduce setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Primitive int under "type".
         */
        public final ActivityUnionEditIntroduce setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Carries Strings recordId, name and id and ints freeExp and type.
     */
    public static final class ActivityUnionEditName {
        public static final String THIS = "/activityunioneditname1510932661/activity/unionEditNameActivity";
        public static final String THIS2 = "/activityunioneditname1510932661/activity/unionEditNameActivity2";
        private Bundle mBundle = null;

        private ActivityUnionEditName(Bundle bundle) {
            // An empty bundle yields null Strings and 0 for both ints.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionEditName create() {
            return new ActivityUnionEditName(null);
        }

        public static ActivityUnionEditName with(Bundle bundle) {
            return new ActivityUnionEditName(bundle);
        }

        public static ActivityUnionEditName with(Intent intent) {
            return ActivityUnionEditName.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionEditName with(Activity activity) {
            return ActivityUnionEditName.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with all values set so far.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setId("x").setName("n").setType(1).start(ctx) leaves freeExp
            // at 0 for the reader.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String recordId
         */
        public static final String RECORDID = "recordId";

        /**
         * Writes "recordId".
         */
        public final ActivityUnionEditName setRecordId(String param) {
            mBundle.putString(RECORDID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getRecordId() {
            return mBundle.getString(RECORDID);
        }

        /**
         * int freeExp
         */
        public static final String FREEEXP = "freeExp";

        /**
         * Primitive int under "freeExp". This is a different key from "freeExperience" in
         * ActivityFreeExperience.
         */
        public final ActivityUnionEditName setFreeExp(int param) {
            mBundle.putInt(FREEEXP, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getFreeExp() {
            return mBundle.getInt(FREEEXP);
        }

        /**
         * String name
         */
        public static final String NAME = "name";

        /**
         * Writes "name".
         */
        public final ActivityUnionEditName setName(String param) {
            mBundle.putString(NAME, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getName() {
            return mBundle.getString(NAME);
        }

        /**
         * String id
         */
        public static final String ID = "id";

        /**
         * Writes the generic "id" key.
         */
        public final ActivityUnionEditName setId(String param) {
            mBundle.putString(ID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getId() {
            return mBundle.getString(ID);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Primitive int under "type".
         */
        public final ActivityUnionEditName setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Carries a String unionId and a boolean isAllAudit.
     */
    public static final class ActivityUnionNewMemberList {
        public static final String THIS = "/activityunionnewmemberlist352761624/activity/unionNewMemberListActivity";
        public static final String THIS2 = "/activityunionnewmemberlist352761624/activity/unionNewMemberListActivity2";
        private Bundle mBundle = null;

        private ActivityUnionNewMemberList(Bundle bundle) {
            // An empty bundle gives null and false.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionNewMemberList create() {
            return new ActivityUnionNewMemberList(null);
        }

        public static ActivityUnionNewMemberList with(Bundle bundle) {
            return new ActivityUnionNewMemberList(bundle);
        }

        public static ActivityUnionNewMemberList with(Intent intent) {
            return ActivityUnionNewMemberList.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionNewMemberList with(Activity activity) {
            return ActivityUnionNewMemberList.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Both extras ride on the Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setIsAllAudit(true).start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionNewMemberList setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * boolean isAllAudit
         */
        public static final String ISALLAUDIT = "isAllAudit";

        /**
         * Primitive boolean under "isAllAudit".
         */
        public final ActivityUnionNewMemberList setIsAllAudit(boolean param) {
            mBundle.putBoolean(ISALLAUDIT, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsAllAudit() {
            return mBundle.getBoolean(ISALLAUDIT);
        }

    }

    /**
     * Has no typed extras. A wrapped Bundle, Intent or Activity, or the Postcard from build, is
     * the only way to pass data.
     */
    public static final class ActivityUnionSelect {
        public static final String THIS = "/activityunionselect_1536283140/activity/SelectUnionActivity";
        public static final String THIS2 = "/activityunionselect_1536283140/activity/SelectUnionActivity2";
        private Bundle mBundle = null;

        private ActivityUnionSelect(Bundle bundle) {
            // create() gives an empty bundle, so start sends no extras.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionSelect create() {
            return new ActivityUnionSelect(null);
        }

        public static ActivityUnionSelect with(Bundle bundle) {
            return new ActivityUnionSelect(bundle);
        }

        public static ActivityUnionSelect with(Intent intent) {
            return ActivityUnionSelect.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionSelect with(Activity activity) {
            return ActivityUnionSelect.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Add parameters on the returned Postcard, since this helper has no setters.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Returns the value from navigation(context) unchanged.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Launches for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

    /**
     * Carries a String unionId and a boolean isCircleMaster.
     */
    public static final class ActivityUnionManager {
        public static final String THIS = "/activityunionmanager_1522977107/activity/unionManagerActivity";
        public static final String THIS2 = "/activityunionmanager_1522977107/activity/unionManagerActivity2";
        private Bundle mBundle = null;

        private ActivityUnionManager(Bundle bundle) {
            // An empty bundle gives null and false.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityUnionManager create() {
            return new ActivityUnionManager(null);
        }

        public static ActivityUnionManager with(Bundle bundle) {
            return new ActivityUnionManager(bundle);
        }

        public static ActivityUnionManager with(Intent intent) {
            return ActivityUnionManager.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityUnionManager with(Activity activity) {
            return ActivityUnionManager.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Both extras are attached to the Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setIsCircleMaster(true).start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityUnionManager setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * boolean isCircleMaster
         */
        public static final String ISCIRCLEMASTER = "isCircleMaster";

        /**
         * Primitive boolean under "isCircleMaster".
         */
        public final ActivityUnionManager setIsCircleMaster(boolean param) {
            mBundle.putBoolean(ISCIRCLEMASTER, param);
            return this;
        }

        /**
         * Returns false when absent.
         */
        public final boolean getIsCircleMaster() {
            return mBundle.getBoolean(ISCIRCLEMASTER);
        }

    }

    /**
     * Carries Strings unionId and joinId and an int type. ActivityDoctorUnionHome uses the same
     * three key strings.
     */
    public static final class ActivityApplyAddUnion {
        public static final String THIS = "/activityapplyaddunion_1311243955/activity/applyAddUnionActivity";
        public static final String THIS2 = "/activityapplyaddunion_1311243955/activity/applyAddUnionActivity2";
        private Bundle mBundle = null;

        private ActivityApplyAddUnion(Bundle bundle) {
            // An empty bundle gives null, null and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityApplyAddUnion create() {
            return new ActivityApplyAddUnion(null);
        }

        public static ActivityApplyAddUnion with(Bundle bundle) {
            return new ActivityApplyAddUnion(bundle);
        }

        public static ActivityApplyAddUnion with(Intent intent) {
            return ActivityApplyAddUnion.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityApplyAddUnion with(Activity activity) {
            return ActivityApplyAddUnion.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // The Postcard carries the three values.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, create().setUnionId("u1").setJoinId("j1").setType(1).start(ctx).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityApplyAddUnion setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String joinId
         */
        public static final String JOINID = "joinId";

        /**
         * Writes "joinId".
         */
        public final ActivityApplyAddUnion setJoinId(String param) {
            mBundle.putString(JOINID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getJoinId() {
            return mBundle.getString(JOINID);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Primitive int under "type".
         */
        public final ActivityApplyAddUnion setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Has the same three keys as ActivityApplyAddUnion, so with(bundle) on either helper reads
     * values written by the other.
     */
    public static final class ActivityDoctorUnionHome {
        public static final String THIS = "/activitydoctorunionhome1548115648/activity/doctorUnionHomeActivity";
        public static final String THIS2 = "/activitydoctorunionhome1548115648/activity/doctorUnionHomeActivity2";
        private Bundle mBundle = null;

        private ActivityDoctorUnionHome(Bundle bundle) {
            // An empty bundle gives null, null and 0.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityDoctorUnionHome create() {
            return new ActivityDoctorUnionHome(null);
        }

        public static ActivityDoctorUnionHome with(Bundle bundle) {
            return new ActivityDoctorUnionHome(bundle);
        }

        public static ActivityDoctorUnionHome with(Intent intent) {
            return ActivityDoctorUnionHome.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityDoctorUnionHome with(Activity activity) {
            return ActivityDoctorUnionHome.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Postcard with unionId, joinId and type as set.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // For example, ActivityDoctorUnionHome.with(getIntent()).start(ctx) forwards the
            // unionId, joinId and type that an ActivityApplyAddUnion sender stored.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning variant.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

        /**
         * String unionId
         */
        public static final String UNIONID = "unionId";

        /**
         * Writes "unionId".
         */
        public final ActivityDoctorUnionHome setUnionId(String param) {
            mBundle.putString(UNIONID, param);
            return this;
        }

        /**
         * Null unless set.
         */
        public final String getUnionId() {
            return mBundle.getString(UNIONID);
        }

        /**
         * String joinId
         */
        public static final String JOINID = "joinId";

        /**
         * Writes "joinId".
         */
        public final ActivityDoctorUnionHome setJoinId(String param) {
            mBundle.putString(JOINID, param);
            return this;
        }

        /**
         * Null when absent.
         */
        public final String getJoinId() {
            return mBundle.getString(JOINID);
        }

        /**
         * int type
         */
        public static final String TYPE = "type";

        /**
         * Primitive int under "type".
         */
        public final ActivityDoctorUnionHome setType(int param) {
            mBundle.putInt(TYPE, param);
            return this;
        }

        /**
         * Returns 0 when absent.
         */
        public final int getType() {
            return mBundle.getInt(TYPE);
        }

    }

    /**
     * Has no typed extras. Data reaches the route only through a wrapped Bundle, Intent or
     * Activity, or through the Postcard.
     */
    public static final class ActivitySearchMoreUnion {
        public static final String THIS = "/activitysearchmoreunion_353514365/activity/searchMoreUnionActivity";
        public static final String THIS2 = "/activitysearchmoreunion_353514365/activity/searchMoreUnionActivity2";
        private Bundle mBundle = null;

        private ActivitySearchMoreUnion(Bundle bundle) {
            // With create() the bundle is empty.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivitySearchMoreUnion create() {
            return new ActivitySearchMoreUnion(null);
        }

        public static ActivitySearchMoreUnion with(Bundle bundle) {
            return new ActivitySearchMoreUnion(bundle);
        }

        public static ActivitySearchMoreUnion with(Intent intent) {
            return ActivitySearchMoreUnion.with(intent == null ? null : intent.getExtras());
        }

        public static ActivitySearchMoreUnion with(Activity activity) {
            return ActivitySearchMoreUnion.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Any parameters must be added on this Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Returns the value from navigation(context).
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Launches for a result under requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

    /**
     * Has no key constants. It forwards a wrapped bundle or none at all.
     */
    public static final class ActivityMoreUnionAtFirst {
        public static final String THIS = "/activitymoreunionatfirst2072042930/activity/moreUnionAtFirstActivity";
        public static final String THIS2 = "/activitymoreunionatfirst2072042930/activity/moreUnionAtFirstActivity2";
        private Bundle mBundle = null;

        private ActivityMoreUnionAtFirst(Bundle bundle) {
            // create() leaves the bundle empty, so navigation carries no extras.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityMoreUnionAtFirst create() {
            return new ActivityMoreUnionAtFirst(null);
        }

        public static ActivityMoreUnionAtFirst with(Bundle bundle) {
            return new ActivityMoreUnionAtFirst(bundle);
        }

        public static ActivityMoreUnionAtFirst with(Intent intent) {
            return ActivityMoreUnionAtFirst.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityMoreUnionAtFirst with(Activity activity) {
            return ActivityMoreUnionAtFirst.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Extend the returned Postcard to pass data.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Passes back what navigation(context) returns.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Result-returning launch tied to requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

    /**
     * Has no typed extras, and only the route and an optional wrapped bundle are sent.
     */
    public static final class ActivityMoreUnion {
        public static final String THIS = "/activitymoreunion_75471349/activity/moreUnionActivity";
        public static final String THIS2 = "/activitymoreunion_75471349/activity/moreUnionActivity2";
        private Bundle mBundle = null;

        private ActivityMoreUnion(Bundle bundle) {
            // Without an argument the bundle is a new empty one.
            this.mBundle = (bundle == null) ? new Bundle() : bundle;
        }

        public static ActivityMoreUnion create() {
            return new ActivityMoreUnion(null);
        }

        public static ActivityMoreUnion with(Bundle bundle) {
            return new ActivityMoreUnion(bundle);
        }

        public static ActivityMoreUnion with(Intent intent) {
            return ActivityMoreUnion.with(intent == null ? null : intent.getExtras());
        }

        public static ActivityMoreUnion with(Activity activity) {
            return ActivityMoreUnion.with(activity == null ? null : activity.getIntent());
        }

        /**
         * 创建Postcard，可对其进行附加参数，最后调用navigation
         *
         * @return Postcard
         */
        public final Postcard build() {
            // Parameters can only be added on the returned Postcard.
            return DcRouter.build(THIS).with(mBundle);
        }

        /**
         * 直接导航，不需要调用navigation，但是需要传入Context
         *
         * @param context Context
         * @return navigation 的返回值
         */
        public final Object start(Context context) {
            // Returns the navigation(context) value unchanged.
            return DcRouter.build(THIS).with(mBundle).navigation(context);
        }

        /**
         * 带请求号导航，结果回传给 Activity
         *
         * @param activity    Activity
         * @param requestCode 请求号
         */
        public final void startForResult(Activity activity, int requestCode) {
            // Launches for a result identified by requestCode.
            DcRouter.build(THIS).with(mBundle).navigation(activity, requestCode);
        }

    }

}
