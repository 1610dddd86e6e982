/*
 * Typed builder for routed navigation to the case review screen. CASE_REVIEW_ACTIVITY collects
 * string ids for circle, contract and disease, a from string and an isPrivate flag in one Bundle
 * through chained setters. Then build, start or startForResult passes that bundle to DcRouter
 * under THIS. The with factories wrap an existing Bundle, Intent or Activity, so the opened screen
 * can read the values back with the getters.
 */
package com.bellalia.router.reviewLibrary.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

public final class ReviewPaths {

    public static final class CASE_REVIEW_ACTIVITY {
        public static final String THIS = "/case_review_activity_125774585/activity/reviewActivity";

        public static final String THIS2 = THIS + "2";


        public static final String DISEASEID = "diseaseId";

        public static final String ISPRIVATE = "isPrivate";

        public static final String CIRCLEID = "circleId";

        public static final String FROM = "from";

        public static final String CONTRACTID = "contractId";

        /**
         * Shared by the setters, getters and navigation methods, and non-null after construction.
         */
        private Bundle bundle = null;

        private CASE_REVIEW_ACTIVITY(Bundle bundle) {
            this.bundle = null == bundle ? new Bundle() : bundle;
        }

        public static CASE_REVIEW_ACTIVITY create() {
            return new CASE_REVIEW_ACTIVITY(null);
        }

        /**
         * Wraps the passed bundle directly, so a caller's later changes to it also reach the
         * navigation.
         */
        public static CASE_REVIEW_ACTIVITY with(Bundle bundle) {
            return new CASE_REVIEW_ACTIVITY(bundle);
        }

        public static CASE_REVIEW_ACTIVITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static CASE_REVIEW_ACTIVITY with(Activity activity) {
            // Starts from the extras of the activity's launching intent, or from an empty bundle
            // when the activity or intent is null.
            return with(activity == null ? null : activity.getIntent());
        }
        
        public final Postcard build() {
            // Returns a Postcard that carries the extras but has not yet navigated.
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            // Navigates from the context and returns the result of Postcard.navigation.
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            // Opens the screen so its result arrives in the activity's onActivityResult under
            // requestCode.
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        /**
         * @see #CONTRACTID
         */
        public final CASE_REVIEW_ACTIVITY setContractId(String param) {
            bundle.putString(CONTRACTID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #CONTRACTID
         */
        public final String getContractId() {
            // Returns null when contractId was never set.
            return bundle.getString(CONTRACTID);
        }

        /**
         * @see #FROM
         */
        public final CASE_REVIEW_ACTIVITY setFrom(String param) {
            bundle.putString(FROM, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #FROM
         */
        public final String getFrom() {
            return bundle.getString(FROM);
        }

        /**
         * @see #CIRCLEID
         */
        public final CASE_REVIEW_ACTIVITY setCircleId(String param) {
            bundle.putString(CIRCLEID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #CIRCLEID
         */
        public final String getCircleId() {
            return bundle.getString(CIRCLEID);
        }

        /**
         * @see #ISPRIVATE
         */
        public final CASE_REVIEW_ACTIVITY setIsPrivate(boolean param) {
            bundle.putBoolean(ISPRIVATE, param);
            return this;
        }

        /**
         * @see #ISPRIVATE
         */
        public final boolean getIsPrivate() {
            // Returns false both when isPrivate was set to false and when it was never set.
            return bundle.getBoolean(ISPRIVATE);
        }

        /**
         * @see #DISEASEID
         */
        public final CASE_REVIEW_ACTIVITY setDiseaseId(String param) {
            bundle.putString(DISEASEID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #DISEASEID
         */
        public final String getDiseaseId() {
            return bundle.getString(DISEASEID);
        }
        
    }
}
