/*
 * Builds router navigation requests for the custom gallery route through a nested builder that
 * owns a Bundle of extras. The builder starts from an empty Bundle or from one taken from a given
 * Bundle, Intent or Activity. Chained setters write the multi-select flag and maximum count into
 * it. build, start and startForResult each create a new postcard for THIS that carries that
 * Bundle, and a receiving screen can wrap its own Activity with with(activity) to read the same
 * keys back.
 */
package com.bellalia.router.dcrouter.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

/**
 * Typed builders for the main module routes declared in dcrouter/RoutePaths, in the same form as
 * the other proxies.
 */
public final class RoutePaths {

    public static final class CustomGalleryActivity {

        public static final String THIS = "/customgalleryactivity1055942832/activity/customGallery";
        public static final String THIS2 = "/customgalleryactivity1055942832/activity/customGallery2";
        public static final String ISMULTI = "isMulti";
        public static final String MAXNUM = "maxNum";

        private Bundle bundle = null;

        private CustomGalleryActivity(Bundle bundle) {
            // A null argument becomes an empty Bundle, so setters and getters never meet null; a
            // non-null Bundle is kept as the same object, so setters also write into the caller's
            // Bundle.
            this.bundle = (bundle == null ? new Bundle() : bundle);
        }

        public static CustomGalleryActivity create() {
            return new CustomGalleryActivity(null);
        }

        public static CustomGalleryActivity with(Bundle bundle) {
            return new CustomGalleryActivity(bundle);
        }

        public static CustomGalleryActivity with(Intent intent) {
            // An Intent without extras gives null here and so also ends in an empty Bundle.
            return with(intent == null ? null : intent.getExtras());
        }

        public static CustomGalleryActivity with(Activity activity) {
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

        public final CustomGalleryActivity setIsMulti(boolean isMulti) {
            bundle.putBoolean(ISMULTI, isMulti);
            return this;
        }

        public final boolean getIsMulti() {
            // A missing key reads as false here and as 0 in getMaxNum, which are the Bundle
            // defaults.
            return bundle.getBoolean(ISMULTI);
        }

        public final CustomGalleryActivity setMaxNum(int maxNum) {
            bundle.putInt(MAXNUM, maxNum);
            return this;
        }

        public final int getMaxNum() {
            return bundle.getInt(MAXNUM);
        }
    }
}
