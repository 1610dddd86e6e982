/*
 * Typed builder for routed navigation to the promotion scene screen. ActivityScene keeps one
 * Bundle, filled by chained setters for the promotion, activity and meeting ids, platform and
 * action. When build, start or startForResult is called, the bundle goes to DcRouter under THIS.
 * with(Activity) lets a launched screen read its own extras back through the getters.
 */
package com.bellalia.router.promotionsdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

public final class PromotionPaths {

    public static final class ActivityScene {
        /**
         * Route path used by every navigation call of this builder.
         */
        public static final String THIS = "/activityscene_248777059/activity/scene";

        public static final String THIS2 = THIS + "2";


        public static final String PLATFORM = "platform";

        public static final String PROMOTIONID = "promotionId";

        public static final String MEETINGID = "meetingId";

        public static final String ACTIVITYID = "activityId";

        public static final String ACTION = "action";

        private Bundle bundle = null;

        private ActivityScene(Bundle bundle) {
            // Null becomes a new Bundle, so setters and getters never see a null bundle.
            this.bundle = null == bundle ? new Bundle() : bundle;
        }

        public static ActivityScene create() {
            return new ActivityScene(null);
        }

        public static ActivityScene with(Bundle bundle) {
            // Adopts the given bundle itself rather than a copy, so setters write into the
            // caller's object.
            return new ActivityScene(bundle);
        }

        public static ActivityScene with(Intent intent) {
            // A null intent, or one with no extras, yields an empty builder.
            return with(intent == null ? null : intent.getExtras());
        }

        public static ActivityScene with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }
        
        /**
         * Returns the prepared Postcard without navigating.
         */
        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            // The result returns to the activity's onActivityResult with requestCode.
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        /**
         * @see #ACTIVITYID
         */
        public final ActivityScene setActivityId(String param) {
            bundle.putString(ACTIVITYID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #ACTIVITYID
         */
        public final String getActivityId() {
            return bundle.getString(ACTIVITYID);
        }

        /**
         * @see #ACTION
         */
        public final ActivityScene setAction(boolean param) {
            bundle.putBoolean(ACTION, param);
            return this;
        }

        /**
         * @see #ACTION
         */
        public final boolean getAction() {
            // Returns false when action was never set, the same as an explicit false.
            return bundle.getBoolean(ACTION);
        }

        /**
         * @see #MEETINGID
         */
        public final ActivityScene setMeetingId(String param) {
            bundle.putString(MEETINGID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #MEETINGID
         */
        public final String getMeetingId() {
            return bundle.getString(MEETINGID);
        }

        /**
         * @see #PROMOTIONID
         */
        public final ActivityScene setPromotionId(String param) {
            bundle.putString(PROMOTIONID, param);
            return this;
        }

        /**
         * Get value of safe, it may be null.
         *
         * @see #PROMOTIONID
         */
        public final String getPromotionId() {
            return bundle.getString(PROMOTIONID);
        }

        /**
         * @see #PLATFORM
         */
        public final ActivityScene setPlatform(int param) {
            bundle.putInt(PLATFORM, param);
            return this;
        }

        /**
         * @see #PLATFORM
         */
        public final int getPlatform() {
            // Returns 0 when platform was never set.
            return bundle.getInt(PLATFORM);
        }
        
    }
}
