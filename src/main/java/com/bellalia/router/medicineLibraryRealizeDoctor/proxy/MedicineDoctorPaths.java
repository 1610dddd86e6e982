/*
 * Gives the drug detail route a typed builder that wraps one Bundle. A factory starts that Bundle
 * empty, from a given Bundle, from an Intent's extras or from an Activity's launch Intent. Chained
 * setters write the two extras, and build, start and startForResult hand the Bundle to DcRouter
 * under THIS. The getters read the same keys, so with(activity) followed by a getter returns what
 * the caller set.
 */
package com.bellalia.router.medicineLibraryRealizeDoctor.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

import java.io.Serializable;

public final class MedicineDoctorPaths {

    public static final class ActivityDrugDetail {
        public static final String KEY_MEDICINE_INFO = "key_medicine_info";
        public static final String KEY_MEDICINE_INFO_POSITION = "key_medicine_info_position";
        /**
         * Joins a leading segment to the activity path. ARouter takes the first segment as the
         * group, so this route's group is that prefix rather than activity.
         */
        public static final String THIS = "/activitydrugdetail515391648" + "/activity/DrugDetailActivity";
        public static final String THIS2 = "/activitydrugdetail515391648" + "/activity/DrugDetailActivity2";
        private Bundle bundle = null;

        private ActivityDrugDetail(Bundle bundle) {
            // A null argument becomes an empty Bundle, so setters and getters never see null. A
            // non-null Bundle is kept as is, not copied, so the setters write into the caller's
            // own Bundle.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static ActivityDrugDetail create() {
            return new ActivityDrugDetail(null);
        }

        public static ActivityDrugDetail with(Bundle bundle) {
            return new ActivityDrugDetail(bundle);
        }

        public static ActivityDrugDetail with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static ActivityDrugDetail with(Activity activity) {
            // A null activity, or an Intent with no extras, falls through with(Intent) and
            // with(Bundle) to an empty Bundle, as with create().
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS)
                    .with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS)
                    .with(bundle)
                    .navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            DcRouter.build(THIS)
                    .with(bundle)
                    .navigation(activity, requestCode);
        }

        public final ActivityDrugDetail setKey_medicine_info_position(int value) {
            bundle.putInt(KEY_MEDICINE_INFO_POSITION, value);
            return this;
        }

        /**
         * Returns 0 when the key was never set, because Bundle.getInt defaults to 0.
         */
        public final int getKey_medicine_info_position() {
            return bundle.getInt(KEY_MEDICINE_INFO_POSITION);
        }

        public final ActivityDrugDetail setKey_medicine_info(Serializable value) {
            bundle.putSerializable(KEY_MEDICINE_INFO, value);
            return this;
        }

        /**
         * Returns null when no value was stored under the key.
         */
        public final Serializable getKey_medicine_info() {
            return bundle.getSerializable(KEY_MEDICINE_INFO);
        }
    }
}
