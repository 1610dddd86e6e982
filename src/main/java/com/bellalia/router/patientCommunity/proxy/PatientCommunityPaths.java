/*
 * Wraps each community route in a small builder that fills an Android Bundle of typed arguments
 * and opens the route through DcRouter. Every nested class follows the same flow: create() or a
 * with(...) factory yields a builder over a non-null Bundle. Setters store values under the
 * class's key constants and return the builder for chaining. build(), start() or startForResult()
 * then put that Bundle on a Postcard for the class's THIS path and navigate. The same builder
 * reads arguments back, so an opened activity can pass itself to with(Activity) and call the
 * getters.
 */
package com.bellalia.router.patientCommunity.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.bellalia.router.DcRouter;

public final class PatientCommunityPaths {

    /**
     * Builder for the send-set route; with no arguments it has no setters, but a Bundle given to
     * with(...) is still forwarded unchanged.
     */
    public static final class PATIENT_COMMUNITY_SEND_SET_ACVITITY {
        /**
         * Path given to DcRouter.build; it is the annotated path with an extra leading segment in
         * front.
         */
        public static final String THIS = "/patient_community_send_set_acvitity_890394381/activity/patient_community_send_set";
        public static final String THIS2 = "/patient_community_send_set_acvitity_890394381/activity/patient_community_send_set2";

        /**
         * Never null once constructed, because the constructor swaps a null argument for an empty
         * Bundle, so setters and getters need no null checks.
         */
        private Bundle bundle = null;

        /**
         * Private, so instances come only from create() and the with(...) factories. A non-null
         * Bundle is kept by reference, so later setters write into the caller's own Bundle.
         */
        private PATIENT_COMMUNITY_SEND_SET_ACVITITY(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }


        /**
         * Starts from an empty Bundle; this is the entry point when opening the route.
         */
        public static PATIENT_COMMUNITY_SEND_SET_ACVITITY create() {
            return new PATIENT_COMMUNITY_SEND_SET_ACVITITY(null);
        }

        public static PATIENT_COMMUNITY_SEND_SET_ACVITITY with(Bundle bundle) {
            return new PATIENT_COMMUNITY_SEND_SET_ACVITITY(bundle);
        }

        /**
         * A null intent falls through to the null-Bundle case and yields an empty builder.
         */
        public static PATIENT_COMMUNITY_SEND_SET_ACVITITY with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        /**
         * Reads the activity's launch intent, so the opened screen can read its own arguments; a
         * null activity yields an empty builder.
         */
        public static PATIENT_COMMUNITY_SEND_SET_ACVITITY with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        /**
         * Builds a new Postcard on every call, each given the same held Bundle.
         */
        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        /**
         * Result of Postcard.navigation; for activity routes the call's effect is starting the
         * screen.
         */
        public final Object start(Context context) {
            return build().navigation(context);
        }

        /**
         * The request code comes back with the result in the calling activity's onActivityResult.
         */
        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity, requestCode);
        }

    }

    /**
     * Builder for the group chat list route, carrying a community id and a union id as strings.
     */
    public static final class AllGroupChatActivity {

        public static final String THIS = "/allgroupchatactivity_1110710491/activity/AllGroupChatActivity";
        public static final String THIS2 = "/allgroupchatactivity_1110710491/activity/AllGroupChatActivity2";

        /**
         * Bundle keys; they must match the keys on the annotated constant and the ones the
         * destination reads, or the values arrive missing.
         */
        public static final String COMMUNITYID = "communityId";
        public static final String UNIONID = "unionId";


        private Bundle bundle = null;

        private AllGroupChatActivity(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }


        public static AllGroupChatActivity create() {
            return new AllGroupChatActivity(null);
        }

        public static AllGroupChatActivity with(Bundle bundle) {
            return new AllGroupChatActivity(bundle);
        }

        public static AllGroupChatActivity with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static AllGroupChatActivity with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return build().navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity, requestCode);
        }

        /**
         * Returns this for chaining, for example
         * create().setCommunityId(a).setUnionId(b).start(context).
         */
        public final AllGroupChatActivity setUnionId(String unionId) {
            bundle.putString(UNIONID, unionId);
            return this;
        }

        /**
         * Returns null when the key was never set.
         */
        public final String getUnionId() {
            return bundle.getString(UNIONID);
        }

        public final AllGroupChatActivity setCommunityId(String communityId) {
            bundle.putString(COMMUNITYID, communityId);
            return this;
        }

        public final String getCommunityId() {
            return bundle.getString(COMMUNITYID);
        }

    }

    /**
     * Builder for the doctor article fragment route, carrying an id, an int type and a union id.
     */
    public static final class DoctorArticleFragment {

        public static final String THIS = "/doctorarticlefragment872870439/fragment/DoctorArticleFragment";
        public static final String THIS2 = "/doctorarticlefragment872870439/fragment/DoctorArticleFragment2";

        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String UNIONID = "unionId";


        private Bundle bundle = null;

        private DoctorArticleFragment(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }


        public static DoctorArticleFragment create() {
            return new DoctorArticleFragment(null);
        }

        public static DoctorArticleFragment with(Bundle bundle) {
            return new DoctorArticleFragment(bundle);
        }

        public static DoctorArticleFragment with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static DoctorArticleFragment with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        /**
         * For this fragment route ARouter's navigation hands back the created fragment instance,
         * so callers use this return value to get the fragment.
         */
        public final Object start(Context context) {
            return build().navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity, requestCode);
        }

        public final DoctorArticleFragment setUnionId(String unionId) {
            bundle.putString(UNIONID, unionId);
            return this;
        }

        public final String getUnionId() {
            return bundle.getString(UNIONID);
        }

        public final DoctorArticleFragment setId(String id) {
            bundle.putString(ID, id);
            return this;
        }

        public final String getId() {
            return bundle.getString(ID);
        }

        /**
         * Stored with putInt, so the receiver must read it as an int.
         */
        public final DoctorArticleFragment setType(int type) {
            bundle.putInt(TYPE, type);
            return this;
        }

        /**
         * Bundle.getInt yields 0 when the key is absent, so create().getType() is 0 and an unset
         * type cannot be told apart from type 0.
         */
        public final int getType() {
            return bundle.getInt(TYPE);
        }

    }

    /**
     * Builder for the column detail fragment route, carrying a string id plus two ints, type and
     * columnType.
     */
    public static final class DetailColumnFragment {

        public static final String THIS = "/detailcolumnfragment_393274729/fragment/DetailColumnFragment";
        public static final String THIS2 = "/detailcolumnfragment_393274729/fragment/DetailColumnFragment2";

        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String COLUMNTYPE = "columnType";


        private Bundle bundle = null;

        private DetailColumnFragment(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }


        public static DetailColumnFragment create() {
            return new DetailColumnFragment(null);
        }

        public static DetailColumnFragment with(Bundle bundle) {
            return new DetailColumnFragment(bundle);
        }

        public static DetailColumnFragment with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static DetailColumnFragment with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        /**
         * As with the other fragment route, the returned Object is the fragment that navigation
         * created.
         */
        public final Object start(Context context) {
            return build().navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity, requestCode);
        }

        /**
         * Stored as an int under "columnType", separate from TYPE; both ints can be set on one
         * builder.
         */
        public final DetailColumnFragment setColumnType(int columnType) {
            bundle.putInt(COLUMNTYPE, columnType);
            return this;
        }

        /**
         * Gives 0 if columnType was never set, for example on a builder made by with(intent) from
         * an intent with no such extra.
         */
        public final int getColumnType() {
            return bundle.getInt(COLUMNTYPE);
        }

        public final DetailColumnFragment setId(String id) {
            bundle.putString(ID, id);
            return this;
        }

        public final String getId() {
            return bundle.getString(ID);
        }

        public final DetailColumnFragment setType(int type) {
            bundle.putInt(TYPE, type);
            return this;
        }

        public final int getType() {
            return bundle.getInt(TYPE);
        }

    }

    /**
     * Builder for the community group detail route, carrying a group id string and an int type.
     */
    public static final class CommunityGroupDetailActivity {

        public static final String THIS = "/communitygroupdetailactivity_1290801066/activity/CommunityGroupDetailActivity";
        public static final String THIS2 = "/communitygroupdetailactivity_1290801066/activity/CommunityGroupDetailActivity2";

        public static final String GID = "gid";
        public static final String TYPE = "type";


        private Bundle bundle = null;

        private CommunityGroupDetailActivity(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }


        public static CommunityGroupDetailActivity create() {
            return new CommunityGroupDetailActivity(null);
        }

        public static CommunityGroupDetailActivity with(Bundle bundle) {
            return new CommunityGroupDetailActivity(bundle);
        }

        public static CommunityGroupDetailActivity with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static CommunityGroupDetailActivity with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return build().navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity, requestCode);
        }

        /**
         * Replaces any earlier gid in the Bundle; the last call wins.
         */
        public final CommunityGroupDetailActivity setGid(String gid) {
            bundle.putString(GID, gid);
            return this;
        }

        public final String getGid() {
            return bundle.getString(GID);
        }

        public final CommunityGroupDetailActivity setType(int type) {
            bundle.putInt(TYPE, type);
            return this;
        }

        /**
         * Gives 0 when no type was stored, so a destination reading type 0 may be seeing an unset
         * value.
         */
        public final int getType() {
            return bundle.getInt(TYPE);
        }

    }

    /**
     * Builder for the article route, whose only argument is a string id.
     */
    public static final class ArticleActivity {

        public static final String THIS = "/articleactivity1682474501/activity/article/articleActivity";
        public static final String THIS2 = "/articleactivity1682474501/activity/article/articleActivity2";

        public static final String ID = "id";


        private Bundle bundle = null;

        /**
         * Same rule as the other builders: a null Bundle becomes an empty one, any other is kept
         * as given.
         */
        private ArticleActivity(Bundle bundle) {
            this.bundle = bundle == null ? new Bundle() : bundle;
        }


        public static ArticleActivity create() {
            return new ArticleActivity(null);
        }

        public static ArticleActivity with(Bundle bundle) {
            return new ArticleActivity(bundle);
        }

        public static ArticleActivity with(Intent intent) {
            return with(intent == null ? null : intent.getExtras());
        }

        public static ArticleActivity with(Activity activity) {
            return with(activity == null ? null : activity.getIntent());
        }

        public final Postcard build() {
            return DcRouter.build(THIS).with(bundle);
        }

        public final Object start(Context context) {
            return build().navigation(context);
        }

        public final void startForResult(Activity activity, int requestCode) {
            build().navigation(activity, requestCode);
        }

        /**
         * Chainable; create().setId(x).start(context) opens the article with id x.
         */
        public final ArticleActivity setId(String id) {
            bundle.putString(ID, id);
            return this;
        }

        /**
         * Null when no id was set, for example after create() alone.
         */
        public final String getId() {
            return bundle.getString(ID);
        }

    }

}
