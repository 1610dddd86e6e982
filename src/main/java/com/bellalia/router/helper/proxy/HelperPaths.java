/*
 * Wraps each helper route in a fluent launcher. A nested class holds a Bundle of extras, and its
 * typed setters and getters read and write it under the declared key string. Its build, start and
 * startForResult methods pass that Bundle to DcRouter with the route string. create() begins with
 * an empty Bundle, while the with overloads reuse an existing Bundle, an Intent's extras or an
 * Activity's intent, so a screen can read back its own arguments.
 */
package com.bellalia.router.helper.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

public final class HelperPaths {

    /**
     * Example: create().setOrderId("42").start(context) puts "42" under orderId and navigates to
     * THIS with that Bundle.
     */
    public static final class ActivityServicePackOrderDetail {

        public static final String THIS2 = "/activityservicepackorderdetail988642304/activity/ServicePackOrderDetailActivity2";
        public static final String ORDERID = "orderId";
        /**
         * This is the annotated path with an extra leading segment, and it is the string DcRouter
         * resolves.
         */
        public static final String THIS = "/activityservicepackorderdetail988642304/activity/ServicePackOrderDetailActivity";

        private Bundle bundle = null;

        /**
         * Every factory ends here, so a null argument becomes a fresh empty Bundle and setters
         * never hit a null field.
         */
        private ActivityServicePackOrderDetail(Bundle bundle){
            this.bundle = (bundle == null ? new Bundle() : bundle);
        }

        public static ActivityServicePackOrderDetail create(){
            return new ActivityServicePackOrderDetail(null);
        }

        /**
         * Keeps the caller's Bundle itself rather than a new one, so later setters write into that
         * same object.
         */
        public static ActivityServicePackOrderDetail with(Bundle bundle){
            return new ActivityServicePackOrderDetail(bundle);
        }

        public static ActivityServicePackOrderDetail with(Intent intent){
            return with(intent == null ? null : intent.getExtras());
        }

        /**
         * A null activity, a null intent or an intent without extras each end in an empty Bundle
         * through the with chain.
         */
        public static ActivityServicePackOrderDetail with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /**
         * Returns the prepared postcard without navigating, so a caller can add options before
         * starting navigation.
         */
        public final Postcard build(){
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        public final ActivityServicePackOrderDetail setOrderId(String orderId) {
            bundle.putString(ORDERID, orderId);
            return this;
        }

        /**
         * Returns null when no orderId has been set in the wrapped Bundle.
         */
        public final String getOrderId() {
            return bundle.getString(ORDERID);
        }

    }

    /**
     * Same shape as the order-detail launcher, but for the order-list route and its doctorId
     * extra.
     */
    public static final class ActivityOrderList {

        public static final String THIS2 = "/activityorderlist2023670429/activity/OrderListActivity2";
        public static final String DOCTORID = "doctorId";
        public static final String THIS = "/activityorderlist2023670429/activity/OrderListActivity";

        private Bundle bundle = null;

        private ActivityOrderList(Bundle bundle){
            this.bundle = (bundle == null ? new Bundle() : bundle);
        }

        public static ActivityOrderList create(){
            return new ActivityOrderList(null);
        }

        public static ActivityOrderList with(Bundle bundle){
            return new ActivityOrderList(bundle);
        }

        public static ActivityOrderList with(Intent intent){
            return with(intent == null ? null : intent.getExtras());
        }

        public static ActivityOrderList with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build(){
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return DcRouter.build(THIS).with(bundle).navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            DcRouter.build(THIS).with(bundle).navigation(activity, requestCode);
        }

        public final ActivityOrderList setDoctorId(String doctorId) {
            bundle.putString(DOCTORID, doctorId);
            return this;
        }

        public final String getDoctorId() {
            return bundle.getString(DOCTORID);
        }

    }

}
