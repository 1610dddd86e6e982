/*
 * Wraps routed navigation to three profile screens in typed builders. Each nested class holds one
 * Bundle. A factory either starts an empty bundle or adopts the extras of a Bundle, Intent or
 * Activity. Setters write extras into the bundle and return the builder for chaining, and build,
 * start or startForResult hand it to DcRouter under the class's THIS path. Getters read the same
 * bundle, so a launched screen can call with(this) and read what its caller set.
 */
package com.bellalia.router.patientProfile.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

import java.io.Serializable;

public final class PatientProfilePaths {

    /**
     * Builder for the image viewer route, whose extras are an int position and a Serializable
     * holding the image URLs.
     */
    public static final class ActivityProfileImgViewer {
        /**
         * Full route path: the declared path behind an extra leading segment. build, start and
         * startForResult all navigate to this value.
         */
        public static final String THIS = "/activityprofileimgviewer1417763163/activity/ProfileImgViewerActivity";

        public static final String THIS2 = THIS + "2";


        public static final String POSITION = "position";

        public static final String IMAGEURLS = "imageUrls";

        /**
         * Extras for the next navigation. The constructor replaces a null argument with a new
         * Bundle, so this is never null afterwards.
         */
        private Bundle bundle = null;

        /**
         * Private, so instances come only from create or the with factories.
         */
        private ActivityProfileImgViewer(Bundle bundle) {
            this.bundle = null == bundle ? new Bundle() : bundle;
        }

        public static ActivityProfileImgViewer create() {
            return new ActivityProfileImgViewer(null);
        }

        /**
         * Keeps the given bundle itself, so later setters also change the caller's object.
         */
        public static ActivityProfileImgViewer with(Bundle bundle) {
            return new ActivityProfileImgViewer(bundle);
        }

        /**
         * A null intent, or one without extras, yields an empty bundle.
         */
        public static ActivityProfileImgViewer with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        /**
         * Reads the extras of the intent that started the activity, so a launched screen can read
         * its own arguments through the getters.
         */
        public static ActivityProfileImgViewer with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }
        
        /**
         * Returns the Postcard with the extras attached but does not navigate, so callers can add
         * further options first.
         */
        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        /**
         * Navigates from the given context and returns whatever Postcard.navigation returns.
         */
        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        /**
         * The started screen's result comes back to the activity's onActivityResult, tagged with
         * requestCode.
         */
        public final void startForResult(Activity activity, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        /**
         * @see #IMAGEURLS
         */
        public final ActivityProfileImgViewer setImageUrls(Serializable param) {
            bundle.putSerializable(IMAGEURLS, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #IMAGEURLS
         */
        public final Serializable getImageUrls() {
            // Callers must cast the result to the type they stored with setImageUrls.
            return bundle.getSerializable(IMAGEURLS);
        }

        /**
         * @see #POSITION
         */
        public final ActivityProfileImgViewer setPosition(int param) {
            bundle.putInt(POSITION, param);
            return this;
        }

        /**
         * @see #POSITION
         */
        public final int getPosition() {
            // Returns 0 when no position was set, which cannot be told apart from an explicit
            // position 0.
            return bundle.getInt(POSITION);
        }
        
    }
    /**
     * Builder for the profile information route, with an int type, a string targetId and an int
     * appType.
     */
    public static final class ActivityProfileInformation {
        public static final String THIS = "/activityprofileinformation_1490918062/activity/ProfileInformationActivity";

        public static final String THIS2 = THIS + "2";


        /**
         * Stored with putInt here, unlike the String type of ActivityCreateProfile. Reading one
         * route's type through the other builder's getter returns a default value instead.
         */
        public static final String TYPE = "type";

        public static final String TARGETID = "targetId";

        public static final String APPTYPE = "appType";

        private Bundle bundle = null;

        private ActivityProfileInformation(Bundle bundle) {
            this.bundle = null == bundle ? new Bundle() : bundle;
        }

        public static ActivityProfileInformation create() {
            return new ActivityProfileInformation(null);
        }

        public static ActivityProfileInformation with(Bundle bundle) {
            return new ActivityProfileInformation(bundle);
        }

        public static ActivityProfileInformation with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static ActivityProfileInformation with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }
        
        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        /**
         * @see #TARGETID
         */
        public final ActivityProfileInformation setTargetId(String param) {
            bundle.putString(TARGETID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #TARGETID
         */
        public final String getTargetId() {
            return bundle.getString(TARGETID);
        }

        /**
         * @see #APPTYPE
         */
        public final ActivityProfileInformation setAppType(int param) {
            bundle.putInt(APPTYPE, param);
            return this;
        }

        /**
         * @see #APPTYPE
         */
        public final int getAppType() {
            // Returns 0 when appType was never set.
            return bundle.getInt(APPTYPE);
        }

        /**
         * @see #TYPE
         */
        public final ActivityProfileInformation setType(int param) {
            bundle.putInt(TYPE, param);
            return this;
        }

        /**
         * @see #TYPE
         */
        public final int getType() {
            return bundle.getInt(TYPE);
        }
        
    }
    /**
     * Builder for the create-profile route. Both of its extras are strings, so values that were
     * never set read back as null.
     */
    public static final class ActivityCreateProfile {
        public static final String THIS = "/activitycreateprofile1726736926/activity/CreateProfileActivity";

        public static final String THIS2 = THIS + "2";


        public static final String TYPE = "type";

        public static final String TARGETID = "targetId";

        private Bundle bundle = null;

        private ActivityCreateProfile(Bundle bundle) {
            this.bundle = null == bundle ? new Bundle() : bundle;
        }

        public static ActivityCreateProfile create() {
            return new ActivityCreateProfile(null);
        }

        public static ActivityCreateProfile with(Bundle bundle) {
            return new ActivityCreateProfile(bundle);
        }

        public static ActivityCreateProfile with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static ActivityCreateProfile with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }
        
        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        /**
         * @see #TARGETID
         */
        public final ActivityCreateProfile setTargetId(String param) {
            bundle.putString(TARGETID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #TARGETID
         */
        public final String getTargetId() {
            return bundle.getString(TARGETID);
        }

        /**
         * @see #TYPE
         */
        public final ActivityCreateProfile setType(String param) {
            bundle.putString(TYPE, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #TYPE
         */
        public final String getType() {
            return bundle.getString(TYPE);
        }
        
    }
}
