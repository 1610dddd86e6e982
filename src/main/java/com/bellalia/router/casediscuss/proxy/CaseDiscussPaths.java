/*
 * Typed route helpers for the case discussion module, where each nested class pairs a router path
 * with what its target expects. CASE_CREATE_SET_ACTIVITY is a builder that keeps its arguments in
 * a Bundle: callers make one with create() or a with(...) overload, chain setters, then call
 * build(), start() or startForResult(), which hand that Bundle to a Postcard from DcRouter.
 * SERVICE_CASE_DISCUSS instead looks up and returns the service object found at its path.
 */
package com.bellalia.router.casediscuss.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;
import com.bellalia.router.casediscuss.services.CaseDiscussService;

/**
 * 病历讨论路由表
 */
public final class CaseDiscussPaths {

    /**
     * 选择病历 界面
     */
    public static final class CASE_CREATE_SET_ACTIVITY {

        public static final String THIS = "/case_create_set_activity165369152/activity/chooseCaseActivity";
        public static final String THIS2 = "/case_create_set_activity165369152/activity/chooseCaseActivity2";

        /**
         * Bundle keys used by every setter and getter below, so renaming one changes what the
         * receiving screen reads.
         */
        public static final String HALL = "hall";
        public static final String CIRCLEID = "circleId";
        public static final String ISPRIVATE = "isPrivate";
        public static final String CONTRACTID = "contractId";


        private Bundle bundle = null;

        private CASE_CREATE_SET_ACTIVITY(Bundle bundle) {
            // A null argument becomes a fresh Bundle, so setters never touch null; a non-null one
            // is kept as the same object, so setters write into the caller's Bundle.
            this.bundle = bundle == null ? new Bundle() : bundle;
        }

        public static CASE_CREATE_SET_ACTIVITY create() {
            return new CASE_CREATE_SET_ACTIVITY(null);
        }

        public static CASE_CREATE_SET_ACTIVITY with(Bundle bundle) {
            return new CASE_CREATE_SET_ACTIVITY(bundle);
        }

        public static CASE_CREATE_SET_ACTIVITY with(Intent intent) {
            // A null Intent, or one whose getExtras() gives null, ends up as an empty Bundle
            // through the constructor.
            return with(intent == null ? null : intent.getExtras());
        }

        public static CASE_CREATE_SET_ACTIVITY with(Activity context){
            return with(context == null ? null : context.getIntent());
        }

        public final Postcard build() {
            Postcard postcard = DcRouter.build(THIS);
            // Only keys already in the Bundle at this point go onto the Postcard, so setters must
            // run before build(), start() or startForResult().
            postcard.with(bundle);
            return postcard;
        }


        public final Object start(Context context) {
            return build().navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity,requestCode);
        }
        public final CASE_CREATE_SET_ACTIVITY setContractId(String contractId) {
            bundle.putString(CASE_CREATE_SET_ACTIVITY.CONTRACTID, contractId);
            return this;
        }
        public final String getContractId() {
            return bundle.getString(this.CONTRACTID );
        }
        public final CASE_CREATE_SET_ACTIVITY setHall(boolean hall) {
            bundle.putBoolean(CASE_CREATE_SET_ACTIVITY.HALL, hall);
            return this;
        }
        /**
         * Bundle.getBoolean gives false for a key never set, so an unset flag reads the same as
         * false; the String getters give null instead.
         */
        public final boolean getHall() {
            return bundle.getBoolean(this.HALL );
        }
        public final CASE_CREATE_SET_ACTIVITY setCircleId(String circleid) {
            bundle.putString(CASE_CREATE_SET_ACTIVITY.CIRCLEID, circleid);
            return this;
        }
        public final String getCircleId() {
            return bundle.getString(this.CIRCLEID );
        }
        public final CASE_CREATE_SET_ACTIVITY setIsPrivate(boolean isPrivate) {
            bundle.putBoolean(CASE_CREATE_SET_ACTIVITY.ISPRIVATE, isPrivate);
            return this;
        }
        public final boolean getIsPrivate() {
            return bundle.getBoolean(this.ISPRIVATE );
        }
    }


    /**
     * 提供给别的模块的病例讨论的一些交互 service
     */
    public static final class SERVICE_CASE_DISCUSS {

        public static final String THIS = "/service_case_discuss_379094245/service/caseDiscuss";
        public static final String THIS2 = "/service_case_discuss_379094245/service/caseDiscuss2";

        private Bundle bundle = null;


        public static CaseDiscussService navigation() {
            // The cast throws ClassCastException if the object found at THIS is not a
            // CaseDiscussService.
            return ((CaseDiscussService) DcRouter.build(THIS).navigation()) ;
        }

        public static Class targetClass() {
            return CaseDiscussService.class ;
        }
    }



}
